/*
 * Shows AI characters and ad slots in one card layout. updateItems replaces the whole list and
 * redraws every row. onBindViewHolder asks isAd for each position: an ad slot is filled from the
 * item's native ad and hidden when it has none, and a character row gets its picture, name and
 * description, with a tap passed to the listener.
 */
package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.adapters.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import characters.AiCharacterProvider
import com.soltafen.all.languages.translator.free.voice.translation.databinding.ItemAiCharacterBinding
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnCharacterClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.AiCharacterItem

/**
 * V3's AI characters' grid: a card per character (picture, name, what it is about) that passes a
 * tap to the listener, and the ad slot, shown (its ad's headline) only while it holds an ad.
 */
class CharacterAdapter(private val listener: OnCharacterClickListener) :
    RecyclerView.Adapter<CharacterAdapter.Holder>() {

    class Holder(val binding: ItemAiCharacterBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only updateItems changes this list, so getItemCount and every bind read the same contents.
     */
    private val items = ArrayList<AiCharacterItem>()

    /** Shows these characters in place of the ones shown. */
    fun updateItems(newItems: List<AiCharacterItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun isAd(position: Int): Boolean = items[position].type == AiCharacterProvider.AD_TYPE

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ItemAiCharacterBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // Holders are reused between ad slots and characters, so each branch resets the
        // visibility, image, texts and click listener; leaving one out would put a character's
        // picture or tap on an ad row.
        if (isAd(position)) {
            binding.root.visibility = if (item.nativeAd != null) View.VISIBLE else View.GONE
            binding.ivCharacter.setImageDrawable(null)
            binding.tvCharacterName.text = item.nativeAd?.headline
            binding.tvAboutCharacter.text = item.nativeAd?.body
            binding.root.setOnClickListener(null)
            return
        }
        binding.root.visibility = View.VISIBLE
        binding.ivCharacter.setImageResource(item.characterImage)
        binding.tvCharacterName.text = item.characterName
        binding.tvAboutCharacter.text = item.aboutChar
        binding.root.setOnClickListener { listener.onCharacterClick(item) }
    }
}
