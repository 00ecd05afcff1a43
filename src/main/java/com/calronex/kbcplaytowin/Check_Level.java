/*
 * Shows the fifteen level buttons and decides which ones may start a game. Progress comes from the
 * server: getUserCoin asks playdetail.php for coins, diamonds and the reached level, fills the
 * shared level flags and u_dimon, then setLeavl repaints each button as open or locked. A click on
 * a button checks its flag, and for levels 6 to 15 it also needs at least two diamonds. It then
 * sends a gem deduction through gmes_cut without waiting for the reply, and starts
 * Screen_main_play with the level number as a string extra. Incoming extras decide whether a
 * Play_Continus_privase_Seccion dialog opens.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calronex.kbcplaytowin.AllDilog.Play_Continus_privase_Seccion;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.MainRequestPass;

import java.util.Arrays;

import org.json.JSONObject;

public class Check_Level extends Activity {
    /**
     * Preferences file "KBC", read only for the stored "uid"; a missing uid is sent to the server
     * as an empty string.
     */
    SharedPreferences sh;
    SharedPreferences.Editor edit;
    @BindView(R.id.ulevel)
    TextView ulevel;
    @BindView(R.id.ucon)
    TextView ucon;
    @BindView(R.id.udimon)
    TextView udimon;
    @BindView(R.id.btn1)
    Button btn1;
    @BindView(R.id.btn2)
    Button btn2;
    @BindView(R.id.btn3)
    Button btn3;
    @BindView(R.id.btn4)
    Button btn4;
    @BindView(R.id.btn5)
    Button btn5;
    @BindView(R.id.btn6)
    Button btn6;
    @BindView(R.id.btn7)
    Button btn7;
    @BindView(R.id.btn8)
    Button btn8;
    @BindView(R.id.btn9)
    Button btn9;
    @BindView(R.id.btn10)
    Button btn10;
    @BindView(R.id.btn11)
    Button btn11;
    @BindView(R.id.btn12)
    Button btn12;
    @BindView(R.id.btn13)
    Button btn13;
    @BindView(R.id.btn14)
    Button btn14;
    @BindView(R.id.btn15)
    Button btn15;
    /**
     * Index i holds the lock state of button i+1. The entries are boxed Booleans that start as
     * null, so the if tests in onViewClicked would throw on unboxing unless the array is filled
     * first.
     */
    Boolean level[] = new Boolean[15];
    /**
     * Diamond count from the last successful playdetail response. It stays 0 until that response
     * arrives, so until then levels 6 to 15 are refused with the lessdimon message even when
     * unlocked.
     */
    int u_dimon = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.screen_leve);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind and before getUserCoin, because the request reads the
        // uid from sh.
        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);
        edit = sh.edit();
        // levels stay locked until the server reports the user's progress
        Arrays.fill(level, Boolean.FALSE);
        // Resets the static counter held by Screen_main_play before any level can be launched from
        // this screen.
        Screen_main_play.lode_que = 0;
        // The request is asynchronous, so the extras below are read and any dialog is shown before
        // the server answers.
        if (Connection.isConnectingToInternet(Check_Level.this)) {
            getUserCoin(sh.getString("uid", ""));

        } else {
            Toast.makeText(Check_Level.this, getString(R.string.interneterror), Toast.LENGTH_SHORT).show();
            // Without a connection the level flags stay false, so every button except the first
            // shows its locked message.
            InternetNotAvelebal();
        }
        // If "flag" or "u_level" is missing, or "u_level" is not a number, the exception is caught
        // here and the rest of the block is skipped.
        try {
            Intent getData = getIntent();
            if (getData.getStringExtra("flag").equals("1")) {
                // This value is only provisional; a successful playdetail response overwrites
                // user_level with the server's level.
                user_level = Integer.parseInt(getData.getStringExtra("u_level"));
                Log.e("user_que_level get", getIntent().getStringExtra("u_q_level"));
                user_que_level = getData.getStringExtra("u_q_level");
                Log.e("user_que_level get", user_que_level);
            } else {
                user_level = Integer.parseInt(getData.getStringExtra("u_level"));
                Log.e("user_que_level get", getIntent().getStringExtra("u_q_level"));
                user_que_level = getData.getStringExtra("u_q_level");
                // Any flag other than "1" opens the continue dialog with the question level and
                // level taken from the extras.
                Play_Continus_privase_Seccion p = new Play_Continus_privase_Seccion(this, user_que_level, user_level);
                p.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Set both from intent extras in onCreate and from the server in getUserCoin; the server value
     * wins because it arrives later.
     */
    private int user_level;
    private String user_que_level;

    /**
     * One handler for all fifteen buttons. Each case reads only its own entry of level, so button
     * n is playable when the server level is at least n.
     */
    @OnClick({R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6, R.id.btn7, R.id.btn8, R.id.btn9, R.id.btn10, R.id.btn11, R.id.btn12, R.id.btn13, R.id.btn14, R.id.btn15})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Button 1 has no lock or diamond check and level[0] is never consulted, so it always
            // starts level 1 and sends a gem value of "1".
            case R.id.btn1:
                gmes_cut("1", Check_Level.this);
                Intent i1 = new Intent(Check_Level.this, Screen_main_play.class);
                i1.putExtra("level", "1");
                startActivity(i1);
                break;
            case R.id.btn2:
                // Example: if the server reports level 3, the loop in getUserCoin sets level[0..2]
                // true, so buttons 1 to 3 start a game and button 4 shows the toast.
                if (level[1]) {
                    // The deduction request is only queued; the game activity starts at once,
                    // whatever the server later answers.
                    gmes_cut("1", Check_Level.this);
                    Intent i2 = new Intent(Check_Level.this, Screen_main_play.class);
                    i2.putExtra("level", "2");
                    startActivity(i2);
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn3:
                if (level[2]) {
                    gmes_cut("1", Check_Level.this);
                    Intent i3 = new Intent(Check_Level.this, Screen_main_play.class);
                    i3.putExtra("level", "3");
                    startActivity(i3);
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn4:
                if (level[3]) {
                    gmes_cut("1", Check_Level.this);
                    Intent i4 = new Intent(Check_Level.this, Screen_main_play.class);
                    i4.putExtra("level", "4");
                    startActivity(i4);
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn5:
                if (level[4]) {
                    gmes_cut("1", Check_Level.this);
                    Intent i5 = new Intent(Check_Level.this, Screen_main_play.class);
                    i5.putExtra("level", "5");
                    startActivity(i5);
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn6:
                // Levels 6 to 15 need two checks: the level must be unlocked, and the locally
                // cached diamond count must be at least 2. The gem value sent is "2".
                if (level[5]) {
                    // u_dimon is not lowered here, so a second click before onResume refetches
                    // still sees the old count.
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i6 = new Intent(Check_Level.this, Screen_main_play.class);
                        i6.putExtra("level", "6");
                        startActivity(i6);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn7:
                if (level[6]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i7 = new Intent(Check_Level.this, Screen_main_play.class);
                        i7.putExtra("level", "7");
                        startActivity(i7);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn8:
                if (level[7]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i8 = new Intent(Check_Level.this, Screen_main_play.class);
                        i8.putExtra("level", "8");
                        startActivity(i8);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn9:
                if (level[8]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i9 = new Intent(Check_Level.this, Screen_main_play.class);
                        i9.putExtra("level", "9");
                        startActivity(i9);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn10:
                if (level[9]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i10 = new Intent(Check_Level.this, Screen_main_play.class);
                        i10.putExtra("level", "10");
                        startActivity(i10);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn11:
                if (level[10]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i11 = new Intent(Check_Level.this, Screen_main_play.class);
                        i11.putExtra("level", "11");
                        startActivity(i11);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn12:
                if (level[11]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i12 = new Intent(Check_Level.this, Screen_main_play.class);
                        i12.putExtra("level", "12");
                        startActivity(i12);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn13:
                if (level[12]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i13 = new Intent(Check_Level.this, Screen_main_play.class);
                        i13.putExtra("level", "13");
                        startActivity(i13);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn14:
                if (level[13]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i14 = new Intent(Check_Level.this, Screen_main_play.class);
                        i14.putExtra("level", "14");
                        startActivity(i14);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn15:
                if (level[14]) {
                    if (u_dimon >= 2) {
                        gmes_cut("2", Check_Level.this);
                        Intent i15 = new Intent(Check_Level.this, Screen_main_play.class);
                        i15.putExtra("level", "15");
                        startActivity(i15);
                    } else {
                        Toast.makeText(Check_Level.this, getString(R.string.lessdimon), Toast.LENGTH_SHORT).show();

                    }
                } else {
                    Toast.makeText(Check_Level.this, "please Completed previous level", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds a GET URL carrying the uid and the gem amount as query parameters and queues it on
     * the shared Volley queue of the given context. The reply is parsed only to log its status
     * field. A parse failure or a network error is just printed, so the caller never learns the
     * outcome.
     */
    public void gmes_cut(String gems, Context context) {
        String url = Connection.IP + "/gems.php?uid=" + sh.getString("uid", "") + "&gems=" + gems;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("cut gems", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String status = jsonObject.getString("status");
                    Log.e("status", status);


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });
        MainRequestPass.getInstance(context).addToRequestQueue(request);
    }

    /**
     * Fetches the player's coins, diamonds and level for the given uid. On a success status it
     * updates u_dimon, user_level, the three text views and the level flags, then repaints the
     * buttons. Responses run on the main thread, so touching views here is allowed.
     */
    private void getUserCoin(String uid) {
        String url = Connection.IP + "/playdetail.php?uid=" + uid;
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                Log.e("get coin", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String status = jsonObject.getString("status");
                    // Any other status leaves every field and view as it was.
                    if (status.equals("Sucess")) {
                        String coin = jsonObject.getString("coin");
                        String diamond = jsonObject.getString("diamond");
                        // The fields are parsed in order. If "level" is not a number, u_dimon has
                        // already changed but the views and flags have not, because the exception
                        // jumps to the catch.
                        u_dimon = Integer.parseInt(diamond);
                        user_level = Integer.parseInt(jsonObject.getString("level"));
                        ucon.setText(coin);
                        udimon.setText(diamond);
                        ulevel.setText(String.valueOf(user_level));
                        // Unlocks exactly the first user_level entries. Level 5 gives indices 0 to
                        // 4 true; 0 or less locks all; 15 or more unlocks all fifteen.
                        for (int i = 0; i < level.length; i++) {
                            if (i < user_level) {
                                level[i] = true;
                            } else {
                                level[i] = false;
                            }
                        }
                        // Must follow the flag loop, since setLeavl reads only the level array.
                        setLeavl();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure keeps the previous flags, so buttons stay in whatever state
                // they last had.
                Toast.makeText(Check_Level.this, "please try again ", Toast.LENGTH_SHORT).show();
            }
        });
        // The request goes on the app-wide queue from MainRequestPass rather than a per-activity
        // queue.
        MainRequestPass.getInstance(this).addToRequestQueue(request);
    }

    /**
     * Picks each button's background from its flag: an open drawable when true, the matching u_
     * drawable when false.
     */
    private void setLeavl() {
        for (int i = 0; i < level.length; i++) {
            // Button 1 has no locked drawable; when level[0] is false it keeps its layout
            // background.
            if (level[0]) {
                btn1.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_one));
            }
            if (level[1]) {
                btn2.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_two));
            } else {
                btn2.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_two));
            }
            if (level[2]) {
                btn3.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_three));
            } else {
                btn3.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_three));
            }
            if (level[3]) {
                btn4.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_four));
            } else {
                btn4.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_four));
            }
            if (level[4]) {
                btn5.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_five));
            } else {
                btn5.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_five));
            }
            if (level[5]) {
                btn6.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_six));
            } else {
                btn6.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_six));
            }
            if (level[6]) {
                btn7.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_seven));
            } else {
                btn7.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_seven));
            }
            if (level[7]) {
                btn8.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_eight));
            } else {
                btn8.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_eight));
            }
            if (level[8]) {
                btn9.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_nine));
            } else {
                btn9.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_nine));
            }
            if (level[9]) {
                btn10.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_ten));
            } else {
                btn10.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_ten));
            }
            if (level[10]) {
                btn11.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_eleven));
            } else {
                btn11.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_eleven));
            }
            if (level[11]) {
                btn12.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_twelve));
            } else {
                btn12.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_twelve));
            }
            if (level[12]) {
                btn13.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_thirteen));
            } else {
                btn13.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_thirteen));
            }
            if (level[13]) {
                btn14.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_fourteen));
            } else {
                btn14.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_fourteen));
            }
            if (level[14]) {
                btn15.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.level_fifteen));
            } else {
                btn15.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.u_level_fifteen));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onCreate the system calls onResume, so the first launch sends playdetail twice.
        // Returning from a game refetches, so diamonds spent and new levels show up.
        if (Connection.isConnectingToInternet(Check_Level.this)) {
            getUserCoin(sh.getString("uid", ""));
        } else {
            // Unlike onCreate, no retry dialog is shown here; only the toast appears.
            Toast.makeText(Check_Level.this, getString(R.string.interneterror), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The dialog can be cancelled, leaving the screen with every level but the first locked. Retry
     * finishes this activity and opens Screen1_main rather than repeating the request.
     */
    private void InternetNotAvelebal() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setMessage("Please Check Your Internet Connection and Try Again")
                .setTitle("Network Error")
                .setCancelable(true)
                .setNeutralButton("Retry",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                Intent i = new Intent(Check_Level.this, Screen1_main.class);
                                // finish is called before startActivity, so this screen is not
                                // left under Screen1_main in the back stack.
                                finish();
                                startActivity(i);
                            }
                        }
                )

                .show();
    }
}
