/*
 * Binds a list of PostModle items into post rows showing the user name, post text, a relative
 * time, and a thumbnail loaded with Glide. One TextToSpeech engine is created in the constructor,
 * with this adapter as its init listener, and every row shares it. Tapping a row's voice icon
 * reads that post's text aloud. onInit selects US English when the engine starts successfully, and
 * destroyTTS shuts the engine down.
 */
package hu.sydanor.Adapter;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import hu.sydanor.Modles.PostModle;
import hu.sydanor.R;
import hu.sydanor.helper.TimeUtils;

import java.util.List;
import java.util.Locale;

public class PostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements TextToSpeech.OnInitListener {
    private List<PostModle> itemList;
    private Context context;
    private TextToSpeech tts;



    public PostAdapter(Context context, List<PostModle> itemList) {
        this.itemList = itemList;
        this.context = context;
        // The engine starts asynchronously and reports back through onInit.
        tts = new TextToSpeech(context, this);


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_post_item, parent, false);
        return new PostViewHolder(layoutView, context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
// fill a post row with user name, text, time and thumbnail
        if (holder instanceof PostViewHolder){
            PostViewHolder postViewHolder = (PostViewHolder) holder;
            // Final so the click listener below can read the post bound at this moment.
            final PostModle postModle= itemList.get(position);
            // A null name clears the text the recycled view already showed.
            if (postModle.getUserModel().userName!=null) {
                postViewHolder.name.setText(postModle.getUserModel().userName);
            } else {
                postViewHolder.name.setText("");
            }
            postViewHolder.tv_post_text.setText(postModle.getPostTextModle().Text);
            // Time is parsed as epoch milliseconds; a null or non-numeric value clears tv_time.
            try{

                // A new TimeUtils is built on each bind. timeAgo receives the parsed epoch
                // milliseconds, and any exception from parsing or from timeAgo lands in the catch.
                TimeUtils timeUtils=new TimeUtils(context);

                postViewHolder.tv_time.setText(timeUtils.timeAgo(Long.parseLong(postModle.getUserModel().Time)));
            }catch (Exception e){
                postViewHolder.tv_time.setText("");
            }


            // Glide loads a half-size thumbnail alongside the full image, cross-fades to the full
            // image, and caches both the source and transformed results on disk.
            Glide.with(context).load(postModle.getUserModel().Image).thumbnail(0.5f).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(postViewHolder.img_thumnail);
            // The listener is replaced on every bind, so a recycled row always speaks the post it
            // currently shows.
            postViewHolder.img_record_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // QUEUE_FLUSH drops any speech still playing, so tapping another post
                    // interrupts the previous one.
                    tts.speak(postModle.getPostTextModle().Text, TextToSpeech.QUEUE_FLUSH, null);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

    // holder for a single post row
    private class PostViewHolder extends RecyclerView.ViewHolder {
        TextView name, tv_post_text,tv_time;


        ImageView img_thumnail, img_record_voice;


        public PostViewHolder(View itemView, Context context) {
            super(itemView);
            this.img_thumnail = itemView.findViewById(R.id.img_thumnail);
            this.name = itemView.findViewById(R.id.tv_name);
            this.tv_time = itemView.findViewById(R.id.tv_time);
            this.tv_post_text= itemView.findViewById(R.id.tv_post_text);
            this.img_record_voice = itemView.findViewById(R.id.img_record_voice);

        }

    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // setLanguage signals missing or unsupported US English data through its return value;
            // that case is only logged.
            int result = tts.setLanguage(Locale.US);

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

        } else {
            // A failed start is only logged; later speak calls still go to the same engine.
            Log.e("TTS", "Initilization Failed!");
        }

    }
    /**
     * Shuts down the engine shared by every row's voice button; the tts field keeps the stopped
     * instance.
     */
    public void destroyTTS (){
        tts.shutdown();
    }



}
