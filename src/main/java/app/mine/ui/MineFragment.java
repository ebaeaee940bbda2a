/*
 * Shows the session's profile header, its VIP status and a paged three-column grid of records, and
 * routes taps on the header and the rows. onViewCreated binds the views, fills the header, starts
 * the VIP lookup and loads the first page. Each page load runs on mainScope and fetches on the IO
 * dispatcher. The reply goes to handleFetchResult, which moves currentPage forward and hands new
 * items to appendItems. appendItems drops repeated ids, wraps each item for the MultiTypeAdapter
 * and calls showItems. The lists loadedIds, dataItems and displayItems are cleared together
 * whenever paging restarts, which onResume, onHiddenChanged and the EventBus subscriber can
 * trigger.
 */
package app.mine.ui;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.StringCompanionObject;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineDispatcher;

import app.ui.list.BaseActivity;
import app.ui.list.BaseFragment;
import app.ui.list.LoadState;
import app.util.Strings;
import app.util.ViewIds;
import app.compat.VersionTimestamp;
import app.support.UrlHelper;
import app.device.BusHelper;
import lib.common.base.net.NetworkUtils;
import app.network.api.ApiException;
import app.network.api.Future;
import app.core.prefs.SharedPrefsHelper;
import app.ui.delegate.CallbackHolder;
import app.ui.delegate.EmptyHolder;
import app.ui.delegate.FirstLevelItemDelegate;
import app.ui.delegate.SecondLevelItemDelegate;
import app.ui.delegate.StatusHolder;
import app.mine.entity.Item;
import app.mine.entity.Payload;
import app.mine.entity.SettingsData;
import app.mine.entity.SourceInfo;
import app.config.LinkItem;
import app.core.model.Box;
import app.mine.model.ItemType;
import app.mine.model.KindConstants;
import app.core.model.Marker;
import app.core.model.NullChecks;
import app.core.model.PagedResult;
import app.core.model.Ref;
import app.core.model.Wrapper;
import app.mine.route.launch.LoginLauncher;
import app.mine.route.launch.WebLauncher;
import app.analytics.events.AnalyticsEvents;
import app.auth.session.SessionManager;
import app.auth.session.UserInfo;
import app.ui.input.LoadMoreScrollListener;
import app.ui.input.RateLimiter;
import app.ui.input.ToastUtils;
import app.ui.adapter.MultiTypeAdapter;
import app.mine.work.action.Actions;

import app.common.AppContextHolder;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.fragment.app.FragmentActivity;

import account.CreatingActivity;
import account.FragmentHostActivity;
import account.PhotoPreview;
import account.ThirdLoginActivity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Also serves as the click listener for the back button, avatar, login row and VIP panel wired in
 * initViews. It is registered on EventBus from onPrepareView until onDestroyView.
 */
public final class MineFragment extends BaseFragment implements BusHelper.Subscriber, View.OnClickListener {
    /**
     * Records requested per page. It is fixed at 30 in the constructor and passed to fetchRecords.
     */
    public final int pageSize;
    /**
     * First page number (1). handleFetchResult compares currentPage with it to tell whether a
     * reply starts a fresh list.
     */
    public final long defaultPage;
    public TextView countdownText;
    public View infoPanel;
    public View headerView;
    /**
     * One spacer item placed both before and after the status row in the empty state. The same
     * instance goes in twice.
     */
    public final Marker loadingItem;
    public ViewGroup countText;
    public TextView worksCountView;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * User seen at the last check. onResume compares its token with the session's to detect a
     * change of account.
     */
    public UserInfo userInfo;
    /**
     * Main-thread scope for page loads and VIP loads. onDestroy cancels it, which also stops a
     * fetch still in flight.
     */
    public CoroutineScope mainScope;
    public LoadMoreScrollListener loadMoreListener;
    /**
     * Session-valid flag from the last check, despite the name. onResume reloads the list when the
     * current flag differs from it.
     */
    public boolean vipStateChanged;
    /**
     * Set by renderVipStatus. onClick reads it to choose which screen the VIP panel opens.
     */
    public boolean isVip;
    /**
     * Used as the Handler message code (what) for countdown ticks, not as a delay. Each tick still
     * waits a literal 1000 ms.
     */
    public final int tickInterval;
    /**
     * Remaining countdown in milliseconds. It starts at 3000 and drops by 1000 on each tick.
     */
    public long countdownMillis;
    public Handler countdownHandler;
    /**
     * Next page to request. It is reset to defaultPage on refresh and moved to the reply's next
     * page by handleFetchResult.
     */
    public long currentPage;
    /**
     * Ids already added. appendItems uses it to skip repeats across pages.
     */
    public List<String> loadedIds;
    /**
     * Wrapped rows (Box, Wrapper or Ref) shown by the adapter. There is one row per entry of
     * dataItems, in the same order.
     */
    public final List<Object> displayItems;
    /**
     * Raw items in arrival order. Its size fills the count label, and the whole list goes to the
     * preview and creation screens together with a position.
     */
    public final List<Item> dataItems;
    /**
     * Maps each row class to a delegate. Box, Ref and Wrapper rows send their taps back to
     * handleItemAction through the function references.
     */
    public final MultiTypeAdapter adapter;

    /**
     * Views already found by findCachedView. It is cleared in onDestroyView so views from a
     * destroyed hierarchy are not handed out again.
     */
    public Map<Integer, View> viewCache;

