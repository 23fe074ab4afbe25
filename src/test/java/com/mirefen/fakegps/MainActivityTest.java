package com.mirefen.fakegps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsFieldsAndButtonsWithInfoHidden() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.latitudeField);
        assertNotNull(activity.longitudeField);
        assertEquals(View.VISIBLE, activity.mapButton.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonSet).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        assertEquals(View.GONE, activity.infoText.getVisibility());
        assertEquals(Color.BLACK, activity.getWindow().getStatusBarColor());
    }
}
