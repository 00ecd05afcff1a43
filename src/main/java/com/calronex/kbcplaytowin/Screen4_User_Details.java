/*
 * Shows the signed-in user's home screen: name, coins, gems, rank, the top three players and
 * buttons to play, log out, redeem a code, edit the profile, watch an ad for gems, open the
 * leaderboard and share the rank. A TopFour service is started with flag "0" whenever the screen
 * comes forward and stopped when it goes to the background or the user moves on to play or the
 * leaderboard. The static UpdateTopFour writes the received figures into static views and fields
 * and enables Play. Play and the share caption therefore depend on UpdateTopFour having run at
 * least once after onCreate bound those views.
 */
package com.calronex.kbcplaytowin;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareButton;
import com.facebook.share.widget.ShareDialog;
import com.calronex.kbcplaytowin.AllDilog.ExitDilog;
import com.calronex.kbcplaytowin.AllDilog.PromocodeDilog;
import com.calronex.kbcplaytowin.Function.CommanAnimation;
import com.calronex.kbcplaytowin.Function.OnlineUser;
import com.calronex.kbcplaytowin.Function.ShowVideoGetGems;
import com.calronex.kbcplaytowin.Function.sound;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.MainRequestPass;
import com.calronex.kbcplaytowin.Network.TopFour;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Screen4_User_Details extends FragmentActivity {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    /**
     * Static so that the static UpdateTopFour can reach them; they point at the views of the most
     * recently created instance.
     */
    static TextView top1, top2, top3;
    static TextView userLevel, coin, gems;
    static Button play;
    /**
     * Set by UpdateTopFour or SetUSerDetails and passed on to Check_Level; null until one of them
     * has run.
     */
    private static String user_level, user_que_level;
    SharedPreferences sh;
    SharedPreferences.Editor edit;
    private String user_id;
    @BindView(R.id.profile_image)
    CircleImageView profileImage;
    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.leadrship)
    Button leadrship;
    @BindView(R.id.freegems)
    Button freegems;
    @BindView(R.id.promocode)
    ImageView promocode;

    ShareDialog shareDialog;
    @BindView(R.id.fb_sharefacebook)
    ShareButton fbSharefacebook;
    CallbackManager callbackManager;
    ProgressDialog pDialog;
    /**
     * Gem count parsed in UpdateTopFour; while it is 0, Play only shows a toast.
     */
    private static int usergems = 0;
    static String rank;
    /**
     * Hashtag text built in UpdateTopFour, for example "#My_RANK_Is_3rd_KBCPLAYTOWIN", and used by
     * addShareContain for both the caption and the hashtag.
     */
    static String shareContain;
    @BindView(R.id.logout)
    ImageButton logout;


    /**
     * Receives the outcome of the Facebook share; results arrive through onActivityResult, which
     * forwards them to callbackManager.
     */
    private FacebookCallback<Sharer.Result> callback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            Log.e("in", "Successfully posted");
            Toast.makeText(Screen4_User_Details.this, "Successfully posted", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
            Log.e("in", "Sharing cancelled");
        }

        @Override
        public void onError(FacebookException error) {
            Log.e("in", error.getMessage());
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.screen4_user_details);
        ButterKnife.bind(this);
        coin = findViewById(R.id.coin);
        gems = findViewById(R.id.gems);
        top1 = findViewById(R.id.top1);
        top2 = findViewById(R.id.top2);
        top3 = findViewById(R.id.top3);
        userLevel = findViewById(R.id.user_level);
        play = findViewById(R.id.play);

        // Play stays disabled until UpdateTopFour enables it, so the level values it sends to
        // Check_Level are filled by then.
        play.setEnabled(false);
        Intent top_services = new Intent(this, TopFour.class);
        startService(top_services);

        img2.setAnimation(CommanAnimation.Anticlockwise(this));
        img3.setAnimation(CommanAnimation.Clockwise(this));

        // All user data lives in the private "KBC" preferences file; "uid" and "u_name" are read
        // here and the whole file is wiped on logout.
        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);
        edit = sh.edit();

        user_id = sh.getString("uid", "");
        ShowVideoGetGems video = new ShowVideoGetGems(this);
        OnlineUser user_online = new OnlineUser("1", user_id, this);

        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);

        // shareContain is still null until UpdateTopFour runs, so at this point Java string
        // concatenation puts the text "null" at the start of the caption.
        addShareContain();

        try {
            name.setText(sh.getString("u_name", ""));
            name.setSelected(true);


            Picasso.with(this)
                    .load("null")
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.drawable.errorprofile)
                    .resize(100, 100)
                    .centerCrop()
                    .into(profileImage);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Posts uid to user_detail.php. When status equals "Sucess", it copies coin, diamond, level
     * and que_level into the views and static fields. Any other status clears the KBC preferences
     * and returns to Screen1_main. Network errors are only printed, and exceptions raised while
     * parsing are caught and printed.
     */
    private void SetUSerDetails(final String uid) {
        Log.e("user id", uid);
        StringRequest str = new StringRequest(Request.Method.POST, Connection.IP + "/user_detail.php",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Respopnce user details", response.toString());
                        try {
                            pDialog.dismiss();
                            JSONObject jsonObject = new JSONObject(response.toString());
                            if (jsonObject.getString("status").equals("Sucess")) {

                                String coin1 = jsonObject.getString("coin");
                                String diamond1 = jsonObject.getString("diamond");
                                user_level = jsonObject.getString("level");
                                user_que_level = jsonObject.getString("que_level");
                                Log.e("user_que_level", user_que_level);
                                coin.setText(coin1);
                                gems.setText(diamond1);

                            } else {
                                Toast.makeText(Screen4_User_Details.this, "please try again ", Toast.LENGTH_SHORT).show();
                                Intent i = new Intent(Screen4_User_Details.this, Screen1_main.class);
                                // Clearing before finishing means the next screen sees no stored
                                // uid, so the user has to sign in again.
                                Screen4_User_Details.this.edit.clear();
                                Screen4_User_Details.this.edit.commit();
                                finish();
                                Screen4_User_Details.this.startActivity(i);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("uid", uid);
                return params;
            }
        };

        // The request goes through the shared MainRequestPass queue, so the listeners run later on
        // Volley's response thread and not inside this call.
        MainRequestPass.getInstance(this).addToRequestQueue(str);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("in", "onStart");
        Intent top_services = new Intent(this, TopFour.class);
        // Flag "0" goes with every start; each stop intent carries "1", but stopService only stops
        // the component and does not deliver extras to it.
        top_services.putExtra("flag", "0");
        startService(top_services);


    }

    @OnClick({R.id.play, R.id.logout, R.id.promocode, R.id.name, R.id.freegems, R.id.leadrship, R.id.fb_sharefacebook})
    public void onViewClicked(View view) {
        // Every button requires a connection. When there is none, a dialog that cannot be
        // cancelled is shown, and its OK button finishes this screen and opens Screen1_main.
        if (Connection.isConnectingToInternet(this)) {

            switch (view.getId()) {
                case R.id.play:
                    sound.StartSoundButtonclick(this);
                    Log.e("user_que_level", user_que_level);
                    Intent top_services = new Intent(this, TopFour.class);
                    top_services.putExtra("flag", "1");
                    // The service is stopped before going to play, so it is not running while
                    // Check_Level is open.
                    stopService(top_services);
                    if (usergems > 0) {
                        // A stored "u_f" of "0" sends flag "1" to Check_Level; any other value,
                        // including a missing one (the "" default), sends flag "0".
                        if (sh.getString("u_f", "").equals("0")) {
                            Intent i = new Intent(this, Check_Level.class);
                            i.putExtra("u_level", user_level);
                            i.putExtra("u_q_level", user_que_level);
                            i.putExtra("flag", "1");
                            startActivity(i);
                        } else {
                            Intent i = new Intent(this, Check_Level.class);
                            i.putExtra("u_level", user_level);
                            i.putExtra("u_q_level", user_que_level);
                            i.putExtra("flag", "0");
                            startActivity(i);
                        }

                    } else {
                        Toast.makeText(this, "sorry you don't have Enough gems\n" +
                                "please click on get free gems button", Toast.LENGTH_LONG).show();
                    }
                    break;

                case R.id.logout:
                    sound.StartSoundButtonclick(this);
                    edit.remove("uid");
                    edit.remove("u_name");
                    // clear() empties the whole KBC file, uid and u_name included, and commit()
                    // writes it synchronously before the login-choice screen opens.
                    edit.clear();
                    edit.commit();
                    Intent i1 = new Intent(this, chose_opection.class);
                    finish();
                    startActivity(i1);
                    break;

                case R.id.promocode:
                    PromocodeDilog d = new PromocodeDilog(this,user_id);
                    d.show();
                    break;
                case R.id.name:
                    sound.StartSoundButtonclick(this);
                    Intent editprofile = new Intent(this, Edit_profile.class);
                    // address, contact and email come only from UpdateTopFour, so they are null if
                    // it has not run yet.
                    editprofile.putExtra("address", address);
                    editprofile.putExtra("mobile", contact);
                    editprofile.putExtra("email", email);
                    startActivity(editprofile);
                    break;

                case R.id.freegems:
                    sound.StartSoundButtonclick(this);
                    // The rewarded ad is a static held by ShowVideoGetGems. When none is loaded, a
                    // new ShowVideoGetGems is constructed and the user is told that no video is
                    // available.
                    if (ShowVideoGetGems.mRewardedVideoAd.isLoaded()) {
                        ShowVideoGetGems.mRewardedVideoAd.show();
                    } else {
                        Toast.makeText(this, "Sorry no video available", Toast.LENGTH_SHORT).show();
                        ShowVideoGetGems video = new ShowVideoGetGems(this);
                    }

                    break;

                case R.id.leadrship:
                    sound.StartSoundButtonclick(this);
                    Intent top = new Intent(this, TopFour.class);
                    top.putExtra("flag", "1");
                    stopService(top);
                    Intent intent1 = new Intent(this, leaderboard.class);
                    startActivity(intent1);
                    break;

                case R.id.fb_sharefacebook:
                    // Built again here, as the rank may have arrived after onCreate.
                    addShareContain();
                    // The callback is registered again on each tap; the share result comes back
                    // through onActivityResult.
                    fbSharefacebook.registerCallback(callbackManager, callback);


                    break;

            }
        } else {
            Toast.makeText(this, getString(R.string.interneterror), Toast.LENGTH_SHORT).show();
            new AlertDialog.Builder(this)
                    .setMessage("Please Check Your Internet Connection and Try Again")
                    .setTitle("Network Error")
                    .setCancelable(false)
                    .setNeutralButton(android.R.string.ok,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    finish();
                                    Intent i = new Intent(Screen4_User_Details.this, Screen1_main.class);
                                    finish();
                                    startActivity(i);
                                }
                            })
                    .show();

        }
    }

    /**
     * Adds a ShareImageFragment into the facebook_share_button container and commits at once.
     */
    private void addShareImageFragment() {

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.facebook_share_button, new ShareImageFragment());
        fragmentTransaction.commit();
    }
