// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /**
     * Does nothing here, while the SDK's initialize starts the ads library.
     */
    public static void initialize(Context context) {
    }

    /** Answers a load later on the main looper: loaded when the device is online, else network error 2. */
    static void load(Context context, AdListener listener, Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network != null && network.isConnected())
                loaded.run();
            else
                listener.onAdFailedToLoad(2);
        });
    }
}
