/*
 * Shows an exit confirmation screen carrying an AdMob smart banner, a StartApp ad and an
 * ExitAppWall strip. Tapping "no" opens TabA. Tapping "yes" passes a back press to StartApp and,
 * three seconds later, sends the user to the device home screen. The hardware Back key is
 * swallowed, so the user leaves only through these two choices.
 */
package com.sm.batterycharger.solar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import mobmatrix.startandexitpageads.AppWalls.ExitAppWall;

public class Activity_ExitWall extends Activity {
    LinearLayout layout,strip;
    private AdView adView;
    Animation zoom;
    /**
     * Ad unit id given to the banner AdView that is built in onCreate.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    private StartAppAd startAppAd = new StartAppAd(this);
    ExitAppWall eaw = new ExitAppWall();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit);
        StartAppSDK.init(this, "STARTAPP_APP_ID_C", true);
        // Loaded up front; the "yes" handler later passes a back press to this same StartAppAd
        // instance.
        startAppAd.loadAd();
        adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(AD_UNIT_ID);
        // This local variable shadows the layout field, so the field itself is never assigned.
        LinearLayout layout = (LinearLayout) findViewById(R.id.admobAD);
        layout.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        
        zoom=AnimationUtils.loadAnimation(this, R.anim.zoomin);       
        
        LinearLayout layout1 = (LinearLayout) findViewById(R.id.ext);
        // The strip returned by ExitAppWall is added into the ext container below the banner.
        strip=eaw.layout_recycle(this);
        layout1.addView(strip);
        
        
        findViewById(R.id.text_exit_no).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(getApplicationContext(), TabA.class);
                        startActivity(i);
                    }
                });
        
        findViewById(R.id.text_exit_yes).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Go to the home screen after a short delay so the exit ad can show
                Handler myHandler = new Handler();
                Runnable runnableforadd = new Runnable() {

                    @Override
                    public void run() {
                        openHomeScreen();
                    }
                    private void openHomeScreen() {
                        Intent startMain = new Intent(Intent.ACTION_MAIN);
                        startMain.addCategory(Intent.CATEGORY_HOME);
                        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(startMain);
                    }
                };
                // The home intent runs 3000 ms after the tap, while startAppAd.onBackPressed runs
                // at once, so the ad has that interval before the launcher comes forward.
                myHandler.postDelayed(runnableforadd, 3000);
                startAppAd.onBackPressed();
            }
        });
        
    }

    /**
     * The body is empty and super is not called, so hardware Back does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

}
