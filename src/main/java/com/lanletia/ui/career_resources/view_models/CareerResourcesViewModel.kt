/*
 * Hands out one paged stream of career resources per view model, built on the first call and
 * cached in viewModelScope.
 */
package com.lanletia.ui.career_resources.view_models

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.lanletia.ui.career_resources.data.models.CareerResources
import com.lanletia.ui.career_resources.data.repository.CareerResourcesRepository
import kotlinx.coroutines.flow.Flow

class CareerResourcesViewModel(
    private val repository: CareerResourcesRepository
) : ViewModel() {
    private var _careerResourcesPager: Flow<PagingData<CareerResources>>? = null

    fun getCareerResourcesPager(): Flow<PagingData<CareerResources>> {
        val existingPager = _careerResourcesPager

        return existingPager ?: run {
            // cachedIn keeps loaded pages shared across collectors while the scope lives. Storing
            // the flow makes later calls return it rather than starting a new pager.
            val newPager = repository.careerResourcesPager().cachedIn(viewModelScope)
            _careerResourcesPager = newPager
            newPager
        }
    }
}
