package com.mirefen.fakegps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import apiexample.ApiServer;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ServerTest {
    private ApiServer server;

    private void serve(int click, String text) throws Exception {
        server = new ApiServer(0, click, text);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Waits for the AsyncTasks started so far, then runs what they posted to the main thread. */
    private static void finishTasks() throws Exception {
        FutureTask<Void> marker = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(marker);
        marker.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        finishTasks();
        return activity;
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serverMessageIsShownAndSetsClickMode() throws Exception {
        serve(1, "Hello from the server");
        MainActivity activity = start();

        assertEquals(1, activity.clickMode);
        assertEquals(View.VISIBLE, activity.infoText.getVisibility());
        assertEquals("Hello from the server", activity.infoText.getText().toString());
    }

    @Test
    public void emptyServerMessageKeepsInfoHidden() throws Exception {
        serve(1, "");
        MainActivity activity = start();

        assertEquals(1, activity.clickMode);
        assertEquals(View.GONE, activity.infoText.getVisibility());
    }

    @Test
    public void unreachableServerLeavesClickModeZero() throws Exception {
        serve(1, "unheard");
        server.stop();
        MainActivity activity = start();

        assertEquals(0, activity.clickMode);
        assertEquals(View.GONE, activity.infoText.getVisibility());
    }

    @Test
    public void noInternetDialogClosesTheApp() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = start();

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoInternetDialog);
        assertEquals("No internet connection available.",
                ((TextView) dialog.findViewById(R.id.textViewDialogContent)).getText().toString());
        click(dialog, R.id.dialog_button_ok);
        assertTrue(activity.isFinishing());
    }

    private static FeedbackDialog openFeedbackDialog() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("Rate", Context.MODE_PRIVATE)
                .edit().putInt("S", 5).commit();
        start();
        click(ShadowDialog.getLatestDialog(), R.id.buttonLeft); // NOT REALLY
        Dialog feedbackPrompt = ShadowDialog.getLatestDialog();
        assertTrue(feedbackPrompt instanceof FeedbackPromptDialog);
        click(feedbackPrompt, R.id.buttonRight); // OK, SURE
        return (FeedbackDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void feedbackIsSentTrimmed() throws Exception {
        serve(0, "");
        FeedbackDialog dialog = openFeedbackDialog();
        ((EditText) dialog.findViewById(R.id.editTextFeedback)).setText("  Works   well  ");
        click(dialog, R.id.buttonSend);
        finishTasks();

        assertEquals(1, server.feedbacks.size());
        assertEquals("Fake GPS", server.feedbacks.get(0).get("app"));
        assertEquals("Works well", server.feedbacks.get(0).get("feedback"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void blankFeedbackIsNotSentAndCancelCloses() throws Exception {
        serve(0, "");
        FeedbackDialog dialog = openFeedbackDialog();
        ((EditText) dialog.findViewById(R.id.editTextFeedback)).setText("   ");
        click(dialog, R.id.buttonSend);
        finishTasks();

        assertEquals("Enter feedback.", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedbacks.isEmpty());
        assertTrue(dialog.isShowing());
        click(dialog, R.id.buttonCancel);
        assertFalse(dialog.isShowing());
    }
}
