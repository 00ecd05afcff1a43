/*
 * Keeps one process-wide Volley request queue behind a lazily created singleton, so callers
 * enqueue requests through getInstance(context).addToRequestQueue(req).
 */
package com.calronex.kbcplaytowin.Network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MainRequestPass {
    private static MainRequestPass instance;

    /**
     * Static, and overwritten by every constructor call, including direct ones outside
     * getInstance.
     */
    public static Context mcon;
    private RequestQueue requestQueue;

    public MainRequestPass(Context con) {
        mcon = con;
        requestQueue = getRequestQueue();
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // The queue is built from the application context, not from the Activity or Service
            // that was passed in.
            requestQueue = Volley.newRequestQueue(mcon.getApplicationContext());
        }

        return requestQueue;
    }

    public static synchronized MainRequestPass getInstance(Context context) {

        // Later calls ignore their context argument and return the first instance.
        if (instance == null) {
          instance = new MainRequestPass(context);
        }

        return instance;
    }


    public <T> void addToRequestQueue(Request<T> req) {
        getRequestQueue().add(req);
    }

}
