/*
 * Gives the picture selector one Glide-backed image engine, reached through getInstance. Each load
 * method first checks the context with the selector's helper and does nothing when it is rejected.
 * It then builds one Glide request for its use: a full image, a 200x200 grid thumbnail or a
 * rounded album cover. Pause and resume pass through to Glide's request manager for the same
 * context.
 */
package app.image;

import com.luck.picture.lib.engine.ImageEngine;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import com.luck.picture.lib.utils.ActivityCompatHelper;

import app.R;

public class GlideImageLoader implements ImageEngine {

    // 获取instance
    public static GlideImageLoader getInstance() {
        return GlideImageLoader.Holder.INSTANCE;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String str, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // override sets the decode size to the caller's width and height instead of the view's
        // measured size.
        Glide.with(context).load(str).override(width, height).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // Grid cells get a 200x200 centre-cropped image, with the placeholder drawable shown while
        // it loads.
        Glide.with(context)
                .load(str)
                .override(200, 200)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(new CenterCrop())
                .placeholder(R.drawable.ic_goku)    // 占位符 占位图
                .into(imageView);
    }

    @Override
    public void resumeRequests(Context context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context).resumeRequests();
    }

    @Override
    public void loadImage(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        Glide.with(context).load(str).into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void loadAlbumCover(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }

        // asBitmap decodes a still bitmap. sizeMultiplier halves the 180x180 override, so a cover
        // decodes at about 90x90. It is centre-cropped first, then its corners are rounded with an
        // 8-pixel radius.
        Glide.with(context).asBitmap().load(str)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ic_goku)    // 占位符 占位图
                .into(imageView);
    }

    public GlideImageLoader() {
    }

    public static final class Holder {
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }
}
