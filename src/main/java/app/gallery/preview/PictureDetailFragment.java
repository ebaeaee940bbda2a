/*
 * Shows one picture from an Item passed as the "extra_data" argument, with a looping Lottie
 * heartbeat animation as the loading indicator. onPrepareView picks the image address, starts the
 * animation and hands the address to Glide. A request listener stops and hides the animation once
 * Glide reports either success or failure. The nested Factory builds the fragment with the
 * argument bundle that onPrepareView later reads.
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
import account.RepeatingLottieView;
import app.R;
import app.ui.list.BaseFragment;
import app.mine.entity.Item;

public final class PictureDetailFragment extends BaseFragment {
    /**
     * Shared factory; the marker argument is ignored and only routes to the no-argument
     * constructor.
     */
    public static final PictureDetailFragment.Factory FACTORY = new PictureDetailFragment.Factory(null);
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    // Accessor used by the image load listener.
    public static final void hideLoading(PictureDetailFragment fragment, RepeatingLottieView animationView) {
        fragment.hideAnimation(animationView);
    }

    /**
     * Points the view at its images folder and JSON data in the app assets, sets it to repeat
     * without end and makes it visible; starting playback is left to the caller.
     */
    public final void setupAnimation(RepeatingLottieView animationView) {
        animationView.setImageAssetsFolder("lottie/heartbeat/images");
        animationView.setAnimation("lottie/heartbeat/data.json");
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        animationView.setVisibility(View.VISIBLE);
    }

    /**
     * Cancelling before hiding stops the endless loop started in onPrepareView from running on a
     * view that is gone.
     */
    public final void hideAnimation(RepeatingLottieView animationView) {
        animationView.cancelAnimation();
        animationView.setVisibility(View.GONE);
    }

    @Override
    public void onPrepareView(Bundle savedInstanceState) {
        super.onPrepareView(savedInstanceState);
        this.inflateView(R.layout.dialog_picture_detail);
        Serializable bindModel = null;
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            bindModel = arguments.getSerializable("extra_data");
        }

        // Without an Item argument or an attached activity, the layout is inflated but no image is
        // requested, and the animation keeps whatever state the layout gives it.
        if (bindModel != null && bindModel instanceof Item && this.getActivity() != null) {
            ImageView imageView = (ImageView) this.findView(R.id.picture);
            Item record = (Item) bindModel;
            CharSequence imageUrl = record.getImageUrl();

            // Fall back to the second address when the first one is missing.
            String url;
            // For example, an Item whose image address is an empty string loads its fallback
            // address instead, while a non-empty image address is used as is.
            if (imageUrl == null || imageUrl.length() == 0) {
                url = record.getFallbackUrl();
            } else {
                url = record.getImageUrl();
            }

            RepeatingLottieView animationView = (RepeatingLottieView) findView(R.id.lottie_animation_view);
            setupAnimation(animationView);
            animationView.playAnimation();
            Glide.with(imageView).load(url)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        RepeatingLottieView lottieView = animationView;
                        hideLoading(PictureDetailFragment.this, lottieView);
                        // Returning false lets Glide go on to put the drawable into the ImageView;
                        // the listener only hides the animation.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        RepeatingLottieView lottieView = animationView;
                        hideLoading(PictureDetailFragment.this, lottieView);
                        // Returning false leaves failure handling to Glide's target as usual; the
                        // animation is hidden either way, so it never keeps spinning after a
                        // failed load.
                        return false;
                    }
                }).into(imageView);

        }
    }

    public void clearViews() {
        this.viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViews();
    }

    public static final class Factory {
        /**
         * Stores the record under the same "extra_data" key that onPrepareView reads back.
         */
        public final PictureDetailFragment newInstance(Item record) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_data", record);
            PictureDetailFragment res = new PictureDetailFragment();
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
