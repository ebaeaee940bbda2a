package account;

import UM.NX.VV11WN.MVH.HIHMNW_2;
import UM.NX.VV11WN.MVH.X1_2;
import UM.NX.XVVMM_2;
import UM.UHUMX.IMII1NHIH.V1UUMNWH1_2;
import UM.UHUMX.XVVMM.NUII1_2;
import UM.UHUMX.XVVMM.WWMVXVI_2;
import UM.UHUMX.XVVMM.WW_2;
import UM.VV11WN_2;
import UM.VWMXNIU1V_2;

import VWMXNIU1V.MVH.HVNWVVUM;
import VWMXNIU1V.MVH.NVU;
import VWMXNIU1V.MVH.UWXI;
import VWMXNIU1V.MVH.VWHWI_2;
import VWMXNIU1V.MVH.WH1WNNX;

import WWMVXVI.WW.XVVMM.N1_2;

import app.util.Strings;
import app.device.StorageUtils;
import app.core.model.Tagged;
import app.share.WallpaperFragment;
import app.ui.list.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.io.Serializable;
import java.util.LinkedHashMap;

public final class ShareWallpaperActivity extends BaseActivity {

    /* -------------------------------------------------------------- */
    /*  Extras */
    /* -------------------------------------------------------------- */
    public static final String EXTRA_PATH = Strings.resolve("");
    public static final String EXTRA_ITEM = Strings.resolve("");
    public static final String EXTRA_FLAG = Strings.resolve("");
    public static final Companion Companion = new Companion(null);

    /** Scope for async work */
    public final WH1WNNX scope = HVNWVVUM.MUIWXNU();
    public File outputFile;

    public ShareWallpaperActivity() {
        new LinkedHashMap<>();
    }

    public static final File access$getOutputFile$p(ShareWallpaperActivity activity) {
        return activity.outputFile;
    }

    /* -------------------------------------------------------------- */
    /*  Lifecycle */
    /* -------------------------------------------------------------- */
    @Override
    public int getLayoutResId() {
        return 2131492896;
    }

    @Override
    public boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    public boolean isNavigationBarEnabled() {
        return false;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();

        Serializable tmpSerializable = getIntent().getSerializableExtra(EXTRA_ITEM);
        Tagged item = tmpSerializable instanceof Tagged ? (Tagged) tmpSerializable : null;
        boolean flag = getIntent().getBooleanExtra(EXTRA_FLAG, false);
        String path = getIntent().getStringExtra(EXTRA_PATH);

        N1_2 transaction = HMVNUII().X1();
        transaction.WW(com.google.android.material.R.id.container, WallpaperFragment.Companion.newInstance(flag, item));
        transaction.VV();

        outputFile = new File(path != null ? path : StorageUtils.getCacheDirPath(this) + Strings.resolve(""));
    }

    public final void saveWallpaper(Bitmap bitmap) {
        VWHWI_2.MUIWXNU(scope, null, null, new SaveWallpaperRoutine(bitmap, null), 3, null);
    }

    @HIHMNW_2(c = "com.ai.share.BuildShareWallpaperActivity$callbackResult$1", f = "BuildShareWallpaperActivity.kt", l = 74, m = "invokeSuspend")
    private final class SaveWallpaperRoutine extends X1_2 implements V1UUMNWH1_2<WH1WNNX, XVVMM_2<? super VWMXNIU1V_2>, Object> {
        private final Bitmap bitmap;
        Object pending;
        int label;

        public SaveWallpaperRoutine(Bitmap bitmap, XVVMM_2<? super SaveWallpaperRoutine> continuation) {
            super(2, (XVVMM_2) continuation);
            this.bitmap = bitmap;
        }

        @Override
        public final Object VWHWI(WH1WNNX p1, XVVMM_2<? super VWMXNIU1V_2> p2) {
            return ((SaveWallpaperRoutine) (Object) create(p1, p2)).invokeSuspend(VWMXNIU1V_2.MVH);
        }

        @Override
        @SuppressWarnings("unchecked")
        public final XVVMM_2<VWMXNIU1V_2> create(Object object, XVVMM_2<?> continuation) {
            return (XVVMM_2<VWMXNIU1V_2>) (XVVMM_2) new SaveWallpaperRoutine(bitmap, (XVVMM_2) continuation);
        }

        @Override
        public final Object invokeSuspend(Object object) {
            Object tmpObj = UM.NX.VWHWI.IMII1NHIH.IMII1NHIH();
            WW_2 tmpBooleanRef;
            switch (label) {
                case 0:
                    VV11WN_2.MUIWXNU(object);
                    tmpBooleanRef = new WW_2();
                    UWXI dispatcher = NVU.MUIWXNU();
                    SaveBitmapContinuation saveBitmap = new SaveBitmapContinuation(ShareWallpaperActivity.this, tmpBooleanRef, bitmap, null);
                    pending = tmpBooleanRef;
                    label = 1;
                    if (VWHWI_2.IMII1NHIH(dispatcher, saveBitmap, this) == tmpObj) {
                        return tmpObj;
                    }
                    break;
                case 1:
                    tmpBooleanRef = (WW_2) pending;
                    VV11WN_2.MUIWXNU(object);
                    break;
                default:
                    throw new IllegalStateException(Strings.resolve(""));
            }
            ShareWallpaperActivity.this.hideLoading();
            Intent tmpIntent = new Intent();
            if (tmpBooleanRef.HMWH) {
                String tmpStr = Strings.resolve("");
                File tmpFile = outputFile;
                if (tmpFile == null) {
                    NUII1_2.NX(Strings.resolve(""));
                    throw null;
                }
                tmpIntent.putExtra(tmpStr, tmpFile.getPath());
            }
            ShareWallpaperActivity.this.setResult(RESULT_OK, tmpIntent);
            ShareWallpaperActivity.this.finish();
            return VWMXNIU1V_2.MVH;
        }
    }

    /* -------------------------------------------------------------- */
    /*  Companion helpers */
    /* -------------------------------------------------------------- */

    public static final class Companion {

        public Companion() {}

        public static Intent createIntent$default(
                Companion companion,
                Activity context,
                Tagged item,
                boolean flag,
                String path,
                int i,
                Object obj
        ) {
            if ((i & 8) != 0) {
                path = null;
            }
            return companion.createIntent(context, item, flag, path);
        }

        public final Intent createIntent(Activity context, Tagged item, boolean flag, String path) {
            NUII1_2.HIHMNW(context, Strings.resolve(""));
            NUII1_2.HIHMNW(item, Strings.resolve(""));
            Intent i = new Intent(context, ShareWallpaperActivity.class);
            i.putExtra(Strings.resolve(""), flag);
            i.putExtra(Strings.resolve(""), item);
            i.putExtra(Strings.resolve(""), path);
            return i;
        }

        public Companion(WWMVXVI_2 marker) {
            this();
        }
    }
}
