package com.mirefen.fakegps;

import com.google.android.gms.ads.a_2;

class AdCloseListener extends a_2 {
    final SetLocationListener listener;

    AdCloseListener(SetLocationListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        if (listener.activity.interstitialAd.a()) {
            listener.activity.interstitialAd.b();
        }
    }

}
