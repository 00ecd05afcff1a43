// Stand-in for Google Mobile Ads (com.google.android.gms.ads), which can't be had here: only the
// members this app calls. Each call hands out a new rewarded video that plays at once (RewardedVideoAd).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
