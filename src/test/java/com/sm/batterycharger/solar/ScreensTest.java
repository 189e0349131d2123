/*
 * Drives the screens reached from MainPage's activate text, fixing the clock with Host.hour so
 * that the hour-based choice after "yes" can be tested. The tests pin ChargingActivity at the
 * hours 7, 12 and 18, and Warning at 19. Helpers chain the navigation, so each test starts from
 * the launcher and goes through MainPage and ActivateActivity. It then checks the next screen's
 * art, the flags on intents back to MainPage, and the paging of the walkthrough. Host.hour and one
 * test change JVM-wide defaults, so an @After step puts the zone and the locale back.
 */
package com.sm.batterycharger.solar;

import static com.sm.batterycharger.solar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.BatteryManager;
import android.view.View;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** ActivateActivity and the screens it leads to: ChargingActivity, Warning and ActivityScreens. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Captured once, when the class loads and before any test changes the defaults, so
     * restoreClock always returns to the starting zone and locale.
     */
    private static final TimeZone ZONE = TimeZone.getDefault();
    private static final Locale LOCALE = Locale.getDefault();

    /**
     * Without this step, a zone set by Host.hour or the CHINA locale would leak into later tests
     * in the same JVM.
     */
    @After
    public void restoreClock() {
        TimeZone.setDefault(ZONE);
        Locale.setDefault(LOCALE);
    }

    /** ActivateActivity opened from MainPage's activate text when the clock reads that hour. */
    private static ActivateActivity activateAt(int hour) {
        // Host.hour picks a whole-hour GMT offset from the current UTC hour, within -12 to +11. At
        // 10:00 UTC, asking for hour 18 gives floorMod(18 - 10 + 12, 24) - 12 = 8, which is
        // GMT+08:00.
        hour(hour);
        MainPage page = mainPage(45, 100, BatteryManager.BATTERY_STATUS_CHARGING, 0);
        tap(page, R.id.activetext_btn);
        return next(page, ActivateActivity.class);
    }

    private static void assertFreshMainPage(Intent intent) {
        assertEquals(MainPage.class.getName(), intent.getComponent().getClassName());
        // Masking with both flags still allows other flags, but it requires NEW_TASK and
        // CLEAR_TASK together, so MainPage opens as a new task with the old screens cleared.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, intent.getFlags() & flags);
    }

    /** Tapping the control, then Back, each open MainPage as a fresh task. */
    private static void assertTapAndBackOpenFreshMainPage(Activity screen, int control) {
        tap(screen, control);
        assertFreshMainPage(started(screen));
        // started() above consumed the tap's intent, so the intent read after Back is the one that
        // Back itself started.
        back(screen);
        assertFreshMainPage(started(screen));
    }

    /** The screen that "yes" on ActivateActivity opens when the clock reads that hour. */
    private static <T extends Activity> T yesAt(int hour, Class<T> screen) {
        ActivateActivity activate = activateAt(hour);
        tap(activate, R.id.yes);
        return next(activate, screen);
    }

    @Test
    public void yesAtSixPmOpensChargingWithBothAnimationsRunning() {
        ChargingActivity charging = yesAt(18, ChargingActivity.class);
        // Both backgrounds must be animations that are already running when setup returns, not
        // merely loaded.
        assertTrue(((AnimationDrawable) charging.findViewById(R.id.solar).getBackground()).isRunning());
        assertTrue(((AnimationDrawable) charging.findViewById(R.id.battery).getBackground()).isRunning());
        assertEquals(R.drawable.images, background(charging, R.id.solar));
        assertEquals(R.drawable.bb, background(charging, R.id.battery));
    }

    @Test
    public void yesAtSevenPmOpensWarning() {
        // 18 leads to ChargingActivity and 19 to Warning, so the switch lies between those hours;
        // next() fails if any other screen opens.
        yesAt(19, Warning.class);
    }

    @Test
    public void yesAtNoonOpensChargingInANonEnglishLocale() {
        // The same flow runs under a Chinese default locale, pinning that noon still leads to
        // ChargingActivity whatever the locale's formats are.
        Locale.setDefault(Locale.CHINA);
        yesAt(12, ChargingActivity.class);
    }

    @Test
    public void noAndBackOnActivateOpenMainPageAsFreshTask() {
        assertTapAndBackOpenFreshMainPage(activateAt(12), R.id.no);
    }

    @Test
    public void doneAndBackOnChargingOpenMainPageAsFreshTask() {
        // 7 in the morning also leads to ChargingActivity, so early hours fall on the same side as
        // noon and 18.
        assertTapAndBackOpenFreshMainPage(yesAt(7, ChargingActivity.class), R.id.stat_done);
    }

    @Test
    public void warningOpensWalkthroughOrMainPage() {
        Warning warning = yesAt(19, Warning.class);
        tap(warning, R.id.button_ok);
        assertFreshMainPage(started(warning));
        // Both taps hit the same Warning; started() consumed the MainPage intent from the first
        // tap, so next() now reads the ActivityScreens intent from this one.
        tap(warning, R.id.button_save);
        next(warning, ActivityScreens.class);
    }

    @Test
    public void walkthroughPagesForwardAndBackThenBackOpensTabA() {
        Warning warning = yesAt(19, Warning.class);
        tap(warning, R.id.button_save);
        ActivityScreens screens = next(warning, ActivityScreens.class);
        View prev = screens.findViewById(R.id.btn_prev_home_screen_id);
        View nextButton = screens.findViewById(R.id.btn_next_home_screen_id);
        int page = R.id.screens_play_id;
        // Pages run from screen_3 down to screen_1, and the previous button is hidden on the first
        // page.
        assertEquals(R.drawable.screen_3, background(screens, page));
        assertEquals(View.INVISIBLE, prev.getVisibility());

        tap(screens, nextButton.getId());
        assertEquals(R.drawable.screen_2, background(screens, page));
        assertEquals(View.VISIBLE, prev.getVisibility());
        tap(screens, nextButton.getId());
        assertEquals(R.drawable.screen_1, background(screens, page));
        // Reaching screen_1 shows the last-page toast at once, before any further tap.
        assertEquals("This is the last page", ShadowToast.getTextOfLatestToast());
        // A third tap on next, made on the last page, hides the next button and leaves the page at
        // screen_1.
        tap(screens, nextButton.getId());
        assertEquals(View.INVISIBLE, nextButton.getVisibility());

        tap(screens, prev.getId());
        // The first previous tap from that state keeps screen_1 and only brings the next button
        // back; each later tap steps back one page.
        assertEquals(R.drawable.screen_1, background(screens, page));
        assertEquals(View.VISIBLE, nextButton.getVisibility());
        tap(screens, prev.getId());
        assertEquals(R.drawable.screen_2, background(screens, page));
        tap(screens, prev.getId());
        assertEquals(R.drawable.screen_3, background(screens, page));
        assertEquals(View.INVISIBLE, prev.getVisibility());

        back(screens);
        // Back from the walkthrough leads to TabA, the launcher screen, not to Warning or to
        // MainPage.
        assertEquals(TabA.class.getName(), started(screens).getComponent().getClassName());
    }
}
