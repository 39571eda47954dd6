/*
 * Renders a flat list that mixes header rows and alert rows: getItemViewType reads each row's own
 * type, onCreateViewHolder picks the layout from it, and onBindViewHolder casts the row to
 * HeaderItem or Item to match. The row list is final and held by reference, so the caller changes
 * it in place and then calls setKeywords to redraw everything.
 */
package com.lanletia.ui.fragments.alerts_matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanletia.R;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.ListItem;

import java.util.List;

/**
 * The saved job alerts grouped under their first letter; an alert with matches carries a mark,
 * and tapping an alert hands its keyword ("ALERT_KEYWORD") to the listener to open its matches.
 */
public class JobAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Shared with the caller; this adapter never copies or edits it, and positions index straight
     * into it.
     */
    private final List<ListItem> consolidatedList;
    private List<String> keywords;
    private final OnClickAlertListener listener;

    public JobAlertAdapter(List<ListItem> consolidatedList, List<String> keywords, OnClickAlertListener listener) {
        this.consolidatedList = consolidatedList;
        this.keywords = keywords;
        this.listener = listener;
    }

    /**
     * Takes the current keywords and redraws the list, whose rows have been regrouped by then.
     */
    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than the header type gets the alert row layout.
        if (viewType == ListItem.TYPE_HEADER) {
            return new HeaderViewHolder(inflater.inflate(R.layout.section_header, parent, false));
        }
        return new ItemViewHolder(inflater.inflate(R.layout.item_job_alert, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ListItem.TYPE_HEADER) {
            TextView title = ((HeaderViewHolder) holder).tvHeaderTitle;
            // The header is a single char, shown as a one-letter string such as "J".
            title.setText(Character.toString(((HeaderItem) consolidatedList.get(position)).getHeader()));
            // Only under a FlexboxLayoutManager: flex grow 1 lets the header stretch over the free
            // space of its flex line.
            if (title.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                ((FlexboxLayoutManager.LayoutParams) title.getLayoutParams()).setFlexGrow(1f);
            }
            return;
        }
        Item item = (Item) consolidatedList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String label = item.getItemLabel();
        // Uppercases the first character and keeps the rest: "java developer" shows as "Java
        // developer".
        itemViewHolder.tvItemLabel.setText(label.substring(0, 1).toUpperCase() + label.substring(1));
        // getHasMatch may be null; Boolean.TRUE.equals treats null like false and hides the mark.
        itemViewHolder.ivHasMatch.setVisibility(Boolean.TRUE.equals(item.getHasMatch()) ? View.VISIBLE : View.GONE);
        itemViewHolder.itemView.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // The bundle carries the label as stored, not the capitalized text shown.
            bundle.putString("ALERT_KEYWORD", label);
            listener.onClickAlert(bundle);
        });
    }

    @Override
    public int getItemViewType(int position) {
        return consolidatedList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as no rows.
        return consolidatedList != null ? consolidatedList.size() : 0;
    }

    public interface OnClickAlertListener {
        void onClickAlert(Bundle bundle);
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderTitle;

        /**
         * Views are found once per holder and reused on every bind.
         */
        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeaderTitle = itemView.findViewById(R.id.section_text);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemLabel;
        ImageView ivHasMatch;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvItemLabel = itemView.findViewById(R.id.tv_title);
            ivHasMatch = itemView.findViewById(R.id.iv_has_match);
        }
    }
}
