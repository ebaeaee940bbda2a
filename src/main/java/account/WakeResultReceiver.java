/*
 * Handles wake callbacks by calling the superclass, then, if LicenseCheck allows it, logging a
 * details event that carries the wake type and a reason string. The reason depends on how many
 * milliseconds have passed since CameraApp.registerWakeTime.
 */
package account;

import app.analytics.events.AnalyticsEvents;
import app.gate.LicenseCheck;
import app.util.Strings;

import android.content.Context;

import cn.jpush.android.service.WakedResultReceiver;

import com.ai.app.CameraApp;

public class WakeResultReceiver extends WakedResultReceiver {

    @Override
    public void onWake(Context context, int wakeType){
        super.onWake(context,wakeType);
        String fallback = Strings.resolve("");
        // For example, 3000 ms selects the second resolved string below, while 0, a negative value
        // or 20000 ms keeps the fallback.
        long elapsed = System.currentTimeMillis() - CameraApp.registerWakeTime;
        // 注册后 15 秒内的唤醒单独标记
        String reason = (elapsed > 0 && elapsed < 15000) ? Strings.resolve("") : fallback;
        if (LicenseCheck.isEnabled()) {
            AnalyticsEvents.logDetailsEvent(Strings.resolve(""), String.valueOf(wakeType), null, null, null, null, null, null, null, null, null, null, null, reason);
        }
    }
}
