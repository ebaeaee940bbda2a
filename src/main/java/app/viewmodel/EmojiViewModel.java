/*
 * Builds, on the IO dispatcher, a flat list of every emoji chunk plus one section and one Option
 * per group from the current Style, then posts the sections list to sectionsLiveData. loadEmojis
 * starts that work only while allEmojis is empty and no earlier load job is active; once filled,
 * later calls repost the cached sections. pickRandomEmojis samples from allEmojis, so it needs a
 * finished load first: with an empty allEmojis it posts an empty list. Observers receive the
 * sections list itself, not a copy.
 */
package app.viewmodel;

import kotlin.collections.ArraysKt;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.core.model.ItemList;
import app.core.model.Option;
import app.ui.input.UiHelper;
import app.util.Strings;

import app.content.chunk.Chunk;
import emoji.model.ChunkGroup;
import app.theme.style.Style;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class EmojiViewModel extends ViewModel {
    public final MutableLiveData<List<ItemList>> sectionsLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<Chunk>> emojisLiveData = new MutableLiveData<>();

    public final List<Chunk> allEmojis = new ArrayList<>();

    /**
     * Fetched once from UiHelper when the ViewModel is created; each load reads its groups.
     */
    public final Style repository = UiHelper.instance.getStyle();

    /**
     * One ItemList per group, in group order; it is filled in place and posted as is.
     */
    public final List<ItemList> sections = new ArrayList<>();
    /**
     * One Option per group, built in the same loop as sections, so index i names the same group in
     * both lists.
     */
    public final List<Option> items = new ArrayList<>();
    public Job loadJob;

    /**
     * Posts its result to emojisLiveData instead of returning it; the job is not stored, so calls
     * can overlap and the last one to post sets the value.
     */
    public final void pickRandomEmojis(int count) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PickRandomEmojis(count, null));
    }

    public final MutableLiveData<List<Chunk>> getEmojisLiveData() {
        return this.emojisLiveData;
    }

    public final void loadEmojis(Context context) {
        // A non-empty allEmojis means a load already finished, so the cached sections are posted
        // without reading again.
        if (this.allEmojis.size() == 0) {
            // Stops a second LoadEmojis from starting while the first still runs.
            if (this.loadJob == null || !this.loadJob.isActive()) {
                this.loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadEmojis(context, null));
            }
        } else {
            this.sectionsLiveData.postValue(this.sections);
        }
    }

    public final MutableLiveData<List<ItemList>> getSectionsLiveData() {
        return this.sectionsLiveData;
    }

    public final List<Option> getItems() { return items; }

    @DebugMetadata(c = "", f = "EmojiViewModel.kt", l = {}, m = "invokeSuspend")
    private final class PickRandomEmojis extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        @Override
        public Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();

            if (this.label != 0) {
                throw new IllegalStateException(Strings.decode(""));
            }

            ResultKt.throwOnFailure(result);

            // Works on a copy so removing picks never shrinks allEmojis.
            List<Chunk> all = new ArrayList<>(allEmojis);
            List<Chunk> picked = new ArrayList<>();
            Random random = new Random();

            // Example: with 10 emojis, a count of 10 or more posts all 10 in their original order
            // with no sampling.
            if (count >= all.size()) {
                emojisLiveData.postValue(all);
                return Unit.INSTANCE;
            }

            // Each pick removes its emoji from the copy, so none is chosen twice: a count of 3
            // from 10 leaves 7 in the copy.
            while (picked.size() < count) {
                Chunk e = all.remove(random.nextInt(all.size()));
                Intrinsics.checkNotNullExpressionValue(e, Strings.decode(""));
                picked.add(e);
            }

            emojisLiveData.postValue(picked);
            return Unit.INSTANCE;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new PickRandomEmojis(count, (Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((PickRandomEmojis)(Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public int label;

        // Number of emojis to pick
        private final int count;

        private PickRandomEmojis(int count, Continuation<? super PickRandomEmojis> completion) {
            super(2, (Continuation) completion);
            this.count = count;
        }
    }

    @DebugMetadata(c = "", f = "EmojiViewModel.kt", l = {}, m = "invokeSuspend")
    private final class LoadEmojis extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        @Override
        public Object invokeSuspend(Object result) {

            IntrinsicsKt.getCOROUTINE_SUSPENDED();

            if (label != 0) {
                throw new IllegalStateException(Strings.decode(""));
            }

            ResultKt.throwOnFailure(result);

            // All three lists are cleared first, so a repeated load rebuilds them instead of
            // appending duplicates.
            allEmojis.clear();
            sections.clear();
            items.clear();
            ChunkGroup[] groups = repository.getGroups();

            String[] list = context.getResources().getStringArray(2130903041);
            Intrinsics.checkNotNullExpressionValue(list, Strings.decode(""));
            List<String> names = ArraysKt.toList(list);

            // Each group needs exactly one name; on a mismatch this throws with the lists already
            // cleared and nothing posted, so allEmojis stays empty and a later loadEmojis call
            // starts a new load.
            if (groups.length != names.size()) {
                throw new IllegalArgumentException(Strings.decode(""));
            }

            int i, len, j;

            len = groups.length;

            for (i = 0, j = 0; i < len; ++i) {
                List<Chunk> chunks = groups[i].getChunks();
                allEmojis.addAll(chunks);
                sections.add(new ItemList(chunks));

                String name = names.get(i);
                Intrinsics.checkNotNullExpressionValue(name, Strings.decode(""));
                // Both indexes equal the group index: j holds the previous sections size and
                // sections.size() - 1 is the index just added, so group 0 gets 0 and 0, group 1
                // gets 1 and 1.
                items.add(new Option(false, name, j, sections.size() - 1));
                j = sections.size();
            }

            // Posted once, after every group has been added.
            sectionsLiveData.postValue(sections);
            return Unit.INSTANCE;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            // The fresh instance reuses the same Context and starts with label 0.
            return (Continuation<Unit>) (Continuation) new LoadEmojis(context, (Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((LoadEmojis)(Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public int label;

        // Context used to read the section names
        private final Context context;

        private LoadEmojis(Context context, Continuation<? super LoadEmojis> completion) {
            super(2, (Continuation) completion);
            this.context = context;
        }
    }
}
