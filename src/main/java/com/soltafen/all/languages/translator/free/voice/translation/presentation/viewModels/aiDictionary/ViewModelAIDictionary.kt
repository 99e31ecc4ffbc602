package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.aiDictionary

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemLanguage
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.DictionaryFavouriteUseCase
import kotlinx.coroutines.launch
import recognition.RecognitionResult
import state.CreditStatus
import state.ErrorToastState
import state.Idle
import state.Loading
import state.RecognitionFailure

/**
 * The AI dictionary screen's view model: a word looked up (getAIDictionary, beside this file) while credits are
 * left (checkAIDictionaryCredit), the entry shown as HTML with its actions (copy, share, speak, favourite,
 * translate), an entry opened again (onBackStackEntry), its favourite mark (fetchFavouriteState,
 * toggleFavourite) and its deletion from the history.
 */
class ViewModelAIDictionary(
    app: Application,
    val dictionaryUseCase: AIDictionaryUseCase,
    val favouriteUseCase: DictionaryFavouriteUseCase,
    val creditUseCase: AIDictionaryCreditUseCase,
) : AndroidViewModel(app) {

    /** The dictionary type of this screen's entries. */
    var position: Int = AIDictionaryUseCase.AI_DICTIONARY_ROLE

    val state = MutableLiveData<RecognitionResult>(Idle)
    val creditStatus = MutableLiveData<CreditStatus>()
    val creditCount = MutableLiveData<Int>()
    val favouriteIcon = MutableLiveData<Int>()

    /** Which of the entry's actions show. */
    data class ActionButtonsState(
        val copy: Boolean = false,
        val favourite: Boolean = false,
        val share: Boolean = false,
        val speak: Boolean = false,
        val translate: Boolean = false,
        val learnMore: Boolean = false,
    )

    /** The premium warning shows while no credits are left. */
    val isPremiumWarningVisible = MediatorLiveData<Boolean>().apply {
        addSource(creditStatus) { value = it == CreditStatus.None }
    }
    val actionButtonsState = MutableLiveData(ActionButtonsState())
    val dictionaryHtml = MutableLiveData<String>()
    val languageName = MutableLiveData<String>()
    val languageFlag = MutableLiveData<Uri>()
    val queryHint = MutableLiveData<String>()
    val searchMaxWidth = MutableLiveData(Int.MAX_VALUE)
    val searchQuery = MutableLiveData<Pair<String, Boolean>>()
    val deleteRequest = MutableLiveData<String>()
    val isFavourite = MutableLiveData(false)
    val speakText = MutableLiveData<String>()

    private val context: Context get() = getApplication()
    private val shownText: String? get() = dictionaryUseCase.currentDictionary?.dictionaryText

    fun initialize() {
        queryHint.value = context.getString(R.string.v4tr_search_word)
        checkAIDictionaryCredit()
    }

    fun search(word: String) = getAIDictionary(word)

    /** A result of a look-up: the entry is shown with its actions; else the actions hide (and a failure is told). */
    fun onDictionaryResult(result: RecognitionResult) {
        state.postValue(result)
        when (result) {
            is RecognitionFailure -> {
                val item = result.result as? ItemDbDictionary ?: return
                dictionaryHtml.postValue(item.dictionaryWebText)
                actionButtonsState.postValue(ActionButtonsState(true, true, true, true, true, true))
                isFavourite.postValue(item.favorite != 0)
                checkAIDictionaryCredit()
            }
            is ErrorToastState -> {
                actionButtonsState.postValue(ActionButtonsState())
                viewModelScope.launch { Toast.makeText(context, result.messageResId, Toast.LENGTH_SHORT).show() }
            }
            is Loading -> actionButtonsState.postValue(ActionButtonsState())
            else -> Unit
        }
    }

    /** The toolbar's delete item asks to delete the word shown. */
    fun onMenuItemClick(itemId: Int) {
        if (itemId == R.id.miDeleteAIDictionary) dictionaryUseCase.currentDictionary?.let { deleteRequest.value = it.nativeWord }
    }

    /** Deletes the word shown from the history and clears the screen. */
    fun deleteWord(word: String) {
        val item = dictionaryUseCase.currentDictionary?.takeIf { it.nativeWord == word } ?: return
        viewModelScope.launch {
            if (item.id != 0L) dictionaryUseCase.repository.deleteHistory(item.id)
            dictionaryUseCase.currentDictionary = null
            dictionaryHtml.value = ""
            actionButtonsState.value = ActionButtonsState()
            searchQuery.value = "" to false
            state.value = Idle
        }
    }

    /** The answers come in the language selected. */
    fun onLanguageSelected(language: ItemLanguage) {
        dictionaryUseCase.language = language
        languageName.value = language.languageFullName
    }

    /** Nothing can be looked up without a connection: the user is told when it goes. */
    fun onNetworkChanged(isConnected: Boolean) {
        if (!isConnected) Toast.makeText(context, R.string.toast_no_internet_connection, Toast.LENGTH_SHORT).show()
    }

    fun copy() {
        val text = shownText ?: return
        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(ClipData.newPlainText("AI dictionary", text))
    }

    fun share() {
        val text = shownText ?: return
        context.startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun speak() {
        dictionaryUseCase.currentDictionary?.let { speakText.value = it.nativeWord }
    }

    /** The favourite mark follows the button: toggled when it differs from the stored mark. */
    fun onFavourite(checked: Boolean) {
        val item = dictionaryUseCase.currentDictionary ?: return
        if ((item.favorite != 0) != checked) toggleFavourite()
        isFavourite.value = checked
    }

    /** The word shown is looked up again, its entry now in the language selected. */
    fun translate() {
        dictionaryUseCase.currentDictionary?.let { getAIDictionary(it.nativeWord) }
    }
}

/** The screen's name for this view model. */
typealias AiDictionaryViewModel = ViewModelAIDictionary
