/*
 * Shows a wallpaper image and, once it has loaded, starts the capture that hands a rendered
 * picture to the sharing activity. newInstance packs a flag and a Tagged item into the fragment
 * arguments. onViewCreated unpacks the item, takes the image URL from its alert envelope and has
 * Glide load it. Glide's ready callback calls requestBuildPicture, which launches
 * BuildPictureCoroutine with this fragment and its activity. A small per-id view cache serves
 * repeated lookups and is emptied when the view is destroyed.
 */
package app.share;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.mine.entity.SettingsData;
import app.core.model.Envelope;
import app.core.model.Tagged;
import app.ui.list.BaseFragment;
import app.util.Strings;
import app.util.ViewIds;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WallpaperFragment extends BaseFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Null when no Tagged argument or no alert envelope was supplied; then nothing is loaded or
     * captured.
     */
    public String imageUrl;
    public Tagged item;
    /**
     * Maps view ids to views of the current view hierarchy; cleared in onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultsMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * The arguments bundle is kept when the fragment is recreated, so the item travels there
         * rather than through a field.
         */
        public final Fragment newInstance(boolean flag, Tagged tagged) {
            Fragment wallpaperFragment = new WallpaperFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable(Strings.resolve(""), Boolean.valueOf(flag));
            bundle.putSerializable(Strings.resolve(""), tagged);
            wallpaperFragment.setArguments(bundle);
            return wallpaperFragment;
        }
    }

    /* Called by the image load listener once the picture is shown. */
    public static final void requestBuildPicture(WallpaperFragment fragment) {
        fragment.buildPicture();
    }

    @Override
    public void onPrepareView(Bundle bundle) {
        super.onPrepareView(bundle);
        inflateView(2131493008);
    }

    public final void buildPicture() {
        FragmentActivity activity = getActivity();
        // Does nothing while detached, since the coroutine needs the activity to find the root
        // view.
        if (activity != null) {
            // The given context replaces the scope's dispatcher with Dispatchers.IO, and each call
            // starts an independent coroutine.
            BuildersKt.launch(CoroutineScopeKt.MainScope(), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                    new BuildPictureCoroutine(activity, this, null));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getBoolean(Strings.resolve(""), false);
            Serializable serializable = arguments.getSerializable(Strings.resolve(""));
            // Anything other than a Tagged under that key leaves item null.
            this.item = serializable instanceof Tagged ? (Tagged) serializable : null;
        }
        Tagged tagged = this.item;
        if (tagged != null) {
            tagged.getText();
            Envelope alert = tagged.getAlert();
            if (alert != null) {
                alert.getPath();
            }
            Envelope alert2 = tagged.getAlert();
            // The image address is the alert envelope's queue value; a missing envelope leaves
            // imageUrl null.
            this.imageUrl = alert2 != null ? alert2.getQueue() : null;
            Envelope alert3 = tagged.getAlert();
            if (alert3 != null) {
                alert3.getTrace();
            }
            Envelope alert4 = tagged.getAlert();
            if (alert4 != null) {
                alert4.getMimeType();
            }
            Envelope alert5 = tagged.getAlert();
            if (alert5 != null) {
                SettingsData timeout = alert5.getTimeout();
                if (timeout != null) {
                    String timeout2 = timeout.getTimeout();
                    if (timeout2 != null) {
                        StringsKt.toIntOrNull(timeout2);
                    }
                }
            }
        }
        ImageView imageView = (ImageView) findCachedViewById(2131296663);
        FragmentActivity activity = getActivity();
        if (activity != null) {
            String url = this.imageUrl;
            // Without a URL no load starts, so the picture is never built.
            if (url != null) {
                Glide.with(activity).load(url).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target,
                            DataSource source, boolean isFirstResource) {
                        // Returning false lets Glide still deliver the drawable to the image view;
                        // the capture then waits in the coroutine's delay before reading the
                        // views.
                        WallpaperFragment.requestBuildPicture(WallpaperFragment.this);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target,
                            boolean isFirstResource) {
                        // A failed load is left to Glide's default handling, and no picture is
                        // built.
                        return false;
                    }
                }).into((AppCompatImageView) activity.findViewById(ViewIds.imageView));
            }
        }
    }

    public View findCachedViewById(int i) {
        View view = this.viewCache.get(i);
        // On a miss the id is resolved under the fragment's root view; null results are not
        // cached, so a later call tries again.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(i);
            if (view == null) {
                return null;
            }
            this.viewCache.put(i, view);
        }
        return view;
    }

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops the destroyed views so that a recreated view hierarchy is looked up
        // afresh.
        clearViewCache();
    }
}
