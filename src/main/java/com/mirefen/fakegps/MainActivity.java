/*
 * Main screen where the user enters or picks coordinates and pushes them into Android's GPS test
 * provider as a mock location. onCreate loads ads, fonts and views, checks connectivity, starts
 * FetchInfoTask, counts launches for the rating prompt, and wires the map and set buttons to their
 * listener classes. Those listeners, the dialogs and the tasks hold this activity and read or
 * write its package-private fields (clickMode, infoMessage, feedbackText, the coordinate fields,
 * the interstitial) as shared state. The place-picker result and the location-permission result
 * both use request code 1, each in its own callback.
 */
package com.mirefen.fakegps;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.ui.IntentBuilder;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.google.android.gms.maps.model.LatLng;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class MainActivity extends Activity {

    /**
     * Filled by FetchInfoTask; while it is empty, nothing is shown in infoText.
     */
    String infoMessage = "";
    HttpJsonClient requester = new HttpJsonClient();
    /**
     * Set by FetchInfoTask; SetLocationListener acts only when it is 1, so the default 0 keeps the
     * set button inert until the server answers.
     */
    int clickMode = 0;
    /**
     * Written by FeedbackDialog and read by SendFeedbackTask in the background.
     */
    String feedbackText = "";

    EditText latitudeField;
    EditText longitudeField;

    private LocationManager locationManager;

    private Button setLocationButton;

    ImageButton mapButton;

    /**
     * SetLocationListener replaces this field when the current ad is not loaded, so other classes
     * read it each time instead of keeping a reference.
     */
    InterstitialAd interstitialAd;
    private AdView adView;

    TextView infoText;

    /**
     * Starts the place picker with request code 1, which onActivityResult matches. If Play
     * services are missing or need repair, the exception is only logged and nothing opens.
     */
    final void openPlacePicker() {
        IntentBuilder intentBuilder = new IntentBuilder();

        try {
            Intent intent = intentBuilder.build(MainActivity.this);

            startActivityForResult(intent, 1);
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike isNetworkConnected, this shows a NoInternetDialog when there is no active network;
     * that dialog's OK button finishes the activity.
     */
    private boolean checkInternet() {
        ConnectivityManager cn = (ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo nf = cn.getActiveNetworkInfo();

        if(nf == null){
            NoInternetDialog iaDialog = new NoInternetDialog(MainActivity.this,MainActivity.this,"No internet connection available.");
            iaDialog.show();
            return false;
        }
        return true;
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Registers GPS_PROVIDER as a test provider with fine accuracy and low power, enables it and
     * marks it available. It then pushes a location that has only latitude and longitude set.
     * SetLocationListener calls this only after isMockLocationEnabled returns true.
     */
    public void setMockLocation(double latitude, double longitude) {
        locationManager.addTestProvider(
                LocationManager.GPS_PROVIDER, false, false, false, false, true, true, true,
                Criteria.POWER_LOW, Criteria.ACCURACY_FINE);

        locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER,
                LocationProvider.AVAILABLE, null, System.currentTimeMillis());

        // set location
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);

        try {
            // makeComplete is looked up by reflection so it runs only where Location has it; it
            // fills in the remaining fields so the location counts as complete. Any reflection
            // failure is ignored.
            Method locationJellyBeanFixMethod = Location.class.getMethod("makeComplete");
            if (locationJellyBeanFixMethod != null) {
                locationJellyBeanFixMethod.invoke(location);
            }
        }
        catch (InvocationTargetException ignored) { }
        catch (NoSuchMethodException ignored) { }
        catch (IllegalAccessException ignored) { }

        locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, location);

    }

    /**
     * On Marshmallow and later, asks AppOpsManager whether the mock-location op is allowed for
     * this uid and package. Earlier releases read the mock_location secure setting, where "0"
     * means off. Any exception gives false, because the assignment never completes.
     */
    public boolean isMockLocationEnabled() {
        boolean isMockLocation = false;
        try {
            //if marshmallow
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                AppOpsManager opsManager = (AppOpsManager) this.getSystemService(Context.APP_OPS_SERVICE);
                isMockLocation = (opsManager.checkOp(AppOpsManager.OPSTR_MOCK_LOCATION, android.os.Process.myUid(), "com.mirefen.fakegps")== AppOpsManager.MODE_ALLOWED);
            }
            else{
                isMockLocation = !android.provider.Settings.Secure.getString(this.getContentResolver(), "mock_location").equals("0");
            }
        } catch (Exception e) {
            return isMockLocation;
        }

        return isMockLocation;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the place picker; a cancelled pick leaves both fields unchanged.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                LatLng coords = PlacePicker.getPlace(data, this).getLatLng();
                Double latitude = coords.latitude;
                Double longitude = coords.longitude;
                // The coordinates are written as decimal strings so SetLocationListener can parse
                // them back with Double.parseDouble.
                latitudeField.setText("" + latitude);
                longitudeField.setText("" + longitude);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Starts loading the interstitial early so it may be ready by the first set-location
        // click.
        interstitialAd = new InterstitialAd(getApplicationContext());
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest interAdRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(interAdRequest);

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mapButton = (ImageButton) findViewById(R.id.imageButtonMap);

        latitudeField = (EditText) findViewById(R.id.editTextLatitude);
        longitudeField = (EditText) findViewById(R.id.editTextLongitude);

        infoText = (TextView) findViewById(R.id.textViewText);

        setLocationButton = (Button) findViewById(R.id.buttonSet);

        Typeface light = Typeface.createFromAsset(getAssets(),"fonts/Roboto-Light.ttf");

        setLocationButton.setTypeface(light);
        infoText.setTypeface(light);
        latitudeField.setTypeface(light);
        longitudeField.setTypeface(light);

        // Colouring the status bar needs Lollipop or later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor("#000000"));
        }

        // Without a network the info fetch is skipped, and the dialog shown by checkInternet
        // closes the activity once acknowledged.
        if(checkInternet()){
            FetchInfoTask infoTask = new FetchInfoTask(MainActivity.this);
            infoTask.execute(new String[0]);
        }

        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

        // Rate prompt after the fifth start, shown only once
        SharedPreferences ratePrefs = getSharedPreferences("Rate", Context.MODE_PRIVATE);

        // The launch count starts at 1 and stops rising at 5; "R" becomes 1 once the prompt has
        // been shown.
        Integer startcount = ratePrefs.getInt("S", 1);
        Integer ratestrue = ratePrefs.getInt("R", 0);

        // E.g. launches 1 to 4 raise the stored count from 1 to 5, and on the fifth launch the
        // prompt shows if online and R is set to 1. Offline at count 5, neither branch runs, so
        // the prompt waits for a later online launch.
        if(startcount >= 5 && ratestrue != 1 && isNetworkConnected()){
            RatePromptDialog ratePromptDialog = new RatePromptDialog(MainActivity.this, MainActivity.this);
            ratePromptDialog.show();
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("R", 1);
            editor.apply();
        }
        else if(startcount < 5) {
            Integer show = startcount + 1;
            SharedPreferences.Editor editor = ratePrefs.edit();
            editor.putInt("S", show);
            editor.apply();
        }
        mapButton.setOnClickListener(new MapButtonListener(MainActivity.this));
        setLocationButton.setOnClickListener(new SetLocationListener(MainActivity.this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode)
        {
            // Code 1 is the location permission requested by MapButtonListener; once it is granted
            // the picker opens at once, and a denial does nothing.
            case 1: {
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    openPlacePicker();
                }
            }
        }
    }

}
