/*
 * Checks SnjaAds against the stub ad SDK under Robolectric: the constructor's timer reset and
 * interstitial load, a single banner view, show using a loaded interstitial and then throttling, a
 * single native callback, and offline behaviour. Loads answer only when the main looper idles, so
 * each test idles before asserting on loaded state.
 */
package me.galtevio.offlinewallpaper.server;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SnjaAdsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final List<List<?>> nativeCalls = new ArrayList<>();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Mode 0 is MODE_PRIVATE, and a missing value reads as 0.
     */
    private long timer() {
        return activity.getSharedPreferences("adstimer", 0).getLong("ads", 0);
    }

    @Test
    public void setupResetsTimerAndLoadsInterstitial() {
        SnjaAds ads = new SnjaAds(activity);
        idle();
        // GregorianCalendar months count from 0, so month 0 is January, and the value is local
        // midnight in the default time zone.
        assertEquals(new GregorianCalendar(2018, 0, 1).getTimeInMillis(), timer());
        assertTrue(ads.interstitial.isLoaded());
    }

    @Test
    public void repeatedBannerLeavesOneAdView() {
        SnjaAds ads = new SnjaAds(activity);
        ads.banner(container);
        ads.banner(container);
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void showUsesLoadedAdThenThrottles() {
        SnjaAds ads = new SnjaAds(activity);
        idle();
        long before = System.currentTimeMillis();
        ads.show();
        assertFalse(ads.interstitial.isLoaded());
        assertTrue(timer() >= before);
        // This idle answers the reload that show started, and the next show leaves that ad unused,
        // so isLoaded stays true.
        idle();
        ads.show();
        assertTrue(ads.interstitial.isLoaded());
    }

    @Test
    public void nativeListenerGetsRequestedCountOnce() {
        new SnjaAds(activity).admob_native(3, nativeCalls::add);
        idle();
        assertEquals(1, nativeCalls.size());
        assertEquals(3, nativeCalls.get(0).size());
    }

    @Test
    public void offlineRemovesBannerGivesEmptyNativesAndStillRestartsTimer() {
        // With no active network, every stub load fails with error 2 at the next idle.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SnjaAds ads = new SnjaAds(activity);
        ads.banner(container);
        ads.admob_native(2, nativeCalls::add);
        idle();
        assertEquals(0, container.getChildCount());
        // Offline, the listener still runs exactly once, with an empty list.
        assertEquals(List.of(List.of()), nativeCalls);
        long before = System.currentTimeMillis();
        ads.show();
        assertTrue(timer() >= before);
    }
}
