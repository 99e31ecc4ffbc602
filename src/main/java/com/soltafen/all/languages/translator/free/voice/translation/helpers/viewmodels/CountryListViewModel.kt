/*
 * Holds a shared country list with no setter; callers assign listIndex directly, and countryList
 * hands observers that same list reference.
 */
package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import app.model.Country as CountryInfoModel

class CountryListViewModel : ViewModel() {

    val listIndex = MutableLiveData<List<CountryInfoModel>>()
    val countryList: LiveData<List<CountryInfoModel>> = listIndex.map { countryInfoList -> countryInfoList }

}
