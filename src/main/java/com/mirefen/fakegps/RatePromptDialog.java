/*
 * First dialog of the rating flow, shown by MainActivity after enough launches. A negative answer
 * leads to FeedbackPromptDialog and a positive one to RateMarketDialog. Each branch dismisses this
 * dialog before showing the next, so only one rating dialog is on screen at a time.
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

public class RatePromptDialog extends Dialog implements
		android.view.View.OnClickListener {

	final MainActivity activity;

	public Activity parentActivity;
	public Button leftButton;
	public Button rightButton;

	public RatePromptDialog(MainActivity activity, Activity parentActivity) {
		super(parentActivity);
        this.activity = activity;
		this.parentActivity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonLeft) {
			dismiss();
			// The activity, not this dialog, is passed as owner and context, since this dialog has
			// just been dismissed.
			FeedbackPromptDialog feedbackPrompt = new FeedbackPromptDialog(activity, activity);
			feedbackPrompt.show();
		} else if (v.getId() == R.id.buttonRight) {
			dismiss();
			RateMarketDialog marketPrompt = new RateMarketDialog(activity, activity);
			marketPrompt.show();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog_rate);

		leftButton = (Button) findViewById(R.id.buttonLeft);
		rightButton = (Button) findViewById(R.id.buttonRight);
		leftButton.setOnClickListener(this);
		rightButton.setOnClickListener(this);

		Typeface regular = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Roboto-Regular.ttf");

		TextView title = (TextView) findViewById(R.id.dialog_title);
		title.setTypeface(regular);

		leftButton.setTypeface(regular);
		rightButton.setTypeface(regular);

		// Replaces the layout's texts; the other rating dialogs set different captions on the same
		// views.
		title.setText("Enjoying Fake GPS?");
		leftButton.setText("NOT REALLY");
		rightButton.setText("YES!");

	}
}
