/*
 * Shows Caller entries as rows inflated from item_people_left, each with a name and an avatar, and
 * passes row taps to an optional listener. The constructor keeps the caller's list, and every bind
 * and getItem reads it, so changes made to it need an adapter notification. onBindViewHolder fills
 * a row and sets a click handler that reads the listener only when tapped. Its logic matches
 * PeopleAdapter apart from the layout and the parent view's type.
 */
package com.telveria.components.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveria.components.R;
import com.telveria.components.model.Caller;
import com.telveria.components.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PeopleLeftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Caller> items = new ArrayList<>();

    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, Caller obj, int pos);
    }

    /**
     * Holds the row's views; the clickable parent is kept as a plain View, so any layout type can
     * be used for lyt_parent.
     */
    public class LeftViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView nameText;
        public View parentView;

        public LeftViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.image);
            nameText = (TextView) v.findViewById(R.id.name);
            parentView = v.findViewById(R.id.lyt_parent);
        }

    }

    public PeopleLeftAdapter(Context context, List<Caller> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_people_left, parent, false);

        return new LeftViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, final int position) {

        // Every holder comes from onCreateViewHolder as a LeftViewHolder, so this branch always
        // runs.
        if (x instanceof LeftViewHolder) {
            final LeftViewHolder holder = (LeftViewHolder) x;

            final Caller p = items.get(position);
            holder.nameText.setText(p.name);

            ImageLoader.displayAvatar(context, holder.imageView, p.image);

            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no listener set, the tap is dropped.
                    if(listener == null) return;
                    listener.onItemClick(view, p, position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.listener = mItemClickListener;
    }

    /**
     * Valid only for positions from 0 to getItemCount() - 1.
     */
    public Caller getItem(int position) {
        return items.get(position);
    }

}
