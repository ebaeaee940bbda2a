/*
 * Shows the entries of a PageItem, read from the "extra_data" argument, as a vertically swiped
 * ViewPager2 with one LottieLoadingFragment page per ResourceEntry. onPrepareView inflates the
 * layout named by getLayoutId and binds the pager. It then calls setupListeners and onPagesBound,
 * in that order, so subclasses can wire their views once the pager exists. Each page selection
 * stores the entry as currentModel before calling onPageChanged, so that hook and later clicks
 * read the entry on screen.
 */
package app.gallery.preview;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.R;
import app.ui.list.BaseFragment;
import app.image.model.PageItem;
import app.image.model.ResourceEntry;

public class BasePictureFragment extends BaseFragment {
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Null until a page is selected or setCurrentModel is called.
     */
    public ResourceEntry currentModel;

    public final ResourceEntry getCurrentModel() {
        return currentModel;
    }

    public final void setCurrentModel(ResourceEntry currentModel) {
        this.currentModel = currentModel;
    }

    public void setupListeners() {
    }

    public void clearViews() {
        this.viewCache.clear();
    }

    public int getLayoutId(){
        return R.layout.fragment_base_picture;
    };

    public void onPagesBound(){
    };

    @Override
    public void onPrepareView(Bundle savedInstanceState) {
        super.onPrepareView(savedInstanceState);
        // Inflation must come first, since findView below looks the pager up in this layout.
        inflateView(getLayoutId());
        ViewPager2 viewpager2 = (ViewPager2) findView(R.id.single_picture);
        Serializable bindModel = null;
        Bundle arguments = getArguments();
        if (arguments != null) {
            bindModel = arguments.getSerializable("extra_data");
        }

        PageItem item;
        if (bindModel instanceof PageItem) {
            item = (PageItem) bindModel;
        } else {
            item = null;
        }

        // A missing argument, a value that is not a PageItem, or null entries all end in an empty
        // list, giving a pager with zero pages rather than a null dereference.
        List entries = item != null ? item.getEntries() : null;
        List pageItems = entries == null ? new ArrayList<>() : entries;
        viewpager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        viewpager2.setAdapter(new FragmentStateAdapter(this){
            @Override
            public int getItemCount() {
                return pageItems.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return LottieLoadingFragment.factory.newInstance((ResourceEntry) pageItems.get(position));
            }
        });
        viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Stored before onPageChanged runs, so the hook and any getCurrentModel call it
                // makes see the newly selected entry.
                setCurrentModel((ResourceEntry) pageItems.get(position));
                onPageChanged((ResourceEntry) pageItems.get(position));
            }
        });
        this.setupListeners();
        this.onPagesBound();
    }

    public void onPageChanged(ResourceEntry model){
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
    }
}
