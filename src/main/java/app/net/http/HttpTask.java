/*
 * One-shot HTTP request runner over OkHttp. Callers get a RequestSpecBuilder from createSpec, fill
 * in URL, method code, body, callback, parser and interceptors, then call execute, which enqueues
 * the call and records it in a static map keyed by URL path. The client's own interceptor runs
 * every RequestInterceptor's apply before the network call and readBody after it, retrying once on
 * a socket timeout. ResponseCallback decodes the body, delivers onSuccess or onError and then
 * onFinish on the main thread, optionally through the ResponseParser, and reports an event to
 * NetConfig's reporter.
 */
package app.net.http;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import lib.common.base.net.NetworkUtils;
import app.net.config.NetConfig;
import app.net.http.api.RequestBuilder;
import app.net.http.api.RequestCallback;
import app.net.http.api.RequestInterceptor;
import app.net.http.api.RequestPart;
import app.net.http.api.ResponseParser;
import app.util.Strings;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpTask extends BaseResponseHandler<RequestBody> {
    /**
     * Maps a URL path to the latest Call for it; a later request to the same path replaces the
     * entry, and weak references do not keep finished calls alive.
     */
    public static HashMap<String, WeakReference<Call>> callMap;
    /**
     * Default charset, used when the response Content-Type names none.
     */
    public final Charset charset = Charset.forName(
            Strings.lookup(""));
    public OkHttpClient client;
    public Context context;
    public Handler mainHandler;
    /**
     * Set by createSpec; execute dereferences it, so createSpec must be called first.
     */
    public RequestSpec<RequestBody> spec;
    /**
     * Counts timeout retries in the interceptor; onResponse resets it to 0, so each completed
     * exchange allows one fresh retry.
     */
    public AtomicInteger retryCount = new AtomicInteger(0);

    static {
        Strings.lookup("");
    }

    public HttpTask(Context context) {
        this.context = context.getApplicationContext();
        // Timeouts are 30 s for read and write and 10 s for connect; host lookup goes through
        // SystemDns.
        client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS).retryOnConnectionFailure(true)
                .dns(new SystemDns())
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain)
                            throws IOException {
                        Request req = chain.request();
                        // Without a spec or interceptors, the request passes through unchanged.
                        if (spec == null || spec.interceptors == null) {
                            return chain.proceed(req);
                        } else {
                            try {
                                for (RequestInterceptor h : spec.interceptors) {
                                    // Each interceptor may replace the request; a null result
                                    // keeps the current one, so rewrites chain in list order.
                                    Request result = (Request) h.apply(req);
                                    if (result != null) {
                                        req = result;
                                    }
                                }
                                Response response = chain.proceed(req);
                                for (RequestInterceptor h : spec.interceptors) {
                                    h.readBody(response);
                                }
                                // Clearing after one successful pass makes the interceptors apply
                                // to this exchange only.
                                spec.interceptors.clear();
                                return response;

                            } catch (SocketTimeoutException socketTimeoutException) {
                                // retry once after a socket timeout
                                do {
                                    // First timeout: the count is 0, so the request is retried
                                    // with readBody. If the retry also times out, the count is 1
                                    // and the loop falls to a plain proceed without readBody,
                                    // whose exceptions go to OkHttp.
                                    if (retryCount.getAndAdd(1) < 1) {
                                        try {
                                            Response response = chain.proceed(req);
                                            for (RequestInterceptor h : spec.interceptors) {
                                                h.readBody(response);
                                            }
                                            spec.interceptors.clear();
                                            return response;

                                        } catch (SocketTimeoutException ignore) {

                                        } catch (Exception e) {
                                            // Any other failure during the retry, including one
                                            // thrown from readBody, sends the request again
                                            // without readBody.
                                            return chain.proceed(req);
                                        }
                                    } else {
                                        return chain.proceed(req);
                                    }

                                } while (true);
                            } catch (Exception e) {
                                // Any other exception from apply, proceed or readBody leads to one
                                // more plain proceed of the current request.
                                return chain.proceed(req);
                            }

                        }
                    }
                }).build();
    }

    /**
     * Creates the shared map on first use; the class lock guards only that creation.
     */
    public static void callMapInit() {
        if (callMap == null) {
            synchronized (HttpTask.class) {
                if (callMap == null) {
                    callMap = new HashMap<String, WeakReference<Call>>();
                }
            }
        }
    }

    @Override
    public RequestBuilder<RequestBody> createSpec() {
        // Each call replaces the spec, so the interceptor and the callbacks see the newest one.
        spec = new RequestSpecBuilder(this);
        return spec;
    }

    @Override
    public void execute() {
        // Offline path: report an event, give every interceptor a null response while ignoring its
        // exceptions, then clear the list. The callback then gets -4114 and onFinish. No call is
        // made and onStart is never invoked.
        if (!NetworkUtils.isAvailable(context)) {
            // no network: report it, let interceptors and the callback know, and stop
            if (NetConfig.eventReporter() != null) {
                Bundle b = new Bundle();
                String url = spec.url;
                b.putString(Strings.lookup(""), url);
                b.putString(Strings.lookup(""),
                        Strings.lookup(""));
                NetConfig.eventReporter()
                        .report(67244149, b);
            }

            if (spec.interceptors != null) {
                for (RequestInterceptor h : spec.interceptors) {
                    try {
                        h.readBody(null);
                    } catch (Exception e) {
                    }
                }
                spec.interceptors.clear();
            }
            if (spec.callback != null) {
                spec.callback.onError(-4114, Strings.lookup(""));
                spec.callback.onFinish();
            }
            return;
        } else {
            Request.Builder builder = new Request.Builder().url(this.spec.url);
            int method = spec.method;
            // Method 17 posts spec.body and 34 sets GET explicitly; any other code keeps OkHttp's
            // default GET.
            if (method != 17) {
                if (method == 34) {
                    builder.get();
                }
            } else {
                builder.post(this.spec.body);
            }

            if (this.spec.callback != null) {
                // onStart runs on the caller's thread before the call is enqueued.
                this.spec.callback.onStart();
            }
            Request request = builder.build();
            Call call = client.newCall(request);
            call.enqueue(new ResponseCallback(this));
            callMapInit();
            Uri uri = Uri.parse(this.spec.url);
            // Only the path keys the map, so requests that differ only in host or query share one
            // entry; a null path is not recorded.
            if (uri.getPath() != null) {
                callMap.put(uri.getPath(), new WeakReference<Call>(call));
            }

        }
    }

    /**
     * Bridges OkHttp's background callbacks to the spec's callback and delivers results on the
     * main thread.
     */
    public static class ResponseCallback implements Callback {

        public final HttpTask owner;
        /**
         * Decoded body text, kept here so SuccessRunnable can read it after being posted.
         */
        public String body;

        public ResponseCallback(HttpTask owner) {
            this.owner = owner;
            this.body = null;
        }

        @Override
        public void onFailure(Call call, IOException e) {
            // OkHttp normally calls back on its own dispatcher thread, so the error usually
            // travels to the main thread through FailureRunnable.
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                if (owner.spec.callback != null) {
                    owner.spec.callback.onError(-4113, e.getMessage());
                    owner.spec.callback.onFinish();
                }
            } else {
                // mainHandler is created on first need and then reused by this task.
                if (owner.mainHandler == null)
                    owner.mainHandler = new Handler(Looper.getMainLooper());
                owner.mainHandler.post(new FailureRunnable(this, e));
            }
            if (NetConfig.eventReporter() != null) {
                Bundle b = new Bundle();
                String url = owner.spec.url;
                b.putString(Strings.lookup(""), url);
                String reason = e.getMessage();
                b.putString(Strings.lookup(""), reason);
                NetConfig.eventReporter()
                        .report(67244149, b);
            }
        }

        @Override
        public void onResponse(Call call, Response response) {
            // A response arrived, so the timeout retry allowance is restored.
            owner.retryCount.set(0);
            ResponseBody body = response.body();
            MediaType mediaType = body.contentType();
            Charset charset = owner.charset;
            //try to parse charset from header
            if (mediaType != null) {
                try {
                    // Takes the charset from Content-Type and falls back to the default charset
                    // when none is given.
                    charset = mediaType.charset(owner.charset);
                } catch (Exception ignored) {
                }
            }
            try {
                // If reading or decoding the body fails, FailureRunnable reports -4113 and the
                // success event is skipped.
                this.body = new String(body.bytes(), charset.name());
            } catch (Exception e) {
                if (owner.mainHandler == null)
                    owner.mainHandler = new Handler(Looper.getMainLooper());
                owner.mainHandler.post(new FailureRunnable(this, e));
                return;
            }

            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                if (owner.spec.callback != null) {
                    try {
                        // Without a parser the raw text goes to onSuccess. With a parser, an
                        // ApiException becomes onError with its code, and onFinish follows in
                        // either case.
                        if (owner.spec.responseParser == null) {
                            owner.spec.callback.onSuccess(this.body);
                        } else {
                            owner.spec.callback.onSuccess(
                                    owner.spec.responseParser.parse(false, this.body));
                        }

                    } catch (ApiException e) {
                        owner.spec.callback.onError(e.getCode(), e.getMessage());
                    }
                    owner.spec.callback.onFinish();
                }
            } else {
                if (owner.mainHandler == null)
                    owner.mainHandler = new Handler(Looper.getMainLooper());
                owner.mainHandler.post(new SuccessRunnable(this));
            }
            // The event is reported once the body is read, regardless of what the parser later
            // decides.
            if (NetConfig.eventReporter() != null) {
                Bundle b = new Bundle();
                String url = owner.spec.url;
                b.putString(Strings.lookup(""), url);
                b.putString(Strings.lookup(""),
                        Strings.lookup(""));
                NetConfig.eventReporter()
                        .report(67244149, b);
            }
        }

        /**
         * Repeats the direct-delivery branch of onResponse on the main thread, using the body text
         * stored in the callback.
         */
        public static class SuccessRunnable implements Runnable {

            public final ResponseCallback responseCallback;

            public SuccessRunnable(ResponseCallback responseCallback) {
                this.responseCallback = responseCallback;
            }

            @Override
            public void run() {
                if (responseCallback.owner.spec.callback != null) {
                    try {
                        if (responseCallback.owner.spec.responseParser == null) {
                            responseCallback.owner.spec.callback.onSuccess(
                                    responseCallback.body);
                        } else {
                            responseCallback.owner.spec.callback.onSuccess(
                                    responseCallback.owner.spec.responseParser.parse(
                                            false, responseCallback.body));
                        }

                    } catch (ApiException e) {
                        responseCallback.owner.spec.callback.onError(
                                e.getCode(), e.getMessage());
                    }
                    responseCallback.owner.spec.callback.onFinish();
                }
            }
        }

        /**
         * Delivers any stored exception as code -4113, followed by onFinish.
         */
        public static class FailureRunnable implements Runnable {

            public final Exception exception;
            public final ResponseCallback responseCallback;

            public FailureRunnable(ResponseCallback responseCallback, Exception e) {
                this.responseCallback = responseCallback;
                this.exception = e;
            }

            @Override
            public void run() {
                if (responseCallback.owner.spec.callback != null) {
                    responseCallback.owner.spec.callback.onError(-4113, exception.getMessage());
                    responseCallback.owner.spec.callback.onFinish();
                }
            }
        }
    }

    /**
     * Fluent builder whose setters write straight into the RequestSpec fields. build returns the
     * owning HttpTask, whose spec is this same object, so callers follow it with execute.
     */
    public static class RequestSpecBuilder extends RequestSpec {
        public RequestSpecBuilder(RequestPart handler) {
            super(handler);
        }

        public HttpTask.RequestSpecBuilder setMethodCode(int m) {
            this.method = m;
            return this;
        }

        public HttpTask.RequestSpecBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public HttpTask.RequestSpecBuilder setBody(RequestBody o) {
            this.body = o;
            return this;
        }

        public HttpTask.RequestSpecBuilder setCallback(RequestCallback cb) {
            this.callback = cb;
            return this;
        }

        @Override
        public RequestBuilder withMethod(int m) {
            return setMethodCode(m);
        }

        @Override
        public RequestPart build() {
            return this.handler;
        }

        @Override
        public RequestBuilder setUrlString(String url) {
            return setUrl(url);
        }

        @Override
        public RequestBuilder setBodyObject(Object o) {
            // The cast requires an okhttp3 RequestBody; any other type throws ClassCastException.
            RequestBody v = (RequestBody) o;
            return setBody(v);
        }

        @Override
        public RequestBuilder setCallbackHandler(RequestCallback cb) {
            return setCallback(cb);
        }

        @Override
        public RequestBuilder setResponseParser(ResponseParser cb) {
            this.responseParser = cb;
            return this;
        }

        @Override
        public RequestBuilder addInterceptor(RequestInterceptor handler) {
            // Null interceptors are ignored; the list is created on the first add, and the HTTP
            // interceptor clears it after use.
            if (handler == null) {
                return this;
            }
            if (interceptors == null) this.interceptors = new ArrayList<RequestInterceptor>();
            interceptors.add(handler);
            return this;
        }
    }
}
