/*
 * Lays out event results as a list with a header at position 0, one row per entry of results at
 * positions 1 through results.size(), and a footer right after them. getItemCount and
 * getItemViewType define this layout, onCreateViewHolder inflates one layout per view type, and
 * onBindViewHolder fills a holder according to its class. The footer fills a LinearLayout with one
 * ResultView per entry of footerResults, or hides itself when there are none. Any exception thrown
 * during binding is printed, and the row keeps whatever it showed before.
 */
package com.fenvizo.letsplay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.model.EventResult;
import com.fenvizo.letsplay.model.Player;
import com.fenvizo.letsplay.view.RobotoTextView;

import app.widget.AppUtils;

import views.ResultView;

import java.util.ArrayList;

public class WinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants; result rows use type 0.
     */
    private final int VIEW_TYPE_FOOTER = 1;
    private final int VIEW_TYPE_HEADER = 2;

    public Context context;
    /**
     * The main list; null makes the adapter report no items at all.
     */
    public ArrayList<EventResult> results;
    /**
     * Entries shown in the footer; when null or empty, the footer is hidden.
     */
    public ArrayList<EventResult> footerResults;

    public WinnerAdapter(Context context, ArrayList<EventResult> results, ArrayList<EventResult> footerResults) {
        this.context = context;
        this.results = results;
        this.footerResults = footerResults;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseResultViewHolder viewholder;

        if (viewType == VIEW_TYPE_FOOTER) {
            // Inflates with the adapter's own context, not the parent's.
            View footerview = LayoutInflater.from(context).inflate(R.layout.item_winner_footer, parent, false);
            viewholder = new FooterViewHolder(footerview);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View headerview = LayoutInflater.from(context).inflate(R.layout.item_winner_header, parent, false);
            viewholder = new HeaderViewHolder(headerview);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_winner, parent, false);
            viewholder = new NormalViewHolder(view);
        }
        return viewholder;
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the header.
        if (results == null) return 0;
        // An empty list shows only position 0, which is the header.
        if (results.size() == 0) return 1;

        // For example, 3 results give 5 items: the header at 0, rows 1 to 3, and the footer at 4.
        return results.size() + 1 + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder instanceof NormalViewHolder) {
                NormalViewHolder normalviewholder = (NormalViewHolder) holder;
                // Row positions start at 1 after the header, so position - 1 is the result index;
                // position 1 shows results.get(0).
                Player user = results.get(position - 1).getPlayer();
                normalviewholder.name.setText(user.getNickname());
                normalviewholder.tokens.setText(AppUtils.buildTokenLabel(context, user.getPrizeCoins()));
                normalviewholder.rank.setText(AppUtils.ordinalSpan(1));
                normalviewholder.score.setText(AppUtils.buildPointsLabel(context, results.get(position - 1).getScore()));
                // Backgrounds alternate by result index: indexes 0, 2 and 4 get consolation0, and
                // odd indexes get consolation1.
                if ((position - 1) % 2 == 0)
                    normalviewholder.layout_others.setBackgroundResource(R.drawable.bg_item_consolation0);
                else
                    normalviewholder.layout_others.setBackgroundResource(R.drawable.bg_item_consolation1);
            } else if (holder instanceof FooterViewHolder) {
                FooterViewHolder footerviewholder = (FooterViewHolder) holder;
                // Visibility is set in both branches because a recycled footer may still carry its
                // earlier state.
                if (footerResults != null && footerResults.size() > 0) {
                    footerviewholder.itemView.setVisibility(View.VISIBLE);
                    ResultView[] resultViews = new ResultView[footerResults.size()];
                    // Zero height with weight 1 lets a vertical LinearLayout split its height
                    // equally among the ResultViews.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                    layoutParams.weight = 1;
                    // A rebound footer drops the rows of its last binding first.
                    footerviewholder.container.removeAllViews();
                    for (int i = 0; i < footerResults.size(); i++) {
                        resultViews[i] = new ResultView(context);
                        // Each ResultView gets its result and that result's index in
                        // footerResults.
                        resultViews[i].setResult(footerResults.get(i), i);
                        resultViews[i].setLayoutParams(layoutParams);
                        footerviewholder.container.addView(resultViews[i]);
                    }

                } else footerviewholder.itemView.setVisibility(View.GONE);
            } else if (holder instanceof HeaderViewHolder) {
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // More than one result shows the plural header image and the instruction; zero or
                // one result shows the single-winner image and hides the instruction.
                if (results.size() > 1) {
                    headerViewHolder.imageview_header.setBackgroundResource(R.drawable.img_header_winners);
                    headerViewHolder.textview_instruction.setVisibility(View.VISIBLE);
                } else {
                    headerViewHolder.imageview_header.setBackgroundResource(R.drawable.img_header_winner);
                    headerViewHolder.textview_instruction.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception, such as an out-of-range index or a null value, is printed and
            // swallowed, which can leave the holder partly filled.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // The header comes first whatever the list size.
        if (position == 0)
            return VIEW_TYPE_HEADER;
        // The footer takes the slot right after the last result; for example, 3 results put it at
        // position 4.
        if (position == results.size() + 1)
            return VIEW_TYPE_FOOTER;

        // Every other position is a result row.
        return 0;
    }

    /**
     * Row showing a winner's nickname, prize tokens, rank and score.
     */
    public class NormalViewHolder extends BaseResultViewHolder {

        @BindView(R.id.tokens)
        public RobotoTextView tokens;
        @BindView(R.id.name)
        public RobotoTextView name;
        @BindView(R.id.rank)
        public RobotoTextView rank;
        @BindView(R.id.score)
        public RobotoTextView score;
        @BindView(R.id.layout_others)
        public View layout_others;

        public NormalViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the container that receives the ResultViews.
     */
    public class FooterViewHolder extends BaseResultViewHolder {

        @BindView(R.id.container)
        public LinearLayout container;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the header image and the instruction text that onBindViewHolder switches by result
     * count.
     */
    public class HeaderViewHolder extends BaseResultViewHolder {

        @BindView(R.id.imageview_header)
        public ImageView imageview_header;

        @BindView(R.id.textview_instruction)
        public RobotoTextView textview_instruction;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Common base type, so onCreateViewHolder can keep any of the three holders in a single
     * variable.
     */
    public class BaseResultViewHolder extends RecyclerView.ViewHolder {

        public BaseResultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
