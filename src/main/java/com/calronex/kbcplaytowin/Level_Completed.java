/*
 * Shown after a level is won. It displays the coin amount passed in the "levelcoin" extra and
 * creates ShowVideoComplete_level for the level number. Back, and the back key, go to
 * Screen4_User_Details. Continue opens the GesmDilogComplete_level dialog. The static rewarded
 * video object in ShowVideoComplete_level gets this activity's resume, pause and destroy calls.
 * WatchVideo runs a five-second on-screen countdown and then calls nextStep.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calronex.kbcplaytowin.AllDilog.GesmDilogComplete_level;
import com.calronex.kbcplaytowin.Function.ShowVideoComplete_level;

public class Level_Completed extends Activity {
    @BindView(R.id.coin)
    TextView coin;
    @BindView(R.id.back)
    Button back;
    @BindView(R.id.continuslevel)
    Button continus;
    /**
     * Level number as a string from the "level" extra; nextStep parses it, so it must hold an
     * integer.
     */
    String level;
    Context context;
    @BindView(R.id.tetTime)
    TextView tetTime;
    @BindView(R.id.fram_time)
    FrameLayout framTime;
    int flag = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.level_complete);
        ButterKnife.bind(this);
        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);
        editor = sh.edit();
        Log.e("in", "Level_Completed");


        Intent i = getIntent();
        String c = i.getStringExtra("levelcoin");
        level = i.getStringExtra("level");
        // The instance is kept only as a local; later code uses the static
        // mRewardedVideocompletelevel field of the class.
        ShowVideoComplete_level video = new ShowVideoComplete_level(this, level);

        Log.e("get win coin", c);
        coin.setText(c);

    }

    @OnClick({R.id.back, R.id.continuslevel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                Intent i1 = new Intent(Level_Completed.this, Screen4_User_Details.class);
                finish();
                startActivity(i1);
                break;
            case R.id.continuslevel:
                GesmDilogComplete_level d=new GesmDilogComplete_level(Level_Completed.this);
                d.show();
                break;
        }
    }

    private void WatchVideo() {
        framTime.setVisibility(View.VISIBLE);
        // Ticks about once a second for 5000 ms. Integer division truncates, so a tick at 4,980 ms
        // shows 4. The overlay frame is made visible first so the count can be seen.
        new CountDownTimer(5000, 1000) {
            public void onTick(long millisUntilFinished) {
                tetTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            public void onFinish() {
                nextStep();
            }
        }.start();
    }

    private void nextStep() {
        // If a video is loaded it is shown; otherwise the player moves straight on to the next
        // level.
        if (ShowVideoComplete_level.mRewardedVideocompletelevel.isLoaded()) {
            ShowVideoComplete_level.mRewardedVideocompletelevel.show();
        } else {
            Toast.makeText(Level_Completed.this, "sorry No in level compled video", Toast.LENGTH_SHORT).show();
            // Clears the static level coin total in Screen_main_play before leaving.
            Screen_main_play.getlevelcoin = 0;
            // Advances to the next level number; for example, "3" becomes "4". Flag "1" makes
            // Check_Level take the branch that shows no continue dialog.
            level = String.valueOf(Integer.parseInt(level) + 1);
            Intent i1 = new Intent(Level_Completed.this, Check_Level.class);
            i1.putExtra("u_level", level);
            // Passes on the static question value kept in Screen_main_play as u_q_level.
            i1.putExtra("u_q_level", Screen_main_play.question);
            i1.putExtra("flag", "1");
            finish();
            startActivity(i1);
        }
    }

    SharedPreferences sh;
    SharedPreferences.Editor editor;

    @Override
    public void onResume() {
        // The static video object gets each lifecycle event before the super call, matching this
        // activity's resume, pause and destroy.
        ShowVideoComplete_level.mRewardedVideocompletelevel.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        ShowVideoComplete_level.mRewardedVideocompletelevel.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        ShowVideoComplete_level.mRewardedVideocompletelevel.destroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent i = new Intent(Level_Completed.this, Screen4_User_Details.class);
        finish();
        startActivity(i);
    }
}
