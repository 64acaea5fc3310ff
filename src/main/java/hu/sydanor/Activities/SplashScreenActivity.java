package hu.sydanor.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import hu.sydanor.Prefs.PreferenceManager;
import hu.sydanor.R;

public class SplashScreenActivity extends AppCompatActivity {
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_screen);


        // Logs the stored login flag before the 3000 ms delayed check below.
        Log.e("onCreate: ",PreferenceManager.getInstance(this).read(PreferenceManager.Constant.KEY_isLogin, "false"));
        /* After a delay, open the main or login activity
         * and close this splash screen. */
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                /* Logged-in users go to the main activity, others to login. */
                if (PreferenceManager.getInstance(SplashScreenActivity.this).read(PreferenceManager.Constant.KEY_isLogin,"false").contains("true")) {
                    Intent mainIntent = new Intent(SplashScreenActivity.this, MainActivity.class);
                    SplashScreenActivity.this.startActivity(mainIntent);
                } else {
                    Intent loginIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                    SplashScreenActivity.this.startActivity(loginIntent);
                }
                // Finishing here means Back from the next screen does not return to the splash.
                SplashScreenActivity.this.finish();
            }
        }, 3000);

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the delay cancels the pending screen change.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
