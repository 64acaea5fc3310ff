// Stand-in for the Facebook Android SDK, which can't be reached here: see README.
package com.facebook.login;

public class LoginResult {
}
