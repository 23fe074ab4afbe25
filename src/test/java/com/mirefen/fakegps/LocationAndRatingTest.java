package com.mirefen.fakegps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.TextView;

import com.google.android.gms.location.places.ui.PlacePicker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LocationAndRatingTest {

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void set(MainActivity activity, String latitude, String longitude) {
        activity.latitudeField.setText(latitude);
        activity.longitudeField.setText(longitude);
        activity.findViewById(R.id.buttonSet).performClick();
    }

    private static SharedPreferences ratePrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Rate", Context.MODE_PRIVATE);
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void setPutsTheTypedLocation() {
        MainActivity activity = start();
        activity.clickMode = 1;
        set(activity, "48.8584", "2.2945");

        assertEquals("Location set.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setRejectsBadCoordinates() {
        MainActivity activity = start();
        activity.clickMode = 1;
        set(activity, "north", "2.2945");
        assertEquals("Enter correct latitude.", ShadowToast.getTextOfLatestToast());
        set(activity, "48.8584", "");
        assertEquals("Enter correct longitude.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWithoutMockLocationsOpensDeveloperOptions() {
        MainActivity activity = start();
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MOCK_LOCATION, Process.myUid(), "com.mirefen.fakegps",
                AppOpsManager.MODE_ERRORED);
        activity.clickMode = 1;
        set(activity, "48.8584", "2.2945");

        assertEquals("You must enable Mock Location in Developer Options.", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS,
                shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void setDoesNothingInClickModeZero() {
        MainActivity activity = start();
        set(activity, "48.8584", "2.2945");

        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void mapButtonAsksPermissionThenPickedPlaceFillsFields() {
        MainActivity activity = start();
        activity.mapButton.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);

        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.google.android.gms.location.places.ui.PICK_PLACE", picker.intent.getAction());
        assertEquals(1, picker.requestCode);

        Intent picked = new Intent()
                .putExtra(PlacePicker.EXTRA_LATITUDE, 51.5)
                .putExtra(PlacePicker.EXTRA_LONGITUDE, -0.12);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        assertEquals("51.5", activity.latitudeField.getText().toString());
        assertEquals("-0.12", activity.longitudeField.getText().toString());
    }

    @Test
    public void mapButtonOpensPickerWhenPermissionIsGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity activity = start();
        activity.mapButton.performClick();

        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void ratePromptShowsOnceAtTheFifthStart() {
        for (int start = 1; start <= 4; start++) {
            start();
            assertEquals(start + 1, ratePrefs().getInt("S", 1));
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());

        start();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof RatePromptDialog);
        assertEquals("Enjoying Fake GPS?", ((TextView) prompt.findViewById(R.id.dialog_title)).getText().toString());
        assertEquals(1, ratePrefs().getInt("R", 0));

        start();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void yesThenSureOpensTheStorePage() {
        ratePrefs().edit().putInt("S", 5).commit();
        MainActivity activity = start();
        click(ShadowDialog.getLatestDialog(), R.id.buttonRight); // YES!
        Dialog market = ShadowDialog.getLatestDialog();
        assertTrue(market instanceof RateMarketDialog);
        click(market, R.id.buttonRight); // OK, SURE

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.mirefen.fakegps", store.getDataString());
    }
}
