package com.soltafen.all.languages.translator.free.voice.translation.domain.useCases

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabAITools
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabMore
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemTabTranslation

/** The home screen's AI tools tab: its three tools, ids 0 to 2 in list order. */
class UseCaseTabAITools {
    fun getFeatures(): List<ItemTabAITools> = listOf(
        ItemTabAITools(0, R.drawable.ic_svg_tab_robot, R.string.ai_language_learning_assistant),
        ItemTabAITools(1, R.drawable.ic_svg_tab_ai_tutors, R.string.ai_tutor),
        ItemTabAITools(2, R.drawable.ic_svg_tab_ai_dictionary, R.string.ai_dictionary),
    )
}

/** The home screen's "more" tab: its six tools, ids 0 to 5 in list order. */
class UseCaseTabMore {
    fun getFeatures(): List<ItemTabMore> = listOf(
        ItemTabMore(0, R.drawable.ic_svg_tab_country_detail, R.string.country_details),
        ItemTabMore(1, R.drawable.ic_svg_tab_currency_converter, R.string.currency_converter),
        ItemTabMore(2, R.drawable.ic_svg_tab_my_notes, R.string.my_notes),
        ItemTabMore(3, R.drawable.ic_svg_tab_simple_dictionary, R.string.simple_dictionary),
        ItemTabMore(4, R.drawable.ic_svg_tab_todo_list, R.string.todo_list),
        ItemTabMore(5, R.drawable.ic_svg_tab_voice_chat, R.string.voice_chat),
    )
}

/**
 * The home screen's translation tab: the on-screen translator (with its switch, on while isActive), the document
 * and the camera translator.
 */
class UseCaseTabTranslation {
    fun getTranslationFeatures(isActive: Boolean): List<ItemTabTranslation> = listOf(
        ItemTabTranslation(0, R.drawable.ic_svg_tab_on_screen_translator, R.string.on_screen_translate, true, isActive),
        ItemTabTranslation(1, R.drawable.ic_svg_tab_document_translator, R.string.document_translate, false, false),
        ItemTabTranslation(2, R.drawable.ic_svg_tab_camera_translator, R.string.camera_translate, false, false),
    )
}
