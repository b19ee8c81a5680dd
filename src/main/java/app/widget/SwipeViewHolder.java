/*
 * Minimal RecyclerView view holder that only wraps the given item view.
 */
package app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SwipeViewHolder extends RecyclerView.ViewHolder {

    public SwipeViewHolder(View itemView) {
        super(itemView);
    }
}
