/*
 * Drives SnjaAds through banner, show and admob_native inside a Robolectric activity, then prints
 * what each call leaves behind: the stored timer and the view count, whether show used the
 * interstitial, and how many native ads arrived.
 */
package me.galtevio.offlinewallpaper.server;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** A host's Activity and container, then the four jobs. */
@RunWith(RobolectricTestRunner.class)
public class SnjaAdsExample {
    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        SnjaAds ads = new SnjaAds(activity);
        ads.banner(container);
        // Loads answer only from tasks posted to the main looper, so this idle settles the
        // constructor's and banner's requests before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("timer: " + new Date(ads.sp.getLong("ads", 0)) + ", ad views: " + container.getChildCount());
        ads.show();
        System.out.println("interstitial shown: " + !ads.interstitial.isLoaded() + ", timer: " + new Date(ads.sp.getLong("ads", 0)));
        ads.admob_native(3, natives -> System.out.println("native ads: " + natives.size()));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
