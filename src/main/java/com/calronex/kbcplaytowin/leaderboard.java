/*
 * Shows a ten-row leaderboard that keeps refreshing while the screen is in the foreground.
 * onCreate binds the twenty text views, starts a sound, sends a first request and starts a loop. A
 * thread sleeps 300 ms and posts to the main thread, where, if flag is still "0", another request
 * is sent and the loop restarts. Each response's playerlist array is copied into the name and coin
 * arrays, and setData writes them into rows n1/p1 to n10/p10. onPause stops the sound and sets
 * flag to "1", ending the loop, and onResume restarts it.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calronex.kbcplaytowin.Function.sound;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.MainRequestPass;

import org.json.JSONArray;
import org.json.JSONObject;

public class leaderboard extends Activity{


    /**
     * Names and coin counts from the latest response, where the same index is the same player.
     * Both arrays are empty until the first response arrives.
     */
    String[] name = {},coin = {};

    @BindView(R.id.n1)
    TextView n1;
    @BindView(R.id.n2)
    TextView n2;
    @BindView(R.id.n3)
    TextView n3;
    @BindView(R.id.n4)
    TextView n4;
    @BindView(R.id.n5)
    TextView n5;
    @BindView(R.id.n6)
    TextView n6;
    @BindView(R.id.n8)
    TextView n8;
    @BindView(R.id.n9)
    TextView n9;
    @BindView(R.id.n10)
    TextView n10;
    @BindView(R.id.n7)
    TextView n7;
    @BindView(R.id.p1)
    TextView p1;
    @BindView(R.id.p2)
    TextView p2;
    @BindView(R.id.p3)
    TextView p3;
    @BindView(R.id.p4)
    TextView p4;
    @BindView(R.id.p5)
    TextView p5;
    @BindView(R.id.p6)
    TextView p6;
    @BindView(R.id.p7)
    TextView p7;
    @BindView(R.id.p8)
    TextView p8;
    @BindView(R.id.p9)
    TextView p9;
    @BindView(R.id.p10)
    TextView p10;
    /**
     * While this is "0" the refresh loop keeps going; onPause sets "1" and the loop ends at its
     * next tick; onResume starts it again.
     */
    String flag = "0";
    /**
     * Created on the main thread, so the runnables posted to it run where the views may be
     * touched.
     */
    final Handler handler = new Handler();
    /**
     * Holds the latest loop thread; blink replaces it each round.
     */
    Thread th;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.leaderbode);
        ButterKnife.bind(this);

        sound.StartSoundLeaderbord(leaderboard.this);

        callTopTenn();
        blink();
    }

    private void blink() {
        th = new Thread(new Runnable() {
            @Override
            public void run() {
                int timeToBlink = 300;    //in milissegunds
                try {Thread.sleep(timeToBlink);} catch (Exception e) {}
                // Each round sends a request without waiting for the previous response, so
                // requests go out about every 300 ms however slow the server is.
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                        // Checked on the main thread just before the next round, so a pause during
                        // the sleep ends the loop here.
                        if (flag.equals("0")){

                            callTopTenn();
                            blink();
                        }
                    }
                });
            }
        });
        th.start();
    }

    private void callTopTenn() {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                Connection.IP + "/leader_bord.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.e("leader_responce",s.toString() );


                try {
                    JSONObject jsonObject = new JSONObject(s.toString());
                    // If playerlist is missing or malformed, the arrays are not replaced and
                    // setData is skipped, so the screen keeps its previous values.
                    JSONArray jsonArray = new JSONArray(jsonObject.getString("playerlist"));
                    name = new String[jsonArray.length()];
                    coin = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                        name[i] = jsonObject1.getString("player");
                        coin[i] = jsonObject1.getString("coin");
                    }
                    // Volley delivers this callback on the main thread, so setData can set view
                    // text directly.
                    setData();

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                volleyError.printStackTrace();
            }
        });
        MainRequestPass.getInstance(leaderboard.this).addToRequestQueue(stringRequest);

    }

    private void setData() {
        try {
            // Index i fills row i+1, so entry 0 goes to n1/p1 and entry 9 to n10/p10. Entries past
            // ten are ignored, and with fewer entries the remaining rows keep their earlier text.
            for (int i=0;i<name.length;i++){
                if(i==0){
                    n1.setText(name[i]);
                p1.setText(coin[i]);
                }
                else if(i==1){
                    n2.setText(name[i]);
                    p2.setText(coin[i]);
                }
                else if(i==2){
                    n3.setText(name[i]);
                    p3.setText(coin[i]);
                }
                else if(i==3){
                    n4.setText(name[i]);
                    p4.setText(coin[i]);
                }
                else if(i==4){
                    n5.setText(name[i]);
                    p5.setText(coin[i]);
                }
                else if(i==5){
                    n6.setText(name[i]);
                    p6.setText(coin[i]);
                }
                else if(i==6){
                    n7.setText(name[i]);
                    p7.setText(coin[i]);
                }
                else if(i==7){
                    n8.setText(name[i]);
                    p8.setText(coin[i]);
                }
                else if(i==8){
                    n9.setText(name[i]);
                    p9.setText(coin[i]);
                }
                else if(i==9){
                    n10.setText(name[i]);
                    p10.setText(coin[i]);

                }


            }
        }catch (Exception e){

        }

    }

    @Override
    public  void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacks(th);
        sound.stopSound(leaderboard.this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(th);
        sound.stopSound(leaderboard.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sound.stopSound(leaderboard.this);
        // Only the flag changes here. The running thread still finishes its sleep, and the posted
        // check then stops the loop.
        flag = "1";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Guarded so that a resume with no pause before it, such as the first one after onCreate,
        // does not start a second loop beside the one onCreate began.
        if (flag.equals("1")) {
            flag = "0";
            blink();
        }
    }
}
