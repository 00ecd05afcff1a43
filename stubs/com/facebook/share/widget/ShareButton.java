// Stand-in for the Facebook SDK's ShareButton: a Button that keeps its share content and, having
// no Facebook app to hand it to, logs the content's hashtag when clicked.
package com.facebook.share.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

import com.facebook.share.model.SharePhotoContent;

public class ShareButton extends Button {
    private SharePhotoContent shareContent;

    public ShareButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShareContent(SharePhotoContent shareContent) {
        this.shareContent = shareContent;
    }

    @Override
    public boolean performClick() {
        Log.i("ShareButton", "share " + shareContent.getShareHashtag().getHashtag());
        return super.performClick();
    }
}
