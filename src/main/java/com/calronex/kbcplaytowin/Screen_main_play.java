/*
 * Runs one quiz level. It fetches the level's questions from the server and shows them one at a
 * time, each with a 45-second countdown, then grades taps on the four option buttons. A right
 * answer adds that question's coin to getlevelcoin, advances lode_que and posts progress to the
 * server. A wrong answer or a timeout replaces this screen with Watch_Video_play_continue. After
 * the last question it posts the next level with question 0 and opens Level_Completed with the
 * coin total. The static lode_que and getlevelcoin are shared with the screens that start this
 * one, so a level can resume part-way through.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calronex.kbcplaytowin.Adapter.Coin_Adapter;
import com.calronex.kbcplaytowin.BeenClass.List_coin;
import com.calronex.kbcplaytowin.Function.CommanAnimation;
import com.calronex.kbcplaytowin.Function.ServicesTimer;
import com.calronex.kbcplaytowin.Function.sound;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.MainRequestPass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Screen_main_play extends Activity implements View.OnClickListener {
    /**
     * Index of the question to load; 0 starts the level and clears getlevelcoin.
     */
    public static int lode_que = 0;
    /**
     * Coins earned so far in this level. It is static so a resumed level keeps its total, and it
     * is reset only when play starts at question 0.
     */
    public static int getlevelcoin = 0;
    /**
     * Questions answered so far in this level.
     */
    public static String question = "0";
    /**
     * JSON keys of the options, in button order. The stored answer is compared against these
     * letters.
     */
    static final String[] KEYS = {"a", "b", "c", "d"};
    SharedPreferences sh;
    String level;
    TextView que, time;
    Button[] options = new Button[4];
    Button fifty;
    RecyclerView coinlist;
    /**
     * Null until the server response arrives and parses.
     */
    JSONArray questions;
    /**
     * A new timer is created for each question; the previous one is cancelled on a tap.
     */
    CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.screen_main_play);
        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);
        level = getIntent().getStringExtra("level");
        // A resume sets lode_que beforehand, so coins are cleared only on a fresh start.
        if (lode_que == 0) {
            getlevelcoin = 0;
        }
        // Mirrors lode_que as a string for other screens to read.
        question = String.valueOf(lode_que);
        que = findViewById(R.id.que);
        time = findViewById(R.id.time);
        options[0] = findViewById(R.id.opa);
        options[1] = findViewById(R.id.opb);
        options[2] = findViewById(R.id.opc);
        options[3] = findViewById(R.id.opd);
        fifty = findViewById(R.id.fifty);
        for (Button b : options) {
            b.setOnClickListener(this);
        }
        fifty.setOnClickListener(this);
        coinlist = findViewById(R.id.coinlist);
        coinlist.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.light1).setAnimation(CommanAnimation.Light_left(this));
        findViewById(R.id.light2).setAnimation(CommanAnimation.Light_right(this));
        // The request is asynchronous, so no question appears until the response is handled.
        LoadQuestions();
    }

    private void LoadQuestions() {
        StringRequest request = new StringRequest(Request.Method.GET, Connection.IP + "/question.php?level=" + level, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("questions", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Questions are shown only when the status is exactly "Sucess". Any other
                    // status, or JSON that fails to parse, leaves the screen without a question.
                    if (jsonObject.getString("status").equals("Sucess")) {
                        questions = jsonObject.getJSONArray("question");
                        ShowQuestion();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        MainRequestPass.getInstance(this).addToRequestQueue(request);
    }

    private void ShowQuestion() throws JSONException {
        // Reads the entry at lode_que. An index past the end throws JSONException, which callers
        // catch and print.
        JSONObject q = questions.getJSONObject(lode_que);
        que.setText(q.getString("que"));
        for (int i = 0; i < options.length; i++) {
            options[i].setText(q.getString(KEYS[i]));
            // Undoes any hiding done by the fifty-fifty lifeline on the previous question.
            options[i].setVisibility(View.VISIBLE);
        }
        fifty.setVisibility(View.VISIBLE);
        List<List_coin> list = new ArrayList<>();
        // Rebuilds the coin list with each question's coin and position, and passes the adapter
        // the current index.
        for (int i = 0; i < questions.length(); i++) {
            list.add(new List_coin(questions.getJSONObject(i).getString("coin"), i));
        }
        coinlist.setAdapter(new Coin_Adapter(list, this, lode_que));

        sound.StartSoundcque(this);
        startService(new Intent(this, ServicesTimer.class));
        // The timer ticks once per second. The display floors the remaining milliseconds, so
        // 44,999 ms shows as 44.
        countDownTimer = new CountDownTimer(45000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                sound.StartSound_timesup(Screen_main_play.this);
                // Running out of time is handled the same way as a wrong answer.
                WrongAnswer();
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        try {
            JSONObject q = questions.getJSONObject(lode_que);
            String ans = q.getString("ans");
            // Hides the first two wrong options in key order. For example, with answer "b",
            // options a and c are hidden, leaving b and d.
            if (v.getId() == R.id.fifty) {
                sound.StartSoundlifeline(this);
                // The button stays disabled for the rest of this activity, because ShowQuestion
                // restores only its visibility.
                fifty.setEnabled(false);
                int hidden = 0;
                for (int i = 0; i < options.length && hidden < 2; i++) {
                    if (!KEYS[i].equals(ans)) {
                        options[i].setVisibility(View.INVISIBLE);
                        hidden++;
                    }
                }
                // Returns so the timer keeps running and no answer is graded.
                return;
            }
            // The timer is cancelled first so its onFinish cannot also trigger a wrong answer
            // after the tap.
            countDownTimer.cancel();
            sound.StartSoundans(this);
            // The fifty case has already returned, so v is one of the four option buttons and its
            // index matches KEYS.
            int chosen = Arrays.asList(options).indexOf(v);
            if (!KEYS[chosen].equals(ans)) {
                sound.StartSoundWrong(this);
                WrongAnswer();
                return;
            }
            sound.StartSound_Right_Ans(this);
            // The coin value must parse as an integer; otherwise NumberFormatException is thrown,
            // and it is not caught here.
            getlevelcoin += Integer.parseInt(q.getString("coin"));
            lode_que++;
            question = String.valueOf(lode_que);
            // For example, with 10 questions, a right answer at index 9 makes lode_que 10, so the
            // level-complete branch runs.
            if (lode_que < questions.length()) {
                // Saves the current level and the next unanswered index, so a later resume starts
                // at that question.
                UpdateLevel(level, question, q.getString("coin"));
                ShowQuestion();
            } else {
                // Moves on to the next level. For example, level "3" is saved as "4" with question
                // "0".
                UpdateLevel(String.valueOf(Integer.parseInt(level) + 1), "0", q.getString("coin"));
                // The reset makes the next entry a fresh start, which also clears getlevelcoin.
                lode_que = 0;
                Intent i = new Intent(this, Level_Completed.class);
                i.putExtra("levelcoin", String.valueOf(getlevelcoin));
                i.putExtra("level", level);
                finish();
                startActivity(i);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the level on but leaves lode_que at the missed question's index.
     */
    private void WrongAnswer() {
        Intent i = new Intent(this, Watch_Video_play_continue.class);
        i.putExtra("level", level);
        finish();
        startActivity(i);
    }

    /**
     * Sends the POST without waiting: the response is only logged and errors are only printed, so
     * play continues whatever the outcome.
     */
    private void UpdateLevel(final String newLevel, final String que_level, final String coin) {
        StringRequest request = new StringRequest(Request.Method.POST, Connection.IP + "/update_level.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("update level", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> par = new HashMap<>();
                // Sends an empty uid if none is stored.
                par.put("uid", sh.getString("uid", ""));
                par.put("level", newLevel);
                par.put("que_level", que_level);
                par.put("coin", coin);
                return par;
            }
        };
        MainRequestPass.getInstance(this).addToRequestQueue(request);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a running countdown so its onFinish cannot open another screen after this one is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

