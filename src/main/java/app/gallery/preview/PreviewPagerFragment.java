/*
 * Hosts a vertical ViewPager2 whose pages are PictureDetailFragment instances, one per Item, with
 * the list fed from an activity-scoped MineViewModel. onPrepareView builds the pager and adapter
 * and then calls initViews, which fetches the view model and views, before observeViewModel. That
 * order matters because observeViewModel reads the viewModel field set by initViews. A loaded list
 * replaces items, refreshes the adapter, toggles the empty view and hides the loading view. A
 * placeholder state shows the skeleton view with a retry click. The back button sends an input
 * field's text to the listener from setClickListener, and resetPager reloads and rebuilds the
 * pages.
 */
package app.gallery.preview;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.evnodex.viewmodel.MineViewModel;
import app.R;
import app.ui.list.BaseFragment;
import app.mine.entity.Item;
import app.image.model.ResourceEntry;
import app.core.model.Position;
import app.ui.text.ClickableSpanHelper;

public final class PreviewPagerFragment
        extends BaseFragment
{
    public static final Factory factory = new Factory(null);

    /**
     * Sole data behind the adapter; onItemsLoaded replaces its contents on every emission.
     */
    public final List<Item> items = new ArrayList<>();
    public FragmentStateAdapter pagerAdapter;
    public ViewPager2 viewPager;
    public View loadingView;
    public MineViewModel viewModel;
    public View emptyView;
    /**
     * Stays null until setClickListener is called; SubmitClickAction then does nothing.
     */
    public Function2<? super String, ? super ResourceEntry, Unit> clickListener;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache()
    {
        viewCache.clear();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearViewCache();
    }

    public final void setClickListener(Function2<? super String, ? super ResourceEntry, Unit> onClick)
    {
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        clickListener = onClick;
    }

    @Override
    public void onPrepareView(Bundle savedInstanceState)
    {
        super.onPrepareView(savedInstanceState);
        inflateView(2131493020);
        View fvb = findView(R.id.viewPager2View);
        Intrinsics.checkNotNullExpressionValue(fvb, "findViewById(R.id.viewPager2View)");
        viewPager = (ViewPager2)fvb;
        ViewPager2 vp = viewPager;
        if (vp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2View");
            throw null;
        }
        vp.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Passing this fragment makes the page fragments children of it, tied to its lifecycle.
        pagerAdapter = new FragmentStateAdapter(this)
        {
            @Override
            public Fragment createFragment(int position)
            {
                return PictureDetailFragment.FACTORY.newInstance(items.get(position));
            }

            @Override
            public int getItemCount()
            {
                return items.size();
            }

            // Stable ids let the adapter keep page fragments whose item survives a refresh: id
            // "42" gives 42, "abc" gives "abc".hashCode(), and a null id gives -1.
            @Override
            public long getItemId(int position) {
                long itemId = -1L;
                final String id = items.get(position).getId();
                try {
                    if (id != null) {
                        itemId = Long.parseLong(id);
                    }
                } catch (Exception e) {
                    // ids that cannot be read as numbers go by the hash of their text
                    itemId = id.hashCode();
                }
                return itemId;
            }

            // Each check reparses every item's id, so the cost grows with the list size.
            @Override
            public boolean containsItem(long itemId) {
                // Matches the ids getItemId gives the items.
                for (int position = 0; position < items.size(); position++) {
                    if (getItemId(position) == itemId) {
                        return true;
                    }
                }
                return false;
            }
        };
        vp = viewPager;
        if (vp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2View");
            throw null;
        }
        vp.setAdapter(pagerAdapter);
        initViews();
        observeViewModel();
    }

    public final void initViews()
    {
        FragmentActivity aty = getActivity();
        if (aty != null) {
            // Scoped to the activity, so other fragments of the same activity share this view
            // model; with no activity it stays null and observeViewModel registers nothing.
            viewModel = new ViewModelProvider(aty).get(MineViewModel.class);
        }
        // This lookup may yield null; updateLoadingView and showPlaceholder fall back to
        // viewSkeletonLoading.
        loadingView = findView(2131297042);
        emptyView = findView(R.id.viewEmptyContainer);
        View backBtn = findView(R.id.btnBackToPreview);
        ClickableSpanHelper.setClickAction(backBtn, new SubmitClickAction());
    }

    public final void observeViewModel()
    {
        FragmentActivity aty = getActivity();
        if (aty != null) {
            LiveData ld;
            MineViewModel vm = viewModel;
            if (vm != null && (ld = vm.getPicturesLiveData()) != null) {
                // The view is the lifecycle owner, so these observers go with the view they update.
                ld.observe(getViewLifecycleOwner(), (Observer<List>) result -> onItemsLoaded(this, result));
            }
            if (vm != null && (ld = vm.getPlaceholderState()) != null) {
                ld.observe(getViewLifecycleOwner(), (Observer<Position>) state -> onViewStateChanged(this, state));
            }
            if (vm != null) {
                // Loading is requested only after both observers are attached, so the result
                // reaches onItemsLoaded.
                vm.loadPictures();
            }
        }
    }

    /**
     * Static with the fragment passed in explicitly, as the observer lambda supplies it.
     */
    public static final void onItemsLoaded(PreviewPagerFragment fragment, List<? extends Item> it)
    {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Clear then addAll makes items mirror the latest result exactly, duplicates included.
        fragment.items.clear();
        List<Item> list = fragment.items;
        Intrinsics.checkNotNullExpressionValue(it, "result");
        list.addAll(it);
        ViewPager2 vp = fragment.viewPager;
        if (vp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2View");
            throw null;
        }
        RecyclerView.Adapter adapter = vp.getAdapter();
        if (adapter != null) {
            // A full refresh; with the stable ids above, pages whose item ids still exist are
            // kept.
            adapter.notifyDataSetChanged();
        }
        // Exactly one branch runs: an empty list shows emptyView, any other hides it.
        boolean empty = it.isEmpty();
        if (empty) {
            fragment.showEmptyView();
        }
        if (!empty) {
            fragment.hideEmptyView();
        }
        // Runs after both empty and non-empty results, so the skeleton never stays up once data
        // arrives.
        fragment.updateLoadingView();
    }

    public static final void onViewStateChanged(PreviewPagerFragment fragment, Position it)
    {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        fragment.showPlaceholder(it);
    }

    public final void updateLoadingView()
    {
        // Resolves the loading view lazily and caches it in the field for later calls.
        View ldr = loadingView;
        if (ldr == null) {
            ldr = findView(R.id.viewSkeletonLoading);
        }
        loadingView = ldr;
        final View view = loadingView;
        final boolean visible = view != null && view.getVisibility() == View.VISIBLE;
        // a loading view still shown is taken out of the layout once the data is in
        if (visible) {
            View v = loadingView;
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    public final void showEmptyView()
    {
        FragmentActivity aty = getActivity();
        if (aty != null) {
            View emptyView2 = emptyView;
            if (emptyView2 != null) {
                emptyView2.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void hideEmptyView()
    {
        View emptyView2 = emptyView;
        if (emptyView2 != null) {
            emptyView2.setVisibility(View.GONE);
        }
    }

    /**
     * Called for each placeholder state emitted by the view model.
     */
    public final void showPlaceholder(Position state)
    {
        if (loadingView == null) {
            loadingView = findView(R.id.viewSkeletonLoading);
        }
        View it = loadingView;
        if (it != null) {
            it.setVisibility(View.VISIBLE);
        }
        ImageView imageView = (ImageView)findView(R.id.imvSkeletonImage);
        // The Position's row value is used as the image resource and its column as the description
        // text.
        imageView.setImageResource(state.getRow());
        TextView textView = (TextView)findView(R.id.tvSkeletonDes);
        textView.setText(state.getColumn());
        Activity act = getActivity();
        if (act != null) {
            // Looked up in the activity, not this fragment's view, and cast to TextView.
            View view = act.findViewById(R.id.llProtectState);
            TextView d = (TextView)view;
            SpannableStringBuilder ssb = new SpannableStringBuilder(d.getText().toString());
            // Colours the characters at indexes 2 and 3 (end 4 is exclusive); text shorter than
            // four characters makes setSpan throw.
            ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(d.getContext(), 2131099873)), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            d.setText(ssb);
        }
        View lView = loadingView;
        if (lView != null) {
            // The whole loading view becomes the retry target.
            ClickableSpanHelper.setClickAction(lView, new RetryClickAction());
        }
    }

    /**
     * Asks the view model to reload, jumps back to the first page, then sets the adapter again.
     */
    public final void resetPager()
    {
        MineViewModel vm = viewModel;
        if (vm != null) {
            vm.reload();
        }
        ViewPager2 vp = viewPager;
        if (vp == null) {
            // The page is not built yet (never shown); it loads the works when it is.
            return;
        }
        // Moving to page 0 first means the rebuilt pager starts at the top.
        vp.setCurrentItem(0);
        vp = viewPager;
        if (vp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewPager2View");
            throw null;
        }
        // Setting the same adapter again makes ViewPager2 drop its current pages and create them
        // anew.
        vp.setAdapter(pagerAdapter);
    }

    public static final class Factory
    {
        public Factory()
        {
        }

        public final PreviewPagerFragment create()
        {
            return new PreviewPagerFragment();
        }

        public Factory(DefaultConstructorMarker marker)
        {
            this();
        }
    }

    /**
     * Hides the loading view and requests the pictures again; the new list arrives through the
     * pictures observer.
     */
    public final class RetryClickAction
            extends Lambda
            implements Function1
    {
        public RetryClickAction()
        {
            super(1);
        }

        public void onClick(View view)
        {
            Intrinsics.checkNotNullParameter(view, "it");
            View view2 = loadingView;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            MineViewModel vm = viewModel;
            if (vm != null) {
                vm.loadPictures();
            }
        }

        /**
         * Adapts the Function1 call to onClick and returns Unit as Kotlin callers expect.
         */
        @Override
        public Object invoke(Object o)
        {
            onClick((View)o);
            return Unit.INSTANCE;
        }
    }

    public final class SubmitClickAction
            extends Lambda
            implements Function1
    {
        public SubmitClickAction()
        {
            super(1);
        }

        /**
         * The entry argument is always null here; only the typed text is passed on.
         */
        public void onClick(View view)
        {
            EditText input = (EditText)findView(2131296531);
            Function2<? super String, ? super ResourceEntry, Unit> listener = clickListener;
            if (listener != null) {
                listener.invoke(input.getText().toString(), null);
            }
        }

        /**
         * Same adapter as in RetryClickAction: invoke casts its argument to View and delegates.
         */
        @Override
        public Object invoke(Object o)
        {
            onClick((View)o);
            return Unit.INSTANCE;
        }
    }
}
