// Stand-in for the Facebook Android SDK, which can't be reached here: see README.
package com.facebook;

import android.content.Intent;

/**
 * Takes the result of the Facebook login screen; the stand-in opens no such screen, so there is
 * never a result to take.
 */
public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
