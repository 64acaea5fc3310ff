/*
 * Drives MainActivity on a fixed-size screen after a real login, with the activity already set up.
 * The helpers read the toolbar title, the NameOfChat argument of the fragment in container_body,
 * and the view of a drawer row. pressMenuButton clicks the menu item and then runs 60 frames, so
 * the drawer's slide finishes before any check. The tests cover the default chat, the menu toggle,
 * the 14 drawer rows with their separators, the choice of a chat, and logout through the splash
 * screen back to login.
 */
package hu.sydanor.Activities;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.facebook.Profile;

import hu.sydanor.Prefs.PreferenceManager;
import hu.sydanor.R;
import hu.sydanor.fragments.ChatFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static hu.sydanor.StartApp.frames;
import static hu.sydanor.StartApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The fixed screen size sets the layout in which rows are found and tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h914dp")
public class MainActivityTest {
    private MainActivity main;
    private DrawerLayout drawer;

    @Before
    public void startLoggedIn() {
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).clear();
        // Logging in first stores the name and photo MainActivity and its chats read.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.btn_login).performClick();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.tv_toolbarTitle)).getText().toString();
    }

    private String chat() {
        return main.getSupportFragmentManager().findFragmentById(R.id.container_body).getArguments().getString("NameOfChat");
    }

    private View row(int position) {
        // Only works for rows the RecyclerView has laid out; a row that was never laid out gives
        // no holder.
        return ((RecyclerView) main.findViewById(R.id.fragment_navigation_drawer)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void pressMenuButton() {
        shadowOf(main).clickMenuItem(R.id.btnMyMenu);
        // 60 frames of 16 ms, about 960 ms, let the drawer's slide run to its end.
        frames(main, 60);
    }

    @Test
    public void opensOnMaserChat() {
        // Index 1 of the labels is the screen the app opens on, and its chat is named "maser".
        assertEquals(main.getResources().getStringArray(R.array.nav_drawer_labels)[1], title());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container_body) instanceof ChatFragment);
        assertEquals("maser", chat());
    }

    @Test
    public void menuButtonOpensAndClosesTheRightDrawer() {
        pressMenuButton();
        assertTrue(drawer.isDrawerOpen(Gravity.RIGHT));
        pressMenuButton();
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
    }

    @Test
    public void drawerRowTapSelectsTheChat() {
        String[] labels = main.getResources().getStringArray(R.array.nav_drawer_labels);
        assertEquals(14, ((RecyclerView) main.findViewById(R.id.fragment_navigation_drawer)).getAdapter().getItemCount());
        for (int position = 0; position < 14; position++) {
            assertEquals(labels[position], ((TextView) row(position).findViewById(R.id.tv_title)).getText().toString());
            // Only rows 2, 9 and 11 show the line below them; every other row hides it.
            boolean separated = position == 2 || position == 9 || position == 11;
            assertEquals(separated ? View.VISIBLE : View.GONE, row(position).findViewById(R.id.nav_line_separator).getVisibility());
        }

        pressMenuButton();
        // A real down and up touch, so both the drawer's touch listener (chat choice, closing) and
        // the row's own click (highlight) run.
        tap(main, row(9));
        frames(main, 60);
        assertEquals(labels[9], title());
        assertEquals("sodan", chat());
        assertFalse(drawer.isDrawerOpen(Gravity.RIGHT));
        int highlight = main.getResources().getColor(R.color.colorPrimary);
        // The tapped row takes colorPrimary, and row 0 must not keep it.
        assertEquals(highlight, ((ColorDrawable) row(9).getBackground()).getColor());
        assertTrue(((ColorDrawable) row(0).getBackground()).getColor() != highlight);
    }

    @Test
    public void logoutRowClearsTheLoginAndGoesBackThroughSplashToLogin() {
        pressMenuButton();
        tap(main, row(13));
        // Ten frames, about 160 ms, are enough for the logout to start the next screen.
        frames(main, 10);

        assertFalse(PreferenceManager.getInstance(main).contains(PreferenceManager.Constant.KEY_isLogin));
        assertNull(Profile.getCurrentProfile());
        assertTrue(main.isFinishing());
        // The splash screen is built from the intent the main screen started, as the system would
        // do.
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Three seconds cover the splash screen's wait before it moves on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
