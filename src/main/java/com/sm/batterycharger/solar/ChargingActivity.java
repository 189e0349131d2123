/*
 * Shows the charging screen. Two frame animations, on the solar and battery views, start as soon
 * as the layout is created. Done or Back restart MainPage as the only activity in a new task.
 * StartApp is initialised with its app id before the layout is set.
 */
package com.sm.batterycharger.solar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ChargingActivity extends Activity {

	TextView tv, tv2;
	LinearLayout layout, strip1;
	AdClass ad = new AdClass();
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		StartAppSDK.init(this, "STARTAPP_APP_ID_C", true);
		setContentView(R.layout.charg);

		// The save button's listener has an empty body, so taps on it have no effect.
		ImageView butt_save = (ImageView) findViewById(R.id.button_save);
		butt_save.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		tv = (TextView) findViewById(R.id.solar);

		tv2 = (TextView) findViewById(R.id.battery);
		
		tv.setBackgroundResource(R.drawable.images);
		// The cast succeeds only if the images and bb drawables are animation lists. Starting the
		// animations in onCreate begins playback as soon as the screen opens.
		AnimationDrawable startAnimation = (AnimationDrawable) tv
				.getBackground();
		startAnimation.start();
		tv2.setBackgroundResource(R.drawable.bb);
		AnimationDrawable startAnimation1 = (AnimationDrawable) tv2
				.getBackground();
		startAnimation1.start();

		TextView done = (TextView) findViewById(R.id.stat_done);
		done.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						MainPage.class);
				Bundle b = new Bundle();
				b.putInt("flag", 0);
				intent.putExtras(b);
				// Uses the same task flags as the Back path, so the back stack is cleared; here
				// MainPage also receives flag 0.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Unlike Done, this intent carries no "flag" extra. Super still receives the event.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(getApplicationContext(), MainPage.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
		}

		return super.onKeyDown(keyCode, event);
	}
}
