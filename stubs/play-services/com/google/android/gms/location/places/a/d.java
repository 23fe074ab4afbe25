// Stand-in for the Google Play services intent builder of the place picker.
package com.google.android.gms.location.places.a;

import android.app.Activity;
import android.content.Intent;

public class d {
    protected final Intent a;

    public d(String action) {
        this.a = new Intent(action);
    }

    public Intent a(Activity activity) throws com.google.android.gms.common.GooglePlayServicesRepairableException, com.google.android.gms.common.GooglePlayServicesNotAvailableException {
        return a;
    }
}
