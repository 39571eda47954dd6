/*
 * Keeps one repository of each timekeeping kind and wraps it in a view model factory on request.
 * Each repository is created lazily on first use and then reused for as long as this object lives,
 * so every factory of the same kind receives the same repository instance. Each provide call still
 * constructs a new factory, and nothing needs to be initialized before the first call.
 */
package com.lanletia.ui.timekeeping_v2

import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data.CompanySelectionRepository
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.data.CreateTimesheetRepository
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.viewmodels.CompanySelectionViewModelFactory
import com.lanletia.ui.timekeeping_v2.timesheet.create_timesheet.viewmodels.CreateTimesheetViewModelFactory
import com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.data.TimeCardRepository
import com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.viewmodel.TimeCardViewModelFactory
import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.data.TimesheetDetailRepository
import com.lanletia.ui.timekeeping_v2.timesheet.timesheet_detail.viewmodel.TimesheetDetailViewModelFactory
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.data.repository.TimesheetRepository
import com.lanletia.ui.timekeeping_v2.timesheet.timesheets.viewmodel.TimesheetViewModelFactory

/**
 * Handles dependency injection for timecard related viewModels and repositories.
 */
object Injection {

    /**
     * Kotlin's default lazy mode is synchronized, so even concurrent first accesses construct this
     * repository only once.
     */
    private val timesheetRepository by lazy {
        TimesheetRepository()
    }

    private val timeCardRepository by lazy {
        TimeCardRepository()
    }

    private val timesheetDetailRepository by lazy {
        TimesheetDetailRepository()
    }


    private val companySelectionRepository by lazy {
        CompanySelectionRepository()
    }


    private val createTimesheetRepository by lazy {
        CreateTimesheetRepository()
    }

    /**
     * Returns a fresh factory per call but around the one shared repository, so anything the
     * repository holds is shared by every screen using it.
     */
    fun provideCompanySelectViewModelFactory(): ViewModelProvider.Factory {
        return CompanySelectionViewModelFactory(companySelectionRepository)
    }

    fun provideTimesheetViewModelFactory(): ViewModelProvider.Factory {
        return TimesheetViewModelFactory(timesheetRepository)
    }

    fun provideTimesheetDetailViewModelFactory(): ViewModelProvider.Factory {
        return TimesheetDetailViewModelFactory(timesheetDetailRepository)
    }

    fun provideTimeCardViewModelFactory(): ViewModelProvider.Factory {
        return TimeCardViewModelFactory(timeCardRepository)
    }

    fun provideCreateTimesheetViewModelFactory(): ViewModelProvider.Factory {
        return CreateTimesheetViewModelFactory(createTimesheetRepository)
    }

}
