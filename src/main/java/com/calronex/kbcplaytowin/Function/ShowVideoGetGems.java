/*
 * Loads a rewarded video ad and credits gems to the user when the ad grants its reward. The
 * constructor stores the ad in a static field, registers this object as its listener and starts
 * the first load. After the reward callback, a POST to add_diamond.php adds 2 gems for the stored
 * uid. Closing the ad starts a fresh load, so a new ad can be ready for the next show.
 */
package com.calronex.kbcplaytowin.Function;

import android.app.Activity;
import android.content.SharedPreferences;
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

import java.util.HashMap;
import java.util.Map;

public class ShowVideoGetGems implements RewardedVideoAdListener {
    /**
     * Static, so each new instance replaces it. The listener is whichever instance was constructed
     * last.
     */
    public static RewardedVideoAd mRewardedVideoAd;
    Activity mcontext;
    /**
     * The "KBC" preferences file, which holds the uid that other screens store.
     */
    SharedPreferences sh;

    public ShowVideoGetGems(Activity context) {
        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        mcontext = context;
        mRewardedVideoAd.setRewardedVideoAdListener(this);
        sh = mcontext.getSharedPreferences("KBC", Activity.MODE_PRIVATE);
        // The load runs asynchronously; the ad becomes usable only after the loaded callback
        // fires.
        loadRewardedVideoAd();
    }

    private void loadRewardedVideoAd() {
        mRewardedVideoAd.loadAd(mcontext.getString(R.string.getgemsid),
                new AdRequest.Builder().build());
    }

    @Override
    public void onRewarded(RewardItem reward) {
        // The reward's type and amount are ignored; the server is always asked for a fixed 2 gems.
        AddGems();
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // A reload is requested once the ad closes, so the ad can be shown again.
        loadRewardedVideoAd();
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int i) {
        // Only a toast is shown here. The error code is not inspected, and no reload is started
        // until another close or a new instance.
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
                        // Any successful HTTP response counts as success; the response body is not
                        // read.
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
                // Sends an empty uid if none is stored.
                params.put("uid", sh.getString("uid", ""));
                params.put("gems", "2");
                return params;
            }
        };

        // The request is queued on the app-wide queue and completes asynchronously.
        MainRequestPass.getInstance(mcontext).addToRequestQueue(str);
    }
}
