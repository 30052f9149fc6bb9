/*
 * Deletes the stored search history through the activity's view model, then refreshes the shown
 * history.
 */
package com.calbeza.forum.powerfusearch.activity

class DeleteSearchHistoryTask(private val activity: PowerfulSearchActivity) {
    suspend operator fun invoke(){
        activity.viewModel.deleteHistory()
        activity.viewModel.updateSearchHistory()
    }
}
