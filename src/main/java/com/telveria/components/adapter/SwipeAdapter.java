/*
 * Lists SwipeItem rows with a two-step swipe delete driven by SwipeActions callbacks. A first
 * swipe on a row sets its swiped flag, adds it to pendingRemoval and rebinds it. A second swipe on
 * a marked row removes it at once, and the undo button reverses the mark. Marked rows are removed
 * for good the next time the attached RecyclerView's scroll state changes. items is the caller's
 * own list and is changed in place by every removal.
 */
package com.telveria.components.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveria.components.R;
import com.telveria.components.helper.SwipeActions;
import com.telveria.components.model.SwipeItem;
import com.telveria.components.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class SwipeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SwipeActions.SwipeListener {

    private List<SwipeItem> items = new ArrayList<>();
    /**
     * Holds items marked by a first swipe, each still present in items with swiped set. An item
     * leaves this list on undo, on a second swipe or on a scroll state change.
     */
    private List<SwipeItem> pendingRemoval = new ArrayList<>();

    private Context context;
    private OnItemClickListener listener;
    /**
     * Kept so that onDetachedFromRecyclerView removes exactly the listener added on attach.
     */
    private RecyclerView.OnScrollListener scrollListener;

    public interface OnItemClickListener {
        void onItemClick(View view, SwipeItem obj, int pos);
    }

    /**
     * The holder also takes the select and clear callbacks, so the helper can tint a row while the
     * row is selected.
     */
    public class SwipeViewHolder extends RecyclerView.ViewHolder implements SwipeActions.SwipeViewHolderCallbacks{

        public ImageView imageView;
        public TextView nameText;
        public ImageButton moveButton;
        public Button undoButton;
        public View parentView;

        public SwipeViewHolder(View v) {
            super(v);
            imageView = (ImageView) v.findViewById(R.id.image);
            nameText = (TextView) v.findViewById(R.id.name);
            moveButton = (ImageButton) v.findViewById(R.id.bt_move);
            undoButton = (Button) v.findViewById(R.id.bt_undo);
            parentView = v.findViewById(R.id.lyt_parent);
        }

        @Override
        public void onItemSelected() {
            // While selected, the row's background is tinted grey_5 from resources.
            itemView.setBackgroundColor(context.getResources().getColor(R.color.grey_5));
        }

        @Override
        public void onItemClear() {
            // Fully transparent, so the layout's own background shows through.
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public SwipeAdapter(Context context, List<SwipeItem> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_swipe, parent, false);
        return new SwipeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder x, int position) {
        if (x instanceof SwipeViewHolder) {
            final SwipeViewHolder holder = (SwipeViewHolder) x;

            final SwipeItem p = items.get(position);
            holder.nameText.setText(p.name);

            ImageLoader.displayImage(context, holder.imageView, p.image);

            holder.parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the row's current index, looked up at tap time, rather
                    // than the index it was bound at.
                    int position = holder.getAdapterPosition();
                    if (listener != null) listener.onItemClick(view, items.get(position), position);
                }
            });

            holder.undoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Undo clears the mark and drops the item from pending. The row is then
                    // rebound so its content shows again.
                    // The position is read when tapped, as rows above may have gone since binding.
                    int position = holder.getAdapterPosition();
                    items.get(position).swiped = false;
                    pendingRemoval.remove(items.get(position));
                    notifyItemChanged(position);
                }
            });

            // swiped items hide their content and show the undo button
            if (p.swiped) {
                holder.parentView.setVisibility(View.GONE);
            }else{
                holder.parentView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

        // items still pending removal are dropped once the scroll state changes
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Each pending item is searched for again with indexOf, one at a time, so earlier
                // removals in this loop cannot leave a later index out of date. Items already gone
                // (index -1) are skipped.
                for (SwipeItem item : pendingRemoval) {
                    int pos = items.indexOf(item);
                    if (pos != -1) {
                        items.remove(pos);
                        notifyItemRemoved(pos);
                    }
                }
                // The list is cleared only after the loop, so it is never changed while it is
                // being iterated.
                pendingRemoval.clear();

                super.onScrollStateChanged(recyclerView, newState);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Each attach adds a new listener, so a detach takes the last one away again.
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.listener = mItemClickListener;
    }

    /**
     * SwipeListener callback with the swiped row's index. For example, a first swipe on index 2
     * marks that item and rebinds it; a second swipe on index 2 removes it and reports removal at
     * 2.
     */
    @Override
    public void markForRemoval(int index) {

        if (items.get(index).swiped) {
            // The item also leaves pendingRemoval, so the scroll handler will not look for it
            // later.
            pendingRemoval.remove(items.get(index));
            items.remove(index);
            notifyItemRemoved(index);
        }else{
            items.get(index).swiped = true;
            pendingRemoval.add(items.get(index));
            notifyItemChanged(index);
        }

    }

}
