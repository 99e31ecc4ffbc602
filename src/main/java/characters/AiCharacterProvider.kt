/*
 * Builds the character grid's list from a fixed table of string and drawable resource ids,
 * resolving each name and description through the given context when it is called. getCharacters
 * is the only place items are made. findCharacter rebuilds the whole list and matches on the
 * resolved name, so a name only matches in the language the context's resources give at that
 * moment. An ad is attached afterwards, in place, to the ad-typed item of one particular list.
 */
package characters

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.AiCharacterItem

/**
 * V3's AI characters (the same characters as V4's AI tutors): each one's name, picture and what it
 * is about, with the ad slot (type AD_TYPE, no ad until one is set on it) at index 2, the grid's
 * third place. Each call gives a new list.
 */
class AiCharacterProvider {

    /**
     * The result has one more item than CHARACTERS: with the 29 table rows it holds 30 items. The
     * first two characters stay at 0 and 1, the ad item takes 2, and the third row moves to index
     * 3.
     */
    fun getCharacters(context: Context): List<AiCharacterItem> {
        // Each Triple is destructured as (name string id, detail string id, drawable id). The list
        // is made mutable only so that the ad item can be inserted.
        val items = CHARACTERS.map { (name, about, image) ->
            AiCharacterItem(characterName = context.getString(name), characterImage = image, aboutChar = context.getString(about))
        }.toMutableList()
        // add(index, …) shifts the later items right. It needs at least AD_INDEX rows in the
        // table, or it throws IndexOutOfBoundsException. The ad item is told apart by its type,
        // not by its empty fields.
        items.add(AD_INDEX, AiCharacterItem(characterName = "", characterImage = 0, aboutChar = "", type = AD_TYPE))
        return items
    }

    /** The character of this name (null for a name the list does not hold). */
    fun findCharacter(context: Context, name: String): AiCharacterItem? =
        getCharacters(context).firstOrNull { it.type != AD_TYPE && it.characterName == name }

    /**
     * AD_TYPE is public so callers can tell the ad item from characters. AD_INDEX stays private,
     * so callers should check the type rather than assume the position.
     */
    companion object {
        const val AD_TYPE = 2
        /**
         * This is a list position, while AD_TYPE is an item type code. They share the value 2 but
         * do not depend on each other, so either can change alone.
         */
        private const val AD_INDEX = 2

        /**
         * Row order is the grid's display order. Inserting or removing a row before the third one
         * changes which character follows the ad slot.
         */
        private val CHARACTERS = listOf(
            Triple(R.string.character_name_chatgpt, R.string.character_detail_chatgpt, R.drawable.img_svg_ai_tutor_chatgpt),
            Triple(R.string.character_name_albert_einstein, R.string.character_detail_albert_einstein, R.drawable.img_png_ai_tutor_albert_einstein),
            Triple(R.string.character_name_aristotle, R.string.character_detail_aristotle, R.drawable.img_png_ai_tutor_aristotle),
            Triple(R.string.character_name_atif_aslam, R.string.character_detail_atif_aslam, R.drawable.img_png_ai_tutor_atif_aslam),
            Triple(R.string.character_name_bill_gates, R.string.character_detail_bill_gates, R.drawable.img_png_ai_tutor_bill_gates),
            Triple(R.string.character_name_dentist, R.string.character_detail_dentist, R.drawable.img_png_ai_tutor_dentist),
            Triple(R.string.character_name_donald_john_trump, R.string.character_detail_donald_john_trump, R.drawable.img_png_ai_tutor_donald_john_trump),
            Triple(R.string.character_name_aubrey_drake, R.string.character_detail_aubrey_drake, R.drawable.img_png_ai_tutor_aubrey_drake),
            Triple(R.string.character_name_elon_musk, R.string.character_detail_elon_musk, R.drawable.img_png_ai_tutor_elon_musk),
            Triple(R.string.character_name_gordon_ramsay, R.string.character_detail_gordon_ramsay, R.drawable.img_png_ai_tutor_gordon_ramsay),
            Triple(R.string.character_name_imran_khan, R.string.character_detail_imran_khan, R.drawable.img_png_ai_tutor_imran_khan),
            Triple(R.string.character_name_isaac_newton, R.string.character_detail_isaac_newton, R.drawable.img_png_ai_tutor_isaac_newton),
            Triple(R.string.character_name_james_bond, R.string.character_detail_james_bond, R.drawable.img_png_ai_tutor_james_bond),
            Triple(R.string.character_name_jeff_bezos, R.string.character_detail_jeff_bezos, R.drawable.img_png_ai_tutor_jeff_bezos),
            Triple(R.string.character_name_jordan, R.string.character_detail_jordan, R.drawable.img_png_ai_tutor_jordan),
            Triple(R.string.character_name_mark_zuckerberg, R.string.character_detail_mark_zuckerberg, R.drawable.img_png_ai_tutor_mark_zuckerberg),
            Triple(R.string.character_name_mbappe, R.string.character_detail_mbappe, R.drawable.img_png_ai_tutor_mbappe),
            Triple(R.string.character_name_narendra_modi, R.string.character_detail_narendra_modi, R.drawable.img_png_ai_tutor_narendra_modi),
            Triple(R.string.character_name_pablo_picasso, R.string.character_detail_pablo_picasso, R.drawable.img_png_ai_tutor_pablo_picasso),
            Triple(R.string.character_name_pikachu, R.string.character_detail_pikachu, R.drawable.img_png_ai_tutor_pikachu),
            Triple(R.string.character_name_psychologist, R.string.character_detail_psychologist, R.drawable.img_png_ai_tutor_psychologist),
            Triple(R.string.character_name_robert_de_niro, R.string.character_detail_robert_de_niro, R.drawable.img_png_ai_tutor_robert_de_niro),
            Triple(R.string.character_name_selena_gomez, R.string.character_detail_selena_gomez, R.drawable.img_png_ai_tutor_selena_gomez),
            Triple(R.string.character_name_shakespeare, R.string.character_detail_shakespeare, R.drawable.img_png_ai_tutor_shakespeare),
            Triple(R.string.character_name_stephan_hawking, R.string.character_detail_stephan_hawking, R.drawable.img_png_ai_tutor_stephan_hawking),
            Triple(R.string.character_name_taylor_alison_swift, R.string.character_detail_taylor_alison_swift, R.drawable.img_png_ai_tutor_taylor_alison_swift),
            Triple(R.string.character_name_tom_cruise, R.string.character_detail_tom_cruise, R.drawable.img_png_ai_tutor_tom_cruise),
            Triple(R.string.character_name_vladimir_putin, R.string.character_detail_vladimir_putin, R.drawable.img_png_ai_tutor_vladimir_putin),
            Triple(R.string.character_name_warren_buffett, R.string.character_detail_warren_buffett, R.drawable.img_png_ai_tutor_warren_buffett),
        )
    }
}

/** Puts the ad on this (ad slot) item. */
fun AiCharacterItem.setNativeAd(ad: NativeAd) {
    // This changes the item itself. Each getCharacters call builds new items, so an ad set here is
    // not seen in a list from a later call, including the one findCharacter builds.
    nativeAd = ad
}
