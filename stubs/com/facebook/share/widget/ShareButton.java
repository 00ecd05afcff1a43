// Stand-in for the Facebook SDK's ShareButton: a Button that keeps its share content and, having
// no Facebook app to hand it to, logs the content's hashtag when clicked, after the app's own click
// listener, and reports the share as done to the callback registered on it.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

public class ShareButton extends Button {
    private SharePhotoContent shareContent;
    private FacebookCallback<Sharer.Result> callback;

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareContent(SharePhotoContent shareContent) {
        this.shareContent = shareContent;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        Log.i("ShareButton", "share " + shareContent.getShareHashtag().getHashtag());
        if (callback != null) {
            callback.onSuccess(new Sharer.Result());
        }
        return handled;
    }
}
