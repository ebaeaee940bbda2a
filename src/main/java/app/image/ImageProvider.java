/*
 * Connects the picture selector's engine factory to this app. The image loader is the Glide
 * singleton, and the result callback ignores both results and cancellation. Seven factory methods
 * return null, so those engines are left unset. The layout listener maps a small set of integer
 * type codes to fixed layout resource ids.
 */
package app.image;

import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.interfaces.OnInjectLayoutResourceListener;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.engine.ExtendLoaderEngine;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.luck.picture.lib.engine.VideoPlayerEngine;
import com.luck.picture.lib.engine.UriToFileTransformEngine;

import android.content.Context;

import java.util.ArrayList;

public class ImageProvider implements PictureSelectorEngine {

    @Override
    public ImageEngine createImageLoaderEngine() {
        // Every call hands back the same shared loader instead of creating a new one.
        return GlideImageLoader.getInstance();
    }

    @Override
    public OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia> getResultCallbackListener() {
        // Each call returns a new listener whose onResult and onCancel are empty, so picked media
        // is not handled here.
        return new OnResultCallbackListener<com.luck.picture.lib.entity.LocalMedia>() {
            @Override
            public void onResult(ArrayList<com.luck.picture.lib.entity.LocalMedia> arrayList) {
            }

            @Override
            public void onCancel() {
            }
        };
    }

    @Override
    public com.luck.picture.lib.engine.CompressFileEngine createCompressFileEngine() {
        return null;
    }

    @Override
    public ExtendLoaderEngine createLoaderDataEngine() {
        return null;
    }

    @Override
    public com.luck.picture.lib.basic.IBridgeLoaderFactory onCreateLoader() {
        return null;
    }

    @Override
    public VideoPlayerEngine createVideoPlayerEngine() {
        return null;
    }

    @Override
    public UriToFileTransformEngine createUriToFileTransformEngine() {
        return null;
    }

    @Override
    public com.luck.picture.lib.engine.SandboxFileEngine createSandboxFileEngine() {
        return null;
    }

    @Override
    public OnInjectLayoutResourceListener createLayoutResourceListener() {
        return new OnInjectLayoutResourceListener() {
            // 按标签类型返回图标资源，未知类型返回 0
            @Override
            public int getLayoutResourceId(Context context, int i) {
                // Only six codes have ids: 1, 2, 3, 6, 7 and 9. Any other code, such as 4, fails
                // each equality test and then returns 0 at the i != 9 test; only 9 reaches the
                // final else.
                if (i == 1) {
                    return 2131493144;
                } else if (i == 2) {
                    return 2131493143;
                } else if (i == 3) {
                    return 2131493145;
                } else if (i == 6) {
                    return 2131493140;
                } else if (i == 7) {
                    return 2131493147;
                } else if (i != 9) {
                    return 0;
                } else {
                    return 2131493146;
                }
            }
        };
    }

    @Override
    public com.luck.picture.lib.engine.CompressEngine createCompressEngine() {
        return null;
    }
}
