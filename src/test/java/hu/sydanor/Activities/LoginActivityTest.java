/*
 * Checks that a successful login stores the flag, the profile's name and its 200 by 200 picture,
 * then opens MainActivity and closes itself.
 */
package hu.sydanor.Activities;

import com.facebook.Profile;

import hu.sydanor.Prefs.PreferenceManager;
import hu.sydanor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Before
    public void clearPreferences() {
        // The store is shared by every screen and test, so a login left over from another test
        // would hide a failure here.
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).clear();
    }

    @Test
    public void loginStoresTheUserAndOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The assertions follow the click at once, so the test relies on the login callback having
        // finished by the time performClick returns.
        login.findViewById(R.id.btn_login).performClick();

        PreferenceManager preferences = PreferenceManager.getInstance(login);
        // The flag is compared as the text "true"; the default "false" makes a missing value fail
        // the test.
        assertEquals("true", preferences.read(PreferenceManager.Constant.KEY_isLogin, "false"));
        assertEquals(Profile.getCurrentProfile().getName(), preferences.read(PreferenceManager.Constant.KEY_Name, null));
        assertEquals(Profile.getCurrentProfile().getProfilePictureUri(200, 200).toString(), preferences.read(PreferenceManager.Constant.KEY_photo, null));
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
