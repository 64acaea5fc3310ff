// Stand-in for the Facebook Android SDK, which can't be reached here: see README.
package com.facebook;

import android.net.Uri;

/**
 * The profile of the logged-in account, or none after logOut.
 */
public class Profile {
    private static Profile currentProfile;
    private final String name;
    private final Uri picture;

    public Profile(String name, Uri picture) {
        this.name = name;
        this.picture = picture;
    }

    public static Profile getCurrentProfile() {
        return currentProfile;
    }

    public static void setCurrentProfile(Profile profile) {
        currentProfile = profile;
    }

    public String getName() {
        return name;
    }

    public Uri getProfilePictureUri(int width, int height) {
        return picture;
    }
}
