/*
 * Drives the chat shown when MainActivity opens, after a real login. send types into the field,
 * clicks send and runs two frames so the list lays out the new row. shown reads one text field
 * from each visible row in order. One test checks what a post shows, that blank input is dropped,
 * that the picture loads, that each chat keeps its own posts, and that posts outlive the activity;
 * the other checks that the speaker button reads a post aloud and that speech stops when the
 * chat's view goes away.
 */
package hu.sydanor.fragments;

import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.Profile;

import hu.sydanor.Activities.LoginActivity;
import hu.sydanor.Activities.MainActivity;
import hu.sydanor.Prefs.PreferenceManager;
import hu.sydanor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static hu.sydanor.StartApp.frames;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private MainActivity main;

    @Before
    public void startLoggedIn() {
        PreferenceManager.getInstance(RuntimeEnvironment.getApplication()).clear();
        // The login stores the name and photo that new posts carry.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.btn_login).performClick();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopPictureLoads() {
        // Glide outlives each test: a load left running would hold the next test's same picture.
        Glide.with(main).onDestroy();
    }

    private RecyclerView posts() {
        return (RecyclerView) main.findViewById(R.id.rv_posts);
    }

    private void send(String text) {
        ((EditText) main.findViewById(R.id.et_message)).setText(text);
        main.findViewById(R.id.btn_send).performClick();
        frames(main, 2);
    }

    private void openChat(int position) {
        // Calls the activity's drawer callback directly, without opening or tapping the drawer;
        // the view is never used, so null is passed.
        main.onDrawerItemSelected(null, position);
        frames(main, 2);
    }

    /**
     * Only rows laid out on screen are counted, in display order.
     */
    private List<String> shown(int field) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < posts().getChildCount(); i++) {
            texts.add(((TextView) posts().getChildAt(i).findViewById(field)).getText().toString());
        }
        return texts;
    }

    @Test
    public void postsShowTheUserAndStayWithTheirChat() throws InterruptedException {
        send("first");
        // The blank send is dropped, so exactly two posts follow.
        send("");
        send("second");
        assertEquals(Arrays.asList("first", "second"), shown(R.id.tv_post_text));
        String name = Profile.getCurrentProfile().getName();
        assertEquals(Arrays.asList(name, name), shown(R.id.tv_name));
        // Both posts were just made, so each shows 0 seconds ago.
        String now = main.getString(R.string.time_ago_seconds, 0) + " " + main.getString(R.string.time_ago_suffix);
        assertEquals(Arrays.asList(now, now), shown(R.id.tv_time));
        assertEquals("", ((EditText) main.findViewById(R.id.et_message)).getText().toString());
        // The picture loads in the background; this waits up to 50 rounds of 100 ms (5 s), running
        // the main looper each time so a finished load can reach the view.
        for (int i = 0; i < 50 && ((ImageView) posts().getChildAt(0).findViewById(R.id.img_thumnail)).getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(((ImageView) posts().getChildAt(0).findViewById(R.id.img_thumnail)).getDrawable());

        openChat(0);
        // Chat 0 has its own file, so none of these posts appear there.
        assertEquals(0, posts().getChildCount());
        openChat(1);
        assertEquals(Arrays.asList("first", "second"), shown(R.id.tv_post_text));
        // A new activity reads the chat back from its file, which shows the posts were saved and
        // not only held in memory.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        frames(main, 2);
        assertEquals(Arrays.asList("first", "second"), shown(R.id.tv_post_text));
    }

    @Test
    public void speakerButtonReadsThePostAloud() {
        send("hello");
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The speech engine is marked ready by hand, as it would be on a device, before the button
        // is pressed.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        posts().getChildAt(0).findViewById(R.id.img_record_voice).performClick();
        assertEquals("hello", shadowOf(tts).getLastSpokenText());
        // Changing chat destroys the fragment's view, whose onDestroyView shuts the engine down.
        openChat(0);
        assertTrue(shadowOf(tts).isShutdown());
    }
}