private static String address,contact,email;

    /**
     * Static entry point that pushes fresh data into this screen. It touches views, so it must run
     * on the main thread and after onCreate has assigned the static views. It throws
     * NumberFormatException if uDimon is not an integer, and NullPointerException if urank is
     * null.
     */
    public static void UpdateTopFour(String t1, String t2, String t3, String urank, String ucoin, String uDimon,
                                     String ulevel, String qlevel,String address1,String user_contact,String user_email) {


        top1.setText(t1);
        top2.setText(t2);
        top3.setText(t3);
        coin.setText(ucoin);
        gems.setText(uDimon);
        user_level = ulevel;
        user_que_level = qlevel;
        rank = urank;
// This parse is the only place usergems is set, and the value gates the Play button.
usergems = Integer.parseInt(uDimon);
        contact=user_contact;
        address=address1;
        email=user_email;
        // Picks the English ordinal suffix. "11" to "13" and any rank ending in 1 followed by a
        // digit such as "112" give "th". Otherwise the last digit 1, 2 or 3 gives "st", "nd" or
        // "rd", and any other digit gives "th". So "22" becomes "22nd", "101" becomes "101st" and
        // "5" becomes "5th".
        String suffix = rank.matches(".*1\\d") || !rank.matches(".*[123]") ? "th" : rank.endsWith("1") ? "st" : rank.endsWith("2") ? "nd" : "rd";
      shareContain = "#My_RANK_Is_"+rank+suffix+"_KBCPLAYTOWIN";
// The view named user_level shows the rank, not ulevel.
userLevel.setText(urank);
        // Enabled only after every field above has been written, so Play always finds the levels
        // and gem count set.
        play.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        ExitDilog d = new ExitDilog(this);
        d.show();
    }


    @Override
    protected void onStop() {
        super.onStop();
        Log.e("in", "onStop");

        Intent top_services = new Intent(this, TopFour.class);
        top_services.putExtra("flag", "1");
        stopService(top_services);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("in", "onResume");
        // The shared rewarded ad is resumed, paused and destroyed together with this screen's
        // lifecycle.
        ShowVideoGetGems.mRewardedVideoAd.resume(this);
        Intent top_services = new Intent(this, TopFour.class);
        top_services.putExtra("flag", "0");
        startService(top_services);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("in", "onPause");
        sound.stopSound(this);
        ShowVideoGetGems.mRewardedVideoAd.pause(this);
        Intent top_services = new Intent(this, TopFour.class);
        top_services.putExtra("flag", "1");
        stopService(top_services);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("in", "onDestroy");

        ShowVideoGetGems.mRewardedVideoAd.destroy(this);
        Intent top_services = new Intent(this, TopFour.class);
        top_services.putExtra("flag", "1");
        stopService(top_services);
    }

    @Override

    protected void onRestart() {
        // Coming back from another activity restarts the TopFour service that onStop stopped.
        super.onRestart();
        Intent top_services = new Intent(this, TopFour.class);
        top_services.putExtra("flag", "0");
        startService(top_services);
    }

    /**
     * Builds the share content from the app logo bitmap, using shareContain as both the caption
     * prefix and the hashtag, and installs it on the Facebook share button.
     */
    private void addShareContain() {

        Bitmap image = BitmapFactory.decodeResource(getResources(),R.drawable.applogo);
        SharePhoto photo = new SharePhoto.Builder().setBitmap(image)
                .setCaption(shareContain + " "
                        + "https://social.example/quizapp").build();
        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .setShareHashtag(new ShareHashtag.Builder().setHashtag(shareContain).build())
                .build();
        fbSharefacebook.setShareContent(content);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Required for the Facebook SDK: without forwarding, the share callback never receives
        // success, cancel or error.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


}
