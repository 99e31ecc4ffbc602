package com.soltafen.all.languages.translator.free.voice.translation.helpers.viewmodel

import androidx.lifecycle.ViewModel

/** The one view model of V2's Koin viewModelModule; no caller shows members of it. */
class HelperViewModel : ViewModel()
