package app.checklist.dao

import app.db.table.DrawerTable
import kotlinx.coroutines.flow.Flow

/** drawer_table access (the home screen's feature list), implemented by [DrawerDaoImpl]. */
interface TemplateDao {
    suspend fun insertAll(list: List<DrawerTable>)

    suspend fun countDrawerItems(): Int

    fun getAll(): Flow<List<DrawerTable>>

    suspend fun updateShowOnMain(id: Int, showOnMain: Boolean)

    // The name helpers.roomDatabase.viewmodels.DrawerViewModel uses.
    fun getDrawerList(): Flow<List<DrawerTable>> = getAll()
}
