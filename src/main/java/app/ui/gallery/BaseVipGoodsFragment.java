/*
 * Runs a VIP purchase screen: onCreate builds a VipGoodsPresenter, copies trackingId, source,
 * limited and title into it, reports a show event and calls loadData to fetch goods and user state
 * and seed a stored try count. The presenter answers through the GoodsListView methods. showGoods
 * filters goods by their extra position and fills the lazily created goods adapter, and
 * updateVipPanel switches between the purchase panel and the failure layout. Subclasses supply the
 * layout manager, benefits text and bindSubViews, which initViews calls after the view is created.
 * Buy, try, close and back actions end in submitBuyGoods, checkTryTimesAndBuy or showPayDialog,
 * and outcomes reach the host through errorCallback and buyCallback.
 */
package app.ui.gallery;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import sdk.settings.store.AssetReader;
import app.common.AppContextHolder;

import com.gyf.immersionbar.ImmersionBar;
import app.common.res.ResourceHelper;
import app.analytics.events.AnalyticsEvents;
import app.ui.list.BaseFragment;
import app.ui.input.RateLimiter;
import app.ui.input.ToastUtils;
import app.device.DialogUtils;
import app.core.prefs.SharedPrefsHelper;
import app.ui.text.ClickableSpanHelper;
import app.main.ui.vip.GalleryAdapter;
import app.vip.adapter.VipTabAdapter;
import app.main.ui.vip.dialog.PayDialog;
import app.vip.presenter.VipGoodsPresenter;
import app.vip.view.GoodsListView;
import app.textlink.LinkTextHelper;
import app.util.Strings;
import app.util.ViewIds;

