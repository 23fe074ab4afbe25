/*
 * Background task that posts to an info endpoint through the activity's HttpJsonClient. It stores
 * the reply's "click" integer in MainActivity.clickMode and its "text" string in
 * MainActivity.infoMessage. clickMode later decides whether the set-location button acts, and a
 * non-empty message is shown in the activity's info text.
 */
package com.mirefen.fakegps;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

class FetchInfoTask extends AsyncTask<String, Void, String> {
    final MainActivity activity;

    FetchInfoTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        List<NameValuePair> infoParams = new ArrayList<>();
        infoParams.add(new BasicNameValuePair("YOUR_INFO_SECRET_PARAM", ""));
        JSONObject infoJSON = activity.requester.makeRequest("http://api.example/fake_gps/a_get_info.php","POST",infoParams);
        try {
            // If "click" is missing or not a number, JSONException skips both assignments, so
            // clickMode stays 0 and the set button does nothing.
            activity.clickMode = infoJSON.getInt("click");
            activity.infoMessage = infoJSON.getString("text");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(String param) {
        // Runs on the UI thread; the GONE check means the message is only shown while the view is
        // still hidden.
        if (!activity.infoMessage.equalsIgnoreCase("") && activity.infoText.getVisibility() == View.GONE) {
            activity.infoText.setText(activity.infoMessage);
            activity.infoText.setVisibility(TextView.VISIBLE);
        }
    }
}
