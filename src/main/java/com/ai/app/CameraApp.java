/*
 * Application start-up. On creation it records the instance and start time and publishes the
 * context. It then wires, in this order, the service registry, the API client's signer and
 * per-request common parameters, the analytics callback, the SDK initializer and the permission
 * manager. getGlobalContext and the Companion both return the stored instance, which is null until
 * onCreate has run.
 */
package com.ai.app;

import android.app.Application;
import android.content.Context;

import analytics.receiver.AnalyticsReceiver;
import app.common.AppContextHolder;
import app.compat.DeviceInfoBuilder;
import app.init.AppSdkInitializer;
import app.network.api.ApiClient;
import app.support.ServiceRegistry;
import sdk.device.UidResolver;
import sdk.sign.RequestSigner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The application class: keeps the app's context for the context holders.
 */
public class CameraApp extends Application {

    public static final Companion Companion = new Companion();
    public static long registerWakeTime;
    private static CameraApp instance;

    public static Context getGlobalContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so the steps below, and anything they start, can already reach the context.
        instance = this;
        // Wall-clock milliseconds at the start of onCreate.
        registerWakeTime = System.currentTimeMillis();
        AppContextHolder.appContext = this;
        ServiceRegistry.init(this).setResolver(new UidResolver());
        ApiClient.setSigner(new RequestSigner());
        ApiClient.setCommonParamsProvider(() -> {
            JSONObject common = new JSONObject();
            // A new object is built on every call; a JSONException while filling it yields null
            // rather than partial parameters.
            try {
                DeviceInfoBuilder.fillDeviceInfo(common);
            } catch (JSONException e) {
                return null;
            }
            return common;
        });
        AppContextHolder.setResultCallback(new AnalyticsReceiver());
        AppSdkInitializer initializer = new AppSdkInitializer();
        // The privacy modules are set up before the general initialize, and these two calls stay
        // in this order.
        initializer.initPrivacyModules(this);
        initializer.initialize(this);
        app.permission.request.PermissionManager.getOrCreate(this).setHandle(new app.bridge.EventLogStore());
    }

    public static final class Companion {

        public Context getContext() {
            return instance;
        }

        public CameraApp getInstance() {
            return instance;
        }
    }
}
