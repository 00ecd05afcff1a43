// Stand-in for the Facebook SDK's ShareDialog: no Facebook app to share through here; it logs the
// callback it is given.
package com.facebook.share.widget;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        Log.i("ShareDialog", "callback registered");
    }
}
