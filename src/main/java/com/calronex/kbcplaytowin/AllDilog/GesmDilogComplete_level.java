/*
 * Offers a rewarded video ad in a two-button dialog. The public constructor fills in the
 * level-completion message and the ad held by ShowVideoComplete_level. The package-private
 * constructor lets a subclass supply its own message and ad. The shared yes/no buttons are
 * relabelled Watch and Cancel.
 */
package com.calronex.kbcplaytowin.AllDilog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.calronex.kbcplaytowin.Function.ShowVideoComplete_level;
import com.calronex.kbcplaytowin.R;

public class GesmDilogComplete_level extends Dialog implements
        View.OnClickListener {

    public Activity c;
    public Button watch, cancel;
    String message;
    /**
     * Read once at construction, so a later reassignment of the static ad field is not seen by
     * this dialog.
     */
    RewardedVideoAd video;

    public GesmDilogComplete_level(Activity a) {
        this(a, "Watch a video to get 5 gems and play the next level", ShowVideoComplete_level.mRewardedVideocompletelevel);
    }

    /**
     * Lets subclasses reuse the same layout and click handling with a different text and ad.
     */
    GesmDilogComplete_level(Activity a, String message, RewardedVideoAd video) {
        super(a);
        this.c = a;
        this.message = message;
        this.video = video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.ask_dilog);
        ((TextView) findViewById(R.id.message)).setText(message);
        watch = findViewById(R.id.yes);
        cancel = findViewById(R.id.no);
        watch.setText("Watch");
        cancel.setText("Cancel");
        watch.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yes:
                // An ad that has not finished loading cannot be shown, so the user gets a toast
                // instead.
                if (video.isLoaded()) {
                    video.show();
                } else {
                    Toast.makeText(c, "Sorry no video available", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
        // Runs for both buttons, whether or not the video was shown.
        dismiss();
    }
}