import account.WebViewActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.data.GoodsExtra;
import com.data.VipGoods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVipGoodsFragment extends BaseFragment implements GoodsListView {

    /**
     * Preference file holding the remaining try count; initTryTimes writes it, and updateVipPanel
     * and checkTryTimesAndBuy read it.
     */
    public static final String prefFileName;

    /**
     * Key of the try count inside prefFileName; -1 is the default returned when nothing has been
     * stored yet.
     */
    public static final String tryTimesKey;

    /**
     * Null until onCreate runs, so every use below checks it before calling into the presenter.
     */
    public VipGoodsPresenter presenter;

    /**
     * Built on the first getGoodsAdapter call, with a GoodsBindAction holding this fragment passed
     * to the adapter; onDestroy also goes through the getter, so it creates the adapter if nothing
     * touched it earlier.
     */
    public final Lazy goodsAdapterLazy$delegate = LazyKt.lazy(() -> new GalleryAdapter(new GoodsBindAction(this)));

    /**
     * SharedPresenterFactory returns a new VipTabAdapter, so each fragment gets its own pay type
     * adapter on first access.
     */
    public final Lazy payTypeAdapterLazy$delegate = LazyKt.lazy(SharedPresenterFactory.INSTANCE);

    /**
     * Last pay dialog created by showPayDialog; handleBack checks whether it is showing so a
     * second one is not opened.
     */
    public PayDialog dialog;

    public String source;

    public String trackingId;

    public String title;

    /**
     * Together with a positive retry count, makes updateVipPanel show the try entry and the
     * remaining count.
     */
    public boolean tryVipEnabled;

    /**
     * showPayDialog builds a dialog only when this is true; otherwise it goes straight to
     * errorCallback.
     */
    public boolean loggedIn;

    /**
     * Run by checkTryTimesAndBuy when the stored try count is above zero.
     */
    public Function0<Unit> buyCallback;

    /**
     * Host hook that receives a message string when payment finishes, when close or back is
     * pressed after a paid or pending state, when no goods match the dialog position, when the pay
     * dialog closes, and when the user is not logged in.
     */
    public Function1<? super String, Unit> errorCallback;

    /**
     * Selects the limited variant of the analytics labels and the goods position key, and caps the
     * goods list at two items in showGoods.
     */
    public boolean limited;

    /**
     * View id to view lookups made by findViewCached; cleared in onDestroyView so views from a
     * destroyed hierarchy are never returned.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    static {
        Strings.decode("");
        // Resolved once at class load, so every read and write of the try count uses the same file
        // and key.
        prefFileName = Strings.decode("");
        tryTimesKey = Strings.decode("");
    }

    /**
     * Static bridges used by the click lambdas and by GoodsBindAction to reach this fragment's
     * presenter, pay type adapter and actions through a fragment reference.
     */
    public static final VipGoodsPresenter presenterOf(BaseVipGoodsFragment vipGoodsFragment) {
        return vipGoodsFragment.presenter;
    }

    public static final void onTryVipClick(BaseVipGoodsFragment vipGoodsFragment) {
        vipGoodsFragment.checkTryTimesAndBuy();
    }

    public static final VipTabAdapter payTypeAdapterOf(BaseVipGoodsFragment vipGoodsFragment) {
        return vipGoodsFragment.getPayTypeAdapter();
    }

    public static final void onBuyVipClick(BaseVipGoodsFragment vipGoodsFragment) {
        vipGoodsFragment.submitBuyGoods();
    }

    /**
     * The refresh button calls this and then onRefreshDone, so goods are requested before user
     * state.
     */
    public static final void onGoodsRefresh(BaseVipGoodsFragment vipGoodsFragment) {
        vipGoodsFragment.refreshData();
    }

    public static final void onRefreshDone(BaseVipGoodsFragment vipGoodsFragment) {
        vipGoodsFragment.refreshState();
    }

    /**
     * Applied to the goods list in initViews, and only when a context is present.
     */
    public abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * A null result leaves the benefits view with its layout text.
     */
    public abstract String getBenefitsText();

    /**
     * initViews calls this after the status bar and the goods adapter's limited flag are set, and
     * before the benefits text and lists are bound.
     */
    public abstract void bindSubViews();

    public final String getTrackingId() {
        return this.trackingId;
    }

    /**
     * onCreate copies this into the presenter once, so set it before onCreate; later changes reach
     * only the analytics calls that read the field directly.
     */
    public final void setTrackingId(String str) {
        this.trackingId = str;
    }

    public final String getSource() {
        return this.source;
    }

    /**
     * Copied into the presenter in onCreate like trackingId, and read again by each analytics
     * report.
     */
    public final void setSource(String str) {
        this.source = str;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String str) {
        this.title = str;
    }

    public final boolean isLimited() {
        return this.limited;
    }

    /**
     * Read in onCreate, initViews, showGoods and every analytics call, so it should be set before
     * the fragment is created.
     */
    public final void setLimited(boolean z) {
        this.limited = z;
    }

    /**
     * Only checked when updateVipPanel shows the purchase panel.
     */
    public final void setTryVipEnabled(boolean z) {
        this.tryVipEnabled = z;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The presenter is attached and configured before it is stored in the field, and loadData
        // runs last so the load starts with every property in place.
        VipGoodsPresenter vipGoodsPresenter = new VipGoodsPresenter();
        attachPresenter(vipGoodsPresenter);
        // When payment finishes, the host is told through errorCallback; a missing callback makes
        // this a no-op.
        vipGoodsPresenter.setOnPayFinish(() -> {
            Function1<String, Unit> errorCallback = getErrorCallback();
            if (errorCallback != null) {
                errorCallback.invoke(Strings.decode(""));
            }
            return Unit.INSTANCE;
        });
        vipGoodsPresenter.setTrackingId(getTrackingId());
        vipGoodsPresenter.setSource(getSource());
        vipGoodsPresenter.setLimited(isLimited());
        vipGoodsPresenter.setTitle(getTitle());
        this.presenter = vipGoodsPresenter;
        // The asset value is read again for each report rather than cached.
        String assetValue = AssetReader.INSTANCE.getString(Strings.decode(""), Strings.decode(""));
        String trackingId = this.trackingId;
        String str = Strings.decode(this.limited ? "" : "");
        String source = this.source;
        AnalyticsEvents.reportShow(Strings.decode(""), null, null, null, null, trackingId, str,
                Strings.decode(""), null, null, assetValue, null, source, 2846, null);
        // Goods may arrive before the view exists; updateVipPanel then finds no views because
        // findViewCached returns null without a root view, while the adapter keeps the goods for
        // initViews to attach.
        loadData();
    }

    @Override
    public void onPrepareView(Bundle bundle) {
        super.onPrepareView(bundle);
        // The layout is inflated here, before onViewCreated runs initViews against it.
        inflateView(2131493026);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Without this clear, cached views from the old hierarchy would be returned after the view
        // is recreated.
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the adapter when the fragment is destroyed, after the view teardown that
        // already cleared the view cache.
        GalleryAdapter goodsAdapter = getGoodsAdapter();
        if (goodsAdapter != null) {
            goodsAdapter.release();
        }
    }

    /**
     * Checks the cache first and then searches the current root view. Only hits are stored, so an
     * id missing from the layout is searched again on every call, and null comes back while there
     * is no root view.
     */
    public View findViewCached(int i) {
        View view = viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        View findViewById = view2 == null ? null : view2.findViewById(i);
        if (findViewById != null) {
            viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    public void clearViews() {
        viewCache.clear();
    }

    public final GalleryAdapter getGoodsAdapter() {
        return (GalleryAdapter) this.goodsAdapterLazy$delegate.getValue();
    }

    public final VipTabAdapter getPayTypeAdapter() {
        return (VipTabAdapter) this.payTypeAdapterLazy$delegate.getValue();
    }

    public final PayDialog getDialog() {
        return this.dialog;
    }

    public final void setDialog(PayDialog payDialog) {
        this.dialog = payDialog;
    }

    /**
     * Default adds no decoration; subclasses return one to have initViews add it to the goods
     * list.
     */
    public RecyclerView.ItemDecoration createItemDecoration() {
        return null;
    }

    public final void initViews() {
        ImmersionBar.setStatusBarView(this, findViewCached(ViewIds.statusBarGap));
        GalleryAdapter goodsAdapter = getGoodsAdapter();
        if (goodsAdapter != null) {
            // The limited flag is pushed to the adapter before subclasses bind their views, so
            // anything they set up sees the same mode.
            goodsAdapter.setLimited(isLimited());
        }
        bindSubViews();
        String benefitsText = getBenefitsText();
        if (benefitsText != null) {
            TextView textView = (TextView) findViewCached(ViewIds.tvBenifits);
            if (textView != null) {
                textView.setText(benefitsText);
            }
        }
        RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rvGoods);
        if (recyclerView != null) {
            // The layout manager and adapter are attached only when a context exists, but any
            // decoration is still added.
            if (getContext() != null) {
                recyclerView.setLayoutManager(createLayoutManager());
                recyclerView.setAdapter(getGoodsAdapter());
            }
            RecyclerView.ItemDecoration createItemDecoration = createItemDecoration();
            if (createItemDecoration != null) {
                recyclerView.addItemDecoration(createItemDecoration);
            }
        }
        RecyclerView recyclerView2 = (RecyclerView) findViewCached(ViewIds.rvPayType);
        if (recyclerView2 != null) {
            // Pay types are shown as a two-column grid backed by the lazily created VipTabAdapter.
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 2));
            recyclerView2.setAdapter(getPayTypeAdapter());
        }
        TextView textView2 = (TextView) findViewCached(ViewIds.tvMemberAgreement);
        if (textView2 != null) {
            setupMembershipAgreement(textView2);
        }
        TextView textView3 = (TextView) findViewCached(ViewIds.tvBuyVip);
        if (textView3 != null) {
            // The buy button goes to submitBuyGoods, which pays for the goods selected in the
            // adapter.
            ClickableSpanHelper.INSTANCE.setClickAction(textView3, view -> {
                onBuyVipClick(this);
                return Unit.INSTANCE;
            });
        }
        FrameLayout frameLayout = (FrameLayout) findViewCached(ViewIds.flTryVip);
        if (frameLayout != null) {
            // The try entry goes to checkTryTimesAndBuy, which checks the stored count before
            // running buyCallback.
            ClickableSpanHelper.INSTANCE.setClickAction(frameLayout, view -> {
                onTryVipClick(this);
                return Unit.INSTANCE;
            });
        }
        ImageView imageView = (ImageView) findViewCached(ViewIds.ivClose);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onCloseClick(this, view));
        }
        TextView textView4 = (TextView) findViewCached(ViewIds.tvGoodsRefresh);
        if (textView4 != null) {
            ClickableSpanHelper.INSTANCE.setClickAction(textView4, view -> {
                // Refresh hides the failure layout first, then reloads goods and user state; the
                // next showGoods or showError decides what becomes visible.
                LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.llGoodsFailed);
                if (linearLayout != null) {
                    linearLayout.setVisibility(8);
                }
                onGoodsRefresh(this);
                onRefreshDone(this);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * After a paid or pending state, tells the host through errorCallback and does not open the
     * dialog; with no presenter, or in any other state, it opens the pay dialog.
     */
    public static final void onCloseClick(BaseVipGoodsFragment baseVipGoodsFragment, View view) {
        VipGoodsPresenter vipGoodsPresenter = baseVipGoodsFragment.presenter;
        if (vipGoodsPresenter != null) {
            if (vipGoodsPresenter.isPaySucceeded()) {
                Function1<String, Unit> errorCallback = baseVipGoodsFragment.getErrorCallback();
                if (errorCallback != null) {
                    errorCallback.invoke(Strings.decode(""));
                    return;
                }
                return;
            }
            if (vipGoodsPresenter.isPayPending()) {
                Function1<String, Unit> errorCallback2 = baseVipGoodsFragment.getErrorCallback();
                if (errorCallback2 != null) {
                    errorCallback2.invoke(Strings.decode(""));
                    return;
                }
                return;
            }
        }
        baseVipGoodsFragment.showPayDialog();
    }

    /**
     * Follows the same paid and pending rules as onCloseClick, and also does nothing when a pay
     * dialog is already showing.
     */
    public final void handleBack() {
        VipGoodsPresenter vipGoodsPresenter = this.presenter;
        if (vipGoodsPresenter != null) {
            if (vipGoodsPresenter.isPaySucceeded()) {
                Function1<String, Unit> errorCallback = getErrorCallback();
                if (errorCallback != null) {
                    errorCallback.invoke(Strings.decode(""));
                }
                return;
            }
            if (vipGoodsPresenter.isPayPending()) {
                Function1<String, Unit> errorCallback2 = getErrorCallback();
                if (errorCallback2 != null) {
                    errorCallback2.invoke(Strings.decode(""));
                }
                return;
            }
        }
        Dialog payDialog = this.dialog;
        if (payDialog == null ? false : payDialog.isShowing()) {
            return;
        }
        showPayDialog();
    }

    public final Function1<String, Unit> getErrorCallback() {
        return (Function1<String, Unit>) this.errorCallback;
    }

    public final void setErrorCallback(Function1<? super String, Unit> function1) {
        this.errorCallback = function1;
    }

    public final void setLoggedIn(boolean z) {
        this.loggedIn = z;
    }

    public final void setBuyCallback(Function0<Unit> function0) {
        this.buyCallback = function0;
    }

    /**
     * Pairs the three link string resources by index with the three spans below and hands them to
     * setClickableSpans along with the full text resource. The first span opens WebViewActivity
     * with its link title, and the other two open their link through LinkTextHelper. Each span
     * reports a click event with the limited-dependent label before navigating.
     */
    public final void setupMembershipAgreement(TextView textView) {
        ClickableSpanHelper spanHelper = ClickableSpanHelper.INSTANCE;
        List<Integer> linkTexts = new ArrayList<>();
        linkTexts.add(Integer.valueOf(2131821055));
        linkTexts.add(Integer.valueOf(2131820892));
        linkTexts.add(Integer.valueOf(2131821063));
        List<ClickableSpan> spans = new ArrayList<>();
        spans.add(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // When RateLimiter.allow returns false, the click is dropped before any report or
                // navigation.
                if (!RateLimiter.allow()) {
                    return;
                }
                String str = Strings.decode(BaseVipGoodsFragment.this.isLimited() ? "" : "");
                AnalyticsEvents.reportClick(Strings.decode(""), Strings.decode(""), null, str, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, 131060, null);
                // The web page receives the first link's text as one extra and a fixed decoded
                // value as the other.
                Intent intent = new Intent(BaseVipGoodsFragment.this.getContext(), WebViewActivity.class);
                intent.putExtra(Strings.decode(""), BaseVipGoodsFragment.this.getString(2131821055));
                intent.putExtra(Strings.decode(""), Strings.decode(""));
                BaseVipGoodsFragment.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Each span keeps the default drawing state, then takes the color resource from
                // the current context and drops the underline.
                super.updateDrawState(paint);
                Context context = BaseVipGoodsFragment.this.getContext();
                Integer color = null;
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        color = resources.getColor(2131099735);
                    }
                }
                paint.setColor(color.intValue());
                paint.setUnderlineText(false);
            }
        });
        spans.add(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (!RateLimiter.allow()) {
                    return;
                }
                String str = Strings.decode(BaseVipGoodsFragment.this.isLimited() ? "" : "");
                AnalyticsEvents.reportClick(Strings.decode(""), Strings.decode(""), null, str, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, 131060, null);
                Context context = BaseVipGoodsFragment.this.getContext();
                if (context != null) {
                    LinkTextHelper.openLink(context, BaseVipGoodsFragment.this.getString(2131820892), Strings.decode(""));
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                Context context = BaseVipGoodsFragment.this.getContext();
                Integer color = null;
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        color = resources.getColor(2131099735);
                    }
                }
                paint.setColor(color.intValue());
                paint.setUnderlineText(false);
            }
        });
        spans.add(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (!RateLimiter.allow()) {
                    return;
                }
                String str = Strings.decode(BaseVipGoodsFragment.this.isLimited() ? "" : "");
                AnalyticsEvents.reportClick(Strings.decode(""), Strings.decode(""), null, str, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, 131060, null);
                Context context = BaseVipGoodsFragment.this.getContext();
                if (context != null) {
                    LinkTextHelper.openLink(context, BaseVipGoodsFragment.this.getString(2131821063), Strings.decode(""));
                }
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                super.updateDrawState(paint);
                Context context = BaseVipGoodsFragment.this.getContext();
                Integer color = null;
                if (context != null) {
                    Resources resources = context.getResources();
                    if (resources != null) {
                        color = resources.getColor(2131099735);
                    }
                }
                paint.setColor(color.intValue());
                paint.setUnderlineText(false);
            }
        });
        spanHelper.setClickableSpans(textView, 2131821064, linkTexts, spans, 2131099735);
    }

    public final void showPayDialog() {
        // A logged-in user gets a dialog only when a context and the presenter's goods list both
        // exist; otherwise the method returns without telling the host.
        if (this.loggedIn) {
            Context context = getContext();
            if (context != null) {
                VipGoodsPresenter vipGoodsPresenter = this.presenter;
                Object obj = null;
                List<VipGoods> goodsList = vipGoodsPresenter == null ? null : vipGoodsPresenter.getGoodsList();
                if (goodsList == null) {
                    return;
                }
                Iterator<VipGoods> it2 = goodsList.iterator();
                // The first goods whose extra position equals the decoded key becomes the dialog's
                // main item; goods with no extra never match.
                while (it2.hasNext()) {
                    VipGoods next = it2.next();
                    GoodsExtra extra = next.getExtra();
                    if (Intrinsics.areEqual(extra == null ? null : extra.getPosition(), Strings.decode(""))) {
                        obj = next;
                        break;
                    }
                }
                VipGoods vipGoods = (VipGoods) obj;
                if (vipGoods == null) {
                    // With no matching goods, the host is told through errorCallback and no dialog
                    // is created.
                    Function1<String, Unit> errorCallback = getErrorCallback();
                    if (errorCallback == null) {
                        return;
                    }
                    errorCallback.invoke(Strings.decode(""));
                    return;
                }
                // The dialog gets the chosen goods plus the full list, so it can offer the other
                // goods too.
                PayDialog payDialog = PayDialog.Companion.create(context, vipGoods, goodsList);
                // Each pay click from the dialog sets the pay source, starts payment with the
                // dialog's pay type and goods id, and reports a pay event carrying the price the
                // dialog passes in.
                payDialog.setOnPayClick(new Function3() {
                    @Override
                    public Object invoke(Object goodsId, Object payType, Object price) {
                        onPayClick((String) goodsId, ((Number) payType).intValue(), ((Number) price).doubleValue());
                        return Unit.INSTANCE;
                    }

                    public final void onPayClick(String goodsId, int payType, double price) {
                        VipGoodsPresenter presenter1 = presenterOf(BaseVipGoodsFragment.this);
                        if (presenter1 != null) {
                            presenter1.setPaySource(Strings.decode(""));
                        }
                        VipGoodsPresenter presenter2 = presenterOf(BaseVipGoodsFragment.this);
                        if (presenter2 != null) {
                            presenter2.pay(payType, goodsId);
                        }
                        String trackingId = BaseVipGoodsFragment.this.getTrackingId();
                        String assetValue = AssetReader.INSTANCE.getString(Strings.decode(""), Strings.decode(""));
                        String str = Strings.decode(BaseVipGoodsFragment.this.isLimited() ? "" : "");
                        String source = BaseVipGoodsFragment.this.getSource();
                        // Pay type 52 selects a different decoded label from every other type, as
                        // in submitBuyGoods and GoodsBindAction.
                        String typeLabel = Strings.decode(payType == 52 ? "" : "");
                        AnalyticsEvents.reportPay(Strings.decode(""), null, null, null, trackingId, str,
                                Strings.decode(""), null, null, assetValue, null, source, typeLabel, goodsId, price,
                                1422, null);
                    }
                });
                // Closing the dialog always notifies the host, whatever the payment state.
                payDialog.setOnCloseListener(() -> {
                    Function1<String, Unit> errorCallback = getErrorCallback();
                    if (errorCallback != null) {
                        errorCallback.invoke(Strings.decode(""));
                    }
                    return Unit.INSTANCE;
                });
                // The dialog is stored before it is shown so handleBack can check it.
                setDialog(payDialog);
                DialogUtils.showSafely(getDialog());
                // A show event is reported only after the dialog is handed to
                // DialogUtils.showSafely.
                String assetValue = AssetReader.INSTANCE.getString(Strings.decode(""), Strings.decode(""));
                String trackingId = getTrackingId();
                String str = Strings.decode(isLimited() ? "" : "");
                String source = getSource();
                AnalyticsEvents.reportShow(Strings.decode(""), null, null, null, null, trackingId, str,
                        Strings.decode(""), null, null, assetValue, null, source, 2846, null);
                return;
            }
        } else {
            Function1<? super String, Unit> function1 = this.errorCallback;
            if (function1 != null) {
                function1.invoke(Strings.decode(""));
            }
        }
    }

    /**
     * Loading and empty states need no UI change here; an empty list is handled inside showGoods.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showEmpty() {
    }

    @Override
    public void showError() {
        // A failed load shows the failure layout with its refresh button.
        updateVipPanel(false);
    }

    @Override
    public void showGoods(List<VipGoods> list) {
        // Keeps only goods whose extra position equals the limited-dependent key. In limited mode
        // the first two matches are kept, so five matches show two and one match shows one. A
        // non-empty list with no matches still shows the panel, with an empty goods list.
        if (!list.isEmpty()) {
            String str = Strings.decode(isLimited() ? "" : "");
            ArrayList arrayList = new ArrayList();
            for (VipGoods goods : list) {
                GoodsExtra extra = goods.getExtra();
                if (Intrinsics.areEqual(extra == null ? null : extra.getPosition(), str)) {
                    arrayList.add(goods);
                }
            }
            if (isLimited()) {
                if (arrayList.size() > 2) {
                    List subList = arrayList.subList(0, 2);
                    getGoodsAdapter().setGoods(subList);
                } else {
                    getGoodsAdapter().setGoods(arrayList);
                }
            } else {
                getGoodsAdapter().setGoods(arrayList);
            }
            updateVipPanel(true);
        } else {
            // An empty list is treated like a load error and shows the failure layout.
            updateVipPanel(false);
        }
    }

    /**
     * Runs from onCreate, before any view exists; each step works without views.
     */
    public final void loadData() {
        refreshData();
        refreshState();
        initTryTimes();
    }

    // Stores the configured try count once, unless a value was already saved.
    public final void initTryTimes() {
        int retryCount = ResourceHelper.getRetryCount();
        // For example, with a retry count of 3 and nothing stored, 3 is written; a later retry
        // count of 5 leaves the 3 in place. A retry count of zero or less never writes, so
        // checkTryTimesAndBuy sees -1 and refuses.
        if (retryCount > 0 && SharedPrefsHelper.getInt(prefFileName, AppContextHolder.getAppContext(), tryTimesKey, -1) == -1) {
            SharedPrefsHelper.putInt(prefFileName, AppContextHolder.getAppContext(), tryTimesKey, retryCount);
        }
    }

    public final void refreshData() {
        VipGoodsPresenter vipGoodsPresenter = this.presenter;
        if (vipGoodsPresenter != null) {
            vipGoodsPresenter.loadGoods();
        }
    }

    public final void refreshState() {
        VipGoodsPresenter vipGoodsPresenter = this.presenter;
        if (vipGoodsPresenter != null) {
            VipGoodsPresenter.refreshUserState(vipGoodsPresenter, false, null, 2, null);
        }
    }

    /**
     * true shows the purchase panel and clears the presenter's failed flag. false shows the
     * failure layout, hides the purchase views and sets the flag. Visibility values follow
     * Android's View constants: 0 is VISIBLE, 4 is INVISIBLE, which keeps layout space, and 8 is
     * GONE.
     */
    public final void updateVipPanel(boolean z) {
        if (z) {
            LinearLayout linearLayout = (LinearLayout) findViewCached(ViewIds.llGoodsFailed);
            if (linearLayout != null) {
                linearLayout.setVisibility(8);
            }
            RecyclerView recyclerView = (RecyclerView) findViewCached(ViewIds.rvGoods);
            if (recyclerView != null) {
                recyclerView.setVisibility(0);
            }
            LinearLayout linearLayout2 = (LinearLayout) findViewCached(ViewIds.llBuyVip);
            if (linearLayout2 != null) {
                linearLayout2.setVisibility(0);
            }
            TextView textView = (TextView) findViewCached(ViewIds.tvBuyVip);
            if (textView != null) {
                textView.setVisibility(0);
            }
            // The try entry needs both the enabled flag and a positive configured count; otherwise
            // it is hidden and the buy button gets its normal text.
            if (this.tryVipEnabled && ResourceHelper.getRetryCount() > 0) {
                FrameLayout frameLayout = (FrameLayout) findViewCached(ViewIds.flTryVip);
                if (frameLayout != null) {
                    frameLayout.setVisibility(0);
                }
                TextView textView2 = (TextView) findViewCached(ViewIds.tvBuyVip);
                if (textView2 != null) {
                    textView2.setText(getString(2131820980));
                }
                // The count shown is the stored value, not the configured one, so it reflects
                // earlier changes to the stored number.
                int tryTimes = SharedPrefsHelper.getInt(prefFileName, AppContextHolder.getAppContext(), tryTimesKey, -1);
                TextView textView3 = (TextView) findViewCached(ViewIds.tvTryTimes);
                if (textView3 != null) {
                    String string = getString(2131821037);
                    // The stored count is substituted into the string resource's single format
                    // argument, for example 2 into a text with one %d.
                    String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(tryTimes)}, 1));
                    textView3.setText(format);
                }
            } else {
                FrameLayout frameLayout2 = (FrameLayout) findViewCached(ViewIds.flTryVip);
                if (frameLayout2 != null) {
                    frameLayout2.setVisibility(8);
                }
                TextView textView4 = (TextView) findViewCached(ViewIds.tvBuyVip);
                if (textView4 != null) {
                    textView4.setText(getString(2131820596));
                }
            }
            VipGoodsPresenter vipGoodsPresenter = this.presenter;
            if (vipGoodsPresenter != null) {
                vipGoodsPresenter.setLoadFailed(false);
            }
            TextView textView5 = (TextView) findViewCached(ViewIds.tvMemberAgreement);
            if (textView5 != null) {
                textView5.setVisibility(0);
            }
            TextView textView6 = (TextView) findViewCached(ViewIds.tvBenifits);
            if (textView6 != null) {
                textView6.setVisibility(0);
            }
            ImageView imageView = (ImageView) findViewCached(ViewIds.ivTitle);
            if (imageView != null) {
                imageView.setVisibility(0);
            }
            ImageView imageView2 = (ImageView) findViewCached(ViewIds.ivDes);
            if (imageView2 != null) {
                imageView2.setVisibility(0);
            }
            TextView textView7 = (TextView) findViewCached(ViewIds.tvGoodsBuyTip);
            if (textView7 != null) {
                textView7.setVisibility(0);
                return;
            }
            return;
        }
        // When views are missing, for example before the view exists, each step is skipped, but
        // the presenter flag is still set.
        LinearLayout linearLayout3 = (LinearLayout) findViewCached(ViewIds.llGoodsFailed);
        if (linearLayout3 != null) {
            linearLayout3.setVisibility(0);
        }
        TextView textView8 = (TextView) findViewCached(ViewIds.tvBenifits);
        if (textView8 != null) {
            textView8.setVisibility(4);
        }
        TextView textView9 = (TextView) findViewCached(ViewIds.tvGoodsBuyTip);
        if (textView9 != null) {
            textView9.setVisibility(8);
        }
        ImageView imageView3 = (ImageView) findViewCached(ViewIds.ivTitle);
        if (imageView3 != null) {
            imageView3.setVisibility(8);
        }
        ImageView imageView4 = (ImageView) findViewCached(ViewIds.ivDes);
        if (imageView4 != null) {
            imageView4.setVisibility(8);
        }
        TextView textView10 = (TextView) findViewCached(ViewIds.tvBenifits);
        if (textView10 != null) {
            textView10.setVisibility(4);
        }
        LinearLayout linearLayout4 = (LinearLayout) findViewCached(ViewIds.llBuyVip);
        if (linearLayout4 != null) {
            linearLayout4.setVisibility(4);
        }
        TextView textView11 = (TextView) findViewCached(ViewIds.tvBuyVip);
        if (textView11 != null) {
            textView11.setVisibility(4);
        }
        VipGoodsPresenter vipGoodsPresenter2 = this.presenter;
        if (vipGoodsPresenter2 != null) {
            vipGoodsPresenter2.setLoadFailed(true);
        }
        TextView textView12 = (TextView) findViewCached(ViewIds.tvMemberAgreement);
        if (textView12 != null) {
            textView12.setVisibility(4);
        }
    }

    public final void submitBuyGoods() {
        // Does nothing when the adapter has no selected goods.
        VipGoods selectedGoods = getGoodsAdapter().getSelectedGoods();
        if (selectedGoods != null) {
            GoodsExtra extra = selectedGoods.getExtra();
            CharSequence bindGoodsId;
            if (extra == null) {
                bindGoodsId = null;
            } else {
                bindGoodsId = extra.getBindGoodsId();
            }
            // Goods bound to other goods use type 52 instead of the selected pay type.
            int type2;
            if (bindGoodsId == null || bindGoodsId.length() == 0) {
                type2 = getPayTypeAdapter().getSelectedTab().getType();
            } else {
                type2 = 52;
            }
            VipGoodsPresenter vipGoodsPresenter = this.presenter;
            if (vipGoodsPresenter != null) {
                // The pay source is set before pay is called, as in the dialog's pay click.
                vipGoodsPresenter.setPaySource(Strings.decode(""));
            }
            VipGoodsPresenter vipGoodsPresenter2 = this.presenter;
            if (vipGoodsPresenter2 != null) {
                vipGoodsPresenter2.pay(type2, selectedGoods.getGoodsId());
            }
            double d = 0.0d;
            // For example, a price of "19.9" reports 19.9; a null price makes Double.parseDouble
            // throw NullPointerException, which is caught here as well.
            try {
                d = Double.parseDouble(selectedGoods.getPrice());
            } catch (Throwable th) {
                // an unparsable price is reported as 0.0
            }
            String trackingId = getTrackingId();
            String assetValue = AssetReader.INSTANCE.getString(Strings.decode(""), Strings.decode(""));
            String str = Strings.decode(isLimited() ? "" : "");
            String source = getSource();
            String typeLabel = Strings.decode(type2 == 52 ? "" : "");
            String goodsId = selectedGoods.getGoodsId();
            AnalyticsEvents.reportPay(Strings.decode(""), null, null, null, trackingId, str, Strings.decode(""),
                    null, null, assetValue, null, source, typeLabel, goodsId, d, 1422, null);
        }
    }

    public final void checkTryTimesAndBuy() {
        // A missing value (-1) and zero both count as no tries left and show a toast. This method
        // only reads the count, and with tries left it just runs buyCallback.
        if (SharedPrefsHelper.getInt(prefFileName, AppContextHolder.getAppContext(), tryTimesKey, -1) <= 0) {
            ToastUtils.showOnUiThreadRes(getContext(), 2131820597);
            return;
        }
        Function0<Unit> function0 = this.buyCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
