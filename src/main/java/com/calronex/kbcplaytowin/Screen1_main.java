/*
 * Acts as the launch screen. It starts the background sound and light animations, then checks for
 * a network connection. While offline, it shows a dialog that cannot be cancelled and retries the
 * launch each time the dialog is dismissed. Once online, it starts the TopFour service if a uid is
 * stored and runs a progress bar up to 100. It then opens the user details screen when a uid
 * exists, or the option chooser when none does.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.calronex.kbcplaytowin.AllDilog.Internet_failed;
import com.calronex.kbcplaytowin.Function.CommanAnimation;
import com.calronex.kbcplaytowin.Function.sound;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.TopFour;

public class Screen1_main extends Activity {
    /**
     * 0 lets the sounds play.
     */
    public static int MusicOperaction = 0;
    /**
     * Launch progress out of 100; TopFour sets 95 once the user's details arrive.
     */
    public static int progressStatus = 0;
    SharedPreferences sh;
    ProgressBar progress;
    /**
     * Created on the main thread, so the progress runnable runs there and may touch the progress
     * bar.
     */
    final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.screen1_main);
        progress = findViewById(R.id.progress);
        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);

        sound.StartSound(this);
        findViewById(R.id.leftlight).setAnimation(CommanAnimation.Main_screen_Leftlight(this));
        findViewById(R.id.centerlight).setAnimation(CommanAnimation.Main_screen_Centerlight(this));
        findViewById(R.id.rightlight).setAnimation(CommanAnimation.Main_screen_rightlight(this));
        // The counter is static and outlives earlier instances, so it must be reset for each
        // launch.
        progressStatus = 0;
        Launch();
    }

    private void Launch() {
        if (!Connection.isConnectingToInternet(this)) {
            Internet_failed d = new Internet_failed(this);
            d.setCancelable(false);
            // Dismissing the dialog calls Launch again. The connection check repeats until it
            // passes, with one dialog per failed attempt.
            d.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Launch();
                }
            });
            d.show();
            return;
        }
        if (!sh.getString("uid", "").equals("")) {
            // Starts the TopFour service only for a user who has a stored uid; a new user skips
            // it.
            startService(new Intent(this, TopFour.class));
        }
        // The runnable reposts itself every 30 ms and adds 1 each time. From 0 it reaches 100
        // after about 3 seconds, sooner if TopFour has already raised progressStatus.
        handler.post(new Runnable() {
            @Override
            public void run() {
                progress.setProgress(progressStatus);
                if (progressStatus < 100) {
                    progressStatus++;
                    handler.postDelayed(this, 30);
                } else {
                    // The uid is read again at this point rather than at launch, so the
                    // destination follows whatever is stored when the bar finishes.
                    Intent i = new Intent(Screen1_main.this, sh.getString("uid", "").equals("") ? chose_opection.class : Screen4_User_Details.class);
                    // This screen is finished before the next one starts, so it is removed from
                    // the back stack.
                    finish();
                    startActivity(i);
                }
            }
        });
    }
}
