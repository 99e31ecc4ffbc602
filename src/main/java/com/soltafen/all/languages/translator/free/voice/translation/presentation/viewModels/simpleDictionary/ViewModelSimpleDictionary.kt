package com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.simpleDictionary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soltafen.all.languages.translator.free.voice.translation.MyApp
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.commons.livedata.SingleLiveEvent
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.roomDb.ItemDbDictionary
import com.soltafen.all.languages.translator.free.voice.translation.data.repositories.TranslationRepository
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.SimpleDictionaryUseCase
import com.soltafen.all.languages.translator.free.voice.translation.domain.useCases.roomDb.DictionaryFavouriteUseCase
import com.soltafen.all.languages.translator.free.voice.translation.helpers.SubscriptionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import mappers.LanguageMapper
import org.json.JSONArray
import org.json.JSONObject
import state.ErrorToastState
import state.Loading
import state.RecognitionFailure
import java.util.Calendar

/**
 * The simple dictionary screen's view model. Its steps stand one per file beside it (getSimpleDictionary,
 * onBackStackEntry, fetchFavouriteState, toggleFavourite).
 */
class ViewModelSimpleDictionary(
    val simpleDictionaryUseCase: SimpleDictionaryUseCase,
    val favouriteUseCase: DictionaryFavouriteUseCase,
    val translationRepository: TranslationRepository,
) : ViewModel() {
    /** The dictionary type of this screen's entries (the simple dictionary's). */
    var languageId: Int = 1

    val uiState = MutableLiveData<SimpleDictionaryUIState>(SimpleDictionaryUIState.Idle)

    val _favouriteIcon = MutableLiveData<Int>()
    val favouriteIcon: LiveData<Int> get() = _favouriteIcon

    /*
     * The simple dictionary screen (FragmentSimpleDictionary): the entry of the word typed, looked up on the
     * dictionary server as the text changes (fetchSuggestions), shown as a page (queryData) and as text that the
     * screen shares, copies and reads aloud (actualMeaningSimpleDictionary, in its language); the word kept in the
     * dictionary history when the search is submitted (saveSearchQuery), saved to or removed from the favourites
     * ("my vocabulary"); its meanings translated into the chosen output language (paid feature); a word of the day.
     */

    /** The word whose entry is shown. */
    val actualTextToSpeech = MutableLiveData<String>()
    /** The entry's meanings as text, and that text's language code. */
    val actualMeaningSimpleDictionary = MutableLiveData<String>()
    val actualMeaningSimpleDictionaryLanguage = MutableLiveData("en")
    /** The entry as the page the screen shows. */
    val queryData = MutableLiveData<String>()
    val isProgressVisible = MutableLiveData(false)
    val isWordSaved = MutableLiveData(false)
    /** Events, each handed once (a view made again gets none of them twice): a message, the word of the day, the
     *  meanings translated (handed to the share sheet), the premium screen to open (the translation of the
     *  meanings is paid: an unpaid user is sent there). */
    val toastMessage = SingleLiveEvent<String>()
    val wordOfTheDayData = SingleLiveEvent<String>()
    val shareText = SingleLiveEvent<String>()
    val callPremiumFragment = SingleLiveEvent<Unit>()
    /** The AI dictionary's teaser shows while the app is unpaid. */
    val aiDictionaryButtonVisibility = MutableLiveData(!SubscriptionManager.isPremium())

    private var lookUp: Job? = null
    private var query: String = ""
    /** The search was submitted before its entry came: the entry goes to the history when it comes. */
    private var saveWhenLoaded = false

    /** Looks up the entry of the text typed (a later text cancels the look-up under way). */
    fun fetchSuggestions(word: String) {
        val asked = word.trim()
        query = asked
        saveWhenLoaded = false
        lookUp?.cancel()
        lookUp = viewModelScope.launch {
            isProgressVisible.value = true
            val state = simpleDictionaryUseCase.fetch(asked).first { it !is SimpleDictionaryUIState.Loading }
            isProgressVisible.value = false
            when (state) {
                is SimpleDictionaryUIState.Success -> showEntry(asked, state.result.toString())
                is SimpleDictionaryUIState.Error -> toast(state.messageResId)
                else -> Unit
            }
        }
    }

    private suspend fun showEntry(word: String, body: String) {
        // The server answers a list of entries (or one entry); the first is shown.
        val entry = runCatching { if (body.trimStart().startsWith("[")) JSONArray(body).optJSONObject(0) else JSONObject(body) }
            .getOrNull() ?: return toast(R.string.toast_no_result_found)
        val meanings = entry.optJSONArray("meanings") ?: JSONArray()
        val lines = ArrayList<String>()
        val page = StringBuilder("<h2>").append(escape(entry.optString("word", word))).append("</h2>")
        entry.optString("phonetic").takeIf { it.isNotEmpty() }?.let { page.append("<p>").append(escape(it)).append("</p>") }
        for (i in 0 until meanings.length()) {
            val meaning = meanings.optJSONObject(i) ?: continue
            val partOfSpeech = meaning.optString("partOfSpeech")
            page.append("<h3>").append(escape(partOfSpeech)).append("</h3><ol>")
            val definitions = meaning.optJSONArray("definitions") ?: JSONArray()
            for (j in 0 until definitions.length()) {
                val definition = definitions.optJSONObject(j) ?: continue
                lines.add("($partOfSpeech) " + definition.optString("definition"))
                page.append("<li>").append(escape(definition.optString("definition")))
                definition.optString("example").takeIf { it.isNotEmpty() }?.let { page.append("<br><i>").append(escape(it)).append("</i>") }
                page.append("</li>")
            }
            page.append("</ol>")
        }
        val meaningText = lines.joinToString("\n")
        val item = ItemDbDictionary(nativeWord = word, dictionaryText = meaningText, dictionaryWebText = page.toString(),
            role = languageId, languageItem = LanguageMapper.map("en"))
        simpleDictionaryUseCase.item = item
        actualTextToSpeech.value = word
        actualMeaningSimpleDictionary.value = meaningText
        actualMeaningSimpleDictionaryLanguage.value = "en"
        queryData.value = page.toString()
        isWordSaved.value = favouriteUseCase.isFavourite(item, languageId) != 0
        if (saveWhenLoaded) saveSearchQuery()
    }

    private fun escape(text: String) = android.text.TextUtils.htmlEncode(text)

    private fun toast(messageResId: Int) {
        MyApp.appContext?.let { toastMessage.value = it.getString(messageResId) }
    }

    /** The search was cleared: no word, no meanings. */
    fun clearWordAndMeaningList() {
        lookUp?.cancel()
        query = ""
        saveWhenLoaded = false
        simpleDictionaryUseCase.item = null
        isProgressVisible.value = false
        actualTextToSpeech.value = ""
        actualMeaningSimpleDictionary.value = ""
        queryData.value = ""
        isWordSaved.value = false
    }

    /** Keeps the word searched in the dictionary history (once its entry has come). */
    fun saveSearchQuery() {
        val item = simpleDictionaryUseCase.item
        if (item == null || item.nativeWord != query) {
            saveWhenLoaded = query.isNotEmpty()
            return
        }
        saveWhenLoaded = false
        viewModelScope.launch {
            item.history = 1
            favouriteUseCase.repository.insert(item)?.let { item.id = it.id }
        }
    }

    /** Saves the entry shown to the favourites. */
    fun saveProcessedDictionaryWord() = setSaved(true)

    /** Removes the entry shown from the favourites. */
    fun removeWordFromSavedVocabulary() = setSaved(false)

    private fun setSaved(saved: Boolean) {
        val item = simpleDictionaryUseCase.item ?: return
        viewModelScope.launch {
            if ((favouriteUseCase.isFavourite(item, languageId) != 0) != saved) favouriteUseCase.toggle(item, languageId)
            isWordSaved.value = saved
        }
    }

    /** Translates the meanings into the chosen output language (a paid feature). */
    fun fetchTranslatedMeaningList() {
        val meaning = actualMeaningSimpleDictionary.value.orEmpty()
        if (meaning.isEmpty()) return
        if (!SubscriptionManager.isPremium()) {
            callPremiumFragment.value = Unit
            return
        }
        viewModelScope.launch {
            isProgressVisible.value = true
            val target = translationRepository.getTargetLanguage()?.languageCode ?: "en"
            val state = translationRepository.translateBetween(meaning, actualMeaningSimpleDictionaryLanguage.value ?: "en", target)
                .first { it !is Loading }
            isProgressVisible.value = false
            when (state) {
                is RecognitionFailure -> shareText.value = state.result.toString()
                is ErrorToastState -> toast(state.messageResId)
            }
        }
    }

    /** The word of the day: one of the dictionary's words, a new one each day. */
    fun fetchWordOfTheDay() {
        val words = MyApp.appContext?.resources?.getStringArray(R.array.i36_words_of_the_day) ?: return
        if (words.isEmpty() || !actualTextToSpeech.value.isNullOrEmpty()) return
        wordOfTheDayData.value = words[Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % words.size]
    }
}
