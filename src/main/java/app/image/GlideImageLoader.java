package app.image;

import X1.V1UUMNWH1.MVH.MVH.VHIVX.HIHMNW_2;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import X1.V1UUMNWH1.MVH.MVH.I11IIWMHW.IMII1NHIH;

import app.R;

public class GlideImageLoader implements HIHMNW_2 {

    // 获取instance
    public static GlideImageLoader getInstance() {
        return GlideImageLoader.Holder.INSTANCE;
    }

    @Override
    public void HIHMNW(Context context, ImageView imageView, String str, int width, int height) {
        if (!IMII1NHIH.MVH(context)) {
            return;
        }

        Glide.with(context).load(str).override(width, height).into(imageView);
    }

    @Override
    public void HMWH(Context context, String str, ImageView imageView) {
        if (!IMII1NHIH.MVH(context)) {
            return;
        }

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
    public void IMII1NHIH(Context context) {
        if (!IMII1NHIH.MVH(context)) {
            return;
        }

        Glide.with(context).resumeRequests();
    }

    @Override
    public void MUIWXNU(Context context, String str, ImageView imageView) {
        if (!IMII1NHIH.MVH(context)) {
            return;
        }

        Glide.with(context).load(str).into(imageView);
    }

    @Override
    public void MVH(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void XVVMM(Context context, String str, ImageView imageView) {
        if (!IMII1NHIH.MVH(context)) {
            return;
        }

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
