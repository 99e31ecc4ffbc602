/*
 * Supplies the fixed catalogue of AI tutor entries shown to the user, built from string, drawable
 * and color resource ids rather than loaded from storage or network. The list holds thirty entries
 * whose ids run from 0 to 29 in order, so an entry's id equals its position in the list. The entry
 * with id 3 is not a tutor but the slot that carries the native ad handed in by the caller. The
 * function runs on the IO dispatcher and builds new entries and a new list on every call, so no
 * caller shares its copy with another.
 */
package com.soltafen.all.languages.translator.free.voice.translation.data.repositories

import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.data.entities.local.ItemAITutor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * adHelper may be null; the ad entry is then still included with mNativeAd set to null, so the
 * list always has thirty entries and every later id keeps its position. Inserting or removing any
 * entry shifts the match between id and index for everything after it, so ids must be renumbered
 * together with the list.
 */
suspend fun RepositoryAITutorImpl.getAiTutors(adHelper: NativeAd?) = withContext(Dispatchers.IO) {
    // Ids 0 and 1 share colorAITutorOne and ids 2 and 3 share colorAITutorTwo; from id 4 onward
    // each entry uses its own color, ending with colorAITutorTwentyEight at id 29. The ad entry
    // reuses app_name for both name and description and the same icon as id 2, so those fields
    // repeat values used elsewhere rather than describing a tutor. The closing toList copies the
    // ArrayList into a List, making the inferred return type List<ItemAITutor>.
    arrayListOf(
        ItemAITutor(
            id = 0,
            nameResId = R.string.character_name_chatgpt,
            descriptionResId = R.string.character_detail_chatgpt,
            icon = R.drawable.img_svg_ai_tutor_chatgpt,
            backgroundColorResId = R.color.colorAITutorOne
        ),

        ItemAITutor(
            id = 1,
            nameResId = R.string.character_name_albert_einstein,
            descriptionResId = R.string.character_detail_albert_einstein,
            icon = R.drawable.img_png_ai_tutor_albert_einstein,
            backgroundColorResId = R.color.colorAITutorOne
        ),

        ItemAITutor(
            id = 2,
            nameResId = R.string.character_name_aristotle,
            descriptionResId = R.string.character_detail_aristotle,
            icon = R.drawable.img_png_ai_tutor_aristotle,
            backgroundColorResId = R.color.colorAITutorTwo
        ),

        // Ad slot spanning two columns
        ItemAITutor(
            id = 3,
            nameResId = R.string.app_name,
            descriptionResId = R.string.app_name,
            icon = R.drawable.img_png_ai_tutor_aristotle,
            backgroundColorResId = R.color.colorAITutorTwo,
            itemAdSpan = 2,
            mNativeAd = adHelper
        ),

        ItemAITutor(
            id = 4,
            nameResId = R.string.character_name_atif_aslam,
            descriptionResId = R.string.character_detail_atif_aslam,
            icon = R.drawable.img_png_ai_tutor_atif_aslam,
            backgroundColorResId = R.color.colorAITutorThree
        ),

        ItemAITutor(
            id = 5,
            nameResId = R.string.character_name_bill_gates,
            descriptionResId = R.string.character_detail_bill_gates,
            icon = R.drawable.img_png_ai_tutor_bill_gates,
            backgroundColorResId = R.color.colorAITutorFour
        ),

        ItemAITutor(
            id = 6,
            nameResId = R.string.character_name_dentist,
            descriptionResId = R.string.character_detail_dentist,
            icon = R.drawable.img_png_ai_tutor_dentist,
            backgroundColorResId = R.color.colorAITutorFive
        ),

        ItemAITutor(
            id = 7,
            nameResId = R.string.character_name_donald_john_trump,
            descriptionResId = R.string.character_detail_donald_john_trump,
            icon = R.drawable.img_png_ai_tutor_donald_john_trump,
            backgroundColorResId = R.color.colorAITutorSix
        ),

        ItemAITutor(
            id = 8,
            nameResId = R.string.character_name_aubrey_drake,
            descriptionResId = R.string.character_detail_aubrey_drake,
            icon = R.drawable.img_png_ai_tutor_aubrey_drake,
            backgroundColorResId = R.color.colorAITutorSeven
        ),

        ItemAITutor(
            id = 9,
            nameResId = R.string.character_name_elon_musk,
            descriptionResId = R.string.character_detail_elon_musk,
            icon = R.drawable.img_png_ai_tutor_elon_musk,
            backgroundColorResId = R.color.colorAITutorEight
        ),

        ItemAITutor(
            id = 10,
            nameResId = R.string.character_name_gordon_ramsay,
            descriptionResId = R.string.character_detail_gordon_ramsay,
            icon = R.drawable.img_png_ai_tutor_gordon_ramsay,
            backgroundColorResId = R.color.colorAITutorNine
        ),

        ItemAITutor(
            id = 11,
            nameResId = R.string.character_name_imran_khan,
            descriptionResId = R.string.character_detail_imran_khan,
            icon = R.drawable.img_png_ai_tutor_imran_khan,
            backgroundColorResId = R.color.colorAITutorTen
        ),

        ItemAITutor(
            id = 12,
            nameResId = R.string.character_name_isaac_newton,
            descriptionResId = R.string.character_detail_isaac_newton,
            icon = R.drawable.img_png_ai_tutor_isaac_newton,
            backgroundColorResId = R.color.colorAITutorEleven
        ),

        ItemAITutor(
            id = 13,
            nameResId = R.string.character_name_james_bond,
            descriptionResId = R.string.character_detail_james_bond,
            icon = R.drawable.img_png_ai_tutor_james_bond,
            backgroundColorResId = R.color.colorAITutorTwelve
        ),

        ItemAITutor(
            id = 14,
            nameResId = R.string.character_name_jeff_bezos,
            descriptionResId = R.string.character_detail_jeff_bezos,
            icon = R.drawable.img_png_ai_tutor_jeff_bezos,
            backgroundColorResId = R.color.colorAITutorThirteen
        ),

        ItemAITutor(
            id = 15,
            nameResId = R.string.character_name_jordan,
            descriptionResId = R.string.character_detail_jordan,
            icon = R.drawable.img_png_ai_tutor_jordan,
            backgroundColorResId = R.color.colorAITutorFourteen
        ),

        ItemAITutor(
            id = 16,
            nameResId = R.string.character_name_mark_zuckerberg,
            descriptionResId = R.string.character_detail_mark_zuckerberg,
            icon = R.drawable.img_png_ai_tutor_mark_zuckerberg,
            backgroundColorResId = R.color.colorAITutorFifteen
        ),

        ItemAITutor(
            id = 17,
            nameResId = R.string.character_name_mbappe,
            descriptionResId = R.string.character_detail_mbappe,
            icon = R.drawable.img_png_ai_tutor_mbappe,
            backgroundColorResId = R.color.colorAITutorSixteen
        ),

        ItemAITutor(
            id = 18,
            nameResId = R.string.character_name_narendra_modi,
            descriptionResId = R.string.character_detail_narendra_modi,
            icon = R.drawable.img_png_ai_tutor_narendra_modi,
            backgroundColorResId = R.color.colorAITutorSeventeen
        ),

        ItemAITutor(
            id = 19,
            nameResId = R.string.character_name_pablo_picasso,
            descriptionResId = R.string.character_detail_pablo_picasso,
            icon = R.drawable.img_png_ai_tutor_pablo_picasso,
            backgroundColorResId = R.color.colorAITutorEighteen
        ),

        ItemAITutor(
            id = 20,
            nameResId = R.string.character_name_pikachu,
            descriptionResId = R.string.character_detail_pikachu,
            icon = R.drawable.img_png_ai_tutor_pikachu,
            backgroundColorResId = R.color.colorAITutorNineteen
        ),

        ItemAITutor(
            id = 21,
            nameResId = R.string.character_name_psychologist,
            descriptionResId = R.string.character_detail_psychologist,
            icon = R.drawable.img_png_ai_tutor_psychologist,
            backgroundColorResId = R.color.colorAITutorTwenty
        ),

        ItemAITutor(
            id = 22,
            nameResId = R.string.character_name_robert_de_niro,
            descriptionResId = R.string.character_detail_robert_de_niro,
            icon = R.drawable.img_png_ai_tutor_robert_de_niro,
            backgroundColorResId = R.color.colorAITutorTwentyOne
        ),

        ItemAITutor(
            id = 23,
            nameResId = R.string.character_name_selena_gomez,
            descriptionResId = R.string.character_detail_selena_gomez,
            icon = R.drawable.img_png_ai_tutor_selena_gomez,
            backgroundColorResId = R.color.colorAITutorTwentyTwo
        ),

        ItemAITutor(
            id = 24,
            nameResId = R.string.character_name_shakespeare,
            descriptionResId = R.string.character_detail_shakespeare,
            icon = R.drawable.img_png_ai_tutor_shakespeare,
            backgroundColorResId = R.color.colorAITutorTwentyThree
        ),

        ItemAITutor(
            id = 25,
            nameResId = R.string.character_name_stephan_hawking,
            descriptionResId = R.string.character_detail_stephan_hawking,
            icon = R.drawable.img_png_ai_tutor_stephan_hawking,
            backgroundColorResId = R.color.colorAITutorTwentyFour
        ),

        ItemAITutor(
            id = 26,
            nameResId = R.string.character_name_taylor_alison_swift,
            descriptionResId = R.string.character_detail_taylor_alison_swift,
            icon = R.drawable.img_png_ai_tutor_taylor_alison_swift,
            backgroundColorResId = R.color.colorAITutorTwentyFive
        ),

        ItemAITutor(
            id = 27,
            nameResId = R.string.character_name_tom_cruise,
            descriptionResId = R.string.character_detail_tom_cruise,
            icon = R.drawable.img_png_ai_tutor_tom_cruise,
            backgroundColorResId = R.color.colorAITutorTwentySix
        ),

        ItemAITutor(
            id = 28,
            nameResId = R.string.character_name_vladimir_putin,
            descriptionResId = R.string.character_detail_vladimir_putin,
            icon = R.drawable.img_png_ai_tutor_vladimir_putin,
            backgroundColorResId = R.color.colorAITutorTwentySeven
        ),

        ItemAITutor(
            id = 29,
            nameResId = R.string.character_name_warren_buffett,
            descriptionResId = R.string.character_detail_warren_buffett,
            icon = R.drawable.img_png_ai_tutor_warren_buffett,
            backgroundColorResId = R.color.colorAITutorTwentyEight
        )
    ).toList()
}
