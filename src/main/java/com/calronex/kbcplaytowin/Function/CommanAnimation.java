/*
 * Static factories that load an animation resource for the given context and set its repeat count
 * to 1 before returning it. Each call loads a fresh Animation object, so the same factory can feed
 * several views without them sharing one instance.
 */
package com.calronex.kbcplaytowin.Function;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.calronex.kbcplaytowin.R;

public class CommanAnimation {
    public static Animation Anticlockwise(Context c) {
        Animation animAntiClockwise = AnimationUtils.loadAnimation(c, R.anim.anticlockwise);
        // A repeat count of 1 gives one extra run after the first, so two plays in all.
        animAntiClockwise.setRepeatCount(1);
        return animAntiClockwise;
    }

    public static Animation Clockwise(Context c) {
        Animation animClockwise = AnimationUtils.loadAnimation(c, R.anim.clockwise);
        animClockwise.setRepeatCount(1);
        return animClockwise;
    }

    public static Animation Light_left(Context c) {
        Animation animClockwise = AnimationUtils.loadAnimation(c, R.anim.light1_ani);
        animClockwise.setRepeatCount(1);
        return animClockwise;
    }

    public static Animation Light_right(Context c) {
        Animation animClockwise = AnimationUtils.loadAnimation(c, R.anim.light2_ani);
        animClockwise.setRepeatCount(1);
        return animClockwise;
    }
    public static Animation Main_screen_rightlight(Context c) {
        Animation animClockwise = AnimationUtils.loadAnimation(c, R.anim.main_screen_right);
        animClockwise.setRepeatCount(1);
        return animClockwise;
    }

    public static Animation Main_screen_Leftlight(Context c) {
        // Loads the same light2_ani resource as Light_right and Main_screen_Centerlight, so these
        // three methods produce identical animations.
        Animation animClockwise = AnimationUtils.loadAnimation(c, R.anim.light2_ani);
        animClockwise.setRepeatCount(1);
        return animClockwise;
    }

    public static Animation Main_screen_Centerlight(Context c) {
        Animation animClockwise = AnimationUtils.loadAnimation(c, R.anim.light2_ani);
        animClockwise.setRepeatCount(1);
        return animClockwise;
    }
}
