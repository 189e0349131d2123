/*
 * Asks the user whether to start charging and routes the answer. Tapping "yes" shows an AdMob
 * interstitial through AdClass, then opens ChargingActivity if the hour recorded in onCreate is
 * between 7 AM and 6 PM, or Warning otherwise. Tapping "no" or pressing Back restarts MainPage in
 * a fresh task with a "flag" extra of 0. A banner strip from AdClass goes into the layout's AdMob
 * container, and StartApp is initialised before the content view is set. The only shared state is
 * the formatted hour string, written once in onCreate and read by the "yes" listener.
 */
package com.sm.batterycharger.solar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class ActivateActivity extends Activity {
	LinearLayout layout, strip1;
	AdClass ad = new AdClass();
	private StartAppAd startAppAd = new StartAppAd(this);
	/**
	 * Formatted hour such as "3 PM", set in onCreate; the "yes" listener reads it and depends on
	 * it being set first.
	 */
	String date;

	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StartAppSDK.init(this, "STARTAPP_DEVELOPER_ID",
				"STARTAPP_APP_ID_A", true);
		setContentView(R.layout.solarstart);
		
		layout = (LinearLayout) findViewById(R.id.AdMobAd);
		// The strip built by AdClass goes into the AdMobAd container, and AdMobBanner is called
		// only after the strip is attached.
		strip1 = ad.layout_strip(this);
		layout.addView(strip1);
		ad.AdMobBanner();

		// Current hour, e.g. "7 AM"; charging is only offered during daylight hours
		DateFormat df = new SimpleDateFormat("h a", Locale.US);
		// The hour is read once, in onCreate, so the check uses the hour when this screen opened,
		// not when "yes" is tapped. The US locale keeps the AM/PM text English whatever the
		// device's locale, so the comparisons below match; equalsIgnoreCase accepts either case.
		date = df.format(Calendar.getInstance().getTime());

		TextView ye = (TextView) findViewById(R.id.yes);
		ye.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ad.AdMobInterstitial(ActivateActivity.this);
				// Twelve exact matches cover 7 AM through 6 PM inclusive, and each one opens
				// ChargingActivity. For example, "6 PM" charges, while "7 PM" or "6 AM" falls
				// through to Warning. Minutes are not in the format, so 6:59 PM still formats as
				// "6 PM" and is accepted.
				if (date.equalsIgnoreCase("7 AM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);
				} else if (date.equalsIgnoreCase("8 AM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("9 AM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("10 AM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("11 AM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("12 PM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("1 PM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("2 PM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("3 PM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("4 PM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("5 PM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				} else if (date.equalsIgnoreCase("6 PM")) {
					Intent intent = new Intent(getApplicationContext(),
							ChargingActivity.class);
					startActivity(intent);

				}

				else {
					Intent intent = new Intent(getApplicationContext(),
							Warning.class);
					startActivity(intent);
				}

			}
		});
		TextView n = (TextView) findViewById(R.id.no);
		n.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainPage.class);
				Bundle b = new Bundle();
				b.putInt("flag", 0);
				intent.putExtras(b);
				// NEW_TASK together with CLEAR_TASK discards the existing back stack, so MainPage
				// becomes the only activity and Back from it cannot return here.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				// The StartApp ad is shown after MainPage has been started, and then a further ad
				// is loaded on the same instance.
				startAppAd.showAd();
				startAppAd.loadAd();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// The event still goes to super afterwards, so default Back handling runs as well.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Restarts MainPage the same way as the "no" button, but without showing the
				// StartApp ad.
				Intent intent = new Intent(getApplicationContext(),
						MainPage.class);
				Bundle b = new Bundle();
				b.putInt("flag", 0);
				intent.putExtras(b);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
		}

		return super.onKeyDown(keyCode, event);
	}
}
