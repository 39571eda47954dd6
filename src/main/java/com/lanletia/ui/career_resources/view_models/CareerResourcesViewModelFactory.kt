/*
 * Hands ViewModelProvider a CareerResourcesViewModel built over the repository passed in, so the
 * model gets its repository without a no-argument constructor.
 */
package com.lanletia.ui.career_resources.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lanletia.ui.career_resources.data.repository.CareerResourcesRepository

/**
 * Builds CareerResourcesViewModel over the given repository.
 */
class CareerResourcesViewModelFactory(
    private val careerResourcesRepository: CareerResourcesRepository
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts a request for CareerResourcesViewModel or any type it extends; every other class
        // ends in the exception below.
        if (modelClass.isAssignableFrom(CareerResourcesViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return CareerResourcesViewModel(careerResourcesRepository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
