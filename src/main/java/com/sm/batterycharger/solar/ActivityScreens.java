/*
 * Pages through full-screen background images with next and previous buttons. The counter sr is
 * the page index shared by both listeners; each listener steps it and wraps it within 0 to 4.
 * Every step swaps the drawable behind the play layout and shows or hides the buttons. The counter
 * starts at 0 with screen_3 as the background. Back opens TabA, passes the press to the StartApp
 * ad, and then lets the default handling finish this activity.
 */
package com.sm.batterycharger.solar;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class ActivityScreens extends Activity {

	Button btn_home, btn_next_screen, btn_prev_screen;
	private InterstitialAd interstitial;
	RelativeLayout rel_play;
	/**
	 * Page index shared by both click listeners; it stays within 0 to 4 because each listener
	 * wraps it after stepping.
	 */
	int sr=0;
	private AlphaAnimation buttonClickeffect;
	private StartAppAd startAppAd = new StartAppAd(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_screens);
		StartAppSDK.init(this, "STARTAPP_APP_ID_B", true);
		rel_play=(RelativeLayout)findViewById(R.id.screens_play_id);
		btn_next_screen=(Button)findViewById(R.id.btn_next_home_screen_id);
		btn_prev_screen=(Button)findViewById(R.id.btn_prev_home_screen_id);
		// Fade from full to 20% opacity, played on whichever button is tapped as click feedback.
		buttonClickeffect = new AlphaAnimation(1f, 0.2f);
		
		
		rel_play.setBackgroundResource(R.drawable.screen_3);
		
		btn_next_screen.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				sr=sr+1;
				// Wraps forward, so a tap from 4 returns to 0 and screen_3. Starting at 0, taps
				// give 1 (screen_2, previous shown), then 2 (screen_1 with the last-page toast),
				// then 3 (next hidden, background unchanged).
				if(sr>4)
				{
					sr=0;
				}
				
				if(sr==0)
				{
					rel_play.setBackgroundResource(R.drawable.screen_3);
				}
				else if(sr==1)
				{
					btn_prev_screen.setVisibility(View.VISIBLE);
					rel_play.setBackgroundResource(R.drawable.screen_2);
				}
				else if(sr==2)
				{
					rel_play.setBackgroundResource(R.drawable.screen_1);
					Toast.makeText(getApplicationContext(), "This is the last page", Toast.LENGTH_SHORT).show();
				}
				else if(sr==3)
				{
					btn_next_screen.setVisibility(View.INVISIBLE);
					btn_prev_screen.setVisibility(View.VISIBLE);
					
				}
			}
		});
		
		
		btn_prev_screen.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				v.startAnimation(buttonClickeffect);
				sr=sr-1;
				// Wraps backward, so previous from 0 sets sr to 4. No branch below handles 4, so
				// the buttons and background are left as they were.
				if(sr<0)
				{
					sr=4;
				}
				// Going back to 0 hides previous and shows next again, restoring the starting
				// state of the pager.
				if(sr==0)
				{
					rel_play.setBackgroundResource(R.drawable.screen_3);
					btn_prev_screen.setVisibility(View.INVISIBLE);
					btn_next_screen.setVisibility(View.VISIBLE);
				}
				else if(sr==1)
				{
					btn_prev_screen.setVisibility(View.VISIBLE);
					btn_next_screen.setVisibility(View.VISIBLE);
					rel_play.setBackgroundResource(R.drawable.screen_2);
				}
				else if(sr==2)
				{
					btn_prev_screen.setVisibility(View.VISIBLE);
					btn_next_screen.setVisibility(View.VISIBLE);
					rel_play.setBackgroundResource(R.drawable.screen_1);
				}
				else if(sr==3)
				{
					rel_play.setBackgroundResource(R.drawable.screen_3);
				}
			}
		});
		
	}

	private void admobInterstitial() {
		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId(getResources().getString(
				R.string.admob_interstitial));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitial.loadAd(adRequest);
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				interstitial.show();
			}
		});
	}

	@Override
	public void onBackPressed() {
		// TabA is started before StartApp handles the press; the default handling then finishes
		// this activity.
		Intent ingo = new Intent(getApplicationContext(), TabA.class);
		startActivity(ingo);
		startAppAd.onBackPressed();
		super.onBackPressed();
	}
}
