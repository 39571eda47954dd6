/*
 * Creates ContactUsViewModel with the given repository for ViewModelProvider and throws
 * IllegalStateException for any other requested class.
 */
package com.lanletia.ui.job.contact_us.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.job.contact_us.repository.ContactUsRepository

class ContactUsViewModelFactory(private val contactUsRepository: ContactUsRepository) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This passes for ContactUsViewModel or any of its supertypes, which keeps the unchecked
        // cast to T valid.
        if (modelClass.isAssignableFrom(ContactUsViewModel::class.java)) {
            return ContactUsViewModel(contactUsRepository) as T
        }
        throw IllegalStateException("Unsupported ViewModel class: ${modelClass.name}")
    }
}
