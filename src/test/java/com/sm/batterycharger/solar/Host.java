package com.sm.batterycharger.solar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.view.KeyEvent;
import android.view.View;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Does the host's part for the tests: a phone's battery state, the launcher, keys and the screens the app starts. */
final class Host {
    private Host() {
    }

    /** The sticky battery broadcast that a phone holds; a negative value leaves that extra out. */
    static void battery(int level, int scale, int status, int plugged) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        String[] names = {BatteryManager.EXTRA_LEVEL, BatteryManager.EXTRA_SCALE,
                BatteryManager.EXTRA_STATUS, BatteryManager.EXTRA_PLUGGED};
        int[] values = {level, scale, status, plugged};
        for (int i = 0; i < names.length; i++) {
            if (values[i] >= 0) {
                intent.putExtra(names[i], values[i]);
            }
        }
        RuntimeEnvironment.getApplication().sendStickyBroadcast(intent);
    }

    /** Starts the app as a launcher does. */
    static TabA start() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(TabA.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(TabA.class, launch).setup().get();
    }

    /** MainPage opened from the launcher screen on a phone with the given battery state. */
    static MainPage mainPage(int level, int scale, int status, int plugged) {
        battery(level, scale, status, plugged);
        TabA tab = start();
        tap(tab, R.id.start);
        return next(tab, MainPage.class);
    }

    /** The screen that the activity started last, opened as the system opens it. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = started(from);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static Intent started(Activity from) {
        return shadowOf(from).getNextStartedActivity();
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    static int background(Activity activity, int id) {
        View view = activity.findViewById(id);
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Sets the default time zone so that the clock reads the given hour of the day. */
    static void hour(int hour) {
        int utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        int offset = Math.floorMod(hour - utc + 12, 24) - 12;
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+03d:00", offset)));
    }
}
