/*
 * Holds a list of at most 12 Chunks and a stack of list snapshots for undo, exposing the list to
 * observers through LiveData. Every mutating method ends in publish, which posts a copy of the
 * list and resets the busy flag. Only remove records a snapshot; push, addAll and clear discard
 * the undo history.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.content.chunk.Chunk;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps up to 12 recent items with an undo history.
 */
public final class EditHistory extends ViewModel {

    public final List<Chunk> items = new ArrayList<>();
    public final List<ArrayList<Chunk>> undoStack = new ArrayList<>();
    public final MutableLiveData<ArrayList<Chunk>> itemsState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> busyState = new MutableLiveData<>();

    public final List<Chunk> getItems() {
        return items;
    }

    public final MutableLiveData<ArrayList<Chunk>> getItemsState() {
        return itemsState;
    }

    public final MutableLiveData<Boolean> getBusyState() {
        return busyState;
    }

    public final void setBusy(boolean busy) {
        busyState.postValue(busy);
    }

    public final void push(Chunk chunk) {
        // Caps the list at 12 by dropping the oldest; with 12 items, a push removes index 0 and
        // size stays 12.
        if (items.size() >= 12) {
            items.remove(0);
        }
        items.add(chunk);
        undoStack.clear();
        publish();
    }

    public final void remove(Chunk chunk) {
        // Snapshot is taken before removal, so undo restores the chunk at its old position; a
        // chunk not in the list still records a snapshot.
        undoStack.add(new ArrayList<>(items));
        items.remove(chunk);
        publish();
    }

    public final void addAll(List<? extends Chunk> list) {
        List<Chunk> merged = new ArrayList<>(items);
        items.clear();
        merged.addAll(list);

        // Keeps the newest 12; e.g. 10 existing plus 5 added gives 15, and indices 3 to 14 are
        // kept.
        if (merged.size() >= 12) {
            List<Chunk> slice = merged.subList(merged.size() - 12, merged.size());
            items.addAll(slice);
        } else {
            items.addAll(merged);
        }

        undoStack.clear();
        publish();
    }

    public final boolean canUndo() {
        return !undoStack.isEmpty();
    }

    public final void undo() {
        if (undoStack.isEmpty()) {
            // Undo with an empty history throws, so callers check canUndo first.
            throw new NullPointerException(app.util.Strings.resolve(""));
        }
        ArrayList<Chunk> previous = undoStack.remove(undoStack.size() - 1);
        items.clear();
        items.addAll(previous);
        publish();
    }

    public final void clear() {
        undoStack.clear();
        items.clear();
        publish();
    }

    public final void publish() {
        setBusy(false);
        // Observers receive a copy, not the live list; postValue may be called from any thread.
        itemsState.postValue(new ArrayList<>(items));
    }
}
