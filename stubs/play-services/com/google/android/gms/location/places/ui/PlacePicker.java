// Stand-in for the Google Play services place picker's result reader: the picked place's
// coordinates travel in the result Intent's extras under the names below.
package com.google.android.gms.location.places.ui;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";

    /** A picked place. */
    public static class Place {
        private final LatLng latLng;

        Place(LatLng latLng) {
            this.latLng = latLng;
        }

        public LatLng getLatLng() {
            return latLng;
        }
    }

    public static Place getPlace(Intent data, Context context) {
        return new Place(new LatLng(data.getDoubleExtra(EXTRA_LATITUDE, 0), data.getDoubleExtra(EXTRA_LONGITUDE, 0)));
    }
}
