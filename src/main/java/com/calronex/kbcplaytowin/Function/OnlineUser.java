/*
 * Reports a user's online status to the server as soon as it is constructed. The constructor
 * builds a GET URL from status and uid, queues it through MainRequestPass, and only logs the reply
 * or the error. Nothing is returned to the caller.
 */
package com.calronex.kbcplaytowin.Function;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.calronex.kbcplaytowin.Network.Connection;
import com.calronex.kbcplaytowin.Network.MainRequestPass;

public class OnlineUser {
    String status;
    Context mcontext;
    String u_id;

    public OnlineUser(final String status, final String uid, Context c) {
        this.status = status;
        u_id = uid;
        mcontext = c;

        // status and uid are appended without encoding, so they must already be safe in a query
        // string.
        String Url = Connection.IP + "/user_online.php?status=" + status + "&uid=" + u_id;
        Log.e("online user url", Url);

        StringRequest str = new StringRequest(Request.Method.GET, Url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Online User", response.toString());
            }
        }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();
            }
        });

        MainRequestPass.getInstance(mcontext).addToRequestQueue(str);
    }
}
