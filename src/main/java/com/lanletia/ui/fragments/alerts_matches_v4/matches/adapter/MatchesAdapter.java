/*
 * Shows a flat list of MatchesItem rows as a grouped list. Type 0 rows become headers for a job
 * keyword, type 1 rows become job cards, and type 2 rows show a loading view. getItemViewType
 * passes the item type through as the view type, so onCreateViewHolder and onBindViewHolder must
 * use the same numbers. Each bound row gets a group index by counting the headers up to its
 * position. Header and card clicks go to the MatchesAdapterListener with those indexes, and the
 * dateConfig string set at construction picks which date each card shows.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.matches.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemLoadingBinding;
import com.lanletia.databinding.ItemMatchesHeaderBinding;
import com.lanletia.databinding.RowJobListBinding;
import com.lanletia.helpers.BasicUtils;
import com.lanletia.models.Match;
import com.lanletia.models.Matches;
import com.lanletia.ui.fragments.alerts_matches_v4.listener.MatchesAdapterListener;
import com.lanletia.ui.fragments.alerts_matches_v4.matches.model.MatchesItem;

import java.util.List;

public class MatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held by reference, not copied. The order of headers and the job rows after them
     * defines the groups, so a caller that changes the list must notify the adapter before the
     * next bind.
     */
    private List<MatchesItem> matchesItemList;
    private MatchesAdapterListener listener;
    /**
     * Only "hide_date", "modify_date" or "created_date" change tvTime. Any other value, null or
     * empty leaves tvTime as the layout or an earlier bind of a recycled view left it.
     */
    private String dateConfig;

    public MatchesAdapter(List<MatchesItem> matchesItemList, String dateConfig, MatchesAdapterListener listener) {
        this.matchesItemList = matchesItemList;
        this.dateConfig = dateConfig;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The cases match the numbers returned by getItemViewType. An unknown type (-1) matches no
        // case and the method returns null.
        switch (viewType) {
            case 0: // header
                ItemMatchesHeaderBinding headerBinding = ItemMatchesHeaderBinding.inflate(inflater, parent, false);
                return new MatchesAdapter.HeaderViewHolder(headerBinding.getRoot(), headerBinding);
            case 1: // job item
                RowJobListBinding jobListBinding = RowJobListBinding.inflate(inflater, parent, false);
                return new MatchesAdapter.ChildViewHolder(jobListBinding.getRoot(), jobListBinding);
            case 2: // loading
                ItemLoadingBinding loadingBinding = ItemLoadingBinding.inflate(inflater, parent, false);
                // No binding is kept for the loading row because nothing in it is bound.
                return new MatchesAdapter.LoadingViewHolder(loadingBinding.getRoot());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Type 2 rows match no case here, so their holder is created but never bound.
        MatchesItem item = matchesItemList.get(position);
        // Computed on every bind, so a header inserted earlier in the list shifts the group index
        // of every later row.
        final int parentPos = getParentPosition(position);
        switch (item.getType()) {
            case 0:
                ((MatchesAdapter.HeaderViewHolder) holder).bind(holder.itemView.getContext(), item.getJobKeyword(), parentPos);
                break;
            case 1:
                ((MatchesAdapter.ChildViewHolder) holder).bind(parentPos, position, dateConfig, holder.itemView.getContext(), item.getJobMatch());
                break;
        }
    }

    /**
     * get header matches parent position
     */
    private int getParentPosition(int position) {
        // Starting at -1 makes the first header found give group 0. Example: types [0,1,1,0,1]
        // give 0 for position 2 and 1 for position 4, while rows before any header get -1. The
        // scan is linear in position on every call.
        int parentPosition = -1;
        for (int index = 0; index <= position; index++) {
            if (matchesItemList.get(index).getType() == 0)
                parentPosition++;
        }

        return parentPosition;
    }

    @Override
    public int getItemCount() {
        return matchesItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A type-to-type pass-through. Any type other than 0, 1 or 2 becomes -1.
        switch (matchesItemList.get(position).getType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {
        ItemMatchesHeaderBinding binding;

        public HeaderViewHolder(View itemView, ItemMatchesHeaderBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(Context context, Matches jobKeyword, int parentPosition) {
            String jobTitleTxt = jobKeyword.getJobTitle();
            // Only the first character is upper-cased and the rest is kept as it is. An empty
            // title makes substring(0, 1) throw StringIndexOutOfBoundsException.
            String jobTitle = jobTitleTxt.substring(0, 1).toUpperCase() + jobTitleTxt.substring(1);
            binding.tvTitle.setText(jobTitle);
            // Builds "<readCount> <found>, <unreadCount> <unread>" from the two counts and the
            // localized words.
            String strFound = jobKeyword.getReadCount() + " " + context.getString(R.string.found) + ", " +
                    jobKeyword.getUnreadCount() + " " + context.getString(R.string.unread);

            binding.tvFound.setVisibility(View.VISIBLE);
            binding.tvFound.setText(strFound);

            int colorAccent = ContextCompat.getColor(context, R.color.accent);
            int colorWhite = ContextCompat.getColor(context, R.color.general_white);
            // A selected header is drawn inverted: accent background, white text and the down
            // arrow. An unselected header gets a white background, accent text and the up arrow.
            if (jobKeyword.isSelected()) {
                binding.ivArrowUp.setVisibility(View.GONE);
                binding.ivArrowDown.setVisibility(View.VISIBLE);
                binding.tvTitle.setTextColor(colorWhite);
                binding.tvFound.setTextColor(colorWhite);
                binding.llParent.setBackgroundColor(colorAccent);
            } else {
                binding.ivArrowUp.setVisibility(View.VISIBLE);
                binding.ivArrowDown.setVisibility(View.GONE);
                binding.tvTitle.setTextColor(colorAccent);
                binding.tvFound.setTextColor(colorAccent);
                binding.llParent.setBackgroundColor(colorWhite);
            }

            // Reports the title, the group index and the selected state as it was at bind time.
            // The header's look changes only when it is bound again.
            binding.llParent.setOnClickListener(v -> listener.onClickTitle(jobKeyword.getJobTitle(), parentPosition, jobKeyword.isSelected()));
        }
    }

    class ChildViewHolder extends RecyclerView.ViewHolder {
        RowJobListBinding binding;

        public ChildViewHolder(View itemView, RowJobListBinding binding) {
            super(itemView);
            this.binding = binding;
        }

        public void bind(int parentPosition, int childPosition, String dateConfig, Context context, Match jobItem) {
            // A Match flagged as loading swaps the card content for the in-row loading layout. The
            // rest of the bind still runs.
            if (jobItem.isLoading()) {
                binding.lytParent.setVisibility(View.GONE);
                binding.rlLoading.setVisibility(View.VISIBLE);
            } else {
                binding.lytParent.setVisibility(View.VISIBLE);
                binding.rlLoading.setVisibility(View.GONE);
            }

            // Only the exact, case-sensitive value "Yes" hides the location and shows the
            // work-from-home label.
            if (jobItem.getIsWorkFromHome() != null && !jobItem.getIsWorkFromHome().isEmpty() && jobItem.getIsWorkFromHome().equals("Yes")) {
                binding.tvJobLoc.setVisibility(View.GONE);
                binding.llWorkFromHome.setVisibility(View.VISIBLE);
            } else {
                binding.tvJobLoc.setVisibility(View.VISIBLE);
                binding.llWorkFromHome.setVisibility(View.GONE);
            }

            /**
             * set listener on video icon
             */
            if (jobItem.getVideoUrl() != null && !jobItem.getVideoUrl().isEmpty()) {
                // The listener is set only when a URL exists. A recycled view that hides rlVideo
                // keeps its old listener, but hidden views receive no clicks.
                binding.rlVideo.setVisibility(View.VISIBLE);
                binding.rlVideo.setOnClickListener(v -> listener.onOpenVideo(jobItem.getVideoUrl(), jobItem.getVideoTitle()));
            } else {
                binding.rlVideo.setVisibility(View.GONE);
            }

            if (dateConfig != null && !dateConfig.isEmpty()) {
                switch (dateConfig) {
                    case "hide_date":
                        binding.tvTime.setVisibility(View.INVISIBLE);
                        break;
                    case "modify_date":
                        binding.tvTime.setVisibility(View.VISIBLE);
                        binding.tvTime.setText(BasicUtils.utcToStringDate(jobItem.getLastModified()));
                        break;
                    case "created_date":
                        binding.tvTime.setVisibility(View.VISIBLE);
                        binding.tvTime.setText(BasicUtils.dateFormatter(jobItem.getDateEnterString()));
                        break;
                }
            }

            binding.jobTitle.setText(jobItem.getJobTitle());
            // The literal string "null" counts as no description. Html.fromHtml turns the markup
            // into styled text, and toString drops the styling, leaving plain text.
            if (jobItem.getJobDesc() != null && !jobItem.getJobDesc().equals("null")) {
                String jd = stripHtml(jobItem.getJobDesc()).toString();
                binding.tvJobDesc.setText(jd);
            } else {
                binding.tvJobDesc.setText("No Description");
            }

            binding.tvJobLoc.setText(jobItem.jobLocation());

            // Unread jobs get the mint border. Padding is set again after each setBackground call,
            // because setting a background drawable can replace the view's padding with the
            // drawable's own.
            if (!jobItem.isRead()) {
                /** highlight background of an unread job **/
                binding.rlVideo.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_border_mint));
                binding.rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
                binding.viewJobInfos.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_border_mint));
                binding.viewNext.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_border_mint));
                binding.viewJobInfos.setPadding(BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
                binding.viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
            } else {
                setBgToUnread(context, binding);
            }

            /**
             * set icon on card if job is applied
             */
            if (jobItem.getJobApplied() != null && jobItem.getJobApplied().equals("true")) {
                binding.frameJobApplied.setVisibility(View.VISIBLE);
            } else {
                binding.frameJobApplied.setVisibility(View.INVISIBLE);
            }

            // The card is reset to the plain border right away, before the listener runs.
            // parentPosition and childPosition are captured at bind time and are stale if the list
            // changes without a rebind.
            binding.viewJobInfos.setOnClickListener(view1 -> {
                setBgToUnread(context, binding);
                listener.onClickJob(jobItem, parentPosition, childPosition);
            });

            // Same action as viewJobInfos, so both areas of the card open the job.
            binding.viewNext.setOnClickListener(view1 -> {
                setBgToUnread(context, binding);
                listener.onClickJob(jobItem, parentPosition, childPosition);
            });
        }
    }

    /** set the default (non-highlighted) card background */
    private void setBgToUnread(Context context, RowJobListBinding binding) {
        // Shared by the read branch of bind and by both card click handlers, so read cards and
        // just-clicked cards look alike. The paddings match the unread branch, so only the border
        // drawable differs.
        binding.rlVideo.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_border_rec));
        binding.rlVideo.setPadding(BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5), BasicUtils.convertDpToPixel(5));
        binding.viewJobInfos.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_border_rec));
        binding.viewNext.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rounded_border_rec));
        binding.viewJobInfos.setPadding(BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10), BasicUtils.convertDpToPixel(10));
        binding.viewNext.setPadding(0, BasicUtils.convertDpToPixel(5), 0, 0);
    }

    private Spanned stripHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    class LoadingViewHolder extends RecyclerView.ViewHolder {
        public LoadingViewHolder(View itemView) {
            super(itemView);
        }
    }

}
