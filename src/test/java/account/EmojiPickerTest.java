/*
 * Drives the emoji view model and the history grid inside one Robolectric activity. It checks that
 * a tap on a picker page lands in the shared EditHistory, that the grid can remove and restore
 * that entry, and that the grid's add button appends the picked emoji list on every tap. Both view
 * models come from the activity's ViewModelProvider, so the picker, the grid and the test all see
 * the same instances. Loading is asynchronous, so each step polls with idleUntil before reading
 * LiveData values. Views get an explicit measure and layout so RecyclerView creates children that
 * can be clicked.
 */
package account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.content.chunk.Chunk;
import app.core.model.ItemList;
import app.core.model.Option;
import app.ui.adapter.ItemViewHolder;
import app.viewmodel.EditHistory;
import app.viewmodel.EmojiViewModel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The emoji picker's sections, a tap into the history, and the history grid's remove and undo. */
@RunWith(RobolectricTestRunner.class)
public class EmojiPickerTest {

    /**
     * Polls the condition up to 1000 times, sleeping 10 ms and draining the main looper each
     * round, which gives background work about ten seconds to post its result. It returns quietly
     * on timeout and leaves the next assertion to fail; the final idle runs whatever the last
     * round posted.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * RecyclerView creates its child views only during layout, and a view that is not attached to
     * a window is never laid out for it. This measures at an exact 1080-pixel width and at most
     * 1920 pixels high, then lays out at the measured height, after which getChildAt returns real
     * rows.
     */
    private static View layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
        return view;
    }

    @Test
    public void pickerTapGoesIntoTheGridAndTheGridUndoesItsRemoval() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EmojiViewModel emojis = new ViewModelProvider(activity).get(EmojiViewModel.class);
        EditHistory history = new ViewModelProvider(activity).get(EditHistory.class);

        // The sections: one page and one chip per name of the section array.
        emojis.loadEmojis(activity);
        // loadEmojis delivers its result later, so reading the value before it arrives would give
        // null.
        idleUntil(() -> emojis.getSectionsLiveData().getValue() != null);
        List<ItemList> sections = emojis.getSectionsLiveData().getValue();
        String[] names = activity.getResources().getStringArray(R.array.emoji_sections);
        assertEquals(names.length, sections.size());
        // The chip names are taken from getItems in order, so the arrays match only if chips
        // follow the resource array's order.
        String[] chips = emojis.getItems().stream().map(Option::getName).toArray(String[]::new);
        assertArrayEquals(names, chips);

        // The history grid of the same activity.
        MediaGridFragment grid = new MediaGridFragment();
        // commitNow creates the fragment's view synchronously, so grid.binding is set before the
        // test reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();

        // A tap on the first emoji of the first page, bound by the picker's page binder.
        BannerFragment picker = new BannerFragment();
        // The picker is never attached to the activity; its eventModel is set by hand to the
        // activity's EditHistory so the binder's click writes into the same history the grid
        // observes.
        picker.eventModel = history;
        View page = activity.getLayoutInflater().inflate(picker.itemClickHandler.getLayoutRes(), null);
        // The first section is bound into a page inflated from the binder's own layout, so the
        // page becomes a RecyclerView of that section's emojis and, after layOut, its first child
        // is the first emoji.
        picker.itemClickHandler.bind(sections.get(0), new ItemViewHolder(page));
        RecyclerView pageGrid = (RecyclerView) layOut(page);
        pageGrid.getChildAt(0).performClick();
        idleUntil(() -> history.getItemsState().getValue() != null);
        Chunk tapped = sections.get(0).getChunks().get(0);
        assertEquals(1, history.getItems().size());
        assertEquals(tapped, history.getItems().get(0));

        RecyclerView cells = grid.binding.list;
        layOut(grid.binding.getRoot());
        // The grid reports 12 cells while the history holds one item, so its item count is not the
        // history size; cell 0 shows the tapped chunk's string.
        assertEquals(12, cells.getAdapter().getItemCount());
        assertEquals(tapped.toString(), ((TextView) cells.getChildAt(0).findViewById(R.id.cell)).getText().toString());

        // A tap on the cell removes it; the flag cell, now last, undoes that.
        cells.getChildAt(0).performClick();
        // The removal reaches the history through the main looper, so the looper is drained before
        // the history is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(history.getItems().isEmpty());
        // The grid is laid out again so the children reflect the removal before the last child is
        // taken as the flag cell.
        layOut(grid.binding.getRoot());
        cells.getChildAt(cells.getChildCount() - 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, history.getItems().size());
        assertEquals(tapped, history.getItems().get(0));
    }

    @Test
    public void eachTapOnTheGridsAddButtonAddsThePickedListOnce() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EmojiViewModel emojis = new ViewModelProvider(activity).get(EmojiViewModel.class);
        EditHistory history = new ViewModelProvider(activity).get(EditHistory.class);
        emojis.loadEmojis(activity);
        idleUntil(() -> emojis.getSectionsLiveData().getValue() != null);

        // With three emojis, each pick is those three.
        List<Chunk> three = new java.util.ArrayList<>(emojis.allEmojis.subList(0, 3));
        emojis.allEmojis.clear();
        emojis.allEmojis.addAll(three);
        int[] picks = new int[1];
        // picks counts emissions of the picked-list LiveData. An array element is used because a
        // lambda cannot assign a captured local, and observeForever needs no lifecycle owner.
        emojis.getEmojisLiveData().observeForever(list -> picks[0]++);
        MediaGridFragment grid = new MediaGridFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, grid).commitNow();
        // Each click on status triggers one pick. Waiting for the counter to reach 1 and then 2
        // makes sure each pick is added before the size is read, and the sizes 3 and then 6 show
        // that picks append rather than replace.
        grid.binding.status.performClick();
        idleUntil(() -> picks[0] == 1);
        assertEquals(3, history.getItems().size());
        grid.binding.status.performClick();
        idleUntil(() -> picks[0] == 2);
        assertEquals(6, history.getItems().size());
    }
}
