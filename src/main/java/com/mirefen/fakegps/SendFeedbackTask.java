/*
 * Background task that posts the app name and MainActivity.feedbackText to a feedback endpoint
 * with a fresh HttpJsonClient and ignores the reply. It reads the field when it runs, so
 * FeedbackDialog stores the cleaned text before calling execute.
 */
package com.mirefen.fakegps;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class SendFeedbackTask extends AsyncTask<String, Void, String> {
    final MainActivity activity;

    SendFeedbackTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(String... params) {
        HttpJsonClient requester = new HttpJsonClient();
        List<NameValuePair> feedbackParams = new ArrayList<>();
        feedbackParams.add(new BasicNameValuePair("app", "Fake GPS"));
        feedbackParams.add(new BasicNameValuePair("feedback", activity.feedbackText));
        feedbackParams.add(new BasicNameValuePair("YOUR_FEEDBACK_SECRET_PARAM", ""));
        requester.makeRequest("http://api.example/all/a_send_feedback.php","POST",feedbackParams);
        return null;
    }
}
