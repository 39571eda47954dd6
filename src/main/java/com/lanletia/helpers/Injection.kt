/*
 * Builds ViewModelProvider.Factory instances by hand, with no injection framework. Each provide
 * call pairs a screen's factory with a new repository instance, so nothing is shared between
 * screens or between calls.
 */
package com.lanletia.helpers

import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.career_resources.data.repository.CareerResourcesRepository
import com.lanletia.ui.career_resources.view_models.CareerResourcesViewModelFactory
import com.lanletia.ui.job.job_detail.data.repository.JobDetailRepository
import com.lanletia.ui.job.job_detail.view_models.JobDetailViewModelFactory
import com.lanletia.ui.pay_history.list.data.repository.PayHistoryListRepository
import com.lanletia.ui.pay_history.list.view_models.PayHistoryListViewModelFactory
import com.lanletia.ui.referral.data.repository.ReferAFriendRepository
import com.lanletia.ui.referral.view_models.ReferAFriendViewModelFactory

/**
 * Hands out the ViewModel factories of the screens outside timekeeping, each over a new
 * repository.
 */
object Injection {

    /**
     * A ViewModelProvider only asks the factory when the owner has no ViewModel of that class yet,
     * so a fresh repository is used only for a newly created ViewModel.
     */
    fun provideReferAFriendViewModelFactory(): ViewModelProvider.Factory {
        return ReferAFriendViewModelFactory(ReferAFriendRepository())
    }

    fun provideCareerResourcesViewModelFactory(): ViewModelProvider.Factory {
        return CareerResourcesViewModelFactory(CareerResourcesRepository())
    }

    fun provideJobDetailViewModelFactory(): ViewModelProvider.Factory {
        return JobDetailViewModelFactory(JobDetailRepository())
    }

    fun providePayHistoryListViewModelFactory(): ViewModelProvider.Factory {
        return PayHistoryListViewModelFactory(PayHistoryListRepository())
    }
}
