/*
 * Supplies ViewModelProvider with a TimeCardViewModel wired to the given repository; requesting
 * any class that TimeCardViewModel cannot be assigned to throws IllegalStateException.
 */
package com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.lanletia.ui.timekeeping_v2.timesheet.timecard_detail.data.TimeCardRepository

class TimeCardViewModelFactory(
  val repository: TimeCardRepository,
) : ViewModelProvider.Factory {
  override fun <T : ViewModel> create(modelClass: Class<T>): T {
    // This check guarantees T is TimeCardViewModel or a supertype, so the unchecked cast below
    // holds.
    if (modelClass.isAssignableFrom(TimeCardViewModel::class.java)) {
      return TimeCardViewModel(
        repository = repository
      ) as T
    }
    throw IllegalStateException("Unsupported ViewModel class: ${modelClass.name}")
  }
}
