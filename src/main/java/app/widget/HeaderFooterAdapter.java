/*
 * Abstract RecyclerView adapter that adds an optional footer view to a subclass's data rows and
 * also acts as a sticky-headers adapter. Subclasses report the data count and build holders
 * through createHolder. getItemCount adds one row when footer is set, and getItemViewType reports
 * that footer at position 0. onCreateViewHolder picks the holder by view type and otherwise
 * inflates the market item layout.
 */
package app.widget;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.adapter.MarketAdapter;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public abstract class HeaderFooterAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_LOADER = 3;
    public View footer = null;

    public abstract VH createHolder(View itemView);

    public abstract int getDataCount();

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        if (viewType == TYPE_HEADER) {
            // createHolder receives null here, so the subclass must supply the holder's view
            // itself; the row is hidden while there is no data.
            VH holder = createHolder(null);
            if (getDataCount() == 0) {
                holder.itemView.setVisibility(View.GONE);
            }
            return holder;
        }

        if (viewType == TYPE_FOOTER && footer != null) {
            return createHolder(footer);
        }

        if (viewType == TYPE_LOADER) {
            VH holder = createHolder(null);
            if (getDataCount() == 0) {
                holder.itemView.setVisibility(View.GONE);
            }
            return holder;
        }

        // Any other view type assumes this adapter is a MarketAdapter; for any other subclass the
        // cast throws ClassCastException.
        MarketAdapter adapter = (MarketAdapter) this;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_market, parent, false);

        return (VH) adapter.new RewardRecyclerViewAdapterViewHolder(view, true);
    }

    @Override
    public int getItemCount() {
        int footers = footer != null ? 1 : 0;
        return getDataCount() + footers;
    }

    @Override
    public int getItemViewType(int position) {
        final int itemCount = getItemCount();
        final int footerPos = itemCount - 1;

        // Only position 0 is tagged as the footer, and only while footer is set; every other
        // position reports type 0 and takes the market item path.
        if (position == 0 && footer != null) {
            return TYPE_FOOTER;
        }

        return 0;
    }
}
