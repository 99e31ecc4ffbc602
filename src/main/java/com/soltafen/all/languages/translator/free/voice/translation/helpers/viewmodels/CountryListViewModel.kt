package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.soltafen.all.languages.translator.free.voice.translation.helpers.models.CountryInfoModel

class CountryListViewModel : ViewModel() {

    val listIndex = MutableLiveData<List<CountryInfoModel>>()
    /**
     * The mapping runs only while countryList has an active observer. There is no setter, so
     * callers assign listIndex directly.
     */
    val countryList: LiveData<List<CountryInfoModel>> = Transformations.map(listIndex, { countryInfoList -> countryInfoList })

}
