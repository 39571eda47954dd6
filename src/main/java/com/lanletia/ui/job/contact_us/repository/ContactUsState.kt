/*
 * Represents a contact-us repository call as loading, success or error, and both outcomes may name
 * the RepositoryFunction that produced them.
 */
package com.lanletia.ui.job.contact_us.repository

import com.lanletia.models.Contact

sealed class ContactUsState {
    data object Loading : ContactUsState()
    data class Success(
        val message: String? = null,
        val contacts: ArrayList<Contact>? = null,
        val repositoryFunction: RepositoryFunction? = null
    ) : ContactUsState()
    /**
     * Unlike Success, an error always carries a message.
     */
    data class Error(val message: String, val repositoryFunction: RepositoryFunction? = null) : ContactUsState()
}
