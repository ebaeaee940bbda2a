/*
 * Loads a Drawable for a Chunk on an AsyncTask and shows it in an ImageView. The view and its
 * context are held only through weak references, so a view or context that has been collected
 * causes the load to be skipped. An AsyncTask runs once, so each startLoad needs a new task.
 * Cancellation is checked both before loading and before the image is applied.
 */
package app.image.task;

import kotlin.jvm.internal.Intrinsics;

import app.ui.input.UiHelper;
import app.util.Strings;
import app.content.chunk.Chunk;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class ImageLoadTask extends AsyncTask<Chunk, Void, Drawable> {

    public final WeakReference<Context> contextRef;
    public final WeakReference<ImageView> imageViewRef;

    public ImageLoadTask(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, Strings.resolve(""));
        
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
        Intrinsics.checkNotNullParameter(chunks, Strings.resolve(""));
        
        Context context = contextRef.get();
        // Only the first chunk is loaded, and a null result is ignored by onPostExecute.
        return context == null || isCancelled()
            ? null
            : UiHelper.instance.getStyle().loadDrawable(chunks[0], context);
    }
}
