package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The V4 activity's view model: its start-up steps (initOpenAIApi) stand in their own files. */
class ViewModelMain(application: Application) : AndroidViewModel(application)
