/*
 * Listens for an interstitial ad closing and then shows the activity's current interstitial, but
 * only if it reports being loaded.
 */
package com.mirefen.fakegps;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {
    final SetLocationListener listener;

    AdCloseListener(SetLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdClosed() {
        if (listener.activity.interstitialAd.isLoaded()) {
            listener.activity.interstitialAd.show();
        }
    }

}
