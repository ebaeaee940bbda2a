/*
 * Shows a fixed grid of twelve cells: the chunks held by an EditHistory view model, padded with
 * placeholder ParcelableFlag cells. onCreateView binds the layout, gets the view model and wires
 * the list. populateItems then builds the placeholders and observes the view model's item and busy
 * state. Each item list the view model emits goes through submitItems, which pads it and pushes it
 * to the adapter. Taps come back through the static callbacks: status asks EmojiViewModel for
 * twelve picks that are added to the view model, a chunk cell removes its chunk, the title clears
 * all items, and the flagged placeholder triggers undo.
 */
package account;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.core.content.ContextCompat;

import app.content.chunk.Chunk;
import app.util.Strings;
import app.ui.binding.ScreenBinding;
import app.ui.delegate.ImageActionHolder;
import app.ui.delegate.ToggleHolder;
import app.ui.adapter.MultiTypeAdapter;
import app.core.model.ParcelableFlag;
import app.viewmodel.EditHistory;
import app.viewmodel.EmojiViewModel;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MediaGridFragment extends Fragment {
    // === Static callbacks (invoked from listeners, observers and item handlers) ===

    public static final void onAddClick(MediaGridFragment self, View v) {
        Intrinsics.checkNotNullParameter(self, Strings.resolve(""));
        self.requestMedia();
    }

    /**
     * Adds the whole picked list to the view model, and does nothing while viewModel is still
     * null.
     */
    public static final void onListLoaded(MediaGridFragment self, List<Chunk> list) {
        Intrinsics.checkNotNullParameter(self, Strings.resolve(""));
        EditHistory vm = self.viewModel;
        if (vm != null) {
            Intrinsics.checkNotNullExpressionValue(list, Strings.resolve(""));
            vm.addAll(list);
        }
    }

    public static final void onHintFlagChanged(MediaGridFragment self, EditHistory vm, Boolean flag) {
        Intrinsics.checkNotNullParameter(self, Strings.resolve(""));
        Intrinsics.checkNotNullParameter(vm, Strings.resolve(""));
        Context ctx = self.getContext();
        if (ctx != null) {
            ScreenBinding b = self.binding;
            if (b == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
            // This runs on every busy-state change, whatever the flag is. It picks the end warning
            // colour at six or more items and the plain one below that.
            int resId = (vm.getItems().size() >= 6) ? R.color.warning_4_end : R.color.warning_4;
            b.subtitle.setTextColor(ContextCompat.getColor(ctx, resId));
        }
        Intrinsics.checkNotNullExpressionValue(flag, Strings.resolve(""));
        // The subtitle shakes only when the flag is true and there are fewer than six items. It
        // moves sideways by a quarter of its height, for example 16 px for a 64 px subtitle, over
        // two cycles in 500 ms.
        if (flag && vm.getItems().size() < 6) {
            ScreenBinding b = self.binding;
            if (b == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
            float delta = b.subtitle.getHeight() / 4f;
            TranslateAnimation anim = new TranslateAnimation(0.0f, delta, 0.0f, 0.0f);
            anim.setDuration(500L);
            anim.setInterpolator(new CycleInterpolator(2.0f));
            anim.start();
            ScreenBinding b2 = self.binding;
            if (b2 == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
            b2.subtitle.startAnimation(anim);
        }
    }

    /**
     * The emitted list itself is passed on, and submitItems appends placeholder cells to that same
     * list.
     */
    public static final void onItemsUpdated(MediaGridFragment self, ArrayList<Chunk> items) {
        Intrinsics.checkNotNullParameter(self, Strings.resolve(""));
        Intrinsics.checkNotNullExpressionValue(items, Strings.resolve(""));
        self.submitItems(items);
    }

    public static final void onClearClick(MediaGridFragment self, View v) {
        Intrinsics.checkNotNullParameter(self, Strings.resolve(""));
        EditHistory vm = self.viewModel;
        if (vm != null) {
            vm.clear();
        }
    }

    public static final void onItemChanged(MediaGridFragment self, Chunk old) {
        self.applyItemUpdate(old);
    }

    public static final void onItemToggled(MediaGridFragment self, ParcelableFlag flag) {
        self.onItemSelected(flag);
    }

    /**
     * Set in onCreateView. Callbacks that read it skip their work while it is null.
     */
    public EditHistory viewModel;
    /**
     * Set in onCreateView. Every read below throws an uninitialized-property exception if it is
     * still null.
     */
    public ScreenBinding binding;
    public final MultiTypeAdapter adapter;
    /**
     * Twelve placeholder flags built by populateItems. Only the last one is set to true there, and
     * a tap on that cell is what undoes.
     */
    public final ArrayList<ParcelableFlag> items;
    public Map<Integer, View> viewIdCache;
    // One observer for every tap, so a tap adds no second observer and replays no list
    public final Observer<List<Chunk>> listObserver = list -> MediaGridFragment.onListLoaded(this, list);

    /**
     * Registers one holder per item type, so Chunk cells call onItemChanged and ParcelableFlag
     * cells call onItemToggled through handlers bound to this fragment.
     */
    public MediaGridFragment() {
        super();
        MultiTypeAdapter adp = new MultiTypeAdapter();
        adp.register(Chunk.class, new ImageActionHolder(new ItemUpdateHandler(this)));
        adp.register(ParcelableFlag.class, new ToggleHolder(new ItemToggleHandler(this)));
        this.adapter = adp;
        this.items = new ArrayList<>(12);
        this.viewIdCache = new LinkedHashMap<>();
    }

    // === Internal helpers ===

    public final void requestMedia() {
        // The EmojiViewModel is taken from the activity, so repeated taps reuse the same instance
        // and LiveData. The fragment itself is the observer's owner.
        androidx.fragment.app.FragmentActivity act = this.getActivity();
        if (act != null) {
            EmojiViewModel emojiVm = new ViewModelProvider(act).get(EmojiViewModel.class);
            Intrinsics.checkNotNullExpressionValue(emojiVm, Strings.resolve(""));
            emojiVm.getEmojisLiveData().observe(this, this.listObserver);
            // Twelve picks are requested, and the result arrives through listObserver and is added
            // to the view model.
            emojiVm.pickRandomEmojis(12);
        }
    }

    public final void applyItemUpdate(Chunk old) {
        EditHistory vm = this.viewModel;
        if (vm != null) {
            // Removes the chunk the cell reported. The tap is ignored while viewModel is null.
            vm.remove(old);
        }
    }

    /**
     * Pads the given list in place to twelve cells. For 5 chunks, rem is 7, so placeholders 0 to 5
     * bring it to 11, and placeholder 0 fills the twelfth cell unless undo is possible.
     */
    public final void submitItems(ArrayList base) {
        // Fill the remaining grid cells with placeholder items
        int rem = 12 - base.size();
        if (rem > 1) {
            base.addAll(this.items.subList(0, rem - 1));
        }
        EditHistory vm = this.viewModel;
        boolean canUndo = vm != null && vm.canUndo();
        // The flagged last placeholder is appended whenever undo is possible, even when rem is
        // zero or below and no padding happened.
        if (canUndo) {
            base.add(this.items.get(this.items.size() - 1));
        } else if (rem > 0) {
            base.add(this.items.get(0));
        }
        this.adapter.updateItems(base);
        ScreenBinding b = this.binding;
        if (b == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
        boolean enabled = false;
        EditHistory vm2 = this.viewModel;
        if (vm2 != null) {
            Collection current = vm2.getItems();
            if (current != null) {
                enabled = !current.isEmpty();
            }
        }
        // The title, which clears all items on tap, is enabled only while the view model holds at
        // least one item.
        b.title.setEnabled(enabled);
    }

    public final void onItemSelected(ParcelableFlag flag) {
        // Only a cell whose flag is true acts. Of the placeholders, that is the last one, which
        // submitItems shows only while undo is possible.
        if (!flag.isFlag()) return;
        EditHistory vm = this.viewModel;
        if (vm != null) {
            vm.undo();
        }
    }

    public final void populateItems() {
        // Both lists are emptied first because this runs on every onCreateView and items outlives
        // the view.
        this.items.clear();
        this.adapter.getItems().clear();
        for (int i = 0; i < 12; i++) {
            this.items.add(new ParcelableFlag(i, false, 2, null));
        }
        this.items.get(this.items.size() - 1).setFlag(true);
        // Before any view-model data, the grid shows placeholders 0 to 10 plus placeholder 0
        // again, twelve cells. This is the same result submitItems gives for an empty list with no
        // undo.
        this.adapter.getItems().addAll(this.items.subList(0, this.items.size() - 1));
        this.adapter.getItems().add(this.items.get(0));
        EditHistory vm = this.viewModel;
        if (vm != null) {
            androidx.fragment.app.FragmentActivity act = this.getActivity();
            if (act != null) {
                // Both observers are tied to the view lifecycle. Each item emission rebuilds the
                // grid through submitItems, and each busy change goes to onHintFlagChanged.
                vm.getItemsState().observe(this.getViewLifecycleOwner(), list -> MediaGridFragment.onItemsUpdated(this, list));
                vm.getBusyState().observe(this.getViewLifecycleOwner(), busy -> MediaGridFragment.onHintFlagChanged(this, vm, busy));
            }
        }
    }

    public final void setupRecyclerView() {
        ScreenBinding b = this.binding;
        if (b == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
        b.list.setAdapter(this.adapter);

        ScreenBinding b2 = this.binding;
        if (b2 == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
        // Six columns with vertical scrolling turned off, so twelve cells make two rows.
        RecyclerView.LayoutManager manager = new NonScrollingGridLayoutManager(b2.list.getContext());
        b2.list.setLayoutManager(manager);
        // With no item animator, swapped cells change without animation.
        b2.list.setItemAnimator(null);

        ScreenBinding b3 = this.binding;
        if (b3 == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
        // status starts a pick of media, and title (below) clears the view model.
        b3.status.setOnClickListener(v -> MediaGridFragment.onAddClick(this, v));

        ScreenBinding b4 = this.binding;
        if (b4 == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
        b4.title.setOnClickListener(v -> MediaGridFragment.onClearClick(this, v));

        Context ctx = this.getContext();
        if (ctx != null) {
            ScreenBinding b5 = this.binding;
            if (b5 == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
            // A colour state list, so the title's colour can follow the enabled state that
            // submitItems sets.
            b5.title.setTextColor(ContextCompat.getColorStateList(ctx, R.color.icon_enabled_2));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, Strings.resolve(""));
        ScreenBinding b = ScreenBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(b, Strings.resolve(""));
        // Must be assigned before setupRecyclerView, populateItems and the observers read it.
        this.binding = b;

        androidx.fragment.app.FragmentActivity act = this.getActivity();
        if (act != null) {
            this.viewModel = new ViewModelProvider(act).get(EditHistory.class);
        }
        // Falls back to a private EditHistory when there is no activity, so viewModel is never
        // null past this point.
        if (this.viewModel == null) this.viewModel = new EditHistory();

        this.setupRecyclerView();
        this.populateItems();
        ScreenBinding b2 = this.binding;
        if (b2 == null) Intrinsics.throwUninitializedPropertyAccessException(Strings.resolve(""));
        ConstraintLayout root = b2.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, Strings.resolve(""));
        return root;
    }

    public void clearViewCache() {
        this.viewIdCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties viewIdCache once the view is gone.
        this.clearViewCache();
    }
}
