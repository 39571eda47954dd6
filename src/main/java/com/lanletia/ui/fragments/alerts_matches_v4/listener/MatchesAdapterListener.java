/*
 * Callbacks from the matches list for clicks on a header, clicks on a job, and video playback.
 */
package com.lanletia.ui.fragments.alerts_matches_v4.listener;

import com.lanletia.models.Match;

public interface MatchesAdapterListener {
    void onClickTitle(String title, int parentPosition, boolean isExpanded);
    void onClickJob(Match match, int parentPosition, int childPosition);
    void onOpenVideo(String videoLink, String title);
}
