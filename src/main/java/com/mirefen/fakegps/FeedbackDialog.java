/*
 * Dialog with a text box that collects free-form feedback and sends it. The cleaned text goes into
 * the activity's shared feedbackText field, and SendFeedbackTask reads that field in the
 * background. Because the field is the only link between the two, the text must be stored before
 * the task is started. Cancel only dismisses the dialog.
 */
package com.mirefen.fakegps;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class FeedbackDialog extends Dialog implements
		android.view.View.OnClickListener {

	final MainActivity activity;

	public Activity parentActivity;
	public Button sendButton;
	public Button cancelButton;
	public EditText feedbackInput;
	
	public FeedbackDialog(MainActivity activity, Activity parentActivity) {
		super(parentActivity);
		this.activity = activity;
		this.parentActivity = parentActivity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.buttonSend) {
			activity.feedbackText = feedbackInput.getText().toString();
			// Trims the text, removes spaces at the start of each line, reduces runs of spaces to
			// one, drops trailing spaces, and collapses stretches of blank lines into one; e.g. "
			// hi   there " becomes "hi there".
			activity.feedbackText = activity.feedbackText.trim().replaceAll("(?m)(^ *| +(?= |$))", "").replaceAll("(?m)^$([\r\n]+?)(^$[\r\n]+?^)+", "$1");
			// Input made only of whitespace is empty by now, so nothing is sent and the dialog
			// stays open.
			if(activity.feedbackText.equalsIgnoreCase("")){
				Toast.makeText(activity, "Enter feedback.", Toast.LENGTH_SHORT).show();
			}
			else{
				feedbackInput.setText("");
				SendFeedbackTask sendFeedback = new SendFeedbackTask(activity);
				sendFeedback.execute(new String[0]);
				dismiss();
			}
		} else if (v.getId() == R.id.buttonCancel) {
			dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.custom_dialog_feedback);

		feedbackInput = (EditText) findViewById(R.id.editTextFeedback);
		sendButton = (Button) findViewById(R.id.buttonSend);
		cancelButton = (Button) findViewById(R.id.buttonCancel);
		sendButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);

		TextView message = (TextView) findViewById(R.id.textViewFeedback);
		Typeface regular = Typeface.createFromAsset(activity.getAssets(),
				"fonts/Roboto-Regular.ttf");
        Typeface light = Typeface.createFromAsset(activity.getAssets(),
                "fonts/Roboto-Light.ttf");

		feedbackInput.setTypeface(light);
		message.setTypeface(regular);
		sendButton.setTypeface(regular);
		cancelButton.setTypeface(regular);

	}
}
