/*
 * A started service that polls the server for the stored user's coins, level, contact data and top
 * players, and pushes the values into Screen4_User_Details. onStartCommand reads the uid from the
 * KBC preferences, fires one request and, if needed, starts a polling chain. In that chain a
 * thread sleeps three seconds, then posts to the handler, which requests again and starts the next
 * thread while flag is "0". Setting flag to "1" in onDestroy or stopService makes the chain end at
 * its next tick.
 */
package com.calronex.kbcplaytowin.Network;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calronex.kbcplaytowin.Screen1_main;
import com.calronex.kbcplaytowin.Screen4_User_Details;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class TopFour extends Service {
    SharedPreferences sh;
    String user_id;
    Thread th;
    SharedPreferences.Editor edit;
    /**
     * Polling switch: "0" keeps the chain going, and "1" ends it at the next tick.
     */
    String flag = "0";
    /**
     * Created where the service is constructed, so posted callbacks run on the main thread and not
     * on the sleeping worker threads.
     */
    final Handler handler = new Handler();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);
        edit = sh.edit();
        // When no uid is stored this is the empty string, and the request is still sent with it.
        user_id = sh.getString("uid", "");

        Top_Four_player(user_id);
        // A restart resumes polling after an earlier stop; a chain already running is not doubled.
        if (th == null || flag.equals("1")) {
            flag = "0";
            blink();
        }


        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    /**
     * Each call starts one new thread, so while polling runs there are roughly twenty requests a
     * minute.
     */
    private void blink() {
        th = new Thread(new Runnable() {
            @Override
            public void run() {
                int timeToBlink = 3000;    //in milliseconds

                try {
                    // An interruption is only printed, and the post below still happens.
                    Thread.sleep(timeToBlink);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.post(new Runnable() {
                    @Override
                    public void run() {


                        // Checked after the sleep, so a stop takes effect at the next tick and not
                        // at once.
                        if (flag.equals("0")) {
                            Top_Four_player(user_id);
                            blink();
                        }


                    }
                });
            }
        });

        th.start();

    }

    private void Top_Four_player(final String user_id) {


        // POSTs the uid as a form field and expects a JSON object back.
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Connection.IP + "/user_detail.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                Log.e("REsponce top 4 Service", response.toString());


                try {
                    JSONObject jsonObject = new JSONObject(response.toString());

                    // Only a status of exactly "Sucess" is processed, and any other status is
                    // dropped without a log.
                    if (jsonObject.getString("status").equals("Sucess")) {

                        // Each getString throws for a missing key, so one absent field skips the
                        // whole update through the catch below.
                        String coin1 = jsonObject.getString("coin");
                        String diamond1 = jsonObject.getString("diamond");
                        String top1 = jsonObject.getString("player1");
                        String top2 = jsonObject.getString("player2");
                        String top3 = jsonObject.getString("player3");
                        // The player4 value is passed on as the rank argument.
                        String rank = jsonObject.getString("player4");

                        String user_level = jsonObject.getString("level");
                        String user_que_level = jsonObject.getString("que_level");

                        String address=jsonObject.getString("address");

                        String contact =jsonObject.getString("contact");
                        String email =jsonObject.getString("email");


                        Screen1_main.progressStatus=95;

                        // Volley delivers responses on the main thread, so this static call runs
                        // there.
                        Screen4_User_Details.UpdateTopFour(top1,top2,top3,rank,coin1,diamond1,user_level,user_que_level,address,contact,email);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            // Errors are ignored, and the next tick simply requests again.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }

        ) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> Params = new HashMap<String, String>();
                Params.put("uid", user_id);

                return Params;
            }
        };


        // Goes through the shared queue.
        MainRequestPass.getInstance(TopFour.this).addToRequestQueue(stringRequest);
    }

    @Override
    public boolean stopService(Intent name) {
        th.stop();
        // The flag stops rescheduling, but one final request is still sent below.
        flag = "1";
        Top_Four_player(user_id);
        return super.stopService(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public void onDestroy() {

        // A thread that is already sleeping still posts once, but the flag check then blocks any
        // further request.
        flag = "1";
        super.onDestroy();
    }
}
