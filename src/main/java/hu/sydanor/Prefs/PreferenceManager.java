/*
 * Wraps one private SharedPreferences file, named by preferencesName, behind string, int and
 * boolean read and write helpers plus a login-launch flag. The handle is static: the first
 * constructor call opens it from the application context and every later instance shares it.
 * getInstance caches a single instance, and writes go through apply, so they are stored in the
 * background.
 */
package hu.sydanor.Prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    private static final String preferencesName = "preferences";
    private final static String DEFAULT_STRING_VALUE = "";
    private final static float DEFAULT_FLOAT_VALUE = -1;
    private final static int DEFAULT_INT_VALUE = -1;
    private final static boolean DEFAULT_BOOLEAN_VALUE = false;
    private final static double DEFAULT_DOUBLE_VALUE = -1;
    private final static long DEFAULT_LONG_VALUE = -1;
    private static PreferenceManager instance = null;
    private static SharedPreferences sharedPreferences = null;



    /**
     * Every method reads the static handle, so at least one instance must be built before any read
     * or write; contexts passed to later constructions are ignored.
     */
    public PreferenceManager(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getApplicationContext().getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        }
    }

    public static PreferenceManager getInstance(Context context) {

        if (instance == null) {
            instance = new PreferenceManager(context);
        }
        return instance;
    }

    public String read(String what, String defaultValue) {
        return sharedPreferences.getString(what, defaultValue);
    }

   public void write(String what, String writeValue) {
        sharedPreferences.edit().putString(what, writeValue).apply();
    }

   public void write(String what, int writeValue) {
        sharedPreferences.edit().putInt(what, writeValue).apply();
    }

  public   void writeBoolean(String what, boolean writeValue) {
        sharedPreferences.edit().putBoolean(what, writeValue).apply();
    }

  /**
   * Returns -1 when the key is absent, so a stored -1 looks the same; contains tells the two
   * apart.
   */
  public   int readInt(String what) {
        return sharedPreferences.getInt(what, DEFAULT_INT_VALUE);
    }

 public    int readInt(String what, int defaultValue) {
        return sharedPreferences.getInt(what, defaultValue);
    }

   public boolean readBoolean(String what) {
        return sharedPreferences.getBoolean(what, DEFAULT_BOOLEAN_VALUE);
    }


  public boolean contains(String what) {
        return sharedPreferences.contains(what);
    }

 /**
  * Removes every key, including KEY_isLogin, so isLoginTimeLaunch reports true again afterwards.
  */
 public   void clear() {
        sharedPreferences.edit().clear().apply();

    }


    /**
     * Defaults to true when the flag was never written, as on a first launch.
     */
    public boolean isLoginTimeLaunch() {
        return sharedPreferences.getBoolean(Constant.KEY_isLogin, true);
    }

    public void isLoginTimeLaunch(boolean isFirstTime) {
        sharedPreferences.edit().putBoolean(Constant.KEY_isLogin, isFirstTime).apply();



        sharedPreferences.edit().commit();
    }


    public static class Constant {
        public static final String KEY_isLogin = "KEY_isLogin";
          public static final String KEY_Name = "KEY_Name";
                public static final String KEY_photo = "KEY_photo";
        public static final String KEY_Gender = "KEY_Gender";


    }
}
