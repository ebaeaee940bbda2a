/*
 * Shows a list of items loaded by a CategoryViewModel for the Snapshot passed in the launching
 * Intent, and returns the picked item to the caller. onCreate reads the Snapshot, builds the
 * views, then binds the view model, whose LiveData feeds showItems. showItems rebuilds the adapter
 * list and shows or hides the error layout. Row holders call back through ItemClickRef, RefreshRef
 * and LoadMoreRef into onItemClick, refresh and loadMore. A click finishes the activity and
 * returns the model's whole item list plus the clicked index as result extras.
 */
package account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.ai.R;
import app.ui.base.BaseToolbarActivity;
import app.config.Snapshot;
import app.image.model.PageItem;
import app.ui.delegate.AttachListenerHolder;
import app.ui.delegate.EmptyHolder;
import app.ui.delegate.MediaItemHolder;
import app.ui.delegate.ResourceHolder;
import app.core.model.Marker;
import app.core.model.Pair;
import app.core.model.Placeholder;
import app.ui.text.ClickableSpanHelper;
import app.ui.adapter.BaseAdapter;
import app.ui.adapter.MultiTypeAdapter;
import app.viewmodel.CategoryViewModel;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ClassifyListActivity extends BaseToolbarActivity {

    /**
     * One shared Marker instance, appended after every list that showItems displays; the adapter
     * draws it with EmptyHolder.
     */
    public final Marker loadingItem;
    /**
     * Maps each item class to a holder. PageItem rows report clicks to onItemClick, Pair error
     * rows get refresh, and Placeholder rows get loadMore. Marker rows use EmptyHolder, which gets
     * no callback.
     */
    public final MultiTypeAdapter adapter;
    /**
     * Set once in onCreate from the extra_data Snapshot. It supplies the toolbar title and the
     * view model's source.
     */
    public Snapshot classifyData;
    /**
     * Obtained through ViewModelProvider, so it outlives configuration changes and may already
     * hold items when the activity is recreated. Every read throws if setupViewModel has not run
     * yet.
     */
    public CategoryViewModel viewModel;
    /**
     * Both error views are filled in by initErrorViews, and showItems reads them, so showItems
     * must not run before setupViews.
     */
    public View errorLayout;
    public TextView errorMessageView;

    public ClassifyListActivity() {
        super();
        this.loadingItem = new Marker();
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(PageItem.class, new MediaItemHolder(new ItemClickRef(this)));
        multiTypeAdapter.register(Marker.class, new EmptyHolder());
        multiTypeAdapter.register(Pair.class, new ResourceHolder(new RefreshRef(this)));
        multiTypeAdapter.register(Placeholder.class, new AttachListenerHolder(new LoadMoreRef(this)));
        this.adapter = multiTypeAdapter;
        new LinkedHashMap();
    }

    /**
     * These static forwarders let the callback classes and the retry listener reach the activity's
     * private state and methods.
     */
    public static final void access$refresh(ClassifyListActivity activity) {
        activity.refresh();
    }

    public static final void access$loadMore(ClassifyListActivity activity) {
        activity.loadMore();
    }

    public static final View access$getErrorLayout$p(ClassifyListActivity activity) {
        return activity.errorLayout;
    }

    public static final CategoryViewModel access$getViewModel$p(ClassifyListActivity activity) {
        return activity.viewModel;
    }

    public static final void access$onItemClick(ClassifyListActivity activity, PageItem info) {
        activity.onItemClick(info);
    }

    // Shows the loaded list; an error entry at the end also reveals the error layout.
    public static final void showItems(ClassifyListActivity this$0, List it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Expects a non-empty list, since only the last entry is checked and get(-1) on an empty
        // list would throw. A Pair in that spot carries the error text in its second value.
        Object lastItem = it.get(it.size() - 1);
        if (lastItem instanceof Pair) {
            TextView messageView = this$0.errorMessageView;
            if (messageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorMessageView");
            }
            messageView.setText(((Pair) lastItem).getSecond());
            View layout = this$0.errorLayout;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
            }
            layout.setVisibility(View.VISIBLE);
        } else {
            View layout = this$0.errorLayout;
            if (layout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
            }
            // Any other last entry counts as success, so an error layout left over from an earlier
            // result is hidden.
            layout.setVisibility(View.GONE);
        }

        // The adapter list is rebuilt in full each time, and the Pair stays in it, so its
        // ResourceHolder row also appears. Example: [a, b, Pair] becomes adapter items [a, b,
        // Pair, loadingItem], with the error layout visible.
        this$0.adapter.getItems().clear();
        List items = this$0.adapter.getItems();
        Intrinsics.checkNotNullExpressionValue(it, "list");
        items.addAll(it);
        this$0.adapter.getItems().add(this$0.loadingItem);
        this$0.adapter.notifyDataSetChanged();
    }

    /**
     * Only asks the model to load again and leaves the adapter untouched. Any new rows reach the
     * screen through the LiveData observer that calls showItems.
     */
    public final void loadMore() {
        CategoryViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.loadCategories();
    }

    public final void onItemClick(PageItem info) {
        Intent data = new Intent();
        // The result list is a new ArrayList filled from the model's items, so the caller receives
        // its own list object.
        ArrayList list = new ArrayList();
        CategoryViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        list.addAll(model.getItems());
        Unit unit = Unit.INSTANCE;
        data.putExtra("extra_data", list);
        CategoryViewModel currentModel = this.viewModel;
        if (currentModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // indexOf matches by equals. It gives -1 if the clicked item is not among the model's
        // items, and the first match's index if equal items repeat.
        data.putExtra("extra_arg1", currentModel.getItems().indexOf(info));
        // The caller sees RESULT_OK and this Intent only if it started the activity for a result.
        // finish then closes the screen.
        this.setResult(RESULT_OK, data);
        this.finish();
    }

    public final void refresh() {
        // Placeholders replace the rows before the model is reset, so stale rows leave the screen
        // first.
        this.resetItems();
        CategoryViewModel model = this.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.reset();
    }

    // Replaces the list with two placeholder rows.
    public final void resetItems() {
        this.adapter.getItems().clear();
        BaseAdapter baseAdapter = this.adapter;
        List<Object> placeholders = new ArrayList<>();
        // Both Placeholder rows are drawn by the holder that was given the LoadMoreRef callback.
        placeholders.add(new Placeholder());
        placeholders.add(new Placeholder());
        baseAdapter.setItems(placeholders);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Must run after the content view exists, since it looks views up by id. The errorLayout
     * lookup throws if that view is missing.
     */
    public final void initErrorViews() {
        View layout = this.findViewById(R.id.errorLayout);
        Intrinsics.checkNotNullExpressionValue(layout, "findViewById(R.id.errorLayout)");
        this.errorLayout = layout;
        ClickableSpanHelper helper = ClickableSpanHelper.INSTANCE;
        if (layout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
        }

        final class RetryClickListener extends Lambda implements Function1 {
            public RetryClickListener() {
                super(1);
            }

            /**
             * A click anywhere on the error layout hides it and asks the model to load again. The
             * outcome comes back through showItems.
             */
            public final void onRetryClick(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                View errorView = ClassifyListActivity.access$getErrorLayout$p(ClassifyListActivity.this);
                if (errorView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("errorLayout");
                }
                errorView.setVisibility(View.GONE);
                CategoryViewModel model = ClassifyListActivity.access$getViewModel$p(ClassifyListActivity.this);
                if (model == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                model.loadCategories();
            }

            @Override
            public Object invoke(Object o) {
                onRetryClick((View) o);
                return Unit.INSTANCE;
            }
        }

        helper.setClickAction(layout, new RetryClickListener());

        // Colors characters 2 to 4 of the hint text.
        TextView hintView = this.findViewById(R.id.category_hint);
        // toString drops any spans already on the hint before one color span is applied. The end
        // index 4 is exclusive, so indices 2 and 3 are colored; a hint shorter than four
        // characters makes setSpan throw.
        SpannableStringBuilder builder = new SpannableStringBuilder(hintView.getText().toString());
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(hintView.getContext(), R.color.category_hint_highlight)), 2, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        hintView.setText(builder);

        // errorMessageView is assigned last, and showItems needs it to be set.
        View messageView = this.findViewById(R.id.errorMessageView);
        Intrinsics.checkNotNullExpressionValue(messageView, "findViewById(R.id.errorMessageView)");
        this.errorMessageView = (TextView) messageView;
    }

    /**
     * The title is guarded against a missing view and a null Snapshot, but the list view is
     * assumed to exist. initErrorViews runs last, so the error views are ready before
     * setupViewModel attaches the observer.
     */
    public final void setupViews() {
        TextView titleView = (TextView) this.findViewById(R.id.titleView);
        if (titleView != null) {
            Snapshot data = this.classifyData;
            String title;
            if (data != null) {
                title = data.getTitle();
            } else {
                title = null;
            }

            titleView.setText(title);
        }

        RecyclerView listView = (RecyclerView) this.findViewById(R.id.callList);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(this.adapter);
        this.initErrorViews();
    }

    /**
     * The order matters. The source is set, then an incoming "extra_arg1" list is appended to the
     * model's items unless a retained model already holds items, then the observer is attached,
     * then loading starts. Any other extra type is ignored.
     */
    public final void setupViewModel() {
        // ViewModelProvider keyed on this activity returns the same model after recreation. That
        // is why the isEmpty check below keeps the extras from being added twice.
        CategoryViewModel model = (CategoryViewModel) (new ViewModelProvider(this)).get(CategoryViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this)[\u2026oryViewModel::class.java]");
        this.viewModel = model;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        model.setSource(this.classifyData);
        Serializable extra = this.getIntent().getSerializableExtra("extra_arg1");
        if (extra instanceof ArrayList) {
            CategoryViewModel currentModel = this.viewModel;
            if (currentModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            }
            if (currentModel.getItems().isEmpty()) {
                // The incoming elements are added unchecked; nothing here tests their type against
                // the adapter's registered classes.
                currentModel.getItems().addAll((Collection) extra);
            }
        }

        CategoryViewModel observedModel = this.viewModel;
        if (observedModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // The observer is tied to this activity's lifecycle. showItems runs only while the
        // activity is started, and the observer is removed when the activity is destroyed.
        observedModel.getResultLiveData().observe(this, result -> showItems(this, result));
        CategoryViewModel loadingModel = this.viewModel;
        if (loadingModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        loadingModel.loadCategories();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_category_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a Snapshot under extra_data, the activity closes at once and neither views nor
        // model are set up. setupViews must precede setupViewModel because showItems reads the
        // error views.
        Serializable extra = this.getIntent().getSerializableExtra("extra_data");
        if (extra instanceof Snapshot) {
            this.classifyData = (Snapshot) extra;
            this.setupViews();
            this.setupViewModel();
        } else {
            this.finish();
        }

    }
}
