/*
 * Shows products for sale on top of HeaderFooterAdapter, each row with the product name and its
 * points followed by the localized word for tokens. Rows carry a category header: getHeaderId
 * returns the category id as the header key, and onCreateHeaderViewHolder and
 * onBindHeaderViewHolder build a colored text view and fill it with the category name. getProduct
 * turns an adapter position into a product index, stepping back one when a footer is set. Row taps
 * go to an optional OnProductSelectListener.
 */
package com.fenvizo.letsplay.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.model.Product;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.widget.AppUtils;
import app.widget.HeaderFooterAdapter;
import app.widget.SwipeViewHolder;

import java.util.ArrayList;

public class MarketAdapter extends HeaderFooterAdapter {

    public ArrayList<Product> products;
    public Context context;
    public OnProductSelectListener listener;

    public MarketAdapter(Context context, ArrayList<Product> products) {
        this.context = context;
        this.products = products;
    }

    /**
     * Returns null when the shifted position is past the end of the list; for example, with a
     * footer and 3 products, position 4 becomes index 3 and yields null.
     */
    public Product getProduct(int position) {
        // footer is inherited from HeaderFooterAdapter.
        if (footer != null) position--;
        if (position < products.size())
            return products.get(position);
        return null;
    }

    @Override
    public int getDataCount() {
        // Counts products only.
        return products.size();
    }

    @Override
    public RecyclerView.ViewHolder createHolder(View view) {
        // Passing false for isItem makes the holder constructor return right after super, without
        // ButterKnife binding or a click listener.
        return new RewardRecyclerViewAdapterViewHolder(view, false);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardRecyclerViewAdapterViewHolder vh = (RewardRecyclerViewAdapterViewHolder) holder;
        Product product = products.get(position);

        vh.description.setText(product.getName());
        // The text is the formatted points, a space, then the tokens string, for example 1,500
        // followed by that word.
        vh.tokens.setText(AppUtils.formatNumber(product.getPoints()) + " " + context.getResources().getString(R.string.text_tokens));
    }

    /**
     * Returns the product's category id converted with Long.valueOf when its name is non-empty,
     * and -1 when the name is empty.
     */
    public long getHeaderId(int position) {
        if (getProduct(position).getName().length() > 0)
            return Long.valueOf(getProduct(position).getCategoryId());

        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // There is no header layout, so the sticky category label is built in code.
        RobotoTextView header = new RobotoTextView(parent.getContext(), null);
        // 8 dp converted to pixels; the horizontal padding is doubled to 16 dp on each side.
        int padding = (int) AppUtils.dpToPx(8);
        header.setPadding(padding * 2, padding, padding * 2, padding);
        header.setBackgroundColor(parent.getResources().getColor(R.color.colorPrimary));
        header.setTextColor(Color.WHITE);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(header) {
        };
    }

    /**
     * Shows the category name of the first row under the header, "Giveaway" for promos.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RobotoTextView) holder.itemView).setText(getProduct(position).getCategoryName());
    }

    /**
     * Row holder based on SwipeViewHolder; it binds description and tokens only when isItem is
     * true.
     */
    public class RewardRecyclerViewAdapterViewHolder extends SwipeViewHolder {

        @BindView(R.id.description)
        public RobotoTextView description;

        @BindView(R.id.tokens)
        public RobotoTextView tokens;


        public RewardRecyclerViewAdapterViewHolder(View itemView, boolean isItem) {
            super(itemView);

            // Returning here skips both the ButterKnife binding and the click listener.
            if (!isItem)
                return;

            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tap is passed on only when the adapter listener is set. Otherwise it is
                    // dropped.
                    if (listener != null) {
                        // The position is read when the tap happens, so it matches the row the
                        // holder currently shows.
                        Product product = products.get(getAdapterPosition());
                        listener.onProductSelected(product);
                    }
                }
            });
        }

        final MarketAdapter getAdapter() {
            return MarketAdapter.this;
        }
    }

    /**
     * Receives the tapped product.
     */
    public interface OnProductSelectListener {

        void onProductSelected(Product product);
    }
}
