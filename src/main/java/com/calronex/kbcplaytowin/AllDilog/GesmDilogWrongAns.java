/*
 * Reuses the rewarded-video dialog with a wrong-answer message and the ad held by
 * ShowVideoWrongAns.
 */
package com.calronex.kbcplaytowin.AllDilog;

import android.app.Activity;

import com.calronex.kbcplaytowin.Function.ShowVideoWrongAns;

public class GesmDilogWrongAns extends GesmDilogComplete_level {

    public GesmDilogWrongAns(Activity a) {
        super(a, "Watch a video to get 1 gem and play this level again", ShowVideoWrongAns.mRewardedVideoWrong);
    }
}
