package app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvizo.letsplay.R;

import app.swipe.RecyclerViewSwipe;

public class SwipeViewHolder extends RecyclerView.ViewHolder {

    /**
     * If itemView holds recyclerview_swipe, it must be a RecyclerViewSwipe or the cast throws.
     */
    public SwipeViewHolder(View itemView) {
        super(itemView);
        RecyclerViewSwipe swipeView = (RecyclerViewSwipe) itemView.findViewById(R.id.recyclerview_swipe);
    }
}
