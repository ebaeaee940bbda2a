/*
 * Checks that a launch passes SplashActivity first and ends on MainActivity. It also checks that
 * MainActivity shows a MineFragment in its container once the looper is idle.
 */
package com.ai.app;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import account.MainActivity;
import account.SplashActivity;
import app.mine.ui.MineFragment;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherEndsOnMainActivityWithItsHomeFragment() throws Exception {
        AppLauncher launcher = new AppLauncher();
        Activity main = launcher.launchUntil(MainActivity.class);
        assertTrue(launcher.passed.get(0) instanceof SplashActivity);
        assertTrue(main instanceof MainActivity);
        // The cast is needed because launchUntil returns a plain Activity. The fragment lookup
        // relies on launchUntil's final idle having run the pending fragment transaction.
        assertTrue(((AppCompatActivity) main).getSupportFragmentManager()
                .findFragmentById(com.google.android.material.R.id.container) instanceof MineFragment);
    }
}
