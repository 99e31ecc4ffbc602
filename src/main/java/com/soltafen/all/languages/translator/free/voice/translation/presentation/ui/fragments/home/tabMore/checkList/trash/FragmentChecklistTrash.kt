/*
 * Lists trashed checklists from the activity-scoped RoomDbViewModel. setupViews starts the trash
 * query and attaches the adapter, and observeViewModels maps each Resource state onto the progress
 * bar, the empty label and the list. A banner keyed CHECKLIST_TRASH is loaded on setup and removed
 * in onDestroy. The toolbar menu hands permanent deletion of all checklists to a confirmation
 * helper.
 */
package com.soltafen.all.languages.translator.free.voice.translation.presentation.ui.fragments.home.tabMore.checkList.trash

import analytics.AnalyticsLogger

import ah.BaseFragment

import androidx.core.view.isVisible

import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.ads.banner.presentation.enums.BannerAdKey
import com.soltafen.all.languages.translator.free.voice.translation.presentation.viewModels.roomDb.RoomDbViewModel

import lh.FragmentChecklistTrashBinding

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import qh.CheckListTrashAdapter

import ads.BannerAdRequest

class FragmentChecklistTrash :
    BaseFragment<FragmentChecklistTrashBinding>(FragmentChecklistTrashBinding::inflate) {

    private val roomDbViewModel by activityViewModel<RoomDbViewModel>()
    /**
     * Created on first use; the adapter's callback shows a short toast with no arguments.
     */
    private val trashAdapter by lazy { CheckListTrashAdapter { ToastHelper.shortToast() } }


    override fun observeViewModels() {
        getRoomDbViewModel().lstChecklistTrash.observe(viewLifecycleOwner) {
            // Loading shows the spinner and hides the empty label, while Error hides both, shows
            // the message and clears the list, so an error never shows the empty placeholder.
            when(it){
                is Resource.Loading ->{
                    binding.progressBarChecklistTrash.isVisible=true
                    binding.mtvEmptyChecklistTrash.isVisible=false
                }
                is Resource.Error ->{
                    binding.progressBarChecklistTrash.isVisible=false
                    it.message.showTopShortToast(requireActivity())
                    trashAdapter.submitList(emptyList())
                    binding.mtvEmptyChecklistTrash.isVisible=false
                }
                is Resource.Success ->{
                    binding.progressBarChecklistTrash.isVisible=false
                    // An empty result shows the placeholder label and clears the adapter.
                    if (it.data.isEmpty()){
                        trashAdapter.submitList(emptyList())
                        binding.mtvEmptyChecklistTrash.isVisible=true
                    }else{
                        // A non-empty result is handed to the adapter as is.
                        trashAdapter.submitList(it.data)
                    }
                }
            }
        }

        // The progress bar follows only the trash query, whatever the banner's loading state.
        getBannerViewModel().isLoading.observe(viewLifecycleOwner) {
            binding.progressBarChecklistTrash.isVisible =
                getRoomDbViewModel().lstChecklistTrash.value is Resource.Loading
        }

        getBannerViewModel().adView.observe(viewLifecycleOwner) {
            // A null ad view hides the banner frame; any other view is shown in it.
            if (it == null){
                binding.flBannerChecklistTrash.hide()
            }else{
                binding.flBannerChecklistTrash.showBanner(it)
            }
        }

        getBannerViewModel().adSize.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // Reserves the banner's height in pixels so the frame keeps its size.
            binding.flBannerChecklistTrash.minimumHeight = it.getHeightInPixels(requireContext())
        }
    }

    override fun setupViews() {
        AnalyticsLogger.logEvent("CHECK_LIST_TRASH_SCREEN")

        // The query starts before the adapter is attached, and its results arrive later through
        // the lstChecklistTrash observer.
        getRoomDbViewModel().loadChecklistTrash()

        binding.apply {
            rcvListChecklistTrash.adapter = trashAdapter

            // The banner is requested only while the fragment is attached to a context.
            context?.let { BannerAdRequest(it)
                    .run {  getBannerViewModel().loadBanner(this,BannerAdKey.CHECKLIST_TRASH) } }

            toolbarChecklistTrash.apply {
                setNavigationOnClickListener {
                        Actions.vibrateDevice(requireContext())
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                }
                setOnMenuItemClickListener { item->
                    when(item.itemId){
                        R.id.action_permanently_delete ->{
                            // Deletion of every trashed checklist goes through the confirmation
                            // helper with the shared view model.
                            ConfirmationHelper.permanentlyDeleteAllChecklists(requireContext(),roomDbViewModel)
                            true
                        }

                        else ->{
                            false
                        }
                    }
                }
            }
        }
    }

    /**
     * Fixes the JVM name of the getter that the observers use to reach the shared view model.
     */
    @JvmName("roomDbViewModelOf")
    fun getRoomDbViewModel() = roomDbViewModel

    override fun onDestroy() {
        // The banner stored under this key is removed before the fragment is torn down.
        getBannerViewModel().removeBanner(BannerAdKey.CHECKLIST_TRASH)
        super.onDestroy()
    }
}
