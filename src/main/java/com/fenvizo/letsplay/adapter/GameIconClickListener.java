/*
 * Handles a tap on a game tile icon. When the adapter has a listener and the device is connected,
 * it starts GameRankingActivity with the game in the "game" extra and animates the icon into the
 * new screen as a shared element.
 */
package com.fenvizo.letsplay.adapter;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import com.fenvizo.letsplay.activity.GameRankingActivity;
import com.fenvizo.letsplay.model.Game;

import app.callbacks.GameAdapterListener;

import connectivity.ConnectivityChecker;

public class GameIconClickListener implements View.OnClickListener {
    public final GameAdapter adapter;
    public final Game game;
    public final GameAdapter.ViewHolder holder;

    public GameIconClickListener(GameAdapter adapter, Game game, GameAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.game = game;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The listener is read at tap time, so a listener assigned after binding still takes
        // effect.
        if (adapter.listener != null) {
            // The cast throws ClassCastException if the adapter's listener is any other type.
            GameAdapterListener gameListener = (GameAdapterListener) adapter.listener;
            // Opens the ranking screen with a shared-element transition on the icon
            if (ConnectivityChecker.isConnected(gameListener.activity)) {
                Intent intent = new Intent(gameListener.activity, GameRankingActivity.class);
                // "icon" is the shared-element name; the animation links the icon only to a view
                // with that transition name in the ranking screen.
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(gameListener.activity, holder.icon, "icon");
                gameListener.activity.startActivity(intent.putExtra("game", game), options.toBundle());
            }
        }
    }
}
