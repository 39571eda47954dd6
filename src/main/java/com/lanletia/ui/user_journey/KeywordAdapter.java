/*
 * Binds a list of UserJourneyKeyword rows into RecyclerView cells, each showing the title and one
 * icon whose look depends on the type string given at construction. The adapter keeps the caller's
 * list itself, not a copy. A caller that adds, removes or toggles entries must therefore notify
 * the adapter itself. Every tap is passed back with the title and the holder's current position.
 */
package com.lanletia.ui.user_journey;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemInitialScreenKeywordBinding;
import com.lanletia.models.UserJourneyKeyword;

import java.util.List;

/**
 * Rows of the journey's keyword steps. Picked keywords ("industry", "job_position", "specialty")
 * show a check when selected; typed ones ("custom") show a remove mark.
 */
public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.ViewHolder> {

    /** A tap on a keyword row. */
    public interface OnKeywordClickListener {
        void onClick(View view, String keyword, int position);
    }

    private final List<UserJourneyKeyword> keywordList;
    private final String type;
    private final OnKeywordClickListener listener;

    public KeywordAdapter(List<UserJourneyKeyword> keywordList, String type, OnKeywordClickListener listener) {
        this.keywordList = keywordList;
        this.type = type;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemInitialScreenKeywordBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserJourneyKeyword keyword = keywordList.get(position);
        holder.binding.tvKeyword.setText(keyword.getKeywordTitle());
        // Only the exact string "custom" switches to the remove icon; every other type gets the
        // green check, shown or hidden from the keyword's selected flag.
        if ("custom".equals(type)) {
            holder.binding.ivCheck.setImageResource(R.drawable.ic_close);
        } else {
            holder.binding.ivCheck.setImageResource(R.drawable.ic_check_green);
            // INVISIBLE rather than GONE keeps the icon's space, so rows keep their layout whether
            // selected or not.
            holder.binding.ivCheck.setVisibility(keyword.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
        // The position is read when the tap happens, so it follows later inserts and removals. It
        // is -1 (NO_POSITION) while the row is on its way out, which callers must check.
        holder.itemView.setOnClickListener(view -> listener.onClick(view, keyword.getKeywordTitle(), holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return keywordList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemInitialScreenKeywordBinding binding;

        ViewHolder(ItemInitialScreenKeywordBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
