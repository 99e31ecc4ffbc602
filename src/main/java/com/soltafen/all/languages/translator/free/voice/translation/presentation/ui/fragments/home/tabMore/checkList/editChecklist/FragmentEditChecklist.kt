/*
 * Edits a saved checklist passed in through navigation arguments. The title field and the item
 * list start from that argument, the items live in the checklist view model, and the adapter is
 * refreshed from its newList. Leaving the screen is driven by the isTitleExists result. A false
 * result writes a copy of the checklist through the activity-scoped RoomDbViewModel when the items
 * changed, then navigates back. A true result shows a duplicate warning instead. Category chips
 * overwrite the title, and a banner keyed CHECKLIST_EDIT is loaded in setupViews and removed in
 * onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.editChecklist

import a9.StringResolver
import analytics.AnalyticsLogger

import ah.BaseFragment

import android.widget.TextView

import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.checkList.ViewModelEditChecklist
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.RoomDbViewModel

import ji.FragmentEditChecklistArgs

import lh.FragmentEditChecklistBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import qh.UndoListAdapter

import ads.BannerAdRequest

class FragmentEditChecklist :
    BaseFragment<FragmentEditChecklistBinding>(FragmentEditChecklistBinding::inflate) {
    private val navArgs by navArgs<FragmentEditChecklistArgs>()
    private val checkListViewModel by viewModel<ViewModelEditChecklist>()
    private val roomDbViewModel by activityViewModel<RoomDbViewModel>()
    /**
     * Created on first use; the adapter's callback shows a short toast with no arguments.
     */
    private val adapter by lazy { UndoListAdapter { ToastHelper.shortToast() } }
    private var isDefaultTitle = true
    /**
     * Holds the last non-blank text typed into the title field, or null when the field is blank;
     * it is cleared after a save.
     */
    private var pendingTitle : String? = null

    override fun observeViewModels() {
        // On true with a pending title, the duplicate message is formatted with the trimmed title;
        // with no pending title, the title falls back to the trimmed default to-do string.
        getCheckListViewModel().isTitleExists.observe(viewLifecycleOwner) {
            if (it){
                if (pendingTitle!=null){
                    val text = String.format(StringResolver.getString(context,R.string.this_checklist_already_exists),pendingTitle?.trim())
                    ToastHelper.shortToast(text)
                }
                else{
                    getCheckListViewModel().updateTitle(getString(R.string.todo_list).trim())
                }
            }else{
                val old = navArgs.previousList.todoList
                val new = getCheckListViewModel().newList.value.orEmpty()

                // A row is written only when the items differ from the argument's list; with items
                // [a, b] left unchanged but a new title typed, nothing is inserted and the screen
                // still closes.
                if (old != new){
                    val previousList  =  navArgs.previousList
                    // The title falls back to the original one when no pending title was typed.
                    val updatedPreviousList = previousList.copy(
                        title = pendingTitle?.trim() ?: previousList.title,
                        todoList = new
                    )
                    roomDbViewModel.insertOrUpdate(updatedPreviousList)
                }
                pendingTitle = null
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }

        getCheckListViewModel().newList.observe(viewLifecycleOwner) {
            // Each emitted list replaces the adapter's list, so the view model stays the single
            // owner of the items.
            adapter.undoList = it
        }

        getBannerViewModel().isLoading.observe(viewLifecycleOwner) {
            // Only shows the frame; hiding it is left to the adView observer.
            if (it) binding.flBannerEditChecklist.isVisible = true
        }

        getBannerViewModel().adView.observe(viewLifecycleOwner) {
            if (it == null){
                binding.flBannerEditChecklist.hide()
            }else{
                binding.flBannerEditChecklist.showBanner(it)
            }
        }

        getBannerViewModel().adSize.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Reserves the banner's height in pixels so the frame keeps its size once the ad is
            // shown.
            binding.flBannerEditChecklist.minimumHeight = it.getHeightInPixels(requireContext())
        }

        roomDbViewModel.userCategories.observe(viewLifecycleOwner) {
            if (it!=null){
                binding.apply {
                    // Chips are rebuilt from scratch on each emission, so repeated emissions do
                    // not stack duplicate chips.
                    chipGroupEditChecklist.removeAllViews()
                    it.forEach {
                        chipGroupEditChecklist.addChip(requireContext(),it){
                            Actions.vibrateDevice(requireContext())
                            // Clearing the field fires the text watcher, which sets pendingTitle
                            // to null before the category title is applied.
                            binding.etTitleEditChecklist.setText("",TextView.BufferType.EDITABLE)
                            binding.etTitleEditChecklist.clearFocus()
                            getCheckListViewModel().updateTitle(it.title)
                        }
                    }
                }
            }
        }

    }

    override fun setupViews() {
        AnalyticsLogger.logEvent("CHECK_LIST_EDIT_SCREEN")

        binding.apply {
            val title = etTitleEditChecklist.text.toString()
            if (title.isNotEmpty() ){
                if (!title.equals(StringResolver.getString(context,R.string.todo_list),ignoreCase = true)){
                    isDefaultTitle=false
                }
            }
            etTitleEditChecklist.setText(navArgs.previousList.title)
            // Seeds the view model with the stored items so that later edits can be compared
            // against the argument's list.
            getCheckListViewModel().addIntoCheckList(navArgs.previousList.todoList)
            roomDbViewModel.getAllUserCategories()
            roomDbViewModel.getAllVisibleUserCategories()

            rcvListEditChecklist.adapter = adapter

            // The banner is requested only while the fragment is attached to a context.
            context?.let { getBannerViewModel().loadBanner(BannerAdRequest(it),BannerAdKey.CHECKLIST_EDIT) }

            toolbarEditChecklist.apply {
                setNavigationOnClickListener {
                        Actions.vibrateDevice(requireContext())
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                setOnMenuItemClickListener { item->
                    when(item.itemId){
                        R.id.action_delete_this_checklist ->{
                            // Deletion is delegated to the confirmation helper together with the
                            // original checklist and the shared view model.
                            ConfirmationHelper.permanentlyDeletedChecklist(requireContext(),navArgs.previousList,roomDbViewModel)
                            true
                        }

                        else ->{
                            false
                        }
                    }
                }
            }

            mbAddItemEditChecklist.setOnClickListener {
                Actions.vibrateDevice(requireContext())
                Actions.shortToast(requireContext(),StringResolver.getString(context,R.string.new_item_added))
                // Each tap appends one empty item to the view model's list.
                getCheckListViewModel().addItem("")
            }

            mbSeeAllEditChecklist.setOnClickListener {
                Actions.vibrateDevice(requireContext())
                val action = FragmentEditChecklistDirections.actionEditChecklistToAllCheckLists()
                findNavController().navigate(action)
            }

            // Every change updates pendingTitle, with blank text giving null, and reruns the
            // existence check, passing the original title along.
            etTitleEditChecklist.addTextChangedListener(
                onTextChanged = { sequence, start, before, count->
                    pendingTitle = sequence?.toString()?.takeIf { it.isNotBlank() }
                    roomDbViewModel.isTitleExists(sequence.toString(),navArgs.previousList.title)
                }
            )

            mbEditCategoryEditChecklist.setOnClickListener {
                Actions.vibrateDevice(requireContext())
                val action = FragmentEditChecklistDirections.actionEditChecklistToEditCategories()
                findNavController().navigate(action)
            }
        }
    }


    /**
     * Fixes the JVM name of the getter that the rest of the fragment uses to reach the view model.
     */
    @JvmName("checkListViewModelOf")
    fun getCheckListViewModel() = checkListViewModel

    override fun onDestroy() {
        // The banner stored under this key is removed before the fragment itself is torn down.
        getBannerViewModel().removeBanner(BannerAdKey.CHECKLIST_EDIT)
        super.onDestroy()
    }
}
