/*
 * Unbound service that runs a 45-second countdown ticking once a second and logs a decreasing
 * Count on each tick. Each start command restarts the countdown, and onDestroy cancels it.
 */
package com.calronex.kbcplaytowin.Function;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

public class ServicesTimer extends Service {
    CountDownTimer countDownTimer;
    int Count = 45;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        timerStart();

        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void timerStart() {
        // On a repeat start the running timer is cancelled and Count is reset to 45, so the
        // restart counts down from 45 again rather than from where it stopped.
        if (countDownTimer != null) {
            Count = 45;
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(45000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Count--;
                Log.e("Counter", "" + Count);
            }

            @Override
            public void onFinish() {
                Count = 45;
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
