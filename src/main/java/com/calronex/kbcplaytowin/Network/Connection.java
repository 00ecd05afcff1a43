/*
 * Reports whether the device has a connected Wi-Fi or mobile network by asking ConnectivityManager
 * about each type in turn, and holds the server base URL that request code appends script paths
 * to.
 */
package com.calronex.kbcplaytowin.Network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Connection {
   /**
    * Read once when the class loads, from the kbc.server system property, with the default used
    * when that property is unset.
    */
   public static final String IP = System.getProperty("kbc.server", "https://quizserver.example/ws");


    public static boolean isConnectingToInternet(Context context) {
        boolean haveConnectedWifi = CheckWifiNetwork(context);
        // Mobile data is queried only when Wi-Fi is not connected.
        if (!haveConnectedWifi) {
            haveConnectedWifi = CheckMobileNetwork(context);
        }
        return haveConnectedWifi;
    }

    private static boolean CheckWifiNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // getNetworkInfo gives null when the device lacks that network type, and null counts as
        // not connected.
        return mMobile != null && mMobile.isConnected();
    }

    private static boolean CheckMobileNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mMobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return mMobile != null && mMobile.isConnected();
    }
}
