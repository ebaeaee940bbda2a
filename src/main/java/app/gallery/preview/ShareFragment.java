/*
 * Extends the vertical picture pager with share controls, wired in setupListeners, which the base
 * class runs after binding the pager. One label opens a share dialog for the entry currently on
 * screen. The share button hands the typed description plus that entry to the callback set through
 * setOnShareClick. The delete, set-to and first share labels get handlers that do nothing.
 * showShareDialog builds a ShareWallpaperFragment from the current entry's address, tag, share
 * content and source, then shows it.
 */
package app.gallery.preview;

import kotlin.jvm.functions.Function2;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import app.core.model.Envelope;
import app.core.model.Tagged;
import app.image.model.PageItem;
import app.image.model.ResourceEntry;
import app.mine.entity.SettingsData;
import wallpaper.core.model.WallPaperShareInfo;
import app.R;
import app.share.ShareWallpaperFragment;
import app.ui.text.ClickableSpanHelper;

public final class ShareFragment extends BasePictureFragment {
    public Map<Integer, View> viewCache2 = new LinkedHashMap<>();

    public static final ShareFragment.Factory FACTORY = new ShareFragment.Factory(null);
    public ShareWallpaperFragment shareDialog;
    /**
     * Optional callback taking the description text and the current entry; while it is null,
     * pressing the share button does nothing.
     */
    public Function2<? super String, ? super ResourceEntry, Unit> onShareClick;

    // Accessors used by the click handlers.
    public static final void openShareDialog(ShareFragment fragment) {
        fragment.showShareDialog();
    }

    public static final Function2 getOnShareClick(ShareFragment fragment) {
        return fragment.onShareClick;
    }

    @Override
    public void setupListeners() {
        ClickableSpanHelper.setClickAction(findView(R.id.tv_share), ShareFragment$ShareLabelClick.INSTANCE);
        final class BackClickListener extends Lambda implements Function1 {
            public BackClickListener() {
                super(1);
            }

            public void onClick(View it) {
                ShareFragment.this.showShareDialog();
            }

            @Override
            public Object invoke(Object p1) {
                this.onClick((View) p1);
                return Unit.INSTANCE;
            }
        }
        // This handler, not the one on tv_share, is the one that opens the share dialog.
        ClickableSpanHelper.setClickAction(findView(R.id.tv_share_2), new BackClickListener());
        ClickableSpanHelper.setClickAction(findView(R.id.tv_delete), ShareFragment$DeleteClick.INSTANCE);
        ClickableSpanHelper.setClickAction(findView(R.id.tv_set_to), ShareFragment$SetToClick.INSTANCE);
        // Looked up once here and captured by the share handler, which reads the text at click
        // time, not at setup time.
        EditText editText = (EditText) findView(R.id.etDescription);
        final class ShareClickListener extends Lambda implements Function1 {
            public ShareClickListener() {
                super(1);
            }

            public void onClick(View it) {
                Function2 listener = ShareFragment.this.onShareClick;
                if (listener != null) {
                    // getCurrentModel may still be null if no page has been selected yet, so the
                    // callback must accept a null entry.
                    listener.invoke(editText.getText().toString(), ShareFragment.this.getCurrentModel());
                }

            }

            @Override
            public Object invoke(Object p1) {
                this.onClick((View) p1);
                return Unit.INSTANCE;
            }
        }
        ClickableSpanHelper.setClickAction(findView(R.id.btnShare), new ShareClickListener());
    }

    public final void showShareDialog() {
        ResourceEntry model = getCurrentModel();
        String url = model == null ? null : model.getImageUrl();
        // An empty or null image address switches to the fallback address; with no current entry
        // both stay null.
        if (url == null || url.length() == 0) {
            url = model == null ? null : model.getFallbackUrl();
        }
        // The tag comes from the current entry, or is null without one; the remaining constructor
        // arguments are fixed values.
        ShareWallpaperFragment it = ShareWallpaperFragment.Companion.newInstance(true, false, new Tagged(new Envelope(-1, new SettingsData(), null, url, null), model == null ? null : model.getTag(), 0, 4, null));
        this.shareDialog = it;
        // Each step re-reads shareDialog and checks it for null, so a null result from newInstance
        // skips configuration and showing without failing.
        if (it != null) {
            it.setShareContent(model == null ? null : model.getShareContent());
        }

        it = this.shareDialog;
        if (it != null) {
            it.setShareSource(model != null ? model.getShareSource() : null);
        }

        WallPaperShareInfo shareInfo = new WallPaperShareInfo();
        shareInfo.setSourcePage("PicturePage");
        it = this.shareDialog;
        if (it != null) {
            it.setShareInfo(shareInfo);
        }

        it = this.shareDialog;
        if (it != null) {
            // Shown through the child fragment manager, so the dialog is attached under this
            // fragment.
            it.showDialog(this.getChildFragmentManager(), "ShareFriendsFragmentTag");
        }

    }

    public final void setOnShareClick(Function2<? super String, ? super ResourceEntry, Unit> onClick) {
        this.onShareClick = onClick;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_share_dialog;
    }

    @Override
    public void onPagesBound() {
    }

    @Override
    public void clearViews() {
        // The base onDestroyView also calls clearViews, which dispatches here, so this map is
        // cleared there as well as in onDestroyView below.
        this.viewCache2.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
    }



    public static final class Factory {
        public final ShareFragment newInstance(PageItem data) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_data", data);
            ShareFragment res = new ShareFragment();
            res.setArguments(bundle);
            return res;
        }

        public Factory() {
        }

        // Kotlin's synthetic constructor.
        public Factory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
