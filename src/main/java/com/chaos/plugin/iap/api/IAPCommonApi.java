/*
 * Declares the support and install checks a page can make, and the nested callback that receives
 * an IAPResult.
 */
package com.chaos.plugin.iap.api;

import com.chaos.plugin.iap.model.IAPResult;

/** The in-app purchase calls a web page may make. */
public interface IAPCommonApi {

    boolean isSupport();

    boolean isInstalled();

    interface IAPCallback {
        void onResult(IAPResult result);
    }
}
