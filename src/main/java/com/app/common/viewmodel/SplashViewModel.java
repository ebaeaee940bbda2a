/*
 * Holds the splash-finished flag as LiveData that survives configuration changes.
 */
package com.app.common.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Holds whether the splash screen is done.
 */
public final class SplashViewModel extends ViewModel {

    /**
     * Holds no value until someone sets it, so observers receive nothing before then.
     */
    private final MutableLiveData<Boolean> splashFinished = new MutableLiveData<>();

    public MutableLiveData<Boolean> getSplashFinished() {
        return splashFinished;
    }
}
