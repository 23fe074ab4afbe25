/*
 * Handles the set-location button. When the server-supplied clickMode is 1, it parses both
 * coordinate fields and checks that mock location is allowed. If so, it pushes them through
 * MainActivity.setMockLocation and then shows or reloads the interstitial; if not, it opens
 * developer settings. A parse failure shows a toast naming the faulty field.
 */
package com.mirefen.fakegps;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

class SetLocationListener implements View.OnClickListener {
    final MainActivity activity;

    SetLocationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any clickMode other than 1, including the default 0 before FetchInfoTask answers, makes
        // the click do nothing.
        final int click_result = this.activity.clickMode;

        try {
            if (click_result == 1) {
                final Double latitude = Double.parseDouble(activity.latitudeField.getText().toString());
                // The inner catch tells a bad longitude from a bad latitude; e.g. "abc" as
                // latitude goes to the outer catch before longitude is read.
                try {
                    final Double longitude = Double.parseDouble(activity.longitudeField.getText().toString());
                    if (activity.isMockLocationEnabled()) {
                        activity.setMockLocation(latitude,longitude);
                        Toast.makeText(activity, "Location set.", Toast.LENGTH_SHORT).show();

                        if (activity.interstitialAd.isLoaded()) {
                            activity.interstitialAd.show();
                        } else {
                            activity.interstitialAd = new InterstitialAd(activity.getApplicationContext());
                            activity.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                            AdRequest interAdRequest = new AdRequest.Builder().build();
                            activity.interstitialAd.loadAd(interAdRequest);
                            activity.interstitialAd.setAdListener(new AdCloseListener(this));
                        }
                        
                    } else {
                        Toast.makeText(activity, "You must enable Mock Location in Developer Options.", Toast.LENGTH_LONG).show();
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
                    }
                } catch (NumberFormatException ignored) {
                    Toast.makeText(activity, "Enter correct longitude.", Toast.LENGTH_SHORT).show();
                }
            }
        }
        catch (NumberFormatException ignored) {
            Toast.makeText(activity, "Enter correct latitude.", Toast.LENGTH_SHORT).show();
        }
    }

}
