/*
 * Shows a bottom-sheet dialog with a wallpaper preview and a four-column grid of share targets
 * taken from MenuConfig. Its arguments give the locked flag and the wallpaper. onViewCreated
 * styles the window, fills the grid, logs a view event and registers an activity-result launcher.
 * A grid tap reaches selectItem through SelectItemRef, which stores the target and position,
 * checks a permission and launches ShareWallpaperActivity. The image path that activity returns is
 * handled in onShareResult, which either saves the picture through two chained coroutines or
 * shares it through IntentBuilder.
 */
package app.share;

import account.PermissionGuideActivity;
import account.ShareWallpaperActivity;

import app.analytics.events.AnalyticsEvents;
import app.core.base.ui.BaseBottomSheetDialogFragment;
import app.ui.adapter.MultiTypeAdapter;
import app.core.model.Envelope;
import app.core.model.FlagCount;
import app.core.model.Tagged;
import app.core.info.ShareInfo;
import app.ui.delegate.IconItemDelegate;
import app.permission.request.PermissionStatus;
import app.util.Strings;
import app.util.ViewIds;
import app.init.SplashNavigator;
import app.ui.input.MenuConfig;
import app.ui.input.ToastUtils;

import event.bus.core.EventManager;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public final class ShareWallpaperFragment extends BaseBottomSheetDialogFragment {
    /**
     * Bundle keys read in onViewCreated; newInstance writes its values under its own decoded keys,
     * so the values are only found when both agree.
     */
    public static final String ARG_DATA = Strings.decode("");
    public static final String ARG_EXTRA_FLAG = Strings.decode("");
    public static final String ARG_FLAG = Strings.decode("");
    public static final Companion Companion = new Companion(null);
    /**
     * Assigned at the end of onViewCreated and launched in selectItem, so selections can only work
     * once the view exists.
     */
    public ActivityResultLauncher<Intent> shareLauncher;
    /**
     * Set through setShareSource and sent only with analytics events, together with shareContent
     * and shareInfo; set all three before the view is created so they appear in the view event.
     */
    public String shareSource;
    public ImageView previewImage;
    public View saveButton;
    public ShareInfo shareInfo;
    /**
     * Read from ARG_FLAG; it is passed on to the share activity and blocks the FlagCount post in
     * setupViews.
     */
    public boolean locked;
    /**
     * Filled from the share activity's result, or null when no intent came back; saveSharePic and
     * SaveToGalleryCoroutine read it.
     */
    public String imagePath;
    public Tagged wallpaper;
    public final int layoutId = 2131492978;
    /**
     * Filled lazily by findCachedViewById and emptied in onDestroyView, so a recreated view never
     * gets views of the old one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    public String shareContent;
    public ShareTarget shareType;
    /**
     * Stays -1 until the first selection; onShareResult compares it with the menu size to pick
     * save, untargeted share or targeted share.
     */
    public int selectedIndex = -1;
    public final MultiTypeAdapter adapter = new MultiTypeAdapter();

    public ShareWallpaperFragment() {
        // The item type is registered here so the adapter can bind ShareTarget rows when
        // setupViews assigns the items.
        adapter.register(ShareTarget.class, new IconItemDelegate(new SelectItemRef(this)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the view is torn down, so no lookups survive the old hierarchy.
        clearViews();
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Serializable serializable;
        super.onViewCreated(view, bundle);
        setSheetStyle(DialogFragment.STYLE_NORMAL, 2131886343);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.locked = arguments.getBoolean(ARG_FLAG);
            arguments.getBoolean(ARG_EXTRA_FLAG);
            // Only a Tagged value is kept; a missing key or any other type leaves wallpaper null,
            // and the preview and share intent then carry nulls.
            Serializable argument = arguments.getSerializable(ARG_DATA);
            if (argument instanceof Tagged) {
                serializable = argument;
            } else {
                serializable = null;
            }
            this.wallpaper = (Tagged) serializable;
        }
        this.saveButton = view.findViewById(2131297043);
        this.previewImage = (ImageView) view.findViewById(2131296663);
        // The window is configured before setupViews fills the content.
        configureDialog();
        setupViews();
        ShareInfo info = this.shareInfo;
        String eventValue = info == null ? null : info.getEventValue();
        String eventLabel = info == null ? null : info.getEventLabel();
        String eventExtra = info == null ? null : info.getEventExtra();
        // With no ShareInfo, the value, label and extra fields are all sent as null.
        AnalyticsEvents.trackView(Strings.decode(""), null, this.shareContent, this.shareSource, null, eventValue, null, null, null, null, null, eventLabel, eventExtra, 2002, null);
        View button = this.saveButton;
        // The save button only dismisses the sheet; saving happens through the grid entry.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ShareWallpaperFragment.onSaveButtonClick(ShareWallpaperFragment.this, clicked);
            }
        });
        ((AppCompatImageView) findCachedViewById(ViewIds.close_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ShareWallpaperFragment.onCloseButtonClick(ShareWallpaperFragment.this, clicked);
            }
        });
        // AndroidX only allows registration before the fragment reaches STARTED, and onViewCreated
        // runs before that.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContract<Intent, Intent>() {
            @Override
            public Intent parseResult(int resultCode, Intent intent) {
                // The result code is ignored; a returned null intent is passed on as null.
                return intent;
            }

            @Override
            public Intent createIntent(Context context, Intent intent) {
                // An empty intent is used when the fragment is detached, so launch still gets a
                // non-null intent.
                Intent shareIntent = new Intent();
                FragmentActivity activity = ShareWallpaperFragment.this.getActivity();
                if (activity != null) {
                    ShareWallpaperFragment shareWallpaperFragment = ShareWallpaperFragment.this;
                    // Builds a new Tagged from the wallpaper's envelope and label, so a missing
                    // wallpaper yields a Tagged with null fields.
                    shareIntent = ShareWallpaperActivity.Companion.createIntent$default(ShareWallpaperActivity.Companion, activity, new Tagged(shareWallpaperFragment.wallpaper == null ? null : shareWallpaperFragment.wallpaper.getEnvelope(), shareWallpaperFragment.wallpaper == null ? null : shareWallpaperFragment.wallpaper.getLabel(), 0, 4, null), shareWallpaperFragment.locked, null, 8, null);
                }
                return shareIntent;
            }
        }, new ActivityResultCallback<Intent>() {
            @Override
            public final void onActivityResult(Intent result) {
                ShareWallpaperFragment.onShareResult(ShareWallpaperFragment.this, result);
            }
        });
        this.shareLauncher = launcher;
    }

    public static final void onSaveButtonClick(ShareWallpaperFragment shareWallpaperFragment, View view) {
        shareWallpaperFragment.dismissSheet();
    }

    public static final void onCloseButtonClick(ShareWallpaperFragment shareWallpaperFragment, View view) {
        shareWallpaperFragment.dismissSheet();
    }

    public static final void onShareResult(ShareWallpaperFragment shareWallpaperFragment, Intent intent) {
        // Each result overwrites the path, so a result without data clears the path of an earlier
        // share.
        shareWallpaperFragment.imagePath = intent == null ? null : intent.getStringExtra(Strings.decode(""));
        // The second-to-last menu entry saves the picture instead of sharing it
        if (shareWallpaperFragment.selectedIndex == MenuConfig.INSTANCE.getItems().size() - 2) {
            // On the save path nothing is shared, even when the path is null; saveSharePic checks
            // for that itself.
            shareWallpaperFragment.saveSharePic();
            return;
        }
        ShareTarget shareTarget = null;
        List<String> paths = new ArrayList<>();
        String path = shareWallpaperFragment.imagePath;
        // no picture came back (the preparation was left or failed): nothing to share
        if (path == null) {
            return;
        }
        // The list always holds exactly one path.
        paths.add(path);
        FragmentActivity activity = shareWallpaperFragment.getActivity();
        if (activity != null) {
            // The last menu entry shares without a specific target
            if (shareWallpaperFragment.selectedIndex != MenuConfig.INSTANCE.getItems().size() - 1) {
                // Any other position passes the ShareTarget stored in selectItem; the last
                // position keeps null.
                shareTarget = shareWallpaperFragment.shareType;
            }
            IntentBuilder.shareToWithDefaults$default(IntentBuilder.INSTANCE, activity, shareTarget, null, null, paths, false, 44, null);
        }
    }

    /**
     * Static accessors let SelectItemRef, the listeners and SaveToGalleryCoroutine reach private
     * state.
     */
    public static final Tagged wallpaperOf(ShareWallpaperFragment shareWallpaperFragment) {
        return shareWallpaperFragment.wallpaper;
    }

    public static final void selectItemAt(ShareWallpaperFragment shareWallpaperFragment, int index, ShareTarget shareTarget) {
        shareWallpaperFragment.selectItem(index, shareTarget);
    }

    public static final boolean lockedOf(ShareWallpaperFragment shareWallpaperFragment) {
        return shareWallpaperFragment.locked;
    }

    public static final String imagePathOf(ShareWallpaperFragment shareWallpaperFragment) {
        return shareWallpaperFragment.imagePath;
    }

    public final void configureDialog() {
        WindowManager.LayoutParams layoutParams;
        // Each dialog call below fetches getSheetDialog again and is skipped when there is no
        // dialog or window yet.
        setDismissible(true);
        Dialog dialog = getSheetDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
        Dialog dialog2 = getSheetDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(true);
        }
        Dialog dialog3 = getSheetDialog();
        Window window = null;
        Window window2 = dialog3 == null ? null : dialog3.getWindow();
        if (window2 != null) {
            window2.setStatusBarColor(Color.TRANSPARENT);
        }
        Dialog dialog4 = getSheetDialog();
        if (dialog4 != null) {
            Window window3 = dialog4.getWindow();
            if (window3 != null) {
                window3.setWindowAnimations(2131886846);
            }
        }
        Dialog dialog5 = getSheetDialog();
        if (dialog5 == null) {
            layoutParams = null;
        } else {
            Window window4 = dialog5.getWindow();
            layoutParams = window4 == null ? null : window4.getAttributes();
        }
        // Bottom gravity with full width and height makes the sheet fill the screen from the
        // bottom edge.
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.BOTTOM;
        }
        if (layoutParams != null) {
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        }
        if (layoutParams != null) {
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        Dialog dialog6 = getSheetDialog();
        if (dialog6 != null) {
            window = dialog6.getWindow();
        }
        if (window != null) {
            // The changed attributes must be written back to take effect; this is skipped when
            // there is no window.
            window.setAttributes(layoutParams);
        }
    }

    public final void setupViews() {
        ((AppCompatTextView) findCachedViewById(ViewIds.title)).setText(getResources().getString(2131821006));
        // The FlagCount event is posted only for an unlocked wallpaper and only when the splash
        // animation was skipped.
        if (!this.locked && SplashNavigator.INSTANCE.isAnimationSkipped()) {
            EventManager.getBus().post(new FlagCount(false, 0, 1, null));
        }
        ((RecyclerView) findCachedViewById(ViewIds.grid_view)).setLayoutManager(new GridLayoutManager(getContext(), 4));
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(ViewIds.grid_view);
        MultiTypeAdapter multiTypeAdapter = this.adapter;
        // The positions in this list drive selectItem's branches, so reordering MenuConfig items
        // changes which entry saves.
        multiTypeAdapter.setItems((List) MenuConfig.INSTANCE.getItems());
        recyclerView.setAdapter(multiTypeAdapter);
        Tagged tagged = this.wallpaper;
        if (tagged != null) {
            Envelope envelope = tagged.getEnvelope();
            if (envelope != null) {
                // The envelope's getAuthor value is the Glide load source; if wallpaper, envelope
                // or that value is null, no preview is loaded.
                String author = envelope.getAuthor();
                if (author != null) {
                    ImageView imageView = this.previewImage;
                    RequestBuilder<Drawable> load = Glide.with(imageView).load(author);
                    load.into(imageView);
                }
            }
        }
    }

    public final void selectItem(int i, ShareTarget shareTarget) {
        // Type and position are stored before the permission check, so they change even when only
        // the permission guide opens.
        this.shareType = shareTarget;
        this.selectedIndex = i;
        String eventExtra = null;
        // Without the permission, only PermissionGuideActivity is started and no share activity is
        // launched.
        if (PermissionStatus.hasPermission(getActivity(), Strings.decode(""))) {
            // Example with six menu items: position 4 is this save entry, position 5 shares
            // without a target, positions 0 and 1 get their own shareKind, and positions 2 and 3
            // share the last one.
            if (i == MenuConfig.INSTANCE.getItems().size() - 2) {
                ActivityResultLauncher<Intent> launcher = this.shareLauncher;
                // The save entry launches even when detached; the launcher's createIntent then
                // falls back to an empty intent.
                launcher.launch(new Intent());
                ShareInfo info = this.shareInfo;
                String eventValue = info == null ? null : info.getEventValue();
                String eventLabel = info == null ? null : info.getEventLabel();
                if (info != null) {
                    eventExtra = info.getEventExtra();
                }
                AnalyticsEvents.trackAction(Strings.decode(""), this.shareContent, null, null, eventValue, null, this.shareSource, eventLabel, Strings.decode(""), null, eventExtra, 556, null);
                return;
            }
            String shareKind;
            if (i == 0) {
                shareKind = Strings.decode("");
            } else if (i == 1) {
                shareKind = Strings.decode("");
            } else {
                shareKind = Strings.decode("");
            }
            ShareInfo info = this.shareInfo;
            AnalyticsEvents.trackAction(Strings.decode(""), this.shareContent, null, null, info == null ? null : info.getEventValue(), null, this.shareSource, null, shareKind, null, null, 1708, null);
            // Other entries launch only while attached to an activity.
            if (getActivity() != null) {
                ActivityResultLauncher<Intent> launcher = this.shareLauncher;
                launcher.launch(new Intent());
            }
            return;
        }
        PermissionGuideActivity.start(getActivity(), 0, "");
    }

    public final void saveSharePic() {
        Context context = getContext();
        if (context != null) {
            String path = this.imagePath;
            boolean isEmpty = true;
            // A null or zero-length path counts as empty; nothing is saved and no toast appears.
            if (path != null && path.length() != 0) {
                isEmpty = false;
            }
            if (!isEmpty) {
                // The fragment's lifecycle scope cancels the save if the fragment is destroyed,
                // and its main dispatcher lets the toast code run after the IO work.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSharePicCoroutine(context, null));
            }
        }
    }

    /** Copies the shared picture into the gallery and shows whether it worked. */
    @DebugMetadata(c = "com.ai.share.ShareWallpaperFragment$saveSharePic$1$1", f = "ShareWallpaperFragment.kt", l = 146, m = "invokeSuspend")
    public final class SaveSharePicCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        public final Context $context;
        /**
         * Keeps the BooleanRef across the suspension in withContext, because locals do not survive
         * it.
         */
        public Object savedResultRef;
        public int label;

        public SaveSharePicCoroutine(Context context, Continuation<? super SaveSharePicCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.$context = context;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new SaveSharePicCoroutine(this.$context, (Continuation) continuation);
        }

        @Override
        public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
            return ((SaveSharePicCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // State 0 is the first entry and state 1 the resume after withContext; anything else
            // is an illegal state.
            int state = this.label;
            Ref.BooleanRef booleanRef;
            if (state != 0) {
                if (state != 1) {
                    throw new IllegalStateException(Strings.decode(""));
                }
                booleanRef = (Ref.BooleanRef) this.savedResultRef;
                // A failure passed in on resume is rethrown here before the toast.
                ResultKt.throwOnFailure(obj);
            } else {
                ResultKt.throwOnFailure(obj);
                // New holders for every save, shared with SaveToGalleryCoroutine, which writes
                // into them.
                booleanRef = new Ref.BooleanRef();
                Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                SaveToGalleryCoroutine saveTask = new SaveToGalleryCoroutine(booleanRef, objectRef, this.$context, ShareWallpaperFragment.this, null);
                // The ref and label are stored before suspending, so a resume takes the state-1
                // branch with the same ref.
                this.savedResultRef = booleanRef;
                this.label = 1;
                // If withContext completes without suspending, execution falls straight through to
                // the toast with the local ref.
                if (BuildersKt.withContext(dispatcher, saveTask, this) == coroutineSuspended) {
                    return coroutineSuspended;
                }
            }
            // True only when copyPath reported success; a caught exception or a false copy shows
            // the second toast.
            if (booleanRef.element) {
                ToastUtils.showOnUiThreadRes(ShareWallpaperFragment.this.getActivity(), 2131820981);
            } else {
                ToastUtils.showOnUiThreadRes(ShareWallpaperFragment.this.getActivity(), 2131820982);
            }
            return Unit.INSTANCE;
        }
    }

    public final void setShareContent(String content) {
        this.shareContent = content;
    }

    public final void setShareSource(String source) {
        this.shareSource = source;
    }

    public final void setShareInfo(ShareInfo info) {
        this.shareInfo = info;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both flags and the Tagged value go into the bundle that onViewCreated reads back.
         */
        public final ShareWallpaperFragment newInstance(boolean flag, boolean extraFlag, Tagged tagged) {
            ShareWallpaperFragment shareWallpaperFragment = new ShareWallpaperFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean(Strings.decode(""), flag);
            bundle.putBoolean(Strings.decode(""), extraFlag);
            bundle.putSerializable(Strings.decode(""), tagged);
            shareWallpaperFragment.setArguments(bundle);
            return shareWallpaperFragment;
        }
    }

    public void clearViews() {
        this.viewCache.clear();
    }

    public View findCachedViewById(int i) {
        Map<Integer, View> map = this.viewCache;
        // A hit returns at once; on a miss the id is looked up in the root view.
        View view = map.get(i);
        if (view == null) {
            View root = getView();
            if (root == null) {
                // Before the view exists, or after it is gone, this returns null without caching
                // anything.
                return null;
            }
            view = root.findViewById(i);
            if (view == null) {
                return null;
            }
            // Only found views are cached, so an id that is missing is looked up again on every
            // call.
            map.put(i, view);
        }
        return view;
    }
}
