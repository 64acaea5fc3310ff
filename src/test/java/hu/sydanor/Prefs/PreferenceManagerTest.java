/*
 * Checks that PreferenceManager.getInstance gives the same store for two different activities, and
 * that after clear a read returns its default.
 */
package hu.sydanor.Prefs;

import android.app.Activity;

import hu.sydanor.Activities.LoginActivity;
import hu.sydanor.Activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PreferenceManagerTest {
    @Test
    public void everyScreenSharesOneStoreUntilItIsCleared() {
        // Without setup the activities' onCreate does not run; they serve only as two separate
        // Contexts.
        Activity login = Robolectric.buildActivity(LoginActivity.class).get();
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).get();
        PreferenceManager.getInstance(login).write(PreferenceManager.Constant.KEY_Name, "Ann");
        assertEquals("Ann", PreferenceManager.getInstance(splash).read(PreferenceManager.Constant.KEY_Name, null));
        PreferenceManager.getInstance(splash).clear();
        // "none" comes back only if clear really removed the name.
        assertEquals("none", PreferenceManager.getInstance(login).read(PreferenceManager.Constant.KEY_Name, "none"));
    }
}
