/*
 * Exposes the DAO's drawer list Flow as LiveData, which collects only while it has active
 * observers.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.soltafen.all.languages.translator.free.voice.translation.helpers.roomDatabase.repository.DrawerRepository

/**
 *  Get the data to update view
 */
class DrawerViewModel(private val drawerRepository: DrawerRepository) : ViewModel() {
    val drawerList = drawerRepository.drawerDao.getDrawerList().asLiveData()
}
