package com.lanletia.ui.fragments.dashboard_v4.button_tiles;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.models.DashboardButtonTile;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The dashboard's tiles: icon, label and a badge with the tile's count; a tap hands the tile to
 * the listener.
 */
public class ButtonTileAdapter extends RecyclerView.Adapter<ButtonTileAdapter.ViewHolder> {

    private final List<DashboardButtonTile> buttonTiles;
    private final OnButtonTileClickListener listener;

    public ButtonTileAdapter(List<DashboardButtonTile> buttonTiles, OnButtonTileClickListener listener) {
        this.buttonTiles = buttonTiles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dashboard_button_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DashboardButtonTile tile = buttonTiles.get(position);
        holder.tvLabel.setText(tile.getLabel());
        if (tile.getIconUrl() != null) {
            Picasso.get().load(tile.getIconUrl()).placeholder(tile.getIcon()).into(holder.ivIcon);
        } else {
            holder.ivIcon.setImageDrawable(tile.getIcon());
        }
        holder.tvCount.setText(String.valueOf(tile.getCount()));
        holder.tvCount.setVisibility(tile.getCount() > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onClickButtonTile(tile));
    }

    @Override
    public int getItemCount() {
        return buttonTiles.size();
    }

    public interface OnButtonTileClickListener {
        void onClickButtonTile(DashboardButtonTile buttonTile);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvLabel;
        final TextView tvCount;

        ViewHolder(View view) {
            super(view);
            ivIcon = view.findViewById(R.id.iv_tile_icon);
            tvLabel = view.findViewById(R.id.tv_tile_label);
            tvCount = view.findViewById(R.id.tv_tile_count);
        }
    }
}
