// Stand-in for the base of the Google Play services place picker's IntentBuilder: the Intent for an action.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;

public class BaseIntentBuilder {
    protected final Intent intent;

    public BaseIntentBuilder(String action) {
        this.intent = new Intent(action);
    }

    public Intent build(Activity activity) throws com.google.android.gms.common.GooglePlayServicesRepairableException, com.google.android.gms.common.GooglePlayServicesNotAvailableException {
        return intent;
    }
}
