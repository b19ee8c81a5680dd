package app.decoration;

import android.support.v7.widget.RecyclerView;

/**
 * Marker with no methods.
 */
public interface HeaderAdapter<VH extends RecyclerView.ViewHolder> {
}