    public MineFragment() {
        // MainScope uses the main dispatcher, so code launched here can touch views between
        // suspension points.
        this.mainScope = CoroutineScopeKt.MainScope();
        this.defaultPage = 1L;
        this.currentPage = this.defaultPage;
        this.pageSize = 30;
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter();
        multiTypeAdapter.register(Box.class, new SecondLevelItemDelegate(new MineItemClickRef(this)));
        multiTypeAdapter.register(Ref.class, new CallbackHolder(new MineItemActionRef(this)));
        multiTypeAdapter.register(Wrapper.class, new FirstLevelItemDelegate(new MineItemLongClickRef(this)));
        multiTypeAdapter.register(NullChecks.class, new StatusHolder());
        multiTypeAdapter.register(Marker.class, new EmptyHolder());
        this.adapter = multiTypeAdapter;
        this.loadingItem = new Marker();
        // Records the session state at construction, so the first onResume reloads the list only
        // if that state changed since then.
        this.vipStateChanged = SessionManager.INSTANCE.isSessionValid();
        this.tickInterval = 1000;
        this.countdownMillis = 3000L;
        // Bound to the main looper, so handleMessage can set the countdown text directly.
        this.countdownHandler = new Handler(Looper.getMainLooper()) {
            @Override
            @SuppressLint({""})
            public void handleMessage(Message message) {
                Intrinsics.checkNotNullParameter(message, Strings.lookup(""));
                super.handleMessage(message);
                // Only messages whose what equals tickInterval count as ticks; any other message
                // is ignored here.
                if (message.what == access$getTickInterval$p(MineFragment.this)) {
                    // Starting from 3000, the first two ticks leave 2000 and 1000 and show "2" and
                    // "1". The third leaves 0, hides the count group and stops re-posting.
                    access$setCountdownMillis$p(MineFragment.this, access$getCountdownMillis$p(MineFragment.this) - 1000L);
                    if (access$getCountdownMillis$p(MineFragment.this) > 0L) {
                        TextView countdownView = access$getCountdownText$p(MineFragment.this);
                        if (countdownView != null) {
                            countdownView.setText(access$getCountdownMillis$p(MineFragment.this) / 1000 + "");
                        }

                        // Each tick posts the next one, so a single first message keeps the
                        // countdown running until zero. onDestroy drops any message still pending.
                        this.sendEmptyMessageDelayed(access$getTickInterval$p(MineFragment.this), 1000L);
                    } else {
                        ViewGroup countGroup = access$getCountText$p(MineFragment.this);
                        if (countGroup != null) {
                            countGroup.setVisibility(View.GONE);
                        }
                    }
                }
            }
        };
        // The three lists are filled and cleared together. Their order must stay in step, because
        // dataItems is indexed by row position.
        this.loadedIds = new ArrayList<>();
        this.displayItems = new ArrayList<>();
        this.dataItems = new ArrayList<>();
        this.viewCache = new LinkedHashMap<>();
    }

