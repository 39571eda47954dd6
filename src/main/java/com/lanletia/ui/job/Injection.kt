/*
 * Each call builds a new ContactUsRepository and a new ContactUsViewModelFactory over it; nothing
 * is cached, so every caller gets its own pair.
 */
package com.lanletia.ui.job

import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.job.contact_us.repository.ContactUsRepository
import com.lanletia.ui.job.contact_us.view_models.ContactUsViewModelFactory

/**
 * Hands out the ViewModel factories of the job screens' dialogs, each over a new repository.
 */
object Injection {

    fun provideContactUsViewModelFactory(): ViewModelProvider.Factory {
        return ContactUsViewModelFactory(ContactUsRepository())
    }
}
