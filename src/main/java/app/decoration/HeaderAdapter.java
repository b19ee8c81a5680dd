package app.decoration;

import android.support.v7.widget.RecyclerView;

/**
 * Marker with no methods. The decoration classes cast instances to HeaderFooterAdapter and
 * MarketAdapter, so implementations must be both.
 */
public interface HeaderAdapter<VH extends RecyclerView.ViewHolder> {
}
