/*
 * Loads a rewarded video ad for a finished level and routes the player when it closes. The
 * constructor registers this object as listener and starts loading. onRewarded sets flag to 1 and
 * posts 5 gems to add_diamond.php. On close the current activity finishes and Screen_main_play
 * opens on the next level if the reward came, otherwise Screen4_User_Details opens. This class
 * never shows the ad itself; the instance is exposed through the static field.
 */
package com.calronex.kbcplaytowin.Function;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.MainRequestPass;
import com.calronex.kbcplaytowin.R;
import com.calronex.kbcplaytowin.Screen4_User_Details;
import com.calronex.kbcplaytowin.Screen_main_play;

import java.util.HashMap;
import java.util.Map;

public class ShowVideoComplete_level implements RewardedVideoAdListener {
    /**
     * Static field holding the ad instance from the most recent constructor call.
     */
    public static RewardedVideoAd mRewardedVideocompletelevel;
    Activity mcontext;
    /**
     * Stays 0 until onRewarded fires, then becomes 1; onRewardedVideoAdClosed picks the next
     * screen from it.
     */
    int flag = 0;
    SharedPreferences sh;
    SharedPreferences.Editor edit;
    String level;
    public ShowVideoComplete_level(Activity context,String level) {
        mRewardedVideocompletelevel = MobileAds.getRewardedVideoAdInstance(context);
        mcontext=context;
        mRewardedVideocompletelevel.setRewardedVideoAdListener(this);
        sh = mcontext.getSharedPreferences("KBC", Activity.MODE_PRIVATE);
        edit = sh.edit();
        this.level=level;
        // Loading starts only after the listener is set, so the load callbacks reach this object.
        loadRewardedVideoAd();
        Log.e("Complete level",level);
    }

    private void loadRewardedVideoAd() {

        mRewardedVideocompletelevel.loadAd(mcontext.getString(R.string.completeid),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        flag=1;
        AddGems();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        Log.e("flag",flag+"");
        if(flag==1) {
            // level must be a decimal integer string. For example "7" becomes "8", and a
            // non-numeric value makes parseInt throw NumberFormatException.
            level = String.valueOf(Integer.parseInt(level) + 1);
            // Screen_main_play.lode_que is reset to 0 before the play screen starts again.
            Screen_main_play.lode_que = 0;
            Intent i = new Intent(mcontext, Screen_main_play.class);
            i.putExtra("level", level);
            // finish() runs before startActivity, so the current activity is replaced rather than
            // kept on the back stack.
            mcontext.finish();
            mcontext.startActivity(i);
        }
        if(flag==0){
            Intent i = new Intent(mcontext, Screen4_User_Details.class);
            mcontext.finish();
            mcontext.startActivity(i);
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        Toast.makeText(mcontext, "onRewardedVideoAdFailedToLoad", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {

    }

    @Override
    public void onRewardedVideoAdOpened() {

    }

    @Override
    public void onRewardedVideoStarted() {

    }

    private void AddGems() {
        StringRequest str = new StringRequest(Request.Method.POST,
                Connection.IP + "/add_diamond.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Toast.makeText(mcontext, "Rewarded Free Gems Successfully Added in your Account", Toast.LENGTH_SHORT).show();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Toast.makeText(mcontext, "please try again ", Toast.LENGTH_SHORT).show();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {

                Map<String, String> params = new HashMap<>();
                params.put("uid", sh.getString("uid", ""));
                // This ad grants 5 gems per reward, while ShowVideoWrongAns sends 1. uid comes
                // from the KBC preferences and is empty when none was saved.
                params.put("gems", "5");
                return params;
            }
        };

        MainRequestPass.getInstance(mcontext).addToRequestQueue(str);
    }
}
