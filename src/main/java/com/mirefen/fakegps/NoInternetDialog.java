/*
 * Single-button dialog showing a message passed to its constructor; pressing OK dismisses it and
 * finishes the owning MainActivity.
 */
package com.mirefen.fakegps;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class NoInternetDialog extends Dialog implements
		android.view.View.OnClickListener {

    final MainActivity activity;

    public Activity parentActivity;
	public Button okButton;
	/**
	 * Set in the constructor and applied only in onCreate, so changing it after the dialog is
	 * first created does not update the text.
	 */
	public String message;
	
	public NoInternetDialog(MainActivity activity, Activity parentActivity, String msg) {
		super(parentActivity);
        this.activity = activity;
		this.parentActivity = parentActivity;
		this.message = msg;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_button_ok:
			dismiss();
			// Dismissing first and then finishing means acknowledging the dialog also closes the
			// main screen.
			activity.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog_content);

        // Declare buttons
		okButton = (Button) findViewById(R.id.dialog_button_ok);
		
		// Declare button listeners for buttons
		okButton.setOnClickListener(this);

        // Set font
        Typeface regular = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Regular.ttf");
		Typeface light = Typeface.createFromAsset(activity.getAssets(),"fonts/Roboto-Light.ttf");

        // Declare TextView, and apply message
		TextView dialogText = (TextView) findViewById(R.id.textViewDialogContent);
        // The caller supplies the whole text, so the same dialog can show any connection message.
        dialogText.setText(this.message);

        // Apply fonts
        dialogText.setTypeface(light);
		okButton.setTypeface(regular);
		
	}
}
