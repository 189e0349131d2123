/*
 * Opens MainPage the way a user reaches it, through Host.mainPage, which sends a sticky battery
 * broadcast, launches TabA and taps its start control. The tests then check what the screen shows
 * and where its controls lead. Battery cases check the art, the status text and the level. Control
 * cases tap a view and then either read the intent it started with Host.started or idle the main
 * looper, so that posted work runs inside the test. Each test builds its own screens, so no state
 * carries from one test to the next.
 */
package com.sm.batterycharger.solar;

import static com.sm.batterycharger.solar.Host.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    private static final int CHARGING = BatteryManager.BATTERY_STATUS_CHARGING;
    private static final int NOT_CHARGING = BatteryManager.BATTERY_STATUS_NOT_CHARGING;

    /**
     * Casts the view to TextView, so an id that names another kind of view throws
     * ClassCastException instead of failing an assert.
     */
    private static String text(MainPage page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** AdClass's strip, holding its banner, sits in the screen's R.id.AdMobAd. */
    private static void assertAdStrip(Activity screen) {
        // The strip is child 0 of the R.id.AdMobAd container, and the banner is child 0 of the
        // strip, matching how AdClass.layout_strip nests its AdView.
        ViewGroup strip = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.AdMobAd)).getChildAt(0);
        assertTrue(strip.getChildAt(0) instanceof AdView);
    }

    @Test
    public void showsChargingArtStatusAndLevel() {
        // A level of 3 out of a scale of 5 must read 60%, so the percentage is taken against the
        // scale and not assumed to be out of 100.
        MainPage page = mainPage(3, 5, CHARGING, 0);
        assertEquals(R.mipmap.on, background(page, R.id.on));
        assertEquals("Charging..", text(page, R.id.stat_status));
        assertEquals("Battery Level Remaining: 60%", text(page, R.id.stat_level));
    }

    @Test
    public void acPlugCountsAsChargingWhateverTheStatus() {
        // The status says not charging, but plugged is AC, and the screen must still show the on
        // art and the charging text.
        MainPage page = mainPage(45, 100, NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_AC);
        assertEquals(R.mipmap.on, background(page, R.id.on));
        assertEquals("Charging..", text(page, R.id.stat_status));
    }

    @Test
    public void unpluggedWithMissingScaleShowsOffArtAndMinusOne() {
        // A negative scale makes Host.battery leave EXTRA_SCALE out of the broadcast; with no
        // scale, the screen must print -1% rather than a figure worked out from the level of 45.
        MainPage page = mainPage(45, -1, NOT_CHARGING, 0);
        assertEquals(R.mipmap.off, background(page, R.id.on));
        assertEquals("Not Connected!!", text(page, R.id.stat_status));
        assertEquals("Battery Level Remaining: -1%", text(page, R.id.stat_level));
    }

    @Test
    public void batteryUsageOpensPowerUsageSummary() {
        MainPage page = mainPage(45, 100, CHARGING, 0);
        tap(page, R.id.morelay4);
        // Only the action is checked, so extras or flags on this intent may change without
        // breaking the test.
        assertEquals("android.intent.action.POWER_USAGE_SUMMARY", started(page).getAction());
    }

    @Test
    public void activateOpensActivateActivityWithAdStrip() {
        MainPage page = mainPage(45, 100, CHARGING, 0);
        tap(page, R.id.activetext_btn);
        ActivateActivity activate = next(page, ActivateActivity.class);
        assertAdStrip(activate);
        // Idling runs whatever the screens posted to the main looper while they started, so an
        // exception there fails this test instead of going unseen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateAndMoreAppsOpenStorePages() {
        MainPage page = mainPage(45, 100, CHARGING, 0);
        tap(page, R.id.Rate_main);
        Intent rate = started(page);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The link is matched exactly, so any change to the package id or to the URL form breaks
        // this assert.
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", rate.getDataString());
        // started() removes each intent that it returns from the queue, so the next call sees the
        // more-apps intent and not the rate one again.
        tap(page, R.id.moreApps);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                started(page).getDataString());
    }

    @Test
    public void shareWritesLauncherJpegAndOffersIt() throws IOException {
        MainPage page = mainPage(45, 100, CHARGING, 0);
        tap(page, R.id.Share_main);
        Intent chooser = started(page);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT; the checks below read
        // that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("file:///sdcard/promotional_bottle_photo_frames.jpg"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("Solar Battery Charger", send.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Solar Battery Charger", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is pinned, so the wording before the store link may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.example.app"));

        // Reads the shared file back from external storage, to prove that the tap wrote it and did
        // not just name it.
        File file = new File(Environment.getExternalStorageDirectory(), "promotional_bottle_photo_frames.jpg");
        byte[] head = new byte[2];
        try (FileInputStream in = new FileInputStream(file)) {
            // A file shorter than two bytes makes read return less than 2, and the test fails
            // here.
            assertEquals(2, in.read(head));
        }
        // The first two bytes must be the JPEG start-of-image marker, so the image was encoded as
        // JPEG.
        assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, head);
    }

    @Test
    public void adStripShownAndAdButtonTaps() {
        MainPage page = mainPage(45, 100, CHARGING, 0);
        assertAdStrip(page);
        // No result is asserted: the tap, and any work it posts to the main looper, only has to
        // run without throwing.
        tap(page, R.id.button_save);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOpensTabAAndFinishes() {
        MainPage page = mainPage(45, 100, CHARGING, 0);
        back(page);
        assertEquals(TabA.class.getName(), started(page).getComponent().getClassName());
        // isFinishing shows that the screen finished itself after starting TabA, so it does not
        // stay behind it.
        assertTrue(page.isFinishing());
    }
}
