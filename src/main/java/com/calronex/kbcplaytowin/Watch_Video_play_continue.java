/*
 * Offers a player who answered wrongly the choice of watching a rewarded video to continue or
 * going to the wrong-answer result. The level comes in as an Intent extra and is passed on to
 * Wrong_Ans together with Screen_main_play's static getlevelcoin. The rewarded ad is a static
 * owned by ShowVideoWrongAns, built here with the level. Both buttons need a connection, and Back
 * always returns to the user details screen.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calronex.kbcplaytowin.AllDilog.GesmDilogWrongAns;
import com.calronex.kbcplaytowin.Function.ShowVideoWrongAns;
import com.calronex.kbcplaytowin.Network.Connection;

public class Watch_Video_play_continue extends Activity {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.light1)
    ImageView light1;
    @BindView(R.id.light2)
    ImageView light2;
    @BindView(R.id.video)
    Button video;
    String Level;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.coin)
    TextView coin;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img1)
    ImageView img1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.playcontinue);
        ButterKnife.bind(this);

        Level = getIntent().getStringExtra("level");

        // The object is not kept; the button handler later reads the static mRewardedVideoWrong
        // that ShowVideoWrongAns holds.
        ShowVideoWrongAns video = new ShowVideoWrongAns(this, Level);

        // Resets a static counter shared with Screen_main_play before the player leaves or resumes
        // play.
        Screen_main_play.lode_que = 0;


    }

    @OnClick({R.id.back, R.id.video})
    public void onViewClicked(View view) {
        if (Connection.isConnectingToInternet(this)) {

            switch (view.getId()) {
                case R.id.back:

                    // getlevelcoin is sent as a string because Wrong_Ans reads "levelcoin" with
                    // getStringExtra.
                    Intent i = new Intent(this, Wrong_Ans.class);
                    i.putExtra("levelcoin", String.valueOf(Screen_main_play.getlevelcoin));
                    i.putExtra("level", Level);
                    finish();
                    startActivity(i);
                    break;
                case R.id.video:


                    // The dialog is shown before the ad. If no ad is loaded, it is dismissed
                    // straight away and the player goes to Wrong_Ans, just as with the back
                    // button.
                    GesmDilogWrongAns d = new GesmDilogWrongAns(this);
                    d.show();

                    if (ShowVideoWrongAns.mRewardedVideoWrong.isLoaded()) {
                        ShowVideoWrongAns.mRewardedVideoWrong.show();
                    } else {
                        Toast.makeText(this, "No video", Toast.LENGTH_SHORT).show();
                        d.dismiss();
                        Intent i1 = new Intent(this, Wrong_Ans.class);
                        i1.putExtra("levelcoin", String.valueOf(Screen_main_play.getlevelcoin));
                        i1.putExtra("level", Level);
                        finish();
                        startActivity(i1);
                    }
                    break;
            }
        } else {

            // This dialog can be cancelled, which leaves the player on this screen. Its "Retry"
            // button does not repeat the action; it opens Screen1_main instead.
            new AlertDialog.Builder(this)
                    .setMessage("Please Check Your Internet Connection and Try Again")
                    .setTitle("Network Error")
                    .setCancelable(true)
                    .setNeutralButton("Retry",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {

                                    Intent i = new Intent(Watch_Video_play_continue.this, Screen1_main.class);
                                    finish();
                                    startActivity(i);
                                }
                            })
                    .show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back skips Wrong_Ans and returns straight to the user details screen.
        Intent i = new Intent(this, Screen4_User_Details.class);
        finish();
        startActivity(i);
    }
}
