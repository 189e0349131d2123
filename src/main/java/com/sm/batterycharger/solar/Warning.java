/*
 * Shows a warning screen with two image buttons: one opens ActivityScreens on top of it, and the
 * other restarts the task at MainPage.
 */
package com.sm.batterycharger.solar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Warning extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.war);

		ImageView butt_save = (ImageView) findViewById(R.id.button_save);
		butt_save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(getApplicationContext(), ActivityScreens.class));
			}
		});
		ImageView butt_ok = (ImageView) findViewById(R.id.button_ok);
		butt_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent(getApplicationContext(), MainPage.class);
				    Bundle b = new Bundle();
				    // Passes a "flag" value of 0 in the extras bundle.
				    b.putInt("flag", 0);
				    intent.putExtras(b);
				    // NEW_TASK together with CLEAR_TASK removes the task's existing activities,
				    // this one included, so MainPage becomes the root and back does not return
				    // here.
				    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				    startActivity(intent);
				  
			}
		});
	}

}
