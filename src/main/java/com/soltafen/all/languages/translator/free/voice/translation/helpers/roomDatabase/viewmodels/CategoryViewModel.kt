/*
 * Exposes category data from the repository's dao to the UI: an observable list, a count, and
 * writes that run in viewModelScope.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.entity.CategoryEntity
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository.CategoryRepository
import kotlinx.coroutines.launch

class CategoryViewModel(
    val categoryRepository: CategoryRepository
) : ViewModel() {

    /**
     * The dao result is turned into LiveData, so observers get a new list whenever the stored
     * categories change.
     */
    val categories: LiveData<List<CategoryEntity>> =
        categoryRepository.dao.getAllCategories().asLiveData()
    /**
     * Read once, on the constructing thread, when the view model is built, so it does not reflect
     * later inserts.
     */
    val categoryCount: Int = categoryRepository.dao.getCategoryCount()

    fun insertCategory(text: String) {
        // The current time in milliseconds is passed as the entity's second argument. The write is
        // cancelled if the view model is cleared before it runs.
        viewModelScope.launch {
            categoryRepository.dao.insert(
                CategoryEntity(
                    text,
                    System.currentTimeMillis()
                )
            )
        }
    }


    fun updateCategoryOrder(fromOrder: Long, toOrder: Long) {
        viewModelScope.launch {
            categoryRepository.dao.updateCategoryOrder(fromOrder, toOrder)
        }
    }
}
