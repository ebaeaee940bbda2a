package app.image.task;

import lang.runtime.checks.ArgumentChecks;

import app.core.loader.DrawableLoader;
import app.util.Strings;
import app.data.model.Chunk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageLoadTask extends AsyncTask<Chunk, Void, Drawable> {

    public final WeakReference<Context> contextRef;
    public final WeakReference<ImageView> imageViewRef;

    public ImageLoadTask(ImageView imageView) {
        ArgumentChecks.checkParameterNotNull(imageView, Strings.resolve(""));
        
        imageViewRef = new WeakReference<>(imageView);
        contextRef = new WeakReference<>(imageView.getContext());
    }

    public void cancelLoad() {
        cancel(true);
    }

    public void startLoad(Chunk chunk) {
        execute(chunk);
    }

    @Override
    public void onPostExecute(Drawable drawable) {
        if (isCancelled() || drawable == null) {
            return;
        }

        ImageView imageView = imageViewRef.get();

        if (imageView != null) {
            imageView.setImageDrawable(drawable);
        }
    }

    @Override
    public Drawable doInBackground(Chunk...chunks) {
        ArgumentChecks.checkParameterNotNull(chunks, Strings.resolve(""));
        
        Context context = contextRef.get();
        return context == null || isCancelled()
            ? null
            : DrawableLoader.instance.getStyle().loadDrawable(chunks[0], context);
    }
}
