/*
 * Gson fills the private url field from the JSON key "url" by reflection; there is no setter, so
 * callers can only read it through getUrl.
 */
package com.lanletia.ui.web_view.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Answer of the pay portal session call: the URL of the embedded session.
 */
public class EvereeEmbedSessionResponse {
    @SerializedName("url")
    @Expose
    private String url;

    public String getUrl() {
        return url;
    }
}
