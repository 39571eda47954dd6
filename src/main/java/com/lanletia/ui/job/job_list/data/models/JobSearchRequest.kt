/*
 * Holds the parameters of a job search for Gson to serialize. Each property maps to a snake_case
 * JSON key through @SerializedName, and @Expose marks every one for inclusion. Callers build it
 * with create, which sets only the company, remote flag and user identity. They can then change
 * the page, sort, keywords and filter through the var properties.
 */
package com.lanletia.ui.job.job_list.data.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only page, sort order, keywords and filter are var, so one request can be moved to another page
 * or query. The company, remote flag, page size and user identity stay fixed.
 */
data class JobSearchRequest(
    @SerializedName("company_id")
    @Expose
    val companyId: String,
    @SerializedName("work_from_home")
    @Expose
    val isRemote: Boolean,
    @SerializedName("page")
    @Expose
    var currentPage: Int = DEFAULT_PAGE,
    @SerializedName("per_page")
    @Expose
    val itemsPerPage: Int = DEFAULT_ITEMS_PER_PAGE,
    @SerializedName("sort_by")
    @Expose
    var sortingOrder: String = DEFAULT_SORTING_ORDER,
    @SerializedName("keywords")
    @Expose
    var searchKeywords: String = EMPTY_KEYWORDS,
    @SerializedName("filter")
    @Expose
    var filterCriteria: Map<String, List<String>> = DEFAULT_FILTER,
    @SerializedName("email")
    @Expose
    val userEmail: String,
    @SerializedName("user_id")
    @Expose
    val userId: String
) {
    companion object {
        private const val DEFAULT_PAGE = 1
        private const val DEFAULT_ITEMS_PER_PAGE = 10
        private const val DEFAULT_SORTING_ORDER = "newest"
        private const val EMPTY_KEYWORDS = ""
        private val DEFAULT_FILTER = emptyMap<String, List<String>>()

        @JvmStatic
        fun create(
            companyId: String,
            isRemote: Boolean,
            userEmail: String,
            userId: String
        ): JobSearchRequest {
            // Every omitted argument takes its companion default, for example page 1 with 10 items
            // per page.
            return JobSearchRequest(
                companyId = companyId,
                isRemote = isRemote,
                userEmail = userEmail,
                userId = userId
            )
        }
    }
}
