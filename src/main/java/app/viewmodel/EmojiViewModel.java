package app.viewmodel;

import UM.HHI.HIHMNW_2;

import WWMVXVI.UM.N1_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.core.model.ItemList;
import app.core.model.Option;
import app.ui.input.UiHelper;
import app.util.Strings;

import emoji.model.Chunk;
import emoji.model.ChunkGroup;
import emoji.model.StyleBase;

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
import kotlinx.coroutines.Dispatchers;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class EmojiViewModel extends ViewModel {
    public final N1_2<List<ItemList>> sectionsLiveData = new N1_2<>();
    public final N1_2<List<Chunk>> emojisLiveData = new N1_2<>();

    public final List<Chunk> allEmojis = new ArrayList<>();

    public final StyleBase repository = UiHelper.instance.getStyle();

    public final List<ItemList> sections = new ArrayList<>();
    public final List<Option> items = new ArrayList<>();

    public final void pickRandomEmojis(int count) {
        BuildersKt.MUIWXNU(ViewModelKt.getViewModelScope(this), Dispatchers.MUIWXNU(), null, new PickRandomEmojis(count, null), 2, null);
    }

    public final N1_2<List<Chunk>> getEmojisLiveData() {
        return this.emojisLiveData;
    }

    public final void loadEmojis(Context context) {
        if (this.allEmojis.size() == 0) {
            BuildersKt.MUIWXNU(ViewModelKt.getViewModelScope(this), Dispatchers.MUIWXNU(), null, new LoadEmojis(context, null), 2, null);
        } else {
            this.sectionsLiveData.NUII1(this.sections);
        }
    }

    public final N1_2<List<ItemList>> getSectionsLiveData() {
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

            ResultKt.MUIWXNU(result);

            List<Chunk> all = new ArrayList<>(allEmojis);
            List<Chunk> r = new ArrayList<>();
            Random random = new Random();

            if (count >= all.size()) {
                emojisLiveData.NUII1(all);
                return Unit.INSTANCE;
            }

            while (r.size() < count) {
                Chunk e = all.remove(random.nextInt(all.size()));
                Intrinsics.HMWH(e, Strings.decode(""));
                r.add(e);
            }

            emojisLiveData.NUII1(r);
            return Unit.INSTANCE;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new PickRandomEmojis(count, (Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope p1, Continuation<? super Unit> continuation) {
            return ((PickRandomEmojis)(Object) create(p1, continuation)).invokeSuspend(Unit.INSTANCE);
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

            ResultKt.MUIWXNU(result);

            allEmojis.clear();
            sections.clear();
            ChunkGroup[] r = repository.getGroups();

            String[] list = context.getResources().getStringArray(2130903041);
            Intrinsics.HMWH(list, Strings.decode(""));
            List<String> names = HIHMNW_2.MUIWXNU(list);

            if (r.length != names.size()) {
                throw new IllegalArgumentException(Strings.decode(""));
            }

            int i, len, j;

            len = r.length;

            for (i = 0, j = 0; i < len; ++i) {
                List<Chunk> s = r[i].getChunks();
                allEmojis.addAll(s);
                sections.add(new ItemList(s));

                String name = names.get(i);
                Intrinsics.HMWH(name, Strings.decode(""));
                items.add(new Option(false, name, j, sections.size() - 1));
                j = sections.size();
            }

            sectionsLiveData.NUII1(sections);
            return Unit.INSTANCE;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadEmojis(context, (Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope p1, Continuation<? super Unit> continuation) {
            return ((LoadEmojis)(Object) create(p1, continuation)).invokeSuspend(Unit.INSTANCE);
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
