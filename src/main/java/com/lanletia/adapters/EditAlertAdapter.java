/*
 * Shows keyword items grouped under single-character headers, with a checkbox on each keyword for
 * removing it. getItemViewType returns each ListItem's own type, 0 for a HeaderItem and 1 for an
 * Item, and onCreateViewHolder and onBindViewHolder branch on that same value. Checking a keyword
 * marks its Item selected, hides its row, records its label in selectedItems and calls
 * onRemoveKeyword. Tapping a label calls onEditKeyword. getKeywords returns the selectedItems list
 * itself.
 */
package com.lanletia.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lanletia.R;
import com.lanletia.models.HeaderItem;
import com.lanletia.models.Item;
import com.lanletia.models.ListItem;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.EditAlertAdapterListener;

import java.util.ArrayList;
import java.util.List;

public class EditAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the displayed, capitalized labels of checked keywords in the order they were checked;
     * it is public and is also returned by getKeywords.
     */
    public List<String> selectedItems;
    private List<ListItem> consolidatedList;
    private EditAlertAdapterListener listener;

    public EditAlertAdapter(List<ListItem> consolidatedList, EditAlertAdapterListener listener) {
        this.consolidatedList = consolidatedList;
        this.selectedItems = new ArrayList<>();
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Only types 0 and 1 produce a holder, so every ListItem type must be one of these two.
        switch (viewType) {
            case 0:
                View header = inflater.inflate(R.layout.section_header, parent, false);
                holder = new HeaderViewHolder(header);
                break;
            case 1:
                View message = inflater.inflate(R.layout.item_edit_alert, parent, false);
                holder = new ItemViewHolder(message);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                HeaderItem header = (HeaderItem) consolidatedList.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.tvHeaderTitle.setText(Character.toString(header.getHeader()));
                // Under FlexboxLayoutManager, a flex grow of 1 lets the header stretch over the
                // rest of its line; with other layout params nothing is changed.
                if (headerViewHolder.tvHeaderTitle.getLayoutParams() instanceof FlexboxLayoutManager.LayoutParams) {
                    FlexboxLayoutManager.LayoutParams layoutParams = (FlexboxLayoutManager.LayoutParams)
                            headerViewHolder.tvHeaderTitle.getLayoutParams();
                    layoutParams.setFlexGrow(1f);
                }
                break;
            case 1:
                Item item = (Item) consolidatedList.get(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                String itemLabel = item.getItemLabel();
                // Capitalizes only the first character, so "nurse aide" becomes "Nurse aide"; the
                // label must have at least one character.
                String firstLetterCapitalString = itemLabel.substring(0,1).toUpperCase() + itemLabel.substring(1);
                itemViewHolder.tvItemLabel.setText(firstLetterCapitalString);
                itemViewHolder.tvItemLabel.setOnClickListener(view -> {
                   // Passes the capitalized text that is shown, not the raw label, together with
                   // the adapter position from this bind.
                   listener.onEditKeyword(itemViewHolder.tvItemLabel.getText().toString(), position);
                });
                // The old listener is removed first, so setting the checked state of a recycled
                // row does not fire the previous item's handler.
                itemViewHolder.checkBox.setOnCheckedChangeListener(null);
                itemViewHolder.checkBox.setChecked(item.isSelected());
                // Selected items stay in the list but are hidden, with both the checkbox and the
                // label set to GONE.
                int rowVisibility = item.isSelected() ? View.GONE : View.VISIBLE;
                itemViewHolder.checkBox.setVisibility(rowVisibility);
                itemViewHolder.tvItemLabel.setVisibility(rowVisibility);

                itemViewHolder.checkBox.setOnCheckedChangeListener((view, isChecked) -> {
                    item.setSelected(true);

                    if (isChecked) {
                        item.setSelected(true);
                        // The stored value is the displayed text, so its first letter can differ
                        // from getItemLabel.
                        selectedItems.add(String.valueOf(itemViewHolder.tvItemLabel.getText()));
                        itemViewHolder.checkBox.setVisibility(View.GONE);
                        itemViewHolder.tvItemLabel.setVisibility(View.GONE);
                        listener.onRemoveKeyword(itemViewHolder.tvItemLabel.getText().toString());
                    } else {
                        item.setSelected(false);
                        // Removes the first matching label string, if there is one.
                        selectedItems.remove(String.valueOf(itemViewHolder.tvItemLabel.getText()));
                    }
                });

                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return consolidatedList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return consolidatedList != null ? consolidatedList.size() : 0;
    }

    public List<String> getKeywords() {
        return selectedItems;
    }

    private static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView tvHeaderTitle;

        HeaderViewHolder(View itemView) {
            super(itemView);
            tvHeaderTitle = itemView.findViewById(R.id.section_text);
        }
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvItemLabel;
        CheckBox checkBox;


        ItemViewHolder(View itemView) {
            super(itemView);
            tvItemLabel = itemView.findViewById(R.id.tv_title);
            checkBox = itemView.findViewById(R.id.cb_remove);
        }
    }
}
