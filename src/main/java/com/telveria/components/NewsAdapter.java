/*
 * RecyclerView adapter that shows an array of NewsItem entries, one item_user_layout row each.
 * Creation inflates a row and wraps it in NewsViewHolder. Binding fills the title, the
 * HTML-rendered description, the link and the category, loads the image, and attaches three click
 * handlers. A row tap opens SingleNewsView with the item's fields as extras. The Twitter button
 * opens a fixed profile and then tries to send the item straight to the Twitter app. The share
 * button offers a system chooser. Every activity is started from the context given to the
 * constructor.
 */
package com.telveria.components;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.telveria.components.activity.SingleNewsView;

public class NewsAdapter extends RecyclerView.Adapter {

    String authorName = "Alex Morgan";
    public String statusText;
    public Context context;
    /**
     * Backing array indexed directly by adapter position; its length is the item count, so a null
     * array throws in getItemCount.
     */
    public NewsItem[] newsItems;
    /**
     * Passed as EXTRA_SUBJECT by the share button. It is read at click time, so a later assignment
     * affects rows that are already bound.
     */
    String shareSubject;

    public NewsAdapter(Context context, NewsItem[] newsItems) {
        this.context = context;
        this.newsItems = newsItems;
    }

    @Override
    public int getItemCount() {
        return newsItems.length;

    }

    /**
     * Inflates with attachToRoot false because RecyclerView adds the row itself; each new holder
     * also overwrites statusText.
     */
    public NewsViewHolder inflateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_layout, parent, false);
        NewsViewHolder holder = new NewsViewHolder(view);
        statusText = "Alex Morgan View Like That";

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns NewsViewHolder.
        NewsViewHolder holder = (NewsViewHolder) recyclerViewHolder;
        bindNews(holder, position);
    }

    public void bindNews(NewsViewHolder viewHolder, int position) {
        // item is final so the listeners below capture this row's item; when a recycled holder is
        // rebound, new listeners replace the old ones.
        final NewsItem item = newsItems[position];
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.descView.setText(Html.fromHtml(item.getDescription()));
        viewHolder.linkView.setText(item.getLink());
        viewHolder.catView.setText(item.getCategory());
        Glide.with(viewHolder.avatarView.getContext())
                .load(item.getImage())
                .into(viewHolder.avatarView);
        Picasso.with(viewHolder.avatarView.getContext())
                .load(item.getImage())
                .placeholder(R.drawable.bgshow)
                .into(viewHolder.avatarView);

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras e1 to e5 carry the image, title, description, link and category in that
                // order; SingleNewsView must read the same keys.
                Intent i = new Intent(context, SingleNewsView.class);
                i.putExtra("e1", item.getImage());
                i.putExtra("e2", item.getTitle());
                i.putExtra("e3", item.getDescription());
                i.putExtra("e4", item.getLink());
                i.putExtra("e5", item.getCategory());
                context.startActivity(i);
            }
        });

        viewHolder.twitterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                try {
                    // getPackageInfo throws NameNotFoundException when the Twitter app is absent,
                    // and the catch then picks the web-URL intent.
                    context.getPackageManager()
                            .getPackageInfo("com.twitter.android", 0);
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("twitter://user?screen_name=examplehandle"));
                    // FLAG_ACTIVITY_NEW_TASK lets this intent start even when the context is not
                    // an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } catch (Exception e) {
                    intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://twitter.com/examplehandle"));
                    // In case Twitter app is missing, fallback to browser
                }
                // The profile opens before the share step, so one tap can launch two activities.
                context.startActivity(intent);

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, item.getTitle() + " \n\n Link: " + item.getLink() + " \n\n Jordan Blake App");
                shareIntent.setType("text/plain");
                final PackageManager pm = context.getPackageManager();
                // Lists the activities that accept a plain-text send; the first whose package
                // starts with com.twitter.android becomes the explicit target.
                final List<ResolveInfo> activityList = pm.queryIntentActivities(shareIntent, PackageManager.MATCH_DEFAULT_ONLY);
                boolean found = false;
                for (ResolveInfo app : activityList) {
                    if ((app.activityInfo.packageName.startsWith("com.twitter.android"))) {
                        shareIntent.setClassName(app.activityInfo.packageName, app.activityInfo.name);
                        found = true;
                        break;//found
                    }
                }

                // Without a match the user gets a toast instead of a share screen.
                if (!found) {
                    Toast.makeText(context, "Twitter app isn't found", Toast.LENGTH_LONG)
                            .show();
                } else {
                    context.startActivity(shareIntent);
                }

            }
        });

        viewHolder.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, item.getTitle() + " \n\n Link: " + item.getLink());
                // The chooser lets the user pick any app, unlike the Twitter button, which targets
                // one package.
                context.startActivity(Intent.createChooser(shareIntent, "Share Using"));

            }
        });


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Looks up each row view once so that binding avoids repeated findViewById. linkView is made
     * invisible but still holds the link text and keeps its space in the layout.
     */
    public class NewsViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView titleView;
        TextView descView;
        TextView linkView;
        TextView catView;
        ImageButton shareButton;
        ImageButton twitterButton;

        public NewsViewHolder(View itemView) {
            super(itemView);
            avatarView = (ImageView) itemView.findViewById(R.id.imgUser);
            titleView = (TextView) itemView.findViewById(R.id.txtUser);
            descView = (TextView) itemView.findViewById(R.id.txtDesc);
            linkView = (TextView) itemView.findViewById(R.id.txtLink);
            linkView.setVisibility(View.INVISIBLE);
            catView = (TextView) itemView.findViewById(R.id.txtCat);
            shareButton = (ImageButton) itemView.findViewById(R.id.sharebutton);
            twitterButton = (ImageButton) itemView.findViewById(R.id.twitterbutton);


        }
    }
}
