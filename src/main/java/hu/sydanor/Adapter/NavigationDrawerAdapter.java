/*
 * Adapter for the navigation drawer list: it shows one row per NavDrawerItemModel title and keeps
 * a single highlighted row at selected_position. A tap on a row, or a call to itemSelectedChange,
 * notifies both the old and the new selected positions, so both rows rebind with their new colors.
 */
package hu.sydanor.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hu.sydanor.Modles.NavDrawerItemModel;
import hu.sydanor.R;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {
    List<NavDrawerItemModel> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted until another selection is made.
     */
    int selected_position = 0;
    /**
     * Static and overwritten by each new view holder, so it refers to the most recently created
     * row view.
     */
    public static View view;

    public NavigationDrawerAdapter(Context context, List<NavDrawerItemModel> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);

        this.data = data;
    }

    /**
     * Removes the item from data in place, so the list given to the constructor must support
     * remove.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        NavDrawerItemModel current = data.get(position);
        holder.tv_title.setText(current.getTitle());

        // Both branches set the background and text color, since a recycled row may still carry
        // the highlighted colors.
        if (selected_position == position) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorBlack));
        } else {
            holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            holder.tv_title.setTextColor(context.getResources().getColor(R.color.colorWhite));
        }
        // Rows 2, 9 and 11 show the separator. Every other row sets it to GONE, so it takes no
        // space and a recycled row cannot keep a visible one.
        if (position==2 || position==9|| position==11){
            holder.nav_line_separator.setVisibility(View.VISIBLE);
        }else {holder.nav_line_separator.setVisibility(View.GONE);}


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old row is notified before selected_position changes and the new one after,
                // so onBindViewHolder repaints both.
                notifyItemChanged(selected_position);
                selected_position = position;
                notifyItemChanged(selected_position);

            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void itemSelectedChange(int position) {
        notifyItemChanged(selected_position);
        selected_position = position;
        notifyItemChanged(selected_position);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        RelativeLayout row_container;
        View nav_line_separator;

        public MyViewHolder(View itemView) {
            super(itemView);
            NavigationDrawerAdapter.view = itemView;
            tv_title = itemView.findViewById(R.id.tv_title);
            nav_line_separator = itemView.findViewById(R.id.nav_line_separator);
            row_container = itemView.findViewById(R.id.row_container);
        }
    }
}
