package app.viewmodel

internal suspend fun DrawerViewModel.updateDrawerItem(position: Int, selected: Boolean) {
    // Position and flag go to the DAO unchanged; position has no range check.
    drawerRepository.drawerDao.updateSelected(position = position, selected = selected)
}
