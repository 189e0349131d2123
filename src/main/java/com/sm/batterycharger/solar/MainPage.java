/*
 * Builds the main battery screen. It reads the current battery broadcast once to show the
 * plugged-in state and status text, and once more through a receiver that removes itself, to show
 * the charge percentage. isPhonePluggedIn returns the plugged flag and also writes the static msg
 * as a side effect, which onCreate then displays, so that call must come before the status text is
 * set. The remaining code wires click handlers that open the system battery-usage screen, an
 * activation screen, store pages and a share chooser, each after playing a shared press effect.
 * Ads are placed through AdClass, and back navigation goes to TabA.
 */
package com.sm.batterycharger.solar;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainPage extends Activity {
    private Bitmap Sbitmap, bmImg;
    FileOutputStream fo;
    public byte[] image;
    LinearLayout layout, ll, strip1;
    private String extStorageDirectory;
    /**
     * Fades from fully opaque to invisible; onCreate sets it to repeat forever in reverse, so the
     * activate label blinks.
     */
    final Animation animation = new AlphaAnimation(1.0f, 0.0f);
    /**
     * Press feedback shared by every clickable view: a dip to 20% opacity, started on the clicked
     * view before its action runs.
     */
    private AlphaAnimation buttonClickeffect;
    private StartAppAd startAppAd = new StartAppAd(this);
    AdClass ad = new AdClass();
    TextView use, activite, more, rate, share, on_off, level1, status, top;
    int level, flag;
    /**
     * Static and written by isPhonePluggedIn; holds the charging text that onCreate shows in the
     * status view.
     */
    static String msg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        setContentView(R.layout.main);
        layout = (LinearLayout) findViewById(R.id.AdMobAd);
        // The strip from AdClass goes into the AdMobAd container before AdMobBanner is called.
        strip1 = ad.layout_strip(this);
        layout.addView(strip1);
        ad.AdMobBanner();
        on_off = (TextView) findViewById(R.id.on);
        ImageView butt_save = (ImageView) findViewById(R.id.button_save);
        butt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ad.AdMobInterstitial1(MainPage.this);
            }
        });
        buttonClickeffect = new AlphaAnimation(1.0F, 0.2F);
        Sbitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);

        extStorageDirectory = Environment.getExternalStorageDirectory()
                .toString();

        bmImg = BitmapFactory.decodeResource(getResources(),
                R.mipmap.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmImg.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        image = baos.toByteArray();
        // Reads the sticky battery broadcast and sets msg as a side effect; the status text set
        // further down relies on this having run first.
        Boolean flag = isPhonePluggedIn(this);
        if (flag)
            on_off.setBackgroundResource(R.mipmap.on);
        else
            on_off.setBackgroundResource(R.mipmap.off);

        level1 = (TextView) findViewById(R.id.stat_level);
        // Registers a one-shot receiver that writes the percentage into level1.
        getBatteryPercentage();
        ll = (LinearLayout) findViewById(R.id.morelay4);
        ll.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                v.startAnimation(buttonClickeffect);
                // Opens the system screen that lists battery use per app.
                Intent intentBatteryUsage = new Intent(
                        Intent.ACTION_POWER_USAGE_SUMMARY);
                startActivity(intentBatteryUsage);

            }
        });
        status = (TextView) findViewById(R.id.stat_status);
        // The empty-string prefix would turn a null msg into the text "null"; here msg has already
        // been set in both branches of isPhonePluggedIn.
        status.setText("" + msg);

        use = (TextView) findViewById(R.id.stat_us);
        use.setText("What has been using your battery");
        activite = (TextView) findViewById(R.id.activetext_btn);
        // 500 ms per fade with REVERSE repeat, so the label fades out and back in once per second,
        // without end.
        animation.setDuration(500);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        activite.startAnimation(animation);
        activite.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(buttonClickeffect);
                // Requests an interstitial through AdClass, then opens ActivateActivity in the
                // same click.
                ad.AdMobInterstitial1(MainPage.this);
                startActivity(new Intent(getApplicationContext(),
                        ActivateActivity.class));
            }
        });
        rate = (TextView) findViewById(R.id.Rate_main);
        rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(buttonClickeffect);
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
                startActivity(intent);
            }
        });
        share = (TextView) findViewById(R.id.Share_main);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(buttonClickeffect);
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Encodes the launcher icon bitmap at full JPEG quality as the image to share.
                Sbitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

                // Writes the JPEG into the root of external storage. createNewFile leaves an
                // existing file in place, and the stream then overwrites its contents.
                File f = new File(Environment.getExternalStorageDirectory()
                        + File.separator
                        + "promotional_bottle_photo_frames.jpg");

                try {
                    f.createNewFile();
                    fo = new FileOutputStream(f);
                    fo.write(bytes.toByteArray());
                    fo.close();

                } catch (IOException e) {
                    e.printStackTrace();
                }

                // The stream is referenced by a file URI that names the file written above.
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/"
                        + "promotional_bottle_photo_frames.jpg"));
                share.putExtra(Intent.EXTRA_TITLE, "Solar Battery Charger");
                share.putExtra(Intent.EXTRA_SUBJECT, "Solar Battery Charger");
                share.putExtra(
                        Intent.EXTRA_TEXT,
                        "Solar Battery Charger App. \nDownload this free application and enjoy\n"
                                + "https://play.google.com/store/apps/details?id=com.example.app");
                // Wraps the send intent in a chooser titled "share" so the user picks the target
                // app.
                startActivity(Intent.createChooser(share, "share"));

            }
        });
        more = (TextView) findViewById(R.id.moreApps);
        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                v.startAnimation(buttonClickeffect);
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
                startActivity(intent);
            }
        });
        top = (TextView) findViewById(R.id.TopApps);
        top.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only plays the press effect; no action follows.
                v.startAnimation(buttonClickeffect);
            }
        });
    }

    private void getBatteryPercentage() {

        // Unregisters itself on its first broadcast, so the percentage is read once per onCreate
        // and is not kept up to date.
        BroadcastReceiver batteryLevelReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.unregisterReceiver(this);
                int currentLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL,
                        -1);
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                int level = -1;
                // Missing extras come back as -1, leaving level at -1 and showing "-1%". The scale
                // > 0 check also keeps the division from running with a zero divisor.
                if (currentLevel >= 0 && scale > 0) {
                    // Integer percentage, rounded down; for example level 7 on scale 8 gives 700 /
                    // 8 = 87.
                    level = (currentLevel * 100) / scale;
                }
                // level1 is assigned in onCreate before registration, as the sticky broadcast may be
                // delivered during registerReceiver itself.
                level1.setText("Battery Level Remaining: " + level + "%");

            }
        };
        IntentFilter batteryLevelFilter = new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryLevelReceiver, batteryLevelFilter);
    }

    /**
     * Passing a null receiver registers nothing and returns the last sticky ACTION_BATTERY_CHANGED
     * intent, read synchronously.
     */
    public static boolean isPhonePluggedIn(Context context) {
        // Get the Intent that stores the charging state.
        Intent batteryIntent = context.registerReceiver(null, new IntentFilter(
                Intent.ACTION_BATTERY_CHANGED));
        // Check the status of BatteryManager
        int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;

        // Check if the phone is charging through USB or AC charger.
        int chargePlug = batteryIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED,
                -1);
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;

        // True while charging, or whenever the plug is USB or AC, even if the status is full or
        // not charging; for example, a full battery on AC yields "Charging..". Other plug types
        // count only when the status is charging.
        if (isCharging == true || usbCharge == true || acCharge == true) {

            MainPage.msg = "Charging..";
        } else {
            MainPage.msg = "Not Connected!!";
        }

        return isCharging || usbCharge || acCharge;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the ad object in step with the activity's resume and pause.
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity by default; TabA is then started and finish
        // is called again, so back leads to TabA rather than the previous screen.
        super.onBackPressed();
        Intent i = new Intent(getApplicationContext(), TabA.class);
        startActivity(i);
        finish();

    }
}
