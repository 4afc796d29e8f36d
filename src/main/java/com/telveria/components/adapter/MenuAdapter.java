/*
 * A RecyclerView adapter that binds one item_menu layout for every MenuItem2. It switches the
 * divider, icon, title weight and left padding by type, and paints the single selected position
 * grey. Selection lives in selectedPosition. A tap updates it through setSelectedPosition, which
 * rebinds every row, and then reports the item id to the listener given at construction.
 */
package com.telveria.components.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telveria.components.R;
import com.telveria.components.model.MenuItemType;

import java.util.List;

/**
 * Shows menu entries: dividers (with a title when they have one), entries and headers with an
 * optional icon, and indented sub-headers. A tap on an entry with an id other than -1 selects it
 * and goes to the listener.
 */
public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    private Context context;
    private List<MenuItem2> items;
    private OnMenuClickListener listener;
    /**
     * -1 means no row is selected, since no adapter position equals -1.
     */
    private int selectedPosition = -1;

    /**
     * Receives the tapped view and the item's id, not its position.
     */
    public interface OnMenuClickListener {
        void onMenuClick(View v, int menuItemId);
    }

    /**
     * One entry. Id -1 has no action and icon -1 has no icon.
     */
    public static class MenuItem2 {
        public int id;
        public String title;
        public int icon;
        public MenuItemType type;

        public MenuItem2(int id, String title, int icon, MenuItemType type) {
            this.id = id;
            this.title = title;
            this.icon = icon;
            this.type = type;
        }
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public View divider;
        public View parentView;
        public ImageView iconView;
        public TextView titleText;

        public MenuViewHolder(View v) {
            super(v);
            divider = v.findViewById(R.id.divider);
            parentView = v.findViewById(R.id.lyt_parent);
            iconView = (ImageView) v.findViewById(R.id.image);
            titleText = (TextView) v.findViewById(R.id.title);
        }
    }

    public MenuAdapter(Context context, List<MenuItem2> items, OnMenuClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds all rows, so the old row loses its grey and the new one gains
     * it.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new MenuViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, int position) {
        final MenuItem2 item = items.get(position);
        // Only DIVIDER rows show the line; their title still shows when set, which gives a titled
        // divider.
        holder.divider.setVisibility(item.type == MenuItemType.DIVIDER ? View.VISIBLE : View.GONE);
        holder.iconView.setVisibility(item.icon == -1 ? View.GONE : View.VISIBLE);
        // Set only for a real icon, because -1 is not a drawable id.
        if (item.icon != -1) holder.iconView.setImageResource(item.icon);
        holder.titleText.setVisibility(item.title == null ? View.GONE : View.VISIBLE);
        // Set even when null, so a recycled holder does not keep an older row's text.
        holder.titleText.setText(item.title);
        // A null typeface with a style picks the default family in that style.
        holder.titleText.setTypeface(null, item.type == MenuItemType.HEADER ? Typeface.BOLD : Typeface.NORMAL);

        int padding = context.getResources().getDimensionPixelSize(R.dimen.menu_padding);
        // Sub-headers get four times the normal left padding: with menu_padding at 12 px, the left
        // side is 48 px and the other sides are 12 px.
        int indent = item.type == MenuItemType.SUB_HEADER ? 4 * padding : padding;
        holder.parentView.setPadding(indent, padding, padding, padding);
        // Both branches set a background, so a recycled holder never keeps a stale highlight.
        holder.parentView.setBackgroundColor(position == selectedPosition
                ? ContextCompat.getColor(context, R.color.grey_20) : Color.TRANSPARENT);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with id -1 ignore taps, so they are never selected and the listener never
                // sees them.
                if (item.id == -1) return;
                // getAdapterPosition is used rather than the bound position, so the highlight
                // follows the row even if the list shifted after binding.
                setSelectedPosition(holder.getAdapterPosition());
                listener.onMenuClick(v, item.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
