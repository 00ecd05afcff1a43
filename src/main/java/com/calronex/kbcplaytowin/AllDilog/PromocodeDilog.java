/*
 * Collects a promo code in a dialog and sends it with the user id to the server's promocode
 * endpoint. onCreate wires the submit button and sizes the window. onClick rejects an empty code,
 * checks connectivity, then fires AddPromoCode and closes the dialog without waiting for the
 * reply. The reply is handled later on the activity: its msg is toasted and the TopFour service is
 * started with flag 0.
 */
package com.calronex.kbcplaytowin.AllDilog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.MainRequestPass;
import com.calronex.kbcplaytowin.Network.TopFour;
import com.calronex.kbcplaytowin.R;

import org.json.JSONException;
import org.json.JSONObject;

public class PromocodeDilog extends Dialog implements
        View.OnClickListener {

    public Activity c;
    public Dialog d;
    public Button no;
    public Button Submit;
    public EditText edtCode;
    String Code;
    String id;

    /**
     * user is the id sent as uid with every submitted code.
     */
    public PromocodeDilog(Activity a, String user) {
        super(a);
        this.c = a;
        id = user;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because removing the title after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.promocode);
        edtCode = findViewById(R.id.pcode);
        Submit = findViewById(R.id.submit);
        Submit.setOnClickListener(this);


        // The window is sized to 80% of the screen in each direction, so a 1080x1920 px display
        // gives 864x1536.
        DisplayMetrics dm = new DisplayMetrics();
        c.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int hight = dm.heightPixels;
        getWindow().setLayout((int) (width * 0.8), (int) (hight * 0.8));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Only the exact empty string is rejected, so a code made of spaces is sent as
                // typed.
                if (edtCode.getText().toString().equals("")) {
                    Toast.makeText(c, "Please Enter Promocode", Toast.LENGTH_SHORT).show();
                } else {
                    if (Connection.isConnectingToInternet(c)) {
                        AddPromoCode();
                        // The dialog is dismissed right after the request is queued. The callbacks
                        // use the activity c for the toast and the service, so they still run
                        // after the dialog is gone.
                        dismiss();
                    } else {
                        Toast.makeText(c, c.getString(R.string.interneterror), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void AddPromoCode() {

        // The code is URL-encoded with Uri.encode, while id is appended as given.
        String Url = Connection.IP + "/promocode.php?uid=" + id + "&code=" + Uri.encode(edtCode.getText().toString());
        Log.e("online user url", Url);

        StringRequest str = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Responce Promocode", response.toString());
                try {
                    // The reply must be JSON with a string msg. If parsing or that lookup fails,
                    // the catch only logs, so no toast shows and TopFour is not started.
                    JSONObject ff = new JSONObject(response.toString());
                    String msg = ff.getString("msg");
                    Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
                    Intent top = new Intent(c, TopFour.class);
                    top.putExtra("flag", "0");
                    c.startService(top);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
                Toast.makeText(c, "please try again ", Toast.LENGTH_SHORT).show();
            }
        });

        // The request is only handed over here, through MainRequestPass.getInstance(c); nothing is
        // sent before this call.
        MainRequestPass.getInstance(c).addToRequestQueue(str);
    }


}
