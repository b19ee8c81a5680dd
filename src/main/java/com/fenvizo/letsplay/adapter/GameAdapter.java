/*
 * Lists games as tiles, each showing a name and an image that Glide loads, center-crops and rounds
 * at the top corners. On every bind, the icon gets a new GameIconClickListener that holds this
 * adapter, the row's game and the holder. That listener reads the adapter's listener field when
 * the icon is tapped, so the tap does nothing while that field is null.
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import com.fenvizo.letsplay.R;
import com.fenvizo.letsplay.model.Game;
import com.fenvizo.letsplay.view.RobotoTextView;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class GameAdapter extends RecyclerView.Adapter {

    public Context context;
    public ArrayList<Game> games;
    /**
     * GameIconClickListener reads this field on each tap and casts it to GameAdapterListener, so
     * any value assigned here must be of that type.
     */
    public OnGameIconClickListener listener;

    public GameAdapter(Context context, ArrayList<Game> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_game, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        Game game = games.get(position);
        vh.name.setText(game.getName());
        // The transforms run in order: first the center crop, then top corners rounded with radius
        // 15 and margin 0.
        Glide.with(context).load(game.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCornersTransformation(15, 0, RoundedCornersTransformation.CornerType.TOP)))
                .into(vh.icon);
        // A new listener is attached on every bind, so a recycled icon opens the game it now shows
        // rather than the one it showed before.
        vh.icon.setOnClickListener(new GameIconClickListener(this, game, vh));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.icon)
        public ImageView icon;

        @BindView(R.id.name)
        public RobotoTextView name;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Declares no methods; it serves only as the type of the adapter's listener field.
     */
    public interface OnGameIconClickListener {
    }
}
