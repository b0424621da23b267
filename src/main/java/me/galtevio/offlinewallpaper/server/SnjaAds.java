/*
 * Wraps the Google Mobile Ads SDK to show banners in a caller's container, throttle interstitials,
 * and load native ads in batches. The constructor must run first: it opens the "adstimer"
 * preferences, initializes the SDK and preloads the interstitial. show() compares the seconds
 * since the last show with a minimum interval, and that timestamp is kept in a field and saved
 * under the "ads" key. admob_native reports loaded native ads through the NativeAdListener
 * callback.
 */
package me.galtevio.offlinewallpaper.server;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.ArrayList;
import java.util.Date;

public class SnjaAds {

    /**
     * One interstitial is kept for the object's lifetime and reloaded after each close and each
     * show attempt, so show() can usually find a loaded ad.
     */
    InterstitialAd interstitial;
    SharedPreferences sp;
    Context         context;
    /**
     * Epoch milliseconds of the last accepted show() call.
     */
    private long LAST_SHOWING;
    /**
     * Minimum number of whole seconds that must pass between interstitial shows.
     */
    private int  INTERVAL;

    public SnjaAds(final Context context) {
        this.context = context;
        sp = context.getSharedPreferences("adstimer", Context.MODE_PRIVATE);
        restart();
    }

    public void banner(final ViewGroup container) {
        banner(container, AdSize.SMART_BANNER);
    }

    private void restart() {
        LAST_SHOWING = sp.getLong("ads", new Date().getTime());
        INTERVAL = 10;
        // Reset to a past date so the first interstitial may be shown right away
        LAST_SHOWING = new Date("01/01/2018").getTime();
        sp.edit().putLong("ads", LAST_SHOWING).apply();
        MobileAds.initialize(context);

        //Interstitial
        if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
            interstitial = new InterstitialAd(context);
            interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    // Requesting the next ad on close means the following show() call can display
                    // it without waiting.
                    interstitial.loadAd(new AdRequest.Builder().build());
                }
            });
            interstitial.loadAd(new AdRequest.Builder().build());
        }

        //startapp
        if (!"".trim().isEmpty()) {
            StartAppSDK.init(context, "", false);
            StartAppAd.disableSplash();
        }
    }

    public void banner(final ViewGroup container, AdSize size) {
        if ("YOUR_BANNER_AD_UNIT_ID".trim().isEmpty())
            return;

        // Clearing the container first makes repeated calls replace the banner rather than stack
        // several of them.
        container.removeAllViews();
        AdView mAdView = new AdView(context);
        mAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        mAdView.setAdSize(size);
        container.addView(mAdView);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load removes the empty AdView so it leaves no blank space in the
                // layout.
                container.removeAllViews();
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public void show() {

        Date  now  = new Date();
        // Integer division drops the milliseconds: a 10,999 ms gap gives 10, which fails the check
        // when INTERVAL is 10, while 11,000 ms gives 11 and passes.
        long timeDiffInSec = (now.getTime() - LAST_SHOWING) / 1000;

        if (timeDiffInSec > INTERVAL) {
            // The timestamp is updated before checking whether an ad is loaded, so the interval
            // restarts even when nothing is shown.
            LAST_SHOWING = now.getTime();
            sp.edit().putLong("ads", LAST_SHOWING).apply();


            boolean startapp = true;
            if (!"YOUR_INTERSTITIAL_AD_UNIT_ID".trim().isEmpty()) {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                    startapp = false;
                }

                // A new request follows every accepted call, whether or not an ad was shown.
                interstitial.loadAd(new AdRequest.Builder().build());
            }

            if (!"".trim().isEmpty()) {
                if (startapp) StartAppAd.showAd(context);
            }
        }

    }


    /**
     * size is both the number of ads requested and the count at which the listener is first
     * called.
     */
    public void admob_native(final int size, final NativeAdListener listener) {
        if ("YOUR_NATIVE_AD_UNIT_ID".trim().isEmpty())
            return;

        final ArrayList<UnifiedNativeAd> natives = new ArrayList<>();
        AdLoader.Builder                 builder = new AdLoader.Builder(this.context, "YOUR_NATIVE_AD_UNIT_ID");

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                natives.add(unifiedNativeAd);
                // The exact equality makes the listener fire once, when the last requested ad
                // arrives.
                if (natives.size() == size)
                    listener.onNativeAds(natives);

            }
        });

        NativeAdOptions adOptions = new NativeAdOptions.Builder().build();

        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                // On a failure the listener gets whatever has loaded so far, which may be fewer
                // than size or none.
                listener.onNativeAds(natives);
            }
        }).build();
        adLoader.loadAds(new AdRequest.Builder().build(), size);
    }

    public interface NativeAdListener {
        void onNativeAds(final ArrayList<UnifiedNativeAd> ads);
    }


}
