package hu.sydanor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import hu.sydanor.Activities.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start: Robolectric as the app's host. Starts SplashScreenActivity as the launcher does,
 * lets time pass, follows each activity started and prints each screen's class and visible texts.
 * -Dtaps="a,b" then taps the view that shows a, then b; "type:x" types x into the shown text
 * field, "launcher" starts the app again from its icon.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class StartApp {
    private TextToSpeech tts;
    private String spoken;

    @Test
    public void start() {
        Activity screen = follow(Robolectric.buildActivity(SplashScreenActivity.class).setup().get());
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) continue;
            System.out.println("-- " + tap);
            if (tap.equals("launcher")) {
                screen = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            } else if (tap.startsWith("type:")) {
                ((EditText) find(screen.getWindow().getDecorView(), null)).setText(tap.substring(5));
            } else {
                tap(screen, find(screen.getWindow().getDecorView(), tap));
            }
            screen = follow(screen);
        }
    }

    /** Lets 4 s pass on the screen; prints it, and each activity that it starts in that time. */
    private Activity follow(Activity screen) {
        for (int i = 0; i < 250; i++) {
            frames(screen, 1);
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                show(screen);
                try {
                    screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                i = 0;
            }
        }
        if (ShadowTextToSpeech.getLastTextToSpeechInstance() != tts) {
            tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
            shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        }
        if (tts != null && shadowOf(tts).getLastSpokenText() != null && shadowOf(tts).getLastSpokenText() != spoken) {
            spoken = shadowOf(tts).getLastSpokenText();
            System.out.println("(spoken) " + spoken);
        }
        show(screen);
        return screen;
    }

    private void show(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /** A finger's tap in the middle of the view. */
    public static void tap(Activity screen, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets count frames of 16 ms pass on the screen. */
    public static void frames(Activity screen, int count) {
        for (int i = 0; i < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            frame(screen.getWindow().getDecorView());
        }
    }

    /** What a drawn frame does: each view goes on with its scrolling, such as the drawer's slide. */
    private static void frame(View view) {
        view.computeScroll();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            frame(((ViewGroup) view).getChildAt(i));
        }
    }

    private static boolean shown(View view) {
        return view.isShown() && view.getGlobalVisibleRect(new Rect());
    }

    private static CharSequence label(View view) {
        return view instanceof TextView && ((TextView) view).getText().length() > 0 ? ((TextView) view).getText() : view.getContentDescription();
    }

    private void print(View view) {
        if (shown(view) && label(view) != null) {
            System.out.println(view instanceof TextView ? label(view) : "[" + label(view) + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The shown view labelled text, or with no text the shown text field. */
    private static View find(View view, String text) {
        if (shown(view) && (text == null ? view instanceof EditText : text.contentEquals(String.valueOf(label(view))))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
