/*
 * Click handler for the map button that plays a fade-in on the button and then opens the place
 * picker. On Marshmallow and later, if fine location isn't granted yet, it requests it with code 1
 * instead. MainActivity.onRequestPermissionsResult then opens the picker once the permission is
 * granted.
 */
package com.mirefen.fakegps;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class MapButtonListener implements View.OnClickListener {
    final MainActivity activity;

    MapButtonListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.abc_fade_in);
        activity.mapButton.startAnimation(fadeInAnimation);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            activity.openPlacePicker();
        }
    }

}
