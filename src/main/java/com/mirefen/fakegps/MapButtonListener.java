package com.mirefen.fakegps;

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

        activity.openPlacePicker();
    }

}
