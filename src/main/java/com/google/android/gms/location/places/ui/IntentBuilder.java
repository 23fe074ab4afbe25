package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Intent;

public class IntentBuilder extends BaseIntentBuilder {
    public IntentBuilder() {
        super("com.google.android.gms.location.places.ui.PICK_PLACE");
        this.intent.putExtra("gmscore_client_jar_version", com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
    }

    @Override
    public Intent build(Activity activity) throws com.google.android.gms.common.GooglePlayServicesRepairableException, com.google.android.gms.common.GooglePlayServicesNotAvailableException {
        return super.build(activity);
    }
}
