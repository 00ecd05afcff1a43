/*
 * Edits the player's mobile number and address in a window sized to part of the screen. The name
 * comes from the preferences file; email, mobile and address come from intent extras and prefill
 * the fields. On submit the two inputs are checked, the network is checked, and SaveData posts the
 * uid, mobile and address to edit_profile.php. Only a success status leaves for
 * Screen4_User_Details; every other outcome shows the same retry toast. Name and email are
 * displayed but never sent.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.MainRequestPass;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Edit_profile extends Activity {
    SharedPreferences sh;
    /**
     * The submit handler overwrites mobile and address with the field text, and getParams reads
     * these same fields when Volley builds the POST body.
     */
    String name, email, mobile, address;
    @BindView(R.id.edtname)
    EditText edtname;
    @BindView(R.id.edtemail)
    EditText edtemail;
    @BindView(R.id.edtmobile)
    EditText edtmobile;
    @BindView(R.id.edtaddress)
    EditText edtaddress;
    SharedPreferences.Editor editor;
    @BindView(R.id.submit)
    Button submit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.edit_profile);
        ButterKnife.bind(this);
        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);
        editor = sh.edit();
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        int width = dm.widthPixels;
        int hight = dm.heightPixels;

        // Sizes the window to 60% of the display width and 80% of its height; for example,
        // 1080x1920 gives 648x1536.
        getWindow().setLayout((int) (width * .60), (int) (hight * .80));
        try {
            Intent intent = getIntent();
            // The name comes from the stored u_name, not from the intent. A missing email, mobile
            // or address extra leaves that field empty.
            name = sh.getString("u_name", "");
            email = intent.getStringExtra("email");
            mobile = intent.getStringExtra("mobile");
            address = intent.getStringExtra("address");
            edtname.setText(name);
            edtemail.setText(email);
            edtaddress.setText(address);
            edtmobile.setText(mobile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.submit)
    public void onViewClicked() {
        address = edtaddress.getText().toString();
        mobile = edtmobile.getText().toString();
        // Mobile must be exactly 10 characters and address at least 5, and they are checked in
        // that order. A 9-character mobile is reported first even if the address is also too
        // short.
        if (!mobile.equals("") && mobile.length() == 10) {
            if (!address.equals("") && address.length() >= 5) {
                if (Connection.isConnectingToInternet(Edit_profile.this)) {
                    SaveData();
                } else {
                    Toast.makeText(Edit_profile.this, getString(R.string.interneterror), Toast.LENGTH_SHORT).show();

                }
            } else {
                Toast.makeText(Edit_profile.this, "please enter valid address", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(Edit_profile.this, "please enter valid mobile no", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Sends the profile update as a form-encoded POST on the shared Volley queue. The reply is
     * JSON whose status field decides between navigation and a retry toast.
     */
    private void SaveData() {
        String url =  Connection.IP + "/edit_profile.php";
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("String res", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    String status = jsonObject.getString("status");
                    // On success this activity is finished before the details screen starts, so
                    // back does not return to the edit form.
                    if (status.equals("Sucess")) {
                        Intent i = new Intent(Edit_profile.this, Screen4_User_Details.class);
                        finish();
                        startActivity(i);
                    } else {
                        Toast.makeText(Edit_profile.this, "please try again ", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(Edit_profile.this, "please try again ", Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Edit_profile.this, "please try again ", Toast.LENGTH_SHORT).show();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> par = new HashMap<>();
                par.put("uid", sh.getString("uid", ""));
                par.put("mobile", mobile);
                par.put("address", address);
                return par;
            }
        };
        MainRequestPass.getInstance(this).addToRequestQueue(request);
    }
}
