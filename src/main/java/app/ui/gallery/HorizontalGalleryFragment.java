/*
 * Lays out the goods list horizontally, spaces its items with a custom decoration, and plays a
 * Lottie animation when subviews are bound. Views are looked up by id through findViewCached,
 * which fills galleryViewCache from the fragment's root view. onDestroyView empties the cache, so
 * later lookups search the new view hierarchy instead of reusing views from the old one.
 */
package app.ui.gallery;

import app.util.Strings;
import app.util.ViewIds;
import app.common.res.ResourceHelper;
import app.main.ui.vip.GalleryAdapter;

import account.RepeatingLottieView;

import app.device.DensityUtils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HorizontalGalleryFragment extends BaseVipGoodsFragment {
    /**
     * Maps a view id to the view found for it; only successful lookups are stored.
     */
    public Map<Integer, View> galleryViewCache = new LinkedHashMap<>();
    
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
    }
    
    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Offsets depend on adapter position: the first item gets 15dp left and 5dp right,
                // the last gets 5dp left and 15dp right, and every other item gets 7.5dp on each
                // side. Two adjacent middle items are therefore 15dp apart (7.5 + 7.5), while the
                // first and second are 12.5dp apart (5 + 7.5). Because position 0 is tested first,
                // a list with a single item gets the first-item offsets.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                if (childAdapterPosition == 0) {
                    outRect.left = DensityUtils.dpToPx(HorizontalGalleryFragment.this.getContext(), 15.0F);
                    outRect.right = DensityUtils.dpToPx(HorizontalGalleryFragment.this.getContext(), 5.0F);
                } else {
                    GalleryAdapter adapter = HorizontalGalleryFragment.this.getGoodsAdapter();
                    if (childAdapterPosition
                            == (adapter == null ? null : Integer.valueOf(adapter.getItemCount())).intValue() - 1) {
                        outRect.left = DensityUtils.dpToPx(HorizontalGalleryFragment.this.getContext(), 5.0F);
                        outRect.right = DensityUtils.dpToPx(HorizontalGalleryFragment.this.getContext(), 15.0F);
                    } else {
                        outRect.left = DensityUtils.dpToPx(HorizontalGalleryFragment.this.getContext(), 7.5F);
                        outRect.right = DensityUtils.dpToPx(HorizontalGalleryFragment.this.getContext(), 7.5F);
                    }
                }
            }
        };
    }
    
    @Override
    public void bindSubViews() {
        RepeatingLottieView lottieView = (RepeatingLottieView) findViewCached(ViewIds.lottieView);
        if (lottieView != null) {
            lottieView.setImageAssetsFolder(Strings.decode(""));
            lottieView.setAnimation(Strings.decode(""));
            // Checking isAnimating keeps a repeated bind from calling playAnimation on an
            // animation that is already running.
            if (!lottieView.isAnimating()) {
                lottieView.playAnimation();
            }
        }
    }
    
    @Override
    public String getBenefitsText() {
        return ResourceHelper.getStringResourceWithOverride(2131820985);
    }
    
    @Override
    public void clearViews() {
        galleryViewCache.clear();
    }
    
    @Override
    public View findViewCached(int id) {
        Map<Integer, View> map = galleryViewCache;
        View view = map.get(id);
        // A miss returns null and is not cached, whether there is no root view or no matching
        // child, so the next call searches again.
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
    
    public HorizontalGalleryFragment() {
        super();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
