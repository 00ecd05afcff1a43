/*
 * Sign-in screen: a tap on login reads the name and email fields, checks them, and, if online,
 * posts them to login.php through the shared Volley queue. A reply whose status is "Sucess" stores
 * uid, u_name and u_f in the app's private preferences and replaces this screen with
 * Screen4_User_Details; other statuses show a retry toast. The name and email fields carry the
 * values from onClick to getParams, which Volley calls later when it builds the request body.
 */
package com.calronex.kbcplaytowin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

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

public class chose_opection extends Activity implements View.OnClickListener {
    SharedPreferences sh;
    EditText edtname, edtemail;
    String name, email;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.chose_opection);
        sh = getApplication().getSharedPreferences("KBC", Context.MODE_PRIVATE);
        edtname = findViewById(R.id.edtname);
        edtemail = findViewById(R.id.edtemail);
        findViewById(R.id.login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        name = edtname.getText().toString();
        email = edtemail.getText().toString();
        // The checks run in order and stop at the first failure, so an empty name gets only the
        // name toast even when the email has no "@"; "a@" passes, since only the presence of "@"
        // is tested.
        if (name.equals("")) {
            Toast.makeText(this, "please enter your name", Toast.LENGTH_SHORT).show();
        } else if (!email.contains("@")) {
            Toast.makeText(this, "please enter valid email", Toast.LENGTH_SHORT).show();
        } else if (Connection.isConnectingToInternet(this)) {
            Login();
        } else {
            Toast.makeText(this, getString(R.string.interneterror), Toast.LENGTH_SHORT).show();
        }
    }

    private void Login() {
        StringRequest request = new StringRequest(Request.Method.POST, Connection.IP + "/login.php", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("login", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The status must equal "Sucess" exactly as spelled; any other value ends in
                    // the retry toast.
                    if (jsonObject.getString("status").equals("Sucess")) {
                        // commit writes synchronously, so the uid is stored before the next screen
                        // starts and reads it.
                        sh.edit().putString("uid", jsonObject.getString("uid"))
                                .putString("u_name", jsonObject.getString("name"))
                                .putString("u_f", jsonObject.getString("u_f"))
                                .commit();
                        Intent i = new Intent(chose_opection.this, Screen4_User_Details.class);
                        finish();
                        startActivity(i);
                    } else {
                        Toast.makeText(chose_opection.this, "please try again ", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that isn't JSON, or lacks one of the keys, only prints a trace;
                    // nothing is saved, no toast shows and the screen stays open.
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures are only printed, and the screen is left as it was.
                error.printStackTrace();
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> par = new HashMap<>();
                par.put("name", name);
                par.put("email", email);
                return par;
            }
        };
        MainRequestPass.getInstance(this).addToRequestQueue(request);
    }
}
