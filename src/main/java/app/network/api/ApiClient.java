/*
 * Sends JSON requests through HttpEngine and multipart uploads through OkHttp, and turns the
 * server's JSON reply into a caller-defined result. postEncrypted and postJson build a params
 * object, optionally nesting the common params under one key and letting the caller fill in the
 * rest. They hex-digest the params text, append that digest to the URL, optionally add a header
 * signed by signer, then require status 200, a reply code of 1 and a data field before handing
 * data to the parser. uploadFile sends each param as a form part, signs them with signParams and
 * signSecret, and can attach the file with progress callbacks. The static commonParamsProvider and
 * signer are shared by every call and are skipped while null, so they must be set before requests
 * that need them.
 */
package app.network.api;

import app.common.AppContextHolder;
import lib.common.base.net.NetworkUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.Unit;

import app.auth.session.SessionManager;
import app.support.ServiceRegistry;
import app.device.DigestUtils;
import app.resources.R;
import app.util.Strings;

import android.content.Context;
import android.util.ArrayMap;

import java.io.File;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import okhttp3.Call;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ApiClient {
    /**
     * Supplies the common params nested into every request. It is read once per call, and a null
     * provider or a null result adds nothing.
     */
    public static Function0<? extends JSONObject> commonParamsProvider;

    /**
     * Maps a prefix plus the params digest to a header value; while null, no signature header is
     * sent.
     */
    public static kotlin.jvm.functions.Function1<? super String, String> signer;

    /**
     * Appended after all sorted pairs in signParams; assigned once in the static initializer.
     */
    public static final String signSecret;

    public static final void setSigner(kotlin.jvm.functions.Function1<? super String, String> v) {
        signer = v;
    }

    public static final void setCommonParamsProvider(
            Function0<? extends JSONObject> provider
    ) {
        commonParamsProvider = provider;
    }

    public static final <T> T postEncrypted(String url,
            kotlin.jvm.functions.Function1<? super JSONObject, Unit> paramsBuilder,
            kotlin.jvm.functions.Function1<Object, ? extends T> parser) throws ApiException {
        try {
            Context context = AppContextHolder.getAppContext();
            if (!NetworkUtils.isAvailable(context)) {
                String noNetwork = AppContextHolder.getAppContext().getString(R.string.no_network);
                throw new ApiException(-992, noNetwork);
            }
            JSONObject params = new JSONObject();
            // Copied into a local so the null check and the invoke see the same provider even if
            // the setter runs concurrently.
            Function0 provider = commonParamsProvider;
            if (provider != null) {
                JSONObject it = (JSONObject) provider.invoke();
                if (it != null) {
                    params.put(Strings.resolve(""), it);
                }
            }

            // Runs after the common params are added, so the caller can overwrite that key, since
            // put replaces an existing value.
            paramsBuilder.invoke(params);
            String paramsText = params.toString();
            byte[] paramsBytes = paramsText.getBytes(kotlin.text.Charsets.UTF_8);
            // The digest serves both the signer input and the URL suffix. params is not changed
            // after this, so the body below is serialized from the same content.
            String digest = DigestUtils.digestHex(paramsBytes);
            ArrayMap<String, String> headers = new ArrayMap<>();
            kotlin.jvm.functions.Function1 currentSigner = signer;
            if (currentSigner != null) {
                // A null signature only drops the header; the request still goes out.
                String signature = (String) currentSigner.invoke(Strings.resolve("") + digest);
                if (signature != null) {
                    headers.put(Strings.resolve(""), signature);
                }
            }

            String requestUrl = url + Strings.resolve("") + digest;

            HttpEngine.HttpResult result;
            try {
                HttpEngine engine = HttpEngine.getInstance();
                String bodyText = params.toString();
                byte[] bodyBytes = bodyText.getBytes(kotlin.text.Charsets.UTF_8);
                result = engine.execute(requestUrl, bodyBytes, 1, headers);
                if (result == null) {
                    String message = Strings.resolve("");
                    throw new ApiException(-996, message);
                }
            } catch (IllegalArgumentException ex) {
                String message = Strings.resolve("") + ex.getMessage();
                throw new ApiException(-998, message);
            }

            // Only exactly 200 is accepted, so even other 2xx codes fail. For example, 404 becomes
            // ApiException(-993, "404").
            if (result.statusCode != 200) {
                String status = String.valueOf(result.statusCode);
                throw new ApiException(-993, status);
            }

            String text;
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                byte[] bytes = result.body;
                // A null body gives -997. An empty body decodes to "", which is not null, so it
                // fails in the JSON parse below with -995 instead.
                if (bytes == null) {
                    text = null;
                } else {
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    text = new String(bytes, charset);
                }

                if (text == null) {
                    String message = Strings.resolve("");
                    throw new ApiException(-997, message);
                }
            } catch (UnsupportedEncodingException e) {
                String message = Strings.resolve("");
                throw new ApiException(-995, message);
            }

            JSONObject json;
            try {
                json = new JSONObject(text);
            } catch (JSONException e) {
                String message = Strings.resolve("");
                throw new ApiException(-995, message);
            }

            // optInt returns 0 when the code is missing or not numeric, so such a reply counts as
            // a failure with code 0. optString returns "" when sign is absent.
            int code = json.optInt(Strings.resolve(""));
            String sign = json.optString(Strings.resolve(""));
            String msg;
            // Any code other than 1 is thrown with the server's own code and message. Code 44007
            // also posts true to SessionManager.expired before throwing.
            if (code != 1) {
                if (code == 44007) {
                    SessionManager.expired.post(true);
                }

                msg = json.optString(Strings.resolve(""));
                throw new ApiException(code, msg);
            }

            // opt returns null only for an absent key. An explicit JSON null is JSONObject.NULL,
            // which passes this check and reaches the parser.
            Object dataAny = json.opt(Strings.resolve(""));
            if (dataAny == null) {
                msg = Strings.resolve("");
                throw new ApiException(-994, msg);
            }

            // The envelope's sign is copied into data only when data is an object; arrays and
            // primitives reach the parser unchanged. A JSONException from this put is outside the
            // parse try here, so it propagates as is rather than as -995.
            if (dataAny instanceof JSONObject) {
                ((JSONObject) dataAny).put(Strings.resolve(""), sign);
            }

            // A null parser result uses the same -994 code as missing data.
            T parsed = parser.invoke(dataAny);
            if (parsed == null) {
                msg = Strings.resolve("");
                throw new ApiException(-994, msg);
            }
            return parsed;
        } catch (Throwable thrown) {
            // Every throwable, including the ApiExceptions above, leaves unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final <T> T postJson(String url,
            kotlin.jvm.functions.Function1<? super JSONObject, Unit> paramsBuilder,
            kotlin.jvm.functions.Function1<Object, ? extends T> parser) throws ApiException {
        try {
            Context context = AppContextHolder.getAppContext();
            if (!NetworkUtils.isAvailable(context)) {
                String noNetwork = AppContextHolder.getAppContext().getString(R.string.no_network);
                throw new ApiException(-992, noNetwork);
            }
            JSONObject params = new JSONObject();
            Function0 provider = commonParamsProvider;
            if (provider != null) {
                JSONObject it = (JSONObject) provider.invoke();
                if (it != null) {
                    params.put(Strings.resolve(""), it);
                }
            }

            paramsBuilder.invoke(params);
            String paramsText = params.toString();
            byte[] paramsBytes = paramsText.getBytes(kotlin.text.Charsets.UTF_8);
            String digest = DigestUtils.digestHex(paramsBytes);
            ArrayMap<String, String> headers = new ArrayMap<>();
            kotlin.jvm.functions.Function1 currentSigner = signer;
            if (currentSigner != null) {
                String signature = (String) currentSigner.invoke(Strings.resolve("") + digest);
                if (signature != null) {
                    headers.put(Strings.resolve(""), signature);
                }
            }

            String requestUrl = url + Strings.resolve("") + digest;

            HttpEngine.HttpResult result;
            try {
                HttpEngine engine = HttpEngine.getInstance();
                String bodyText = params.toString();
                byte[] bodyBytes = bodyText.getBytes(kotlin.text.Charsets.UTF_8);
                result = engine.execute(requestUrl, bodyBytes, 1, headers);
                if (result == null) {
                    String message = Strings.resolve("");
                    throw new ApiException(-996, message);
                }
            } catch (IllegalArgumentException ex) {
                String message = Strings.resolve("") + ex.getMessage();
                throw new ApiException(-998, message);
            }

            if (result.statusCode != 200) {
                String status = String.valueOf(result.statusCode);
                throw new ApiException(-993, status);
            }

            String text;
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                byte[] bytes = result.body;
                if (bytes == null) {
                    text = null;
                } else {
                    Charset charset = kotlin.text.Charsets.UTF_8;
                    text = new String(bytes, charset);
                }

                if (text == null) {
                    String message = Strings.resolve("");
                    throw new ApiException(-997, message);
                }
            } catch (UnsupportedEncodingException e) {
                String message = Strings.resolve("");
                throw new ApiException(-995, message);
            }

            // Unlike postEncrypted, the whole envelope handling sits inside this try, so a
            // JSONException from the put into data, or from the parser, also becomes -995.
            try {
                JSONObject json = new JSONObject(text);
                int code = json.optInt(Strings.resolve(""));
                String sign = json.optString(Strings.resolve(""));
                String msg;
                if (code != 1) {
                    if (code == 44007) {
                        SessionManager.expired.post(true);
                    }

                    msg = json.optString(Strings.resolve(""));
                    throw new ApiException(code, msg);
                }

                Object dataAny = json.opt(Strings.resolve(""));
                if (dataAny == null) {
                    msg = Strings.resolve("");
                    throw new ApiException(-994, msg);
                }

                if (dataAny instanceof JSONObject) {
                    ((JSONObject) dataAny).put(Strings.resolve(""), sign);
                }

                T parsed = parser.invoke(dataAny);
                if (parsed == null) {
                    msg = Strings.resolve("");
                    throw new ApiException(-994, msg);
                }
                return parsed;
            } catch (JSONException e) {
                String message = Strings.resolve("");
                throw new ApiException(-995, message);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Delegates to postJson unchanged.
     */
    public static final <T> T post(String url,
            kotlin.jvm.functions.Function1<? super JSONObject, Unit> paramsBuilder,
            kotlin.jvm.functions.Function1<Object, ? extends T> parser) throws ApiException {
        return postJson(url, paramsBuilder, parser);
    }

    /**
     * Same delegation as post.
     */
    public static final <T> T request(String url,
            kotlin.jvm.functions.Function1<? super JSONObject, Unit> paramsBuilder,
            kotlin.jvm.functions.Function1<Object, ? extends T> parser) throws ApiException {
        return postJson(url, paramsBuilder, parser);
    }

    public static final <T> T uploadFile(
            String url,
            String filePath,
            kotlin.jvm.functions.Function1<? super JSONObject, Unit> paramsBuilder,
            ProgressListener progress,
            kotlin.jvm.functions.Function1<Object, ? extends T> parser,
            boolean includeFile
    ) throws ApiException {
        try {
            // These file checks run only when includeFile is set, and before the network check, so
            // a bad path is reported even while offline. These failures use the message-only
            // ApiException constructor.
            if (includeFile && StringsKt.isBlank(filePath)) {
                String message = Strings.resolve("");
                throw new ApiException(message);
            }

            // Without a file, a placeholder File is built. It is never read, because the file part
            // is added only when includeFile is true.
            File file = !includeFile || StringsKt.isBlank(filePath) ? new File("") : new File(filePath);
            if (includeFile && !file.exists()) {
                String message = Strings.resolve("");
                throw new ApiException(message);
            }

            if (includeFile && !file.isFile()) {
                String message = Strings.resolve("");
                throw new ApiException(message);
            }

            if (!NetworkUtils.isAvailable(AppContextHolder.getAppContext())) {
                String noNetwork = AppContextHolder.getAppContext().getString(R.string.no_network);
                throw new ApiException(-992, noNetwork);
            }

            // Content type chosen from the file name's ending
            String ext = StringsKt.endsWith(filePath, Strings.resolve(""), false) ? Strings.resolve("")
                    : StringsKt.endsWith(filePath, Strings.resolve(""), false) ? Strings.resolve("")
                    : StringsKt.endsWith(filePath, Strings.resolve(""), false) ? Strings.resolve("")
                    : StringsKt.endsWith(filePath, Strings.resolve(""), false) ? Strings.resolve("")
                    : StringsKt.endsWith(filePath, Strings.resolve(""), false) ? Strings.resolve("")
                    : Strings.resolve("");

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            JSONObject jsonParams = new JSONObject();
            Function0 provider = commonParamsProvider;
            if (provider != null) {
                JSONObject common = (JSONObject) provider.invoke();
                if (common != null) {
                    jsonParams.put(Strings.resolve(""), common);
                }
            }

            paramsBuilder.invoke(jsonParams);
            // Every value is turned into a string with toString, so the nested common params
            // object becomes its JSON text. The same string goes to both the signing map and the
            // form part, so the signature matches what is sent.
            Map<String, String> signParamsMap = new HashMap<>();
            Iterator<String> it = jsonParams.keys();

            while (it.hasNext()) {
                String key = it.next();
                Object rawValue = jsonParams.opt(key);
                String value;
                if (rawValue == null) {
                    value = null;
                } else {
                    value = rawValue.toString();
                }

                if (value == null) {
                    value = "";
                }

                signParamsMap.put(key, value);
                builder.addFormDataPart(key, value);
            }

            // The signature is added as one more form part and is not part of its own input. The
            // file part is added afterwards, so the file is not covered by it.
            String sign = signParams(signParamsMap);
            builder.addFormDataPart(Strings.resolve(""), sign);
            RequestBody requestBody;
            if (includeFile) {
                MultipartBody multipartBody = builder.addFormDataPart(Strings.resolve(""), file.getName(),
                        RequestBody.Companion.create(file, MediaType.Companion.get(ext))).build();

                // Forwards upload progress of the body to the listener
                final class UploadProgress extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
                    /**
                     * Arity 2 matches the two long arguments of Function2.
                     */
                    UploadProgress() {
                        super(2);
                    }

                    /**
                     * filePath is passed along so the listener can tell uploads apart; a null
                     * listener makes progress a no-op.
                     */
                    public final void onProgress(long bytesWritten, long totalBytes) {
                        ProgressListener listener = progress;
                        if (listener != null) {
                            listener.onProgress(filePath, bytesWritten, totalBytes);
                        }
                    }

                    @Override
                    public Object invoke(Object p1, Object p2) {
                        // Arguments arrive boxed, so they are unboxed through Number before
                        // forwarding.
                        onProgress(((Number) p1).longValue(), ((Number) p2).longValue());
                        return Unit.INSTANCE;
                    }
                }

                UploadProgress progressCallback = new UploadProgress();
                // Wraps the finished multipart body so its writing reports progress through the
                // callback above.
                requestBody = new ProgressRequestBody(multipartBody, progressCallback);
            } else {
                // Without a file, no progress wrapper is used, so the listener only gets the
                // initial (0, 0) call.
                requestBody = builder.build();
            }

            // The header value comes from the ServiceRegistry resolver for the app context.
            String uid = ServiceRegistry.getResolver().resolve(AppContextHolder.getAppContext(), "");
            Request.Builder requestBuilder = new Request.Builder().url(url).post(requestBody);
            Request request = requestBuilder.addHeader(Strings.resolve(""), uid).build();
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            Dispatcher dispatcher = ResponseUtils.getDispatcher();
            // A new client is built per upload, but it shares the dispatcher from ResponseUtils.
            // Connect, write and read each time out after 30 seconds, and connection failures are
            // retried.
            Call call = clientBuilder.dispatcher(dispatcher).connectTimeout(30L, TimeUnit.SECONDS)
                    .writeTimeout(30L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true).build().newCall(request);

            Response resp;
            try {
                // Progress is reported as (0, 0) before sending, whether or not a file is
                // attached.
                if (progress != null) {
                    progress.onProgress(filePath, 0L, 0L);
                }
                resp = call.execute();
            } catch (Exception e) {
                String message = Strings.resolve("");
                throw new ApiException(-999, message);
            }

            // isSuccessful accepts any 2xx code, which is wider than the 200-only rule in the JSON
            // methods. The response is closed before throwing.
            if (!resp.isSuccessful()) {
                String status = String.valueOf(resp.code());
                resp.close();
                throw new ApiException(-993, status);
            }

            ResponseBody responseBody = resp.body();
            if (responseBody == null) {
                String status = String.valueOf(resp.code());
                throw new ApiException(-993, status);
            }

            InputStream rawStream = responseBody.byteStream();
            FilterInputStream inputStream = new ProgressInputStream(rawStream);
            // Decompression is chosen per response by ResponseUtils.isGzipped. The gzip stream
            // wraps the progress stream, so the progress stream sees compressed bytes.
            byte[] bytes = StreamUtils.readBytes(ResponseUtils.isGzipped(resp) ? new GZIPInputStream(inputStream) : inputStream);
            String text = null;
            if (bytes != null) {
                Charset charset = Charset.forName(Strings.resolve(""));
                text = new String(bytes, charset);
            }

            if (text == null) {
                String message = Strings.resolve("");
                throw new ApiException(-997, message);
            }

            // A JSONException here is not mapped to -995 and propagates as is through the outer
            // catch.
            JSONObject json = new JSONObject(text);
            int code = json.optInt(Strings.resolve(""));
            // The result is discarded, and no session-expiry check is made for code 44007 on this
            // path.
            json.optLong(Strings.resolve(""));
            if (code != 1) {
                String msg = json.optString(Strings.resolve(""));
                throw new ApiException(code, msg);
            }

            // optJSONObject returns null for arrays and primitives too, so only object data is
            // accepted. Unlike the JSON methods, no sign is copied into it.
            JSONObject dataObj = json.optJSONObject(Strings.resolve(""));
            if (dataObj == null) {
                String message = Strings.resolve("");
                throw new ApiException(-994, message);
            }

            T parsed = parser.invoke(dataObj);
            if (parsed == null) {
                String message = Strings.resolve("");
                throw new ApiException(-994, message);
            }
            return parsed;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Digest of the key-sorted "key<sep>value" pairs followed by the secret
    public static final String signParams(Map<String, String> map) {
        StringBuilder builder = new StringBuilder();
        // Keys are sorted in natural String order, and no text is placed between pairs. For
        // example, {b=2, a=1} yields a, sep, 1, b, sep, 2, then the secret, where sep is the
        // resolved separator. A null map value is appended as "null".
        for (Iterator iterator = kotlin.sequences.SequencesKt.sorted(CollectionsKt.asSequence(map.keySet())).iterator(); iterator.hasNext();) {
            String key = (String) iterator.next();
            builder.append(key);
            builder.append(Strings.resolve(""));
            builder.append(map.get(key));
        }
        String joined = builder.append(signSecret).toString();
        byte[] bytes = joined.getBytes(kotlin.text.Charsets.UTF_8);
        String digest = DigestUtils.digestHex(bytes);
        return digest;
    }

    // Rethrows checked exceptions without declaring them
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The unchecked cast lets E be inferred as an unchecked type at the call site. Callers
        // write throw sneakyThrow(...) so that the compiler sees every path end, even though this
        // method never returns.
        throw (E) thrown;
    }

    static {
        Strings.resolve("");
        // Resolved once at class load and shared by every signParams call.
        signSecret = Strings.resolve("");
    }

}
