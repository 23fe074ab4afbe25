/*
 * Last step of the rating flow, reached from RatePromptDialog's positive answer. The left button
 * closes it; the right one closes it and opens the app's store listing through a market: URI. It
 * reuses the shared rating layout and replaces the title and button captions in onCreate.
 */
package com.mirefen.fakegps;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class RateMarketDialog extends Dialog implements
		android.view.View.OnClickListener {
	
	final MainActivity activity;

	public Activity parentActivity;
	public Button leftButton;
	public Button rightButton;
	
	public RateMarketDialog(MainActivity activity, Activity parentActivity) {
		
		super(parentActivity);
        this.activity = activity;
		this.parentActivity = parentActivity;
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonLeft:
			dismiss();
			break;
		case R.id.buttonRight:
			dismiss();
			// The id is the app's package name, the same one isMockLocationEnabled passes to
			// AppOpsManager.
			Uri uri = Uri.parse("market://details?id=com.mirefen.fakegps");
			Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
			// Without a handler for market: links, startActivity throws ActivityNotFoundException;
			// catching it means the click only closes the dialog.
			try {
				activity.startActivity(goToMarket);
			} catch (ActivityNotFoundException e) {
				// no app store on this device: nothing to open
			}
			break;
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
		
		// The captions are set in code after the layout is inflated, so one layout serves all
		// three rating dialogs.
		title.setText("How about a rating on the Google Play, then?");
		leftButton.setText("NO, THANKS");
		rightButton.setText("OK, SURE");

	}
}
