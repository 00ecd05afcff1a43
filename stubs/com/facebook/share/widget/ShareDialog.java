// Stand-in for the Facebook SDK's ShareDialog: no Facebook app to share through here; the app only
// creates one.
package com.facebook.share.widget;

import android.app.Activity;

public class ShareDialog {
    public ShareDialog(Activity activity) {
    }
}
