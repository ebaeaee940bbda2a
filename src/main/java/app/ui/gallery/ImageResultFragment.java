/*
 * Lays out the goods list vertically and, when subviews are bound, shows resultImage through Glide
 * if it is set, or otherwise the Lottie animation. View lookups go through findViewCached, backed
 * by resultViewCache. onDestroyView clears that cache, so views from a destroyed hierarchy are not
 * reused.
 */
package app.ui.gallery;

import app.util.Strings;
import app.util.ViewIds;
import app.common.res.ResourceHelper;

import account.RepeatingLottieView;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ImageResultFragment extends BaseVipGoodsFragment {
    public Map<Integer, View> resultViewCache = new LinkedHashMap<>();

    // The picture the page shows instead of the animation; nothing hands one over, so it stays null.
    public String resultImage;

    public final String getResultImage() {
        return this.resultImage;
    }
    
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
    }
    
    @Override
    public void bindSubViews() {
        // The two branches are exclusive: with an image the animation view is never touched, and
        // without one the image view is left as it is.
        if (getResultImage() != null) {
            ImageView view = (ImageView) findViewCached(ViewIds.ivDrawResult);
            if (view != null) {
                // Glide.with(view) ties the request to the lifecycle of the view's host, and
                // into(view) sets the loaded result on that same view.
                Glide.with(view).load(getResultImage()).into(view);
            }
        } else {
            RepeatingLottieView lottieView = (RepeatingLottieView) findViewCached(ViewIds.lottieView);
            if (lottieView != null) {
                lottieView.setImageAssetsFolder(Strings.decode(""));
                lottieView.setAnimation(Strings.decode(""));
                if (!lottieView.isAnimating()) {
                    lottieView.playAnimation();
                }
            }
        }
    }
    
    @Override
    public String getBenefitsText() {
        return ResourceHelper.getStringResource(2131820712);
    }
    
    @Override
    public void clearViews() {
        resultViewCache.clear();
    }
    
    @Override
    public View findViewCached(int id) {
        Map<Integer, View> map = resultViewCache;
        View view = map.get(id);
        // Only hits are cached; when getView is null or the id is absent, the method returns null
        // and a later call looks again.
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
    
    public ImageResultFragment() {
        super();
    }
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }
}