    /**
     * Pull-to-refresh handler. It goes back to the first page, so the reply counts as a first page
     * and handleFetchResult clears the old rows only when new ones arrive.
     */
    public static final void initViews$lambda$1(MineFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, Strings.lookup(""));
        fragment.currentPage = fragment.defaultPage;
        fragment.loadData();
    }

    /**
     * Binds views from the layout and installs the grid, the refresh and load-more listeners and
     * the collapsing-header listener. The layout must already be inflated, which onPrepareView
     * does before onViewCreated calls this.
     */
    public final void initViews() {
        AnalyticsEvents.logExtrasEventDefault(Strings.lookup(""), Strings.lookup(""), null, null, null, null,
                null, null, null, 508, null);
        this.findView(2131296708);
        View recyclerRaw = this.findView(2131297010);
        Intrinsics.checkNotNullExpressionValue(recyclerRaw, Strings.lookup(""));
        this.recyclerView = (RecyclerView) recyclerRaw;
        View refreshRaw = this.findView(2131297171);
        Intrinsics.checkNotNullExpressionValue(refreshRaw, Strings.lookup(""));
        this.refreshLayout = (SwipeRefreshLayout) refreshRaw;
        View countRaw = this.findView(2131297320);
        Intrinsics.checkNotNullExpressionValue(countRaw, Strings.lookup(""));
        this.worksCountView = (TextView) countRaw;
        View headerRaw = this.findView(2131297370);
        Intrinsics.checkNotNullExpressionValue(headerRaw, Strings.lookup(""));
        this.headerView = headerRaw;
        View panelRaw = this.findView(2131297405);
        Intrinsics.checkNotNullExpressionValue(panelRaw, Strings.lookup(""));
        this.infoPanel = panelRaw;
        TextView countLabel = this.worksCountView;
        if (countLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        // Shows a count of 0 until the first page arrives; showItems later replaces it with
        // dataItems.size().
        countLabel.setText(this.getString(2131820820, Integer.valueOf(0)));
        this.loadMoreListener = new LoadMoreScrollListener();
        SwipeRefreshLayout refreshLayout = this.refreshLayout;
        if (refreshLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        refreshLayout.setOnRefreshListener(() -> initViews$lambda$1(this));
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        // Three-column vertical staggered grid. showItems switches to a linear layout for the
        // empty state and back to this grid when rows exist.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        RecyclerView adapterTarget = this.recyclerView;
        if (adapterTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        adapterTarget.setAdapter(this.adapter);
        LoadMoreScrollListener loadMoreListener = this.loadMoreListener;
        if (loadMoreListener != null) {
            // Callback for the scroll listener. Each load-more request calls loadData with
            // whatever currentPage handleFetchResult left.
            final class LoadMoreAction extends Lambda implements Function0 {
                public final void loadMore() {
                    MineFragment.access$loadData(MineFragment.this);
                }

                @Override
                public Object invoke() {
                    loadMore();
                    return Unit.INSTANCE;
                }

                public LoadMoreAction() {
                    super(0);
                }
            }
            loadMoreListener.setLoadMoreCallback(new LoadMoreAction());
            // Uses the same RecyclerView bound above, so the load-more listener and the adapter
            // sit on one list.
            recyclerView.addOnScrollListener(loadMoreListener);
        }

        View titleView = this.findView(2131297283);
        AppBarLayout appBar = (AppBarLayout) this.findView(2131296345);
        ImageView backButton = (ImageView) this.findView(2131297094);
        Toolbar toolbar = (Toolbar) this.findView(2131297240);
        // The host activity is cast to BaseActivity without a type check, so only a BaseActivity
        // host can carry this fragment.
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            ((BaseActivity) activity).setStatusBarHeight(toolbar);
        }

        backButton.setOnClickListener(this);
        Intrinsics.checkNotNullExpressionValue(toolbar, Strings.lookup(""));
        Intrinsics.checkNotNullExpressionValue(titleView, Strings.lookup(""));
        TextView countView = this.worksCountView;
        if (countView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        View header = this.headerView;
        if (header == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        View panel = this.infoPanel;
        if (panel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        Intrinsics.checkNotNullExpressionValue(backButton, Strings.lookup(""));
        // Argument order matters. The title view becomes expandedHeader, the count label becomes
        // appBarVisual, the header becomes tabRow and the info panel becomes tcaOverlay.
        appBar.addOnOffsetChangedListener(new MineFragment.AppBarOffsetListener(toolbar, titleView, countView, header, panel, backButton));
        ((ImageView) this.findCachedView(ViewIds.iv_my_center_info_photo)).setOnClickListener(this);
        ((RelativeLayout) this.findCachedView(ViewIds.rl_login_layout)).setOnClickListener(this);
        ((ConstraintLayout) this.findCachedView(ViewIds.vip_info)).setOnClickListener(this);
    }

    /**
     * Starts one page fetch on mainScope. The request runs on the IO dispatcher, and the reply or
     * the error is handled back on the main thread. Calls are not merged, so quick repeats fetch
     * the same currentPage again, and appendItems' id check keeps the repeats out of the list.
     */
    public final void loadData() {
        @DebugMetadata(c = "com.ai.fragment.MineFragment$loadData$1", f = "MineFragment.kt", l = 152, m = "invokeSuspend")
        final class LoadDataTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            public int label;

            @Override
            public final Object invokeSuspend(Object result) {
                // Sentinel that withContext returns when it suspends.
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // 0 means first entry and 1 means resumed after the IO fetch finished. Any other
                // value throws.
                int state = label;
                finish: {
                    failure: {
                        Exception error;
                        if (state != 0) {
                            if (state != 1) {
                                throw new IllegalStateException(Strings.lookup(""));
                            }
                            try {
                                // On resume, a failed fetch arrives as a failed Result.
                                // throwOnFailure turns it into the exception handled in the
                                // failure block.
                                ResultKt.throwOnFailure(result);
                            } catch (Exception e) {
                                error = e;
                                break failure;
                            }
                        } else {
                            ResultKt.throwOnFailure(result);
                            try {
                                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                LoadUserInfoCoroutine block = new LoadUserInfoCoroutine(MineFragment.this, null);
                                // The state is set before the suspending call, so the later resume
                                // enters the state-1 branch instead of fetching again.
                                label = 1;
                                result = BuildersKt.withContext(dispatcher, block, this);
                                // If withContext suspended, this returns now. invokeSuspend is
                                // then called again later with the Future as result.
                                if (result == suspended) {
                                    return suspended;
                                }
                            } catch (Exception e) {
                                error = e;
                                break failure;
                            }
                        }
                        try {
                            Future page = (Future) result;
                            MineFragment.access$handleFetchResult(MineFragment.this, page);
                            break finish;
                        } catch (Exception e) {
                            error = e;
                        }
                    }
                    // Error path for exceptions from the fetch or from handleFetchResult. It marks
                    // load-more as failed, shows a toast and renders the empty state.
                    LoadMoreScrollListener listener = MineFragment.access$getLoadMoreListener$p(MineFragment.this);
                    if (listener != null) {
                        listener.setLoadState(LoadState.ERROR);
                    }
                    Context context = MineFragment.this.getContext();
                    if (context != null) {
                        ToastUtils.showOnUiThread(context, Strings.lookup(""));
                    }
                    // An empty list switches to the empty-state rows, but dataItems is left as it
                    // was, so the count label still shows the items already loaded.
                    MineFragment.access$showItems(MineFragment.this, new ArrayList<>());
                }
                return Unit.INSTANCE;
            }

            public LoadDataTask(Continuation<? super LoadDataTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadDataTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadDataTask((Continuation) completion);
            }
        }
        // Launched in mainScope, so the task is cancelled with the fragment in onDestroy.
        BuildersKt.launch(this.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadDataTask(null));
    }

    /**
     * Stops the refresh spinner, updates the count from dataItems, picks the layout manager for
     * the case and replaces the adapter's contents with items. An empty list gets a linear layout
     * and is filled, in place, with loadingItem, a NullChecks status row and loadingItem again. A
     * non-empty list uses the three-column grid.
     */
    public final void showItems(List<Object> items) {
        SwipeRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        refresh.setRefreshing(false);
        // Once detached it returns early; the spinner has already been stopped above.
        if (this.getActivity() == null) {
            return;
        }

        TextView countLabel = this.worksCountView;
        if (countLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        countLabel.setText(this.getString(2131820820, Integer.valueOf(this.dataItems.size())));
        // Example: an empty first page ends up as three rows (spacer, status row, spacer) in a
        // vertical list.
        if (items.isEmpty()) {
            RecyclerView list = this.recyclerView;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
            }

            // The layout manager is replaced only when it is the wrong kind, so repeated calls in
            // the same state keep the current layout and scroll position.
            if (!(list.getLayoutManager() instanceof LinearLayoutManager)) {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    RecyclerView target = this.recyclerView;
                    if (target == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
                    }

                    target.setLayoutManager(new LinearLayoutManager(activity));
                    target = this.recyclerView;
                    if (target == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
                    }

                    target.setAdapter(this.adapter);
                }
            }

            items.add(this.loadingItem);
            items.add(new NullChecks());
            items.add(this.loadingItem);
        } else {
            RecyclerView list = this.recyclerView;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
            }

            // Switches back to the grid after an empty state, once rows exist.
            if (!(list.getLayoutManager() instanceof StaggeredGridLayoutManager)) {
                RecyclerView target = this.recyclerView;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
                }

                target.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
                target = this.recyclerView;
                if (target == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
                }

                target.setAdapter(this.adapter);
            }
        }

        // Replaces all rows and calls notifyDataSetChanged, so every page redraws the whole list
        // rather than inserting a range.
        this.adapter.getItems().clear();
        this.adapter.getItems().addAll(items);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sets the VIP icon, status text, action text and expiry line from a status code and an expiry
     * time in epoch milliseconds. Status 1 shows the expiry date and the VIP icon. Status 2 first
     * writes the non-member texts, then replaces the status, expiry and action texts with its own
     * and hides the icon. Any other code keeps the non-member texts. isVip ends true for 1 and 2
     * and false otherwise. Without a context, nothing changes.
     */
    public final void renderVipStatus(int status, long expireAt) {
        Context context = this.getContext();
        if (context != null) {
            if (status == 1) {
                this.isVip = true;
                // The date pattern comes from Strings.lookup. expireAt goes through new Date, so
                // it is taken as epoch milliseconds.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Strings.lookup(""), Locale.getDefault());
                TextView tvVipTimeTips = (AppCompatTextView) this.findCachedView(ViewIds.tv_vip_time_tips);
                if (tvVipTimeTips != null) {
                    StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
                    String rawFormat = context.getString(2131821067);
                    Intrinsics.checkNotNullExpressionValue(rawFormat, Strings.lookup(""));
                    // The format string gets one argument, the formatted expiry date.
                    // Arrays.copyOf only builds the varargs array.
                    String format = String.format(rawFormat, Arrays.copyOf(new Object[]{simpleDateFormat.format(new Date(expireAt))}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, Strings.lookup(""));
                    tvVipTimeTips.setText(format);
                }

                // The tips line can start hidden, so it is made visible as soon as it holds a
                // date.
                TextView tipsView = (AppCompatTextView) this.findCachedView(ViewIds.tv_vip_time_tips);
                if (tipsView != null) {
                    tipsView.setVisibility(View.VISIBLE);
                }

                ImageView ivMyCenterInfoVip = (ImageView) this.findCachedView(ViewIds.iv_my_center_info_vip);
                if (ivMyCenterInfoVip != null) {
                    ivMyCenterInfoVip.setVisibility(View.VISIBLE);
                }

                ((AppCompatTextView) this.findCachedView(ViewIds.member_status)).setText(context.getString(2131820774));
                ((AppCompatTextView) this.findCachedView(ViewIds.member_action)).setText(context.getString(2131820771));
            } else {
                // Non-member texts are written first. The status 2 branch below overwrites some of
                // them.
                this.isVip = false;
                ((AppCompatTextView) this.findCachedView(ViewIds.member_status)).setText(context.getString(2131820773));
                ((AppCompatTextView) this.findCachedView(ViewIds.tv_vip_time_tips)).setText(context.getString(2131820743));
                ((AppCompatTextView) this.findCachedView(ViewIds.member_action)).setText(context.getString(2131820742));
                if (status == 2) {
                    this.isVip = true;
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Strings.lookup(""), Locale.getDefault());
                    TextView tvVipTimeTips2 = (AppCompatTextView) this.findCachedView(ViewIds.tv_vip_time_tips);
                    if (tvVipTimeTips2 != null) {
                        tvVipTimeTips2.setVisibility(View.VISIBLE);
                    }

                    ImageView ivMyCenterInfoVip2 = (ImageView) this.findCachedView(ViewIds.iv_my_center_info_vip);
                    if (ivMyCenterInfoVip2 != null) {
                        ivMyCenterInfoVip2.setVisibility(View.GONE);
                    }

                    TextView tipsView = (AppCompatTextView) this.findCachedView(ViewIds.tv_vip_time_tips);
                    if (tipsView != null) {
                        StringCompanionObject stringFormats = StringCompanionObject.INSTANCE;
                        String rawFormat = context.getString(2131821067);
                        Intrinsics.checkNotNullExpressionValue(rawFormat, Strings.lookup(""));
                        String result = String.format(rawFormat, Arrays.copyOf(new Object[]{simpleDateFormat.format(new Date(expireAt))}, 1));
                        Intrinsics.checkNotNullExpressionValue(result, Strings.lookup(""));
                        tipsView.setText(result);
                    }

                    ((AppCompatTextView) this.findCachedView(ViewIds.member_status)).setText(context.getString(2131820772));
                    ((AppCompatTextView) this.findCachedView(ViewIds.member_action)).setText(context.getString(2131820771));
                }
            }
        }
    }

    /**
     * Applies one page reply. A null reply only stops the spinner. An empty reply on the first
     * page shows the empty state, and on a later page it stops auto-loading and marks the end
     * while keeping the current rows. Example: currentPage 1 and 30 items with isEnd false clear
     * the lists, set currentPage to the reply's next page (say 2), mark IDLE and append 30 rows. A
     * later reply with isEnd true appends its rows, marks END and leaves currentPage at 2.
     */
    public final void handleFetchResult(Future<Item> result) {
        SwipeRefreshLayout refresh = this.refreshLayout;
        if (refresh == null) {
            Intrinsics.throwUninitializedPropertyAccessException(Strings.lookup(""));
        }

        refresh.setRefreshing(false);
        if (result != null) {
            if (result.getItems().isEmpty()) {
                if (this.currentPage == this.defaultPage) {
                    this.showItems(new ArrayList<>());
                    return;
                }

                LoadMoreScrollListener listener = this.loadMoreListener;
                if (listener != null) {
                    listener.setAutoLoadEnabled(false);
                }

                listener = this.loadMoreListener;
                if (listener != null) {
                    listener.setLoadState(LoadState.END);
                }
            } else {
                result.isEnd();
                if (this.currentPage == this.defaultPage) {
                    // On pull-to-refresh the lists are cleared here, when a non-empty first page
                    // arrives, so old rows stay until then.
                    this.displayItems.clear();
                    this.loadedIds.clear();
                    this.dataItems.clear();
                }

                // At the end, automatic loading is switched off so scrolling stops asking for more
                // pages.
                if (result.isEnd()) {
                    LoadMoreScrollListener listener = this.loadMoreListener;
                    if (listener != null) {
                        listener.setAutoLoadEnabled(false);
                    }

                    listener = this.loadMoreListener;
                    if (listener != null) {
                        listener.setLoadState(LoadState.END);
                    }
                } else {
                    // The server decides the next page. currentPage is not simply increased by
                    // one.
                    this.currentPage = result.getNextPage();
                    LoadMoreScrollListener listener = this.loadMoreListener;
                    if (listener != null) {
                        listener.setLoadState(LoadState.IDLE);
                    }
                }

                this.appendItems(result.getItems());
            }
        }
    }

    /**
     * Restarts paging from the first page and empties the three backing lists before the fetch
     * starts.
     */
    public final void resetList() {
        this.currentPage = this.defaultPage;
        this.loadedIds.clear();
        this.dataItems.clear();
        this.displayItems.clear();
        this.loadData();
    }

    /**
     * Drops pending countdown messages and the handler, then cancels mainScope so running loads
     * stop. After this, a loadData call launches into the cancelled scope and its task does not
     * run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Handler handler = this.countdownHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        this.countdownHandler = null;
        CoroutineScopeKt.cancel(this.mainScope, null);
    }

    /**
     * EventBus handler, delivered on the main thread, that rebuilds the list from a PagedResult.
     * All three lists are cleared first. A Future in the event is applied as a page reply;
     * otherwise non-empty items are appended directly; otherwise paging restarts from page 1 with
     * a fetch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void deleteWorkRefreshDataList(PagedResult pagedData) {
        Intrinsics.checkNotNullParameter(pagedData, Strings.lookup(""));
        this.dataItems.clear();
        this.loadedIds.clear();
        this.displayItems.clear();
        if (pagedData.getFuture() == null) {
            Collection items = pagedData.getItems();
            if (items == null || items.isEmpty()) {
                this.currentPage = this.defaultPage;
                this.loadData();
            } else {
                List<Item> list = pagedData.getItems();
                if (list != null) {
                    this.appendItems(list);
                }
            }
        } else {
            // currentPage is not reset on this path, so a Future from a later page is handled as a
            // later page.
            this.handleFetchResult(pagedData.getFuture());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in onPrepareView, so each view lifecycle registers exactly
        // once.
        EventBus.getDefault().unregister(this);
        // The view hierarchy is gone, so cached views must be looked up again in the next one.
        this.clearViewCache();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Every time the fragment is shown again, the list is rebuilt through the same path as
            // the bus event.
            this.deleteWorkRefreshDataList(new PagedResult(null, null, 3, null));
        }
    }

    @Override
    public void onPrepareView(Bundle savedInstanceState) {
        super.onPrepareView(savedInstanceState);
        this.inflateView(2131493019);
        // Registered after the layout is inflated, so bus events delivered from here on find the
        // views present.
        EventBus.getDefault().register(this);
    }

    /**
     * Reloads the header and the list only when the session-valid flag or the user's token differs
     * from the last seen values, and always re-renders VIP state from preferences. Example:
     * logging in turns isSessionValid from false to true, so bindUserInfo and resetList run.
     * Coming back with the same flag and token only updates userInfo.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean newState = SessionManager.INSTANCE.isSessionValid();
        UserInfo currentInfo = SessionManager.INSTANCE.getUserInfo();
        boolean vipChanged = this.vipStateChanged != newState;
        // Two null tokens compare equal, so staying logged out counts as no change.
        boolean userChanged = !Intrinsics.areEqual(this.userInfo != null ? this.userInfo.getToken() : null, currentInfo != null ? currentInfo.getToken() : null);
        if (!vipChanged && !userChanged) {
            this.userInfo = currentInfo;
        } else {
            this.vipStateChanged = newState;
            this.userInfo = currentInfo;
            this.bindUserInfo(currentInfo);
            this.resetList();
        }

        // Both values default to 0 when unset, and renderVipStatus treats 0 as a non-member.
        long expireAt = SharedPrefsHelper.getLong(Strings.lookup(""), AppContextHolder.getAppContext(), Strings.lookup(""), 0L);
        int status = SharedPrefsHelper.getInt(Strings.lookup(""), AppContextHolder.getAppContext(), Strings.lookup(""), 0);
        this.renderVipStatus(status, expireAt);
    }

    /**
     * initViews must run first, because initUserSection and loadData go on to use the refresh
     * layout, the count label and the grid it binds.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, Strings.lookup(""));
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
        this.initUserSection();
        this.loadData();
    }

    /**
     * Binds the header from the current session user, then starts the VIP lookup.
     */
    public final void initUserSection() {
        this.userInfo = SessionManager.INSTANCE.getUserInfo();
        this.bindUserInfo(this.userInfo);
        this.loadPage();
    }

    /**
     * Refreshes VIP state. It reads the cached status and expiry from preferences, and if the
     * network is available it fetches the live state on IO. A null reply, an ApiException or any
     * other exception falls back to rendering the cached values. With no network it shows a toast
     * and renders nothing. It runs in mainScope, so onDestroy cancels it.
     */
    public final void loadPage() {
        @DebugMetadata(c = "", f = "MineFragment.kt", l = 281, m = "invokeSuspend")
        final class LoadVipTask extends SuspendLambda
                implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
            /**
             * Cached expiry kept across the suspension, so the fallback can still render it after
             * the resume.
             */
            public long savedExpireAt;
            public int label;
            public int savedStatus;

            @Override
            public final Object invokeSuspend(Object result) {
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                int state = label;
                finish: {
                    int status;
                    long expireAt;
                    apiFailure: {
                        otherFailure: {
                            Exception error;
                            ApiException apiError;
                            if (state != 0) {
                                if (state != 1) {
                                    throw new IllegalStateException(Strings.lookup(""));
                                }
                                // Restores the cached values saved before suspending, so the
                                // fallback branches below have them.
                                status = savedStatus;
                                expireAt = savedExpireAt;
                                try {
                                    // lets the ApiException handler below compile
                                    if (false) {
                                        throw (ApiException) null;
                                    }
                                    ResultKt.throwOnFailure(result);
                                } catch (ApiException e) {
                                    apiError = e;
                                    break apiFailure;
                                } catch (Exception e) {
                                    error = e;
                                    break otherFailure;
                                }
                            } else {
                                ResultKt.throwOnFailure(result);
                                // The same preference keys and zero defaults as in onResume, read
                                // before the fetch so any failure has something to show.
                                expireAt = SharedPrefsHelper.getLong(Strings.lookup(""),
                                        AppContextHolder.getAppContext(),
                                        Strings.lookup(""), 0L);
                                status = SharedPrefsHelper.getInt(Strings.lookup(""),
                                        AppContextHolder.getAppContext(), Strings.lookup(""), 0);
                                try {
                                    if (false) {
                                        throw (ApiException) null;
                                    }
                                    // Without a network it returns right after the toast. The
                                    // header keeps whatever onResume rendered from preferences.
                                    if (!NetworkUtils.isAvailable(AppContextHolder.getAppContext())) {
                                        ToastUtils.showOnUiThread(AppContextHolder.getAppContext(),
                                                AppContextHolder.getAppContext().getString(2131821068));
                                        return Unit.INSTANCE;
                                    }
                                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                                    FetchVipStateCoroutine block = new FetchVipStateCoroutine(null);
                                    // Saved into fields before suspending, because local variables
                                    // do not survive a return of the suspended sentinel.
                                    savedExpireAt = expireAt;
                                    savedStatus = status;
                                    label = 1;
                                    Object value = BuildersKt.withContext(dispatcher, block, this);
                                    if (value == suspended) {
                                        return suspended;
                                    }
                                    result = value;
                                } catch (ApiException e) {
                                    apiError = e;
                                    break apiFailure;
                                } catch (Exception e) {
                                    error = e;
                                    break otherFailure;
                                }
                            }
                            try {
                                if (false) {
                                    throw (ApiException) null;
                                }
                                VersionTimestamp vipState = (VersionTimestamp) result;
                                // A null reply means no live state. The cached preference values
                                // are rendered instead.
                                if (vipState == null) {
                                    MineFragment.access$updateVipStatus(MineFragment.this, status, expireAt);
                                    return Unit.INSTANCE;
                                }
                                // The live reply's version is used as the status code and its
                                // timestamp as the expiry time.
                                MineFragment.access$updateVipStatus(MineFragment.this, vipState.getVersion(), vipState.getTimestamp());
                                break finish;
                            } catch (ApiException e) {
                                apiError = e;
                                break apiFailure;
                            } catch (Exception e) {
                                error = e;
                            }
                        }
                        // Fallback for exceptions other than ApiException: renders the cached
                        // values.
                        MineFragment.access$updateVipStatus(MineFragment.this, status, expireAt);
                        break finish;
                    }
                    // Fallback for ApiException: renders the same cached values as the branch
                    // above.
                    MineFragment.access$updateVipStatus(MineFragment.this, status, expireAt);
                }
                return Unit.INSTANCE;
            }

            public LoadVipTask(Continuation<? super LoadVipTask> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                return ((LoadVipTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new LoadVipTask((Continuation) completion);
            }
        }
        BuildersKt.launch(this.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadVipTask(null));
    }

    /**
     * Fills the header. The VIP icon shows only if isRecentlyVerified. The title shows a
     * placeholder when the session is invalid or info is null; otherwise the avatar and nickname
     * are loaded. With null info the avatar is cleared and the method returns before any image
     * load.
     */
    public final void bindUserInfo(UserInfo info) {
        if (SessionManager.INSTANCE.isRecentlyVerified()) {
            ImageView vipIcon = (ImageView) this.findCachedView(ViewIds.iv_my_center_info_vip);
            if (vipIcon != null) {
                vipIcon.setVisibility(View.VISIBLE);
            }
        } else {
            ImageView vipIcon = (ImageView) this.findCachedView(ViewIds.iv_my_center_info_vip);
            if (vipIcon != null) {
                vipIcon.setVisibility(View.GONE);
            }
        }

        // This placeholder is overwritten by the nickname below whenever info is not null.
        if (!SessionManager.INSTANCE.isSessionValid()) {
            TextView title = (TextView) this.findCachedView(ViewIds.tv_user_info_title);
            if (title != null) {
                title.setText(2131820748);
            }
        }

        if (info == null) {
            TextView title = (TextView) this.findCachedView(ViewIds.tv_user_info_title);
            if (title != null) {
                title.setText(2131820748);
            }

            ((ImageView) this.findCachedView(ViewIds.iv_my_center_info_photo)).setImageDrawable(null);
            return;
        }

        RequestOptions options = RequestOptions.circleCropTransform();
        Intrinsics.checkNotNullExpressionValue(options, Strings.lookup(""));
        // The avatar address is taken from getEmail() after UrlHelper.normalizeUrl. The image is
        // cropped to a circle, cached on disk as source data and shown without a fade, with a
        // placeholder while it loads.
        Glide.with(this)
                .load(UrlHelper.normalizeUrl(info.getEmail()))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(2131231383)
                .dontAnimate()
                .apply(options)
                .into((ImageView) this.findCachedView(ViewIds.iv_my_center_info_photo));
        TextView title = (TextView) this.findCachedView(ViewIds.tv_user_info_title);
        if (title != null) {
            title.setText(info.getNickname());
        }
    }

    /**
     * Adds each incoming item whose id is not yet in loadedIds, in order: the id goes to
     * loadedIds, the item to dataItems and a wrapped row to displayItems. Then it re-renders.
     * Example: with ids {a, b} already loaded, incoming [b, c, c] adds c once.
     */
    public final void appendItems(List<Item> incoming) {
        Intrinsics.checkNotNullParameter(incoming, Strings.lookup(""));
        for (Item item : incoming) {
            // The check runs before the id is recorded, so a repeat inside the same batch is
            // caught as well.
            if (CollectionsKt.contains(this.loadedIds, item.getId())) {
                continue;
            }

            String id = item.getId();
            if (id == null) {
                id = "";
            }

            this.loadedIds.add(id);
            this.dataItems.add(item);
            SettingsData settings = item.getSettings();
            String type = settings == null ? null : settings.getType();
            // settings.type is compared with the ItemType values as strings. BOX gives a Box row
            // and WRAPPER a Wrapper row. Anything else, including missing settings, gives a Ref
            // row.
            if (Intrinsics.areEqual(type, String.valueOf(ItemType.BOX.getValue()))) {
                this.displayItems.add(new Box(item));
                continue;
            }

            if (Intrinsics.areEqual(type, String.valueOf(ItemType.WRAPPER.getValue()))) {
                this.displayItems.add(new Wrapper(item));
                continue;
            }

            this.displayItems.add(new Ref(item));
        }

        // displayItems holds every loaded row, so each call re-renders the whole list, not just
        // the new page.
        this.showItems(this.displayItems);
    }

    /**
     * Handles a row tap by its action code. The create action captures the window background on IO
     * and then opens the creation screen. The view action opens the preview with all items and the
     * position. For link-kind items the payload JSON is first parsed into a LinkItem. A parse
     * failure leaves it null and is otherwise dropped. An analytics event is logged for every
     * call.
     */
    public final void handleItemAction(int position, Item item) {
        ObjectRef<LinkItem> linkItem = new ObjectRef<>();
        if (KindConstants.linkKind() == item.getKind()) {
            try {
                Result.Companion resultCompanion = Result.Companion;
                Payload payload = item.getPayload();
                String json = "";
                if (payload != null) {
                    String value = payload.getJson();
                    if (value != null) {
                        json = value;
                    }
                }

                // A null payload or null JSON parses the empty text, which JSONObject rejects; the
                // catch below then leaves linkItem null.
                JSONObject object = new JSONObject(json);
                linkItem.element = new LinkItem(object);
            } catch (Throwable e) {
                Result.Companion resultCompanion = Result.Companion;
                ResultKt.createFailure(e);
            }
        }

        int action = item.getAction();
        // The action codes come from Actions.INSTANCE and are compared in order create, view,
        // detail.
        if (action == Actions.INSTANCE.getCreate()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                @DebugMetadata(c = "", f = "MineFragment.kt", l = 545, m = "invokeSuspend")
                final class OpenCreateTask extends SuspendLambda
                        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                    public int label;

                    @Override
                    public final Object invokeSuspend(Object result) {
                        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                        int state = label;
                        String missingJson = null;
                        if (state != 0) {
                            if (state != 1) {
                                throw new IllegalStateException(Strings.lookup(""));
                            }
                            ResultKt.throwOnFailure(result);
                        } else {
                            ResultKt.throwOnFailure(result);
                            // The loading indicator stays up until the IO capture finishes, so the
                            // creation screen opens with its background ready.
                            MineFragment.this.showLoading();
                            CoroutineDispatcher dispatcher = Dispatchers.getIO();
                            StatusBarCoroutine block = new StatusBarCoroutine(activity, null);
                            label = 1;
                            if (BuildersKt.withContext(dispatcher, block, this) == suspended) {
                                return suspended;
                            }
                        }
                        MineFragment.this.hideLoading();
                        SourceInfo sourceInfo = new SourceInfo();
                        // The source marker passed to the creation screen comes from
                        // Strings.lookup.
                        sourceInfo.setSource(Strings.lookup(""));
                        CreatingActivity.Companion companion = CreatingActivity.Companion;
                        FragmentActivity host = activity;
                        Intrinsics.checkNotNullExpressionValue(host, Strings.lookup(""));
                        int kind = item.getKind();
                        SettingsData settings = item.getSettings();
                        String name = item.getName();
                        Payload payload = item.getPayload();
                        companion.startActivity(host, kind, settings, name, null,
                                payload != null ? payload.getJson() : missingJson, linkItem.element, sourceInfo,
                                MineFragment.access$getDataItems$p(MineFragment.this), Boxing.boxInt(position));
                        return Unit.INSTANCE;
                    }

                    public OpenCreateTask(Continuation<? super OpenCreateTask> completion) {
                        super(2, (Continuation) completion);
                    }

                    @Override
                    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                        return ((OpenCreateTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                    }

                    @Override
                    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                        return (Continuation<Unit>) (Continuation) new OpenCreateTask((Continuation) completion);
                    }
                }
                // Launched in a new MainScope rather than mainScope, so onDestroy does not cancel
                // it.
                BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenCreateTask(null));
            }
        } else if (action == Actions.INSTANCE.getView()) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                // Preview gets the full dataItems list and the tapped position, so it can page
                // across all loaded items.
                PhotoPreview.Launcher.startActivity(activity, this.dataItems, position);
            }
        } else if (action == Actions.INSTANCE.getDetail()) {
            this.getActivity();
        }

        AnalyticsEvents.logFullEvent(Strings.lookup(""), Strings.lookup(""), null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 131068, null);
    }

    /**
     * Click router. Calls are dropped when RateLimiter.allow() refuses. Two ids open third-party
     * login, but only when there is no valid session. The info panel id (bound in initViews) opens
     * LoginLauncher for VIP users and a web page otherwise. The back button id opens
     * FragmentHostActivity. Each path that opens a screen logs an analytics event.
     */
    @Override
    public void onClick(View v) {
        if (!RateLimiter.allow()) {
            return;
        }

        // A null view gives a null id, which passes the later checks without matching anything, so
        // nothing happens.
        Integer id = v == null ? null : v.getId();
        boolean isAction = (id != null && id == 2131297030) || (id != null && id == 2131296718);
        if (isAction) {
            // With a valid session, taps on these two ids do nothing.
            if (!SessionManager.INSTANCE.isSessionValid()) {
                ThirdLoginActivity.Companion companion = ThirdLoginActivity.Companion;
                Context context = v == null ? null : v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, Strings.lookup(""));
                companion.startActivity(context, Strings.lookup(""), null);
                AnalyticsEvents.logFullEvent(Strings.lookup(""), Strings.lookup(""), null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
            }
        } else if (id == null || id != 2131297405) {
            if (id != null && id == 2131297094) {
                FragmentActivity activity = this.getActivity();
                if (activity != null) {
                    FragmentHostActivity.Companion.startActivity(activity, Strings.lookup(""));
                }

                AnalyticsEvents.logFullEvent(Strings.lookup(""), Strings.lookup(""), null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068,
                        null);
            }
        } else if (this.isVip) {
            // This branch is reached only when the id equals the info panel's, so v is not null
            // here.
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, Strings.lookup(""));
            LoginLauncher.start$default(context, null, 2, null);
            AnalyticsEvents.logFullEvent(Strings.lookup(""), Strings.lookup(""), null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        } else {
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, Strings.lookup(""));
            WebLauncher.start$default(context, Strings.lookup(""), false, false, null, 28, null);
            AnalyticsEvents.logFullEvent(Strings.lookup(""), Strings.lookup(""), null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, 131068, null);
        }
    }

    public View findCachedView(int viewId) {
        Map<Integer, View> cache = this.viewCache;
        // A hit returns at once. A miss searches the current root view.
        View view = cache.get(viewId);
        if (view == null) {
            View root = this.getView();
            if (root != null) {
                view = root.findViewById(viewId);
                if (view != null) {
                    // Only found views are stored. A view that is not found, or a lookup while
                    // detached, returns null and is searched again next time.
                    cache.put(viewId, view);
                    return view;
                }
            }

            view = null;
        }

        return view;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    /**
     * Static bridges used by the nested tasks, the handler and the separate coroutine and
     * function-reference classes to reach the fragment's members.
     */
    public static final void access$updateVipStatus(MineFragment fragment, int status, long expireAt) {
        fragment.renderVipStatus(status, expireAt);
    }

    public static final void access$showItems(MineFragment fragment, List items) {
        fragment.showItems(items);
    }

    public static final ViewGroup access$getCountText$p(MineFragment fragment) {
        return fragment.countText;
    }

    public static final List access$getDataItems$p(MineFragment fragment) {
        return fragment.dataItems;
    }

    public static final void access$handleFetchResult(MineFragment fragment, Future result) {
        fragment.handleFetchResult(result);
    }

    public static final void access$handleItemAction(MineFragment fragment, int position, Item item) {
        fragment.handleItemAction(position, item);
    }

    public static final void access$loadData(MineFragment fragment) {
        fragment.loadData();
    }

    public static final LoadMoreScrollListener access$getLoadMoreListener$p(MineFragment fragment) {
        return fragment.loadMoreListener;
    }

    public static final long access$getCountdownMillis$p(MineFragment fragment) {
        return fragment.countdownMillis;
    }

    public static final void access$setCountdownMillis$p(MineFragment fragment, long millis) {
        fragment.countdownMillis = millis;
    }

    public static final TextView access$getCountdownText$p(MineFragment fragment) {
        return fragment.countdownText;
    }

    public static final int access$getTickInterval$p(MineFragment fragment) {
        return fragment.tickInterval;
    }

    public static final int access$getPageSize$p(MineFragment fragment) {
        return fragment.pageSize;
    }

    public static final long access$getCurrentPage$p(MineFragment fragment) {
        return fragment.currentPage;
    }

    /**
     * Fades header views and slides appBarVisual as the app bar collapses. The first callback at
     * offset 0 records the start and end points once. Each callback then computes ratio = |offset|
     * / total scroll range and moves appBarVisual's y between the two points by that fraction.
     */
    public static final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        /**
         * Collapse fraction from the last callback: 0 when fully expanded and 1 when fully
         * collapsed.
         */
        public float offsetRatio;
        /**
         * Set on the first callback at offset 0, so the start and end points are measured once
         * from the expanded layout. Until then both points stay at (0,0).
         */
        public boolean measured;
        public final View expandedHeader;
        public final View appBarVisual;
        public final View tabRow;
        public final View tcaOverlay;
        public final PointF startPoint;
        public final PointF endPoint;

        public AppBarOffsetListener(Toolbar toolbar, View expandedHeader, View appBarVisual, View tabRow, View tcaOverlay, ImageView iconView) {
            Intrinsics.checkNotNullParameter(toolbar, Strings.lookup(""));
            Intrinsics.checkNotNullParameter(expandedHeader, Strings.lookup(""));
            Intrinsics.checkNotNullParameter(appBarVisual, Strings.lookup(""));
            Intrinsics.checkNotNullParameter(tabRow, Strings.lookup(""));
            Intrinsics.checkNotNullParameter(tcaOverlay, Strings.lookup(""));
            Intrinsics.checkNotNullParameter(iconView, Strings.lookup(""));
            this.expandedHeader = expandedHeader;
            this.appBarVisual = appBarVisual;
            this.tabRow = tabRow;
            this.tcaOverlay = tcaOverlay;
            toolbar.getNavigationIcon();
            iconView.getDrawable();
            this.startPoint = new PointF();
            this.endPoint = new PointF();
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int vertical) {
            if (vertical == 0 && !this.measured) {
                this.measured = true;
                this.startPoint.x = this.appBarVisual.getX();
                this.startPoint.y = this.appBarVisual.getY();
                // The end x would put appBarVisual's right edge at the horizontal centre of
                // expandedHeader. The end y centres it vertically within expandedHeader's height,
                // measured from its starting y. Only y is applied below.
                this.endPoint.x = this.expandedHeader.getWidth() / 2.0F - this.appBarVisual.getWidth();
                this.endPoint.y = (this.expandedHeader.getHeight() - this.appBarVisual.getHeight()) / 2.0F + this.appBarVisual.getY();
            }

            int scrollRange = appBarLayout == null ? 0 : appBarLayout.getTotalScrollRange();
            float ratio = this.offsetRatio = Math.abs(vertical) * 1.0F / scrollRange;
            // Example: with a range of 200, an offset of -170 gives 0.85, which is above 0.8, so
            // the three views turn fully transparent. At -160 the ratio is exactly 0.8 and they
            // stay opaque, so this is a step, not a fade.
            this.expandedHeader.setAlpha(ratio > 0.8 ? 0.0F : 1.0F);
            this.tabRow.setAlpha(this.offsetRatio > 0.8 ? 0.0F : 1.0F);
            this.tcaOverlay.setAlpha(this.offsetRatio > 0.8 ? 0.0F : 1.0F);
            PointF end = this.endPoint;
            PointF start = this.startPoint;
            float endY = end.y;
            float startY = start.y;
            // Linear move: at a ratio of 0.5 the view sits halfway between startY and endY.
            this.appBarVisual.setY(startY + (endY - startY) * this.offsetRatio);
        }
    }
}
