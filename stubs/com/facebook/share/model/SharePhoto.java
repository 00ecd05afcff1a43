// Stand-in for the Facebook SDK's SharePhoto: a picture and its caption.
package com.facebook.share.model;

import android.graphics.Bitmap;

public class SharePhoto {
    private SharePhoto() {
    }

    public static class Builder {
        private final SharePhoto photo = new SharePhoto();

        public Builder setBitmap(Bitmap bitmap) {
            return this;
        }

        public Builder setCaption(String caption) {
            return this;
        }

        public SharePhoto build() {
            return photo;
        }
    }
}
