// Stand-in for the Facebook SDK's SharePhotoContent: the photos and the hashtag of one share.
package com.facebook.share.model;

public class SharePhotoContent {
    private ShareHashtag shareHashtag;

    public ShareHashtag getShareHashtag() {
        return shareHashtag;
    }

    public static class Builder {
        private final SharePhotoContent content = new SharePhotoContent();

        public Builder addPhoto(SharePhoto photo) {
            return this;
        }

        public Builder setShareHashtag(ShareHashtag shareHashtag) {
            content.shareHashtag = shareHashtag;
            return this;
        }

        public SharePhotoContent build() {
            return content;
        }
    }
}
