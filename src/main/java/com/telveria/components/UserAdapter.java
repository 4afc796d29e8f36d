/*
 * RecyclerView adapter that lists NewsItem entries in the item_user_layout row, showing only each
 * item's title and image. onCreateViewHolder inflates a row into a UserViewHolder.
 * onBindViewHolder looks up the item by position, sets the title text and loads the image with
 * Glide into the avatar view.
 */
package com.telveria.components;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class UserAdapter extends RecyclerView.Adapter {

    String authorName = "Alex Morgan";
    public Context context;
    /**
     * Indexed directly by adapter position; its length is the item count, so a null array throws
     * in getItemCount.
     */
    public NewsItem[] users;


    public UserAdapter(Context context, NewsItem[] users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getItemCount() {
        return users.length;

    }

    public UserViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_layout, parent, false);
        UserViewHolder holder = new UserViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // The cast holds because onCreateViewHolder only produces UserViewHolder.
        UserViewHolder holder = (UserViewHolder) recyclerViewHolder;
        bindUser(holder, position);
    }

    public void bindUser(UserViewHolder viewHolder, int position) {
        final NewsItem item = users[position];
        viewHolder.nameView.setText(item.getTitle());
        Glide.with(viewHolder.avatarView.getContext())
                .load(item.getImage())
                .into(viewHolder.avatarView);
        // The listener does nothing, but setting it still makes the row clickable.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Caches the two views a row needs; both ids must exist in item_user_layout, or binding throws
     * NullPointerException.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;

        public UserViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.imgUser);
            nameView = (TextView) itemView.findViewById(R.id.txtUser);
        }
    }
}
