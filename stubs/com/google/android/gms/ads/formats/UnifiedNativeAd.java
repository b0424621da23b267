// Stand-in for the Google Mobile Ads SDK.
package com.google.android.gms.ads.formats;

/**
 * Carries no assets, unlike the SDK's native ad.
 */
public class UnifiedNativeAd {
    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
