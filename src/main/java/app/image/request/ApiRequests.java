/*
 * Builds and sends the image-service requests and turns their JSON replies into results. Each
 * fetch method joins ConfigKeys.getConfigC() with one of the paths resolved at class load. It then
 * hands ApiClient a parameter-writer object and a parser singleton, and the parsers call back into
 * the shared instance through the static parse bridges. buildUpload first shrinks the chosen image
 * into a cached JPEG with compressImage, which relies on cachePath, calcSampleSize and
 * rotateBitmap. It then uploads that file with a body built by RequestBodyWriter. Label and
 * UploadResult are the value types that the parsers produce.
 */
package app.image.request;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.network.api.ApiClient;
import app.network.api.ApiException;
import app.network.api.Future;
import app.network.api.ProgressListener;
import app.device.BitmapOptions;
import app.common.keys.ConfigKeys;
import app.mine.entity.Item;
import app.image.model.ResourceEntry;
import app.mine.entity.SettingsData;
import app.image.model.Stats;
import app.util.Strings;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ApiRequests {
    /**
     * instance and INSTANCE both point at the one object created in the static block, and the
     * parser singletons read instance.
     */
    public static final ApiRequests instance;
    public static final ApiRequests INSTANCE;

    /**
     * The five paths are set once in the static block and are appended to ConfigKeys.getConfigC()
     * on every call, so the base part is read fresh each time.
     */
    public static final String baseUrl;
    public static final String checkUrl;
    public static final String pageUrl;
    public static final String photoListUrl;
    public static final String statsUrl;

    /**
     * Returns value placed between two resolved strings. Because plain string concatenation is
     * used, a null value shows up as the text null.
     */
    public final String decorate(String value) {
        return Strings.resolve("") + value + Strings.resolve("");
    }

    /**
     * Holds one entry of a label list. readLabels copies the top-level source string into every
     * label it builds from the same reply.
     */
    public static final class Label implements Serializable {
        public final String source;
        public final String subtitle;
        public final String title;

        public Label(String title, String subtitle, String source) {
            this.title = title;
            this.subtitle = subtitle;
            this.source = source;
        }

        public final String getTitle() {
            return this.title;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Label)) {
                return false;
            }
            Label label = (Label) obj;
            if (!Intrinsics.areEqual(this.title, label.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subtitle, label.subtitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.source, label.source)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the field hashes as (title*31 + subtitle)*31 + source, with null counting
            // as 0, so a label with all fields null hashes to 0.
            int result = (this.title == null ? 0 : this.title.hashCode()) * 31;
            result = (result + (this.subtitle == null ? 0 : this.subtitle.hashCode())) * 31;
            return result + (this.source == null ? 0 : this.source.hashCode());
        }

        @Override
        public String toString() {
            return Strings.resolve("") + this.title + Strings.resolve("") + this.subtitle + Strings.resolve("") + this.source + "";
        }
    }

    static {
        // The paths are resolved before the instance is created, so the instance only exists once
        // every path is set.
        Strings.resolve("");
        Strings.resolve("");
        baseUrl = Strings.resolve("");
        photoListUrl = Strings.resolve("");
        statsUrl = Strings.resolve("");
        checkUrl = Strings.resolve("");
        pageUrl = Strings.resolve("");
        Strings.resolve("");
        instance = new ApiRequests();
        INSTANCE = instance;
    }

    /**
     * Each set mask bit replaces its argument with a default: bits 2, 4, 8, 32 and 64 make
     * caption, resourceEntry, appId, extra and progressListener null, and bit 16 sets kind to -1,
     * which RequestBodyWriter then leaves out. settingsData has no default and marker is not read.
     * For example, mask 20 clears resourceEntry and kind and keeps the rest.
     */
    public static UploadResult buildUpload$default(ApiRequests apiRequests, SettingsData settingsData, String caption, ResourceEntry resourceEntry, String appId, int kind, String extra, ProgressListener progressListener, int mask, Object marker) throws ApiException {
        return apiRequests.buildUpload(settingsData, (mask & 2) != 0 ? null : caption, (mask & 4) != 0 ? null : resourceEntry, (mask & 8) != 0 ? null : appId, (mask & 16) != 0 ? -1 : kind, (mask & 32) != 0 ? null : extra, (mask & 64) != 0 ? null : progressListener);
    }

    /**
     * These static bridges let the parser singletons reach readResult, readRecords and readLabels
     * on a given instance.
     */
    public static final UploadResult parseResult(ApiRequests apiRequests, Object response) {
        return apiRequests.readResult(response);
    }

    public static final Future<Item> parseRecords(ApiRequests apiRequests, Object response) {
        return apiRequests.readRecords(response);
    }

    public static final Future<Label> parseLabels(ApiRequests apiRequests, Object response) {
        return apiRequests.readLabels(response);
    }

    /**
     * Wraps the single message string of an upload reply. Equality and hash use only that string
     * and are null-safe.
     */
    public static final class UploadResult {
        public final String message;

        public UploadResult(String message) {
            this.message = message;
        }

        public final String getMessage() {
            return this.message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UploadResult)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, ((UploadResult) obj).message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.message == null ? 0 : this.message.hashCode();
        }

        @Override
        public String toString() {
            return Strings.resolve("") + this.message + "";
        }
    }

    /**
     * Posts name to the label-list path and parses the reply with LabelListParser. name must be
     * non-null.
     */
    public final Future<Label> fetchLabels(String name) throws ApiException {
        Intrinsics.checkNotNullParameter(name, Strings.resolve(""));
        return ApiClient.postEncrypted(Intrinsics.stringPlus(ConfigKeys.getConfigC(), ApiRequests.photoListUrl), new NameParamWriter(name), LabelListParser.INSTANCE);
    }

    /**
     * Posts id to the page path and builds a Stats from the reply through StatsParser.
     */
    public final Stats fetchStats(String id) throws ApiException {
        Intrinsics.checkNotNullParameter(id, Strings.resolve(""));
        return ApiClient.postEncrypted(Intrinsics.stringPlus(ConfigKeys.getConfigC(), ApiRequests.pageUrl), new IdParamWriter(id), StatsParser.INSTANCE);
    }

    /**
     * AlwaysTrue gives true for any response, so this returns true whenever postEncrypted produces
     * a result. flag and token go out through ParamsSetter.
     */
    public final boolean checkFlag(int flag, String token) throws ApiException {
        Intrinsics.checkNotNullParameter(token, Strings.resolve(""));
        return ApiClient.postEncrypted(Intrinsics.stringPlus(ConfigKeys.getConfigC(), ApiRequests.checkUrl), new ParamsSetter(flag, token), AlwaysTrue.INSTANCE).booleanValue();
    }

    /**
     * Posts user, kind and token, together with the fixed index array that ListParamsWriter adds,
     * and parses the reply into a Future of Item records.
     */
    public final Future<Item> fetchRecords(long user, int kind, String token) throws ApiException {
        Intrinsics.checkNotNullParameter(token, Strings.resolve(""));
        return ApiClient.postEncrypted(Intrinsics.stringPlus(ConfigKeys.getConfigC(), ApiRequests.statsUrl), new ListParamsWriter(user, kind, token), RecordListParser.INSTANCE);
    }

    /**
     * optString gives an empty string when the key is absent, and a reply that is not an object
     * also gives an empty message.
     */
    public final UploadResult readResult(Object response) {
        if (response instanceof JSONObject) {
            return new UploadResult(((JSONObject) response).optString(Strings.resolve("")));
        }
        return new UploadResult("");
    }

    /**
     * A reply that is not a JSONObject returns an empty Future with no count or page set.
     */
    public final Future<Item> readRecords(Object response) {
        Future<Item> future = new Future<>();
        if (response instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) response;
            JSONArray optJSONArray = jSONObject.optJSONArray(Strings.resolve(""));
            ArrayList arrayList = new ArrayList();
            int index = 0;
            // A missing array counts as zero elements, so the Future still gets count 0 and an
            // empty page.
            int length = optJSONArray == null ? 0 : optJSONArray.length();
            future.setCount(length);
            int i = 0;
            while (i < length) {
                // index and i advance together. Each element must be an object, because the
                // not-null check throws on any other entry.
                int next = index + 1;
                JSONObject optJSONObject = optJSONArray.optJSONObject(index);
                Intrinsics.checkNotNullExpressionValue(optJSONObject, Strings.resolve(""));
                arrayList.add(new Item(optJSONObject));
                i++;
                index = next;
            }
            future.setPage(arrayList, jSONObject);
        }
        return future;
    }

    // Writes a JPEG copy of the image, scaled down when it is large, and returns its path;
    // returns the original path when no copy could be written.
    public final String compressImage(String path) {
        // A missing source file leaves the path unchanged, so the upload uses the file as given.
        File file = new File(path);
        if (!file.exists()) {
            return path;
        }
        // An existing cache file is returned as it is, without comparing it with the source.
        String cachePath = cachePath(path);
        File cacheFile = new File(cachePath);
        if (cacheFile.exists()) {
            return cachePath;
        }
        // This first decode only fills outWidth, outHeight and outMimeType; no pixels are loaded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Size in megabytes: a file of 6,291,456 bytes gives 6.0, which is over the 5.0 limit.
        float length = file.length() / 1024.0f / 1024.0f;
        options.inJustDecodeBounds = false;
        // Sampling starts when either side exceeds 2000 pixels or the file exceeds 5 MB. A 4500 x
        // 3000 image gets 4 from calcSampleSize and decodes at about 1125 x 750. A 1500 x 1500
        // file over 5 MB still gets 1.
        if (options.outWidth > 2000 || options.outHeight > 2000 || length > 5.0f) {
            options.inSampleSize = calcSampleSize(options.outWidth, options.outHeight);
        }
        FileOutputStream fileOutputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            // A file that BitmapFactory cannot decode returns the original path.
            if (bitmap == null) {
                return path;
            }
            // Rotation from BitmapOptions.rotationDegreesOf is applied only for the two resolved
            // MIME types; any other type is written unrotated.
            if (Intrinsics.areEqual(options.outMimeType, Strings.resolve("")) || Intrinsics.areEqual(options.outMimeType, Strings.resolve(""))) {
                bitmap = rotateBitmap(bitmap, BitmapOptions.rotationDegreesOf(path));
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            // The image is re-encoded as JPEG at quality 75 in memory before anything is written
            // to the cache file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 75, byteArrayOutputStream);
            fileOutputStream = new FileOutputStream(cacheFile);
            fileOutputStream.write(byteArrayOutputStream.toByteArray());
            fileOutputStream.flush();
            byteArrayOutputStream.close();
            // The bitmap is recycled only on success and must not be used after this point.
            bitmap.recycle();
        } catch (Exception unused) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            return path;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            if (byteArrayOutputStream != null) {
                try {
                    byteArrayOutputStream.close();
                } catch (Exception ignored) {
                }
            }
            throw th;
        }
        // On success both streams are closed again. The byte stream was already closed, and
        // closing it again has no effect.
        try {
            fileOutputStream.close();
        } catch (Exception ignored) {
        }
        try {
            byteArrayOutputStream.close();
        } catch (Exception ignored) {
        }
        return cachePath;
    }

    /**
     * Returns a rotated copy, or the input itself when createBitmap returns null or throws. The
     * input is recycled only when a different bitmap comes back, so callers must keep using the
     * returned one.
     */
    public final Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (createBitmap == null) {
                return bitmap;
            }
            if (!Intrinsics.areEqual(createBitmap, bitmap)) {
                bitmap.recycle();
            }
            return createBitmap;
        } catch (Exception unused) {
            return bitmap;
        }
    }

    /**
     * Builds the cache path by cutting the source path at the last occurrence of a resolved marker
     * and appending a resolved suffix. A null or blank path gives an empty string.
     */
    public final String cachePath(String path) {
        if (path == null || StringsKt.isBlank(path)) {
            return "";
        }
        // Searches backwards from the last index, with a case-sensitive match.
        int end = StringsKt.lastIndexOf(path, Strings.resolve(""), StringsKt.getLastIndex(path), false);
        String prefix = path.substring(0, end);
        Intrinsics.checkNotNullExpressionValue(prefix, Strings.resolve(""));
        return Intrinsics.stringPlus(prefix, Strings.resolve(""));
    }

    // Chooses the decode sample size from the larger side, rounded up to an even number.
    public final int calcSampleSize(int width, int height) {
        // An odd side is rounded up, so a width of 2001 becomes 2002 and falls into the tier that
        // returns 2.
        if (width % 2 == 1) {
            width++;
        }
        int max = Math.max(width, height % 2 == 1 ? height + 1 : height);
        // Each tier doubles both the size limit and the result: up to 2000 gives 1, up to 4000
        // gives 2, and so on up to 64000, which gives 32.
        if (max <= 2000) {
            return 1;
        }
        if (max <= 4000) {
            return 2;
        }
        if (max <= 8000) {
            return 4;
        }
        if (max <= 16000) {
            return 8;
        }
        if (max <= 32000) {
            return 16;
        }
        if (max <= 64000) {
            return 32;
        }
        // Above 128000 the result is the smallest power of two, at least 64, that is not below max
        // / 2000 rounded up. For max 300000 that quotient is 150, which gives 256. Any max from
        // 64001 to 128000 gives 64.
        if (max > 128000) {
            double ceil = Math.ceil(max * 1.0 / 2000);
            int power = 6;
            while (ceil > Math.pow(2.0, power)) {
                power++;
            }
            return (int) Math.pow(2.0, power);
        }
        return 64;
    }

    /**
     * A reply without the array returns an empty Future with no items set, and array elements that
     * are not objects are skipped.
     */
    public final Future<Label> readLabels(Object response) {
        Future<Label> future = new Future<>();
        if (response instanceof JSONObject) {
            JSONObject jSONObject = (JSONObject) response;
            JSONArray optJSONArray = jSONObject.optJSONArray(Strings.resolve(""));
            if (optJSONArray == null) {
                return future;
            }
            // One source string from the top level is shared by every label built from this reply.
            String source = jSONObject.optString(Strings.resolve(""));
            ArrayList<Label> labels = new ArrayList<>();
            int length = optJSONArray.length();
            int i = 0;
            while (i < length) {
                // i is raised before the read, so i - 1 is the index of the current element.
                i++;
                JSONObject optJSONObject = optJSONArray.optJSONObject(i - 1);
                if (optJSONObject != null) {
                    labels.add(new Label(optJSONObject.optString(Strings.resolve("")), optJSONObject.optString(Strings.resolve("")), source));
                }
            }
            future.setItems(labels);
        }
        return future;
    }

    /**
     * settingsData must be non-null. Any image path is compressed first, and the resulting path is
     * uploaded; it is the original path when compression falls back.
     */
    public final UploadResult buildUpload(SettingsData settingsData, String caption, ResourceEntry resourceEntry, String appId, int kind, String extra, ProgressListener progressListener) throws ApiException {
        Intrinsics.checkNotNullParameter(settingsData, Strings.resolve(""));
        String url = Intrinsics.stringPlus(ConfigKeys.getConfigC(), ApiRequests.baseUrl);
        CharSequence imagePath = settingsData.getImagePath();
        String uploadPath = "";
        // With no image path, the upload path stays empty.
        if (!(imagePath == null || imagePath.length() == 0)) {
            String sourcePath = settingsData.getImagePath();
            uploadPath = compressImage(sourcePath != null ? sourcePath : "");
        }
        RequestBodyWriter requestBodyWriter = new RequestBodyWriter(appId, kind, extra, caption, resourceEntry, settingsData);
        ResultParser resultParser = ResultParser.INSTANCE;
        CharSequence filePath = settingsData.getImagePath();
        // The last argument is true only when settingsData has a non-empty image path, which is
        // read again here.
        return ApiClient.uploadFile(url, uploadPath, requestBodyWriter, progressListener, resultParser, !(filePath == null || filePath.length() == 0));
    }
}
