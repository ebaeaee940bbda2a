/*
 * Shows a looping heartbeat Lottie animation over an image view while Glide loads the image of a
 * ResourceEntry, then stops and hides the animation once the load succeeds or fails. The Factory
 * stores the entry in the arguments under "extra_data", and onPrepareView reads it back from
 * there. onPrepareView then picks the image URL or the fallback, configures and starts the
 * animation, and starts the Glide request. That request's listener calls hideAnimation. viewCache
 * is emptied whenever the view is destroyed.
 */
package app.gallery.preview;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import account.RepeatingLottieView;
import app.R;
import app.ui.list.BaseFragment;
import app.image.model.ResourceEntry;

public class LottieLoadingFragment
        extends BaseFragment
{
    /**
     * Single shared Factory used by callers to build instances with their arguments set.
     */
    public static final Factory factory = new Factory(null);

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public void clearViewCache()
    {
        viewCache.clear();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPrepareView(Bundle savedInstanceState)
    {
        super.onPrepareView(savedInstanceState);
        inflateView(2131493006);
        final Bundle arguments = getArguments();
        final Serializable dat = arguments == null ? null : arguments.getSerializable("extra_data");
        // Without a ResourceEntry argument the layout stays inflated but no animation runs and no
        // image is requested.
        if (dat == null || !(dat instanceof ResourceEntry)) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        final ImageView imageBgView = (ImageView)findView(R.id.ivLoadingBg);
        final ResourceEntry res = (ResourceEntry)dat;
        final CharSequence img = res.getImageUrl();
        String url;
        // a missing or empty image URL switches to the fallback
        if (img == null || img.length() == 0) {
            url = res.getFallbackUrl();
        }
        else {
            url = res.getImageUrl();
        }
        final RepeatingLottieView lottieView = (RepeatingLottieView)findView(R.id.lottieAnimationView);
        configureAnimation(lottieView);
        // The animation starts before the request is made, so it is already showing while the
        // image downloads; with an infinite repeat count it only stops in hideAnimation.
        lottieView.playAnimation();
        Glide.with(imageBgView)
                .load(url)
                .listener(new RequestListener<Drawable>()
                {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource)
                    {
                        hideAnimation(lottieView);
                        // Returning false leaves Glide's own handling in place, so on success the
                        // drawable is still set into imageBgView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource)
                    {
                        hideAnimation(lottieView);
                        return false;
                    }
                })
                .into(imageBgView);
    }

    public final void configureAnimation(RepeatingLottieView animationView)
    {
        // Image assets and JSON are both read from the app's assets, so the folder and the file
        // must stay together under lottie/heartbeat.
        animationView.setImageAssetsFolder("lottie/heartbeat/images");
        animationView.setAnimation("lottie/heartbeat/data.json");
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        // Visibility is restored here because hideAnimation sets it to GONE.
        animationView.setVisibility(View.VISIBLE);
    }

    public final void hideAnimation(RepeatingLottieView animationView)
    {
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
    }

    public static final class Factory
    {
        public Factory()
        {
        }

        public final LottieLoadingFragment newInstance(ResourceEntry resourceInfo)
        {
            // A null entry fails here with an exception instead of producing a fragment with no
            // data.
            Intrinsics.checkNotNullParameter(resourceInfo, "resourceInfo");
            Bundle bundle = new Bundle();
            // This key must match the one onPrepareView reads, or the fragment shows nothing but
            // its layout.
            bundle.putSerializable("extra_data", resourceInfo);
            LottieLoadingFragment fragment = new LottieLoadingFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        public Factory(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
