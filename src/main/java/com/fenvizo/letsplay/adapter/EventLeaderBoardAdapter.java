/*
 * Lists an event's games in a RecyclerView and highlights one selected row. Each holder binds its
 * views with ButterKnife. When a card is tapped, the holder reports the game to the optional
 * listener, stores the tapped position in selectedPosition and redraws every row. On the redraw,
 * onBindViewHolder gives the highlight drawable only to that position and clears it on all other
 * rows.
 */
package com.fenvizo.letsplay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.view.RobotoTextView;

import java.util.ArrayList;

public class EventLeaderBoardAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Game> games;
    public OnGameSelectListener listener;
    /**
     * Index of the highlighted row; it starts at 0, so the first game is highlighted before any
     * tap.
     */
    public int selectedPosition = 0;

    public EventLeaderBoardAdapter(Context context, ArrayList<Game> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Game game = games.get(position);
        vh.name.setText(game.getName());
        // Glide caches the image on disk in all forms and center-crops it into the icon.
        Glide.with(context).load(game.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(vh.icon);
        // Rows that are not selected get a null background, so a recycled holder does not keep an
        // earlier highlight.
        vh.cardview.setBackground((selectedPosition == position) ? context.getResources().getDrawable(R.drawable.bg_selector_game) : null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_leaderboard, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cardview)
        public View cardview;

        @BindView(R.id.icon)
        public ImageView icon;

        @BindView(R.id.name)
        public RobotoTextView name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            cardview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (listener != null)
                        listener.onGameSelected(games.get(getAdapterPosition()));
                    // The position is read when the tap happens, not when the row is bound, so it
                    // follows the holder if rows move.
                    getAdapter().selectedPosition = getAdapterPosition();
                    // Every row is redrawn because both the old and the new selected row must
                    // change their background.
                    notifyDataSetChanged();

                }
            });
        }

        final EventLeaderBoardAdapter getAdapter() {
            return EventLeaderBoardAdapter.this;
        }
    }

    /**
     * Receives the tapped Game before the highlight moves to it.
     */
    public interface OnGameSelectListener {

        void onGameSelected(Game game);
    }
}
