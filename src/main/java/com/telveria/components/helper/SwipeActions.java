/*
 * An ItemTouchHelper.Callback that allows horizontal swipes and no dragging. It only reports
 * positions and leaves removal to the SwipeListener. Holders that opt in through
 * SwipeViewHolderCallbacks hear onItemSelected when a gesture starts and onItemClear when it ends.
 */
package com.telveria.components.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper callback for swipe-to-remove lists. A left or right swipe hands the row's
 * position to the SwipeListener; holders that implement SwipeViewHolderCallbacks are told when
 * they are picked up and released.
 */
public class SwipeActions extends ItemTouchHelper.Callback {

    public interface SwipeListener {
        void markForRemoval(int position);
    }

    public interface SwipeViewHolderCallbacks {
        void onItemSelected();

        void onItemClear();
    }

    private final SwipeListener listener;

    public SwipeActions(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // No drag directions and left or right swipes, with the same flags for every row.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Drag is off, so a move is never accepted.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe completes; the listener decides what marking for
        // removal means.
        listener.markForRemoval(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Going idle passes no holder, so only active states notify here, and the release is
        // reported from clearView instead.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof SwipeViewHolderCallbacks) {
            ((SwipeViewHolderCallbacks) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super runs first to restore the view's translation and elevation, and only then is the
        // holder told that it was released.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof SwipeViewHolderCallbacks) {
            ((SwipeViewHolderCallbacks) viewHolder).onItemClear();
        }
    }
}
