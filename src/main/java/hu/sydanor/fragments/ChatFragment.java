/*
 * Shows and grows the posts of one chat, stored as a single serialized ArrayList in a private file
 * named after the chat. onCreateView reads the whole list once and hands that same list to the
 * PostAdapter, so a post added to posts shows as soon as the adapter is told about it. Each send
 * builds a post from the stored name and photo and the current time, appends it, rewrites the
 * whole file, then updates the list and clears the input. onDestroyView shuts down the adapter's
 * text-to-speech.
 */
package hu.sydanor.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import hu.sydanor.Adapter.PostAdapter;
import hu.sydanor.Modles.PostModle;
import hu.sydanor.Prefs.PreferenceManager;
import hu.sydanor.R;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * The posts of the chat named by the argument NameOfChat, kept in the app's private file of that
 * name; the logged-in user posts into it.
 */
public class ChatFragment extends Fragment {
    private String nameOfChat;
    private ArrayList<PostModle> posts;
    private PostAdapter postAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // The argument is required; it is both the chat's key and the file name, so two chats with
        // the same name share posts.
        nameOfChat = getArguments().getString("NameOfChat");
        posts = readPosts();
        // The adapter gets this exact list rather than a copy, which is why posts.add followed by
        // notifyItemInserted is enough.
        postAdapter = new PostAdapter(getActivity(), posts);
        final RecyclerView recyclerView = view.findViewById(R.id.rv_posts);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(postAdapter);

        final EditText et_message = view.findViewById(R.id.et_message);
        view.findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = et_message.getText().toString();
                // Blank input such as "   " trims to empty and sends nothing, while "  hi " is
                // kept as typed, spaces included.
                if (text.trim().isEmpty()) {
                    return;
                }
                PreferenceManager preferenceManager = PreferenceManager.getInstance(getActivity());
                PostModle postModle = new PostModle();
                postModle.setUserModel(new PostModle.UserModel());
                // With no stored name or photo these fields stay null.
                postModle.getUserModel().userName = preferenceManager.read(PreferenceManager.Constant.KEY_Name, null);
                postModle.getUserModel().Image = preferenceManager.read(PreferenceManager.Constant.KEY_photo, null);
                // Epoch milliseconds as a string, for example "1700000000000"; the adapter turns
                // it into a relative time.
                postModle.getUserModel().Time = String.valueOf(System.currentTimeMillis());
                postModle.setPostTextModle(new PostModle.PostTextModle());
                postModle.getPostTextModle().Text = text;
                posts.add(postModle);
                // Written before the screen is updated, so the post is on disk even if updating
                // the view fails; each send rewrites every post in the chat.
                writePosts();
                // The new post is last: with three posts it is inserted at position 2.
                postAdapter.notifyItemInserted(posts.size() - 1);
                recyclerView.scrollToPosition(posts.size() - 1);
                et_message.setText("");
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each new view builds a new adapter, so the speech engine of the old one is released
        // here.
        postAdapter.destroyTTS();
    }

    @SuppressWarnings("unchecked")
    private ArrayList<PostModle> readPosts() {
        try (ObjectInputStream in = new ObjectInputStream(getActivity().openFileInput(nameOfChat))) {
            return (ArrayList<PostModle>) in.readObject();
        } catch (FileNotFoundException e) {
            return new ArrayList<>();
        } catch (IOException | ClassNotFoundException e) {
            // A file that cannot be read back as the list fails the view's creation, rather than
            // being replaced by an empty chat.
            throw new IllegalStateException(e);
        }
    }

    private void writePosts() {
        // MODE_PRIVATE replaces the file's old contents, so the file always holds exactly the
        // current list.
        try (ObjectOutputStream out = new ObjectOutputStream(getActivity().openFileOutput(nameOfChat, Context.MODE_PRIVATE))) {
            out.writeObject(posts);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
