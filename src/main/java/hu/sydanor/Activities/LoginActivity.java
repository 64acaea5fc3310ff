/*
 * Runs the Facebook login and records who logged in. onCreate creates the callbackManager and
 * registers the login callback on it, and the button starts a login that asks only for the
 * public_profile permission. The result of the login screen comes back through onActivityResult,
 * which hands it to callbackManager. On success the callback writes three preferences, starts
 * MainActivity and closes this screen; on cancel or error it only shows the same toast, and the
 * user stays here to try again.
 */
package hu.sydanor.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import hu.sydanor.Prefs.PreferenceManager;
import hu.sydanor.R;

import java.util.Collections;

/**
 * Logs in with Facebook; on success stores the login flag, name and picture the splash screen and
 * the chats read, and opens the main screen.
 */
public class LoginActivity extends AppCompatActivity {
    CallbackManager callbackManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // Kept in a field because onActivityResult must hand results to this same instance, the
        // one the callback is registered on.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // The callback reads the profile and makes no use of loginResult.
                Profile profile = Profile.getCurrentProfile();
                PreferenceManager preferenceManager = PreferenceManager.getInstance(LoginActivity.this);
                // The splash screen reads the flag as a string.
                preferenceManager.write(PreferenceManager.Constant.KEY_isLogin, "true");
                preferenceManager.write(PreferenceManager.Constant.KEY_Name, profile.getName());
                // A 200 by 200 picture URI stored as text; ChatFragment puts it on each new post
                // as the poster's image.
                preferenceManager.write(PreferenceManager.Constant.KEY_photo, profile.getProfilePictureUri(200, 200).toString());
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes the login screen from the back stack, so Back from the main
                // screen does not return here.
                LoginActivity.this.finish();
            }

            @Override
            public void onCancel() {
                // Cancel and error lead to the same message, and no preference is written.
                Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(LoginActivity.this, R.string.login_failed, Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Collections.singletonList("public_profile"));
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login result reaches the registered callback only through this call; without it
        // neither onSuccess nor the failure toasts would run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
