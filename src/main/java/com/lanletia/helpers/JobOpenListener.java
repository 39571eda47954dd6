/*
 * Callbacks for opening a job or its video and for reporting search result counts.
 */
package com.lanletia.helpers;

import com.lanletia.models.Job;

public interface JobOpenListener {
    void onJobOpen(Job job);

    void onOpenVideo(Job job);

    void searchResultCount(int count);
    void noSearchResult();
}
