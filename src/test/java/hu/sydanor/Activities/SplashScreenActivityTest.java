/*
 * Checks that the splash screen waits three seconds and then opens LoginActivity, or MainActivity
 * once the login flag is stored.
 */
package hu.sydanor.Activities;

import android.os.Looper;

import hu.sydanor.Prefs.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Before
    public void clearPreferences() {
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void newUserGoesToLoginAfterThreeSeconds() {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // At 2900 ms nothing has started yet; the next 100 ms reach 3000 ms, and the login screen
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The splash screen closes itself, so Back does not return to it.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loggedInUserGoesToMain() {
        // The flag is stored as the text "true", as LoginActivity writes it.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).write(PreferenceManager.Constant.KEY_isLogin, "true");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
