/*
 * Shows the coins won at a wrong answer, read from the "levelcoin" extra, and lets the player go
 * home or continue. Both buttons reset Screen_main_play's static getlevelcoin to 0. Continue shows
 * GesmDilogWrongAns, and the static rewarded ad in ShowVideoWrongAns is resumed, paused and
 * destroyed with this activity.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calronex.kbcplaytowin.AllDilog.GesmDilogWrongAns;
import com.calronex.kbcplaytowin.Function.ShowVideoWrongAns;

public class Wrong_Ans extends Activity {
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.coin)
    TextView coin;
   @BindView(R.id.continus)
    Button continus;
    int flag = 0;
    String level;
    SharedPreferences sh;
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.yowin);
        ButterKnife.bind(this);
        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);
        editor = sh.edit();
        Intent i = getIntent();
        // Both extras are strings; Watch_Video_play_continue sends "levelcoin" via String.valueOf.
        String c = i.getStringExtra("levelcoin");
          level = i.getStringExtra("level");

       // Prepares the wrong-answer rewarded ad for the level that was just played.
       ShowVideoWrongAns video = new ShowVideoWrongAns(this,level);
        Log.e("get win coin", c);

        coin.setText(c);


    }

    @OnClick({R.id.back, R.id.continus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                                      // Zeroing before leaving makes the next game start with no
                                      // carried-over level coins.
                                      Screen_main_play.getlevelcoin =0;
                    Intent i = new Intent(this, Screen4_User_Details.class);
                    finish();
                   startActivity(i);
                break;
            case R.id.continus:
                                  // This reset happens before the dialog opens, so getlevelcoin is
                                  // already 0 while the dialog is showing.
                                  Screen_main_play.getlevelcoin =0;
                GesmDilogWrongAns d = new GesmDilogWrongAns(this);
                d.show();
                break;
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        ShowVideoWrongAns.mRewardedVideoWrong.resume(this);

    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause(), and destroyed before super.onDestroy(), so it
        // is released while the activity is still fully valid.
        ShowVideoWrongAns.mRewardedVideoWrong.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        ShowVideoWrongAns.mRewardedVideoWrong.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back returns to the user details screen instead of the previous activity.
        Intent i = new Intent(this, Screen4_User_Details.class);
        finish();
        startActivity(i);
    }
    @Override
    protected void onStart() {
        super.onStart();


    }
}
