/*
 * Loads a paged list of PageItem objects on the IO dispatcher, appends them to the shared items
 * list and posts a fresh copy of that list to resultLiveData after each page. Only one load runs
 * at a time: loadCategories sets the loading flag and starts a LoadCategories coroutine, and that
 * coroutine clears the flag in its finally block. reset cancels any running job, empties items and
 * starts over. Each post takes one of three shapes: the items plus a Placeholder after a full
 * page, the items alone, or, when nothing is loaded, the buildItems entries plus a Pair.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.config.ConfigEntry;
import app.config.Snapshot;
import app.image.model.PageItem;
import app.image.model.ResourceEntry;
import app.image.request.PageRepository;
import app.core.model.Pair;
import app.core.model.Placeholder;
import app.network.api.ApiException;
import app.network.api.Future;
import app.util.Strings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import java.util.ArrayList;
import java.util.List;

public class CategoryViewModel extends ViewModel {
    /**
     * Accumulates every page loaded since the last reset; its size feeds the next request, so
     * emptying it makes the next load behave like the first.
     */
    public final List<Object> items = new ArrayList<>();

    public final MutableLiveData<List<Object>> resultLiveData = new MutableLiveData<>();

    /**
     * Set when a load is launched and cleared when that load finishes while still active;
     * loadCategories returns early while it is true.
     */
    public boolean loading;

    /**
     * The job of the latest load, kept so reset can cancel it.
     */
    public Job loadJob;

    public Snapshot source;

    public final void setSource(Snapshot value) {
        source = value;
    }

    public CategoryViewModel() {

    }

    public final List<Object> buildItems() {
        List<Object> result = new ArrayList<>();
        PageItem item = new PageItem();
        // State 0 only when a source is set and its count is exactly 1; with no source, or a count
        // of 0 or 2, the item gets state 1.
        item.setState(source == null || source.getCount() != 1 ? 1 : 0);

        List<ResourceEntry> list = new ArrayList<>();
        ResourceEntry e = new ResourceEntry("", false);

        e.setValue(Strings.decode(""));
        list.add(e);
        // The same ResourceEntry instance fills all four slots, so a change to one slot shows in
        // all of them.
        list.add(e);
        list.add(e);
        list.add(e);

        item.setEntries(list);

        result.add(item);
        // The single PageItem is added twice, so the result holds two references to one object.
        result.add(item);

        return result;
    }

    /**
     * A page is full only when it returns exactly this many items, which signals that another page
     * may follow.
     */
    public final int pageSize = 99;

    public final MutableLiveData<List<Object>> getResultLiveData() {
        return resultLiveData;
    }

    public final void reset() {
        // A page still loading was asked at the old offset: it is dropped and the first page loads.
        if (loadJob != null) {
            loadJob.cancel(null);
        }
        // Cleared here because the cancelled job's finally block skips setLoading once its job is
        // inactive; otherwise loadCategories would return early and nothing would reload.
        loading = false;
        items.clear();
        loadCategories();
    }

    public final void loadCategories() {

        // A second call while a load runs is ignored rather than queued.
        if (loading) {
            return;
        }

        loading = true;

        // Launched in viewModelScope, so clearing the ViewModel cancels the load as well.
        loadJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadCategories(null));
    }

    public final void setHasMore(boolean b) {
        // Intentionally does nothing.
    }

    public final void setLoading(boolean value) {
        loading = value;
    }

    /**
     * Coroutine body for one page load; it has no suspension points, so invokeSuspend runs
     * straight through in one call.
     */
    @DebugMetadata(c = "com.ai.viewmodel.CreateVoiceCategoryViewModel$getCategoryData$1", f = "CreateVoiceCategoryViewModel.kt", l = {}, m = "invokeSuspend")
    private class LoadCategories extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        @Override
        public Object invokeSuspend(Object result) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();

            // Only label 0 is valid, as there is no later step to resume into.
            if (label != 0) {
                throw new IllegalStateException(Strings.decode(""));
            }

            // Rethrows if the value passed in carries a failure, before any list is touched.
            ResultKt.throwOnFailure(result);

            try {

                Future res;
                ConfigEntry helper;

                if (source != null && (helper = source.getHelper()) != null) {
                    // The build kept no code after this call (it never made a ConfigEntry), so a
                    // Snapshot with a helper ends the load here.
                    helper.getLabel();
                    throw null;
                }
                else {
                    // Passes the count of items already held together with pageSize, so each
                    // request depends on how many items have been loaded since the last reset.
                    res = PageRepository.getPagesDefault(PageRepository.INSTANCE, 0, getItems().size(), pageSize, false, 8, null);
                    // Throws CancellationException if reset cancelled this job during the fetch,
                    // so a page fetched for the old item count is never appended to the freshly
                    // cleared list.
                    JobKt.ensureActive(getContext());

                    // 转成 List
                    List<PageItem> pages = res == null ? null : res.getData();
                    // A null result or null data becomes an empty page, which counts as short and
                    // leaves items unchanged.
                    if (pages == null) {
                        pages = new ArrayList<>();
                    }

                    for (PageItem item : pages) {
                        ConfigEntry current = source == null ? null : source.getHelper();
                        if (current == null) {
                            // With no helper on the source, each fetched item is set to state 0
                            // before it is stored.
                            item.setState(0);
                        }
                        else {
                            // As above: nothing of this branch was kept.
                            current.getCount();
                            throw null;
                        }
                    }

                    getItems().addAll(pages);

                    // Example: 99 fetched items make a full page, so a Placeholder follows the
                    // items; 40 items mean no further page.
                    if (pages.size() == pageSize) {
                        setHasMore(true);

                        MutableLiveData<List<Object>> resultItems = getResultLiveData();
                        // Posting a copy keeps the observer's list apart from items, which later
                        // loads keep growing.
                        List<Object> all = new ArrayList<>(getItems());
                        all.add(new Placeholder());

                        resultItems.postValue(all);
                    }
                    else {
                        setHasMore(false);

                        // Only an empty first page swaps the plain list for the buildItems entries
                        // plus a Pair.
                        if (getItems().size() == 0) {
                            MutableLiveData<List<Object>> resultItems = getResultLiveData();
                            List<Object> all = new ArrayList<>(getItems());
                            all.addAll(buildItems());
                            Pair t = new Pair(2131231152, 2131820658);
                            all.add(t);

                            resultItems.postValue(all);

                        }
                        else {
                            getResultLiveData().postValue(new ArrayList<>(getItems()));
                        }
                    }
                }

            } catch (ApiException e) {
                // Rechecks cancellation so an error from a load that reset already cancelled posts
                // nothing.
                JobKt.ensureActive(getContext());

                setHasMore(true);

                // With items already loaded, an error just reposts them; the buildItems entries
                // and a Pair appear only when nothing has loaded.
                if (getItems().size() == 0) {
                    Pair t = new Pair(0, 0, 3, null);

                    // Code -992 selects a different Pair from every other ApiException code.
                    if (-992 == e.getCode()) {
                        t.setFirst(2131231055);
                        t.setSecond(2131820821);
                    }
                    else {
                        t.setFirst(2131231152);
                        t.setSecond(2131820662);
                    }

                    MutableLiveData<List<Object>> resultItems = getResultLiveData();
                    List<Object> all = new ArrayList<>(getItems());
                    all.addAll(buildItems());

                    all.add(t);
                    resultItems.postValue(all);
                }
                else {
                    getResultLiveData().postValue(new ArrayList<>(getItems()));
                }
            } finally {
                // A cancelled job skips this, so it cannot clear the flag that the load started by
                // reset has just set.
                if (JobKt.isActive(getContext())) {
                    setLoading(false);
                }
            }

            return Unit.INSTANCE;
        }

        @Override
        public Continuation<Unit> create(Object value, Continuation<?> completion) {
            // Each call builds a fresh instance, so every launch starts with its own label at 0.
            return (Continuation<Unit>) (Continuation) new CategoryViewModel.LoadCategories((Continuation) completion);
        }

        @Override
        public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            return ((LoadCategories)(Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        public int label;

        LoadCategories(Continuation<? super LoadCategories> completion) {
            super(2, (Continuation) completion);
        }
    }

    /**
     * Returns the live list, not a copy; the coroutine reads and appends to it through this
     * getter.
     */
    public final List<Object> getItems() {
        return this.items;
    }

    public final Snapshot getSource() {
        return source;
    }
}
