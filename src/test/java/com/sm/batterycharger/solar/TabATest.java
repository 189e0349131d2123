/*
 * Covers the launcher screen and its exit path: TabA reached as a launcher starts it, its start
 * control, and the Activity_ExitWall screen that Back opens. On that screen the tests check its ad
 * containers, a Back key that is ignored, and the delayed move to the home screen after yes.
 */
package com.sm.batterycharger.solar;

import static com.sm.batterycharger.solar.Host.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabATest {

    @Test
    public void appStartsOnTabAWhoseControlOpensMainPage() {
        // No assert is needed here: Host.mainPage already fails unless the launch intent names
        // TabA and the start tap opens MainPage.
        mainPage(50, 100, BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
    }

    @Test
    public void backOpensExitScreenWhereBackDoesNothingAndNoOpensTabA() {
        TabA tab = start();
        back(tab);
        Activity_ExitWall exit = next(tab, Activity_ExitWall.class);
        assertTrue(((ViewGroup) exit.findViewById(R.id.admobAD)).getChildAt(0) instanceof AdView);
        // After setup, the ext container must hold exactly one view, so a second add of its
        // content would fail this count.
        assertEquals(1, ((ViewGroup) exit.findViewById(R.id.ext)).getChildCount());

        back(exit);
        // Back on the exit screen neither starts a screen nor finishes this one, so the user has
        // to choose yes or no.
        assertNull(started(exit));
        assertFalse(exit.isFinishing());

        tap(exit, R.id.text_exit_no);
        next(exit, TabA.class);
    }

    @Test
    public void yesOnExitScreenOpensHomeScreenAfterThreeSeconds() {
        TabA tab = start();
        back(tab);
        Activity_ExitWall exit = next(tab, Activity_ExitWall.class);
        tap(exit, R.id.text_exit_yes);
        // Idling 2999 ms and then 1 ms more pins the delay at exactly 3000 ms: the home intent
        // must not exist one millisecond early, and it must exist at the mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(started(exit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent home = started(exit);
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
