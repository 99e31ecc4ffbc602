/*
 * Passes position as the drawer row id and sets that row's show-on-main flag in viewModelScope,
 * without waiting.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun DrawerViewModel.updateDrawerItem(position: Int, selected: Boolean) {
    viewModelScope.launch { drawerRepository.drawerDao.updateShowOnMain(id = position, showOnMain = selected) }
}
