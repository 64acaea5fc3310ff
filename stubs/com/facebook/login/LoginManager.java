// Stand-in for the Facebook Android SDK, which can't be reached here: see README.
package com.facebook.login;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.Profile;

import java.util.Collection;

/**
 * Logs in at once, with success, to the one local account, whose picture is the app's own icon on
 * this device, so no run reaches outside it.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Profile.setCurrentProfile(new Profile("Local User", Uri.parse("android.resource://" + activity.getPackageName() + "/" + activity.getApplicationInfo().icon)));
        callback.onSuccess(new LoginResult());
    }

    public void logOut() {
        Profile.setCurrentProfile(null);
    }
}
