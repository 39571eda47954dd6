/*
 * A request body built through setters and turned into JSON under the snake_case names below;
 * keywordsV2 is the only field read back.
 */
package com.lanletia.ui.fragments.alerts_matches.presenter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lanletia.models.AdvanceSearch;
import com.lanletia.models.KeywordFilter;

import java.util.List;

/**
 * Body of the job alert match count request: the user's keywords (plain and with filters) and
 * where to look.
 */
public class JobMatchListBody {
    /**
     * Fields left unset stay null; a default Gson instance leaves null fields out of the JSON.
     */
    @SerializedName("company_id")
    @Expose
    private String companyId;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("location_state")
    @Expose
    private String locationState;

    /**
     * keywords carries plain keyword strings and keywords_v2 the KeywordFilter objects; both can
     * be set in the same body.
     */
    @SerializedName("keywords")
    @Expose
    private List<String> keywords;

    @SerializedName("keywords_v2")
    @Expose
    private List<KeywordFilter> keywordsV2;

    /**
     * advanced_search takes one AdvanceSearch object for the whole body, not one per keyword.
     */
    @SerializedName("advanced_search")
    @Expose
    private AdvanceSearch advanceSearch;

    public List<KeywordFilter> getKeywordsV2() {
        return keywordsV2;
    }

    public void setAdvanceSearch(AdvanceSearch advanceSearch) {
        this.advanceSearch = advanceSearch;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public void setKeywordsV2(List<KeywordFilter> keywordsV2) {
        this.keywordsV2 = keywordsV2;
    }

    public void setLocationState(String locationState) {
        this.locationState = locationState;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
