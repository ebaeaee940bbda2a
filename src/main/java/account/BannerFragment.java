/*
 * Shows sections of items as pages in a ViewPager2 with a dot indicator, above a horizontal strip
 * of options where each option covers a range of pages (priority is its first page, weight its
 * last). onCreateView calls setupViews to fetch the activity-scoped view models and build both
 * adapters, then observeData to feed sections from LiveData into populateItems and start loading.
 * Paging moves the indicator and, once the page leaves the selected option's range, moves the
 * selection. Tapping an option jumps the pager to its first page, which updates the selection in
 * turn. Clicks inside pages are forwarded as chunks to the shared edit history.
 */
package account;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

import app.content.chunk.Chunk;
import app.util.Strings;
import app.ui.binding.FragmentBinding;
import app.ui.delegate.NestedListDelegate;
import app.ui.delegate.TextItemDelegate;
import app.core.model.ItemList;
import app.core.model.Option;
import app.ui.adapter.MultiTypeAdapter;
import app.ui.text.style.TextStyle;
import app.ui.input.UiHelper;
import app.viewmodel.EditHistory;
import app.viewmodel.EmojiViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BannerFragment
extends Fragment {
    public FragmentBinding binding;
    public EditHistory eventModel;
    public EmojiViewModel viewModel;
    public MultiTypeAdapter pagerAdapter;
    public MultiTypeAdapter thumbAdapter;
    /**
     * The option whose page range holds the current page; on each change the old one is disabled
     * before the new one is enabled.
     */
    public Option selectedItem;
    /**
     * Receives clicks from the nested lists inside pages and forwards them, through EventReceiver,
     * to sendEvent.
     */
    public NestedListDelegate itemClickHandler = new NestedListDelegate(new EventReceiver(this));
    public final ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback(){

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // The indicator follows every page change, even when the selection stays.
            BannerFragment.this.setPagerPosition(position);
            Option selectedItem = BannerFragment.this.selectedItem;
            // Nothing to change while the page stays within the selected item's range
            if (selectedItem.getPriority() <= position) {
                if (BannerFragment.this.selectedItem.getWeight() >= position) {
                    return;
                }
            }
            // A missing view model or list is treated as empty, which leaves the selection
            // unchanged.
            List<Option> list = null;
            EmojiViewModel viewModel = BannerFragment.this.viewModel;
            if (viewModel != null) {
                list = viewModel.getItems();
            }
            if (list == null) {
                list = new ArrayList<>();
            }
            int size = list.size();
            // Select the first item whose range reaches the current page
            for (int index = 0; index < size; index++) {
                Option option = list.get(index);
                // Example: with ranges 0-2 and 3-5 and page 4, the first option is skipped since 2
                // < 4 and the second is chosen; this yields the range holding the page when
                // options are ordered by range.
                if (option.getWeight() < position) continue;
                BannerFragment.this.selectedItem.setEnabled(false);
                BannerFragment.this.selectedItem = option;
                option.setEnabled(true);
                // The strip is redrawn so the enabled flags show the new selection.
                RecyclerView.Adapter adapter = thumbAdapter;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    };
    /**
     * Cleared when the fragment's view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final void setupViews() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Providers keyed on the activity return the instances shared with other fragments of
            // that activity, so history and loaded items outlive this fragment's view.
            this.eventModel = new ViewModelProvider(activity).get(EditHistory.class);
            this.viewModel = new ViewModelProvider(activity).get(EmojiViewModel.class);
        }
        ViewPager2 pager = this.binding.content.pager;
        pager.setBackgroundResource(R.drawable.emoji_cell_bg);
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        // Each page is an ItemList drawn by the nested list delegate.
        multiTypeAdapter.register(ItemList.class, this.itemClickHandler);
        this.pagerAdapter = multiTypeAdapter;
        pager.setAdapter(multiTypeAdapter);
        pager.registerOnPageChangeCallback(this.pageChangeCallback);
        RecyclerView recyclerView = this.binding.content.recycler;
        MultiTypeAdapter thumbs = new MultiTypeAdapter();
        // Taps on an option go through ItemClickReceiver to selectItem.
        thumbs.register(Option.class, new TextItemDelegate(new ItemClickReceiver(this)));
        this.thumbAdapter = thumbs;
        Context context = this.getContext();
        // Without a context the strip gets no layout manager or adapter, though the adapter is
        // still kept for populateItems.
        if (context != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(this.thumbAdapter);
        }
        this.thumbAdapter.getItems().clear();
        BarView indicator = this.binding.content.bar;
        TextStyle indicatorOptions = new TextStyle();
        // Sizes are given in dp and converted to pixels against the indicator's own context so
        // they scale with screen density.
        indicatorOptions.setShadowRadius(UiHelper.instance.dpToPx(indicator.getContext(), 4.0f));
        float f = UiHelper.instance.dpToPx(indicator.getContext(), 4.0f);
        indicatorOptions.setPadding(f, UiHelper.instance.dpToPx(indicator.getContext(), 12.0f));
        indicatorOptions.setGravity(0);
        indicatorOptions.setIconSize(4);
        indicator.setIndicatorOptions(indicatorOptions);
        indicator.setIndicatorGap(UiHelper.instance.dpToPx(indicator.getContext(), 4.0f));
        indicator.setDrawables(R.drawable.indicator_normal, R.drawable.indicator_selected);
    }

    /**
     * Must run after setupViews, which sets viewModel; without an activity nothing is observed or
     * loaded.
     */
    public final void observeData() {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            EmojiViewModel model = this.viewModel;
            if (model != null) {
                LiveData data = model.getSectionsLiveData();
                if (data != null) {
                    // Observing with the view's lifecycle owner stops delivery once the view is
                    // destroyed, and registering before loadEmojis lets the loaded sections reach
                    // populateItems.
                    data.observe(this.getViewLifecycleOwner(), (Observer<List>) given -> populateItems(given));
                }
            }
            EmojiViewModel loader = this.viewModel;
            if (loader != null) {
                loader.loadEmojis(activity);
            }
        }
    }

    /**
     * Replaces the pages with the given sections, then rebuilds the option strip from the view
     * model's items and selects the first one.
     */
    private void populateItems(List<ItemList> given) {
        this.pagerAdapter.getItems().clear();
        this.pagerAdapter.getItems().addAll(given);
        this.pagerAdapter.notifyDataSetChanged();
        // The indicator shows only with two or more pages; with one or none it is INVISIBLE, which
        // keeps its layout space.
        if (given.size() > 1) {
            this.binding.content.bar.setVisibility(View.VISIBLE);
            this.binding.content.bar.getIndicatorOptions().setPageCount(given.size());
            this.binding.content.bar.refresh();
            // Resets the indicator to the first page for the new page count.
            this.setPagerPosition(0);
        } else {
            this.binding.content.bar.setVisibility(View.INVISIBLE);
        }
        List<Option> list = null;
        EmojiViewModel model = this.viewModel;
        if (model != null) {
            list = model.getItems();
        }
        if (list == null) {
            list = new ArrayList<>();
        }
        this.thumbAdapter.getItems().clear();
        this.thumbAdapter.getItems().addAll(list);
        // On an empty list the previous selection reference is kept.
        if (!list.isEmpty()) {
            if (this.selectedItem != null) {
                this.selectedItem.setEnabled(false);
            }
            Option option = list.get(0);
            option.setEnabled(true);
            this.selectedItem = option;
        }
        this.thumbAdapter.notifyDataSetChanged();
    }

    /**
     * Tapping the selected option does nothing; otherwise the pager jumps without animation to the
     * option's first page, e.g. page 6 for priority 6, and onPageSelected then moves the
     * selection.
     */
    public final void selectItem(Option option) {
        if (this.selectedItem == option) {
            return;
        }
        this.binding.content.pager.setCurrentItem(option.getPriority(), false);
    }

    public final void setPagerPosition(int position) {
        BarView indicator = this.binding.content.bar;
        // Wraps the page index into the page count, e.g. position 7 with 5 pages marks dot 2.
        position %= this.pagerAdapter.getItems().size();
        indicator.onPageSelected(position);
    }

    /**
     * The chunk is dropped when the activity-scoped history was never obtained.
     */
    public final void sendEvent(Chunk chunk) {
        EditHistory model = this.eventModel;
        if (model != null) {
            model.push(chunk);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setupViews needs binding set first, and observeData needs the view model and adapters
        // that setupViews creates.
        FragmentBinding inflated = FragmentBinding.inflate(inflater);
        this.binding = inflated;
        this.setupViews();
        this.observeData();
        ConstraintLayout constraintLayout = this.binding.getRoot();
        return constraintLayout;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }


    /**
     * Adapts sendEvent to a one-argument Kotlin function for the delegate; receiver is the
     * fragment passed to the constructor, and invoke returns Unit as a Kotlin function must.
     */
    public static final class EventReceiver
    extends FunctionReferenceImpl
    implements Function1 {
        public final void onEvent(Chunk chunk) {
            ((BannerFragment) receiver).sendEvent(chunk);
        }

        @Override
        public Object invoke(Object chunk) {
            this.onEvent((Chunk) chunk);
            return Unit.INSTANCE;
        }

        public EventReceiver(Object receiver) {
            // The 1 is the function's arity, matching invoke's single argument.
            super(1, receiver, BannerFragment.class, Strings.resolve(""), Strings.resolve(""), 0);
        }
    }

    /**
     * Same adaptation for selectItem, used by the option strip's delegate.
     */
    public static final class ItemClickReceiver
    extends FunctionReferenceImpl
    implements Function1 {
        public final void onItemClick(Option option) {
            ((BannerFragment) receiver).selectItem(option);
        }

        @Override
        public Object invoke(Object option) {
            this.onItemClick((Option) option);
            return Unit.INSTANCE;
        }

        public ItemClickReceiver(Object receiver) {
            super(1, receiver, BannerFragment.class, Strings.resolve(""), Strings.resolve(""), 0);
        }
    }

}
