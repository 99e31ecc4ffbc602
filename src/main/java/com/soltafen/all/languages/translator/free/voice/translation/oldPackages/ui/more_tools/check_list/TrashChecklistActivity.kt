package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.more_tools.check_list

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ads.banners.enums.BannerType
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.livedata.EventLiveData
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.dialog.DialogHelper
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.interfaces.clicks.OnChecklistItemClickListener
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.helpers.models.CheckListItem
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

import listeners.setSafeOnClickListener

import databinding.TrashChecklistBinding

import admob.AdmobBannerManager

import adapter.ChecklistAdapter

import extensions.bannerConfig
import extensions.styleMenu
import extensions.stylePopupMenu

import utils.logException

import layouts.ChecklistSpanSizeLookup

/**
 * Activity that shows the Trash section of the checklist and allows the user
 * to restore or permanently delete checklist items. It also displays the
 * appropriate banner advertisements and handles interactions with the
 * underlying checklist data.
 */
class TrashChecklistActivity :
	BaseActivity<TrashChecklistBinding>(R.layout.activity_trash_checklist),
	OnChecklistItemClickListener {
	private val admobBannerAds by lazy { AdmobBannerManager() }

	/** The layout manager for grid/list split-view items */
	private lateinit var layoutManager: GridLayoutManager

	private val adapterChecklist by lazy {
		ChecklistAdapter(
			layoutCache = diComponent.sharedPreferenceUtils.checklistLayoutType,
			onItemClickListener = this,
		)
	}

	private val checkedChanges = EventLiveData<Boolean>()

	/** Delays banner loading until data is available */
	private var shouldLoadBanner = true


	/** Ensure back press is handled only once */
	private var backPressHandled = false

	// Track banner visibility for back press handling
	private var bannerVisible = false
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupToolbar()

		// Setup layout manager based on current layout cache

		val layoutCache = diComponent.sharedPreferenceUtils

		// Layout type 1 gives a single column. Any other value gives two, which matches the span
		// count passed to the lookup.
		layoutManager =
			if (layoutCache.checklistLayoutType == 1) {
				GridLayoutManager(this, 1)
			} else {
				GridLayoutManager(this, 2)
			}
		layoutManager.spanSizeLookup =
			ChecklistSpanSizeLookup(this, layoutCache, 2)
		binding.recyclerView.layoutManager = layoutManager
		binding.recyclerView.adapter = adapterChecklist


		diComponent
			.checklistRepository
			.getTrashItems()
			.asLiveData()
			.observe(this, data@{ items ->
				try {
					// Toggle visibility of the "empty" view
					binding.isEmpty = items.isEmpty()
				} catch (e: Exception) {
					"checklistValidation".logException(e)
				}
				adapterChecklist.submitList(items)
				// The list is submitted before this check so an emptied trash still clears the
				// adapter. Removing the banner here leaves shouldLoadBanner false, so the banner
				// is not loaded again when items come back.
				if (items.isEmpty()) {
					destroyBanner()

					return@data
				}
				// Runs once per activity instance, on the first non-empty list, so later emissions
				// do not reload the banner.
				if (shouldLoadBanner) {
					shouldLoadBanner = false
					admobBannerAds.loadBanner(
						this,
						binding.adsBannerPlaceHolder,
						getString(R.string.admob_banner_all_id),
						bannerConfig,
						diComponent.sharedPreferenceUtils.isAppPurchased,
						diComponent.internetManager.isInternetConnected,
						BannerType.TOP,
						{
							// Lets onBackPressed know there is a banner to remove first.
							loadedSuccessfully()
						}
					)
				}
			})
		// Go back when a true event arrives
		checkedChanges.observe(this) {
			// Only a true event leaves the screen, and it goes through callSuperBackPressed, so a
			// visible banner does not hold it back.
			if (!it) return@observe
			callSuperBackPressed()
		}
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_trash, menu)
		styleMenu(menu)
		return true
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == R.id.menu_delete_all) {
			val title = getString(R.string.delete_all_permanently)
			DialogHelper.showConfirmationDialog(
				activity = this,
				title = title,
				callback = {
					if (!it) return@showConfirmationDialog
					diComponent.checklistRepository.deleteAll()
				}
			)
			// The tap is consumed even when the dialog is declined.
			return true
		}


		return super.onOptionsItemSelected(item)
	}


	override fun onResume() {
		admobBannerAds.onResume()
		super.onResume()
	}

	override fun onPause() {
		admobBannerAds.onPause()
		super.onPause()
	}

	override fun onDestroy() {
		admobBannerAds.onDestroy()
		super.onDestroy()
	}

	/**
	 * Runs when the trash becomes empty or on the first back press while a banner is shown.
	 * Failures are logged so neither path crashes.
	 */
	private fun destroyBanner() {
		try {
			admobBannerAds.onDestroy()
			binding.apply {
				adsBannerPlaceHolder.removeAllViews()
				adsBannerPlaceHolder.visibility = View.GONE
			}
		} catch (e: Exception) {
			"destroyRemoveBanner".logException(e)
		}
	}


	/** Called when an item's options menu is requested */
	override fun onChecklistItemMenuClick(
		checkListItem: CheckListItem,
		anchor: View,
	) {
		val wrapper = ContextThemeWrapper(this, R.style.PopupMenu)
		val popup = PopupMenu(wrapper, anchor)
		popup.menu.also {
			popup.menuInflater.inflate(R.menu.menu_trash_option, it)
			stylePopupMenu(popup)
		}

		popup.setOnMenuItemClickListener {
			when (it?.itemId) {
				// Restore item from trash
				R.id.menu_restore -> {
					diComponent.checklistRepository.restore(checkListItem)
					true
				}

				// Delete item permanently
				R.id.menu_delete_from_trash -> {
					// Leaving only happens after the deletion is confirmed. Returning true just
					// closes the popup.
					diComponent.deleteConfirmation(this, checkListItem) {
						checkedChanges.onNext(true)
					}
					true
				}

				else -> false
			}
		}
		popup.show()
	}

	/** Handle tap on item to restore it */
	override fun onChecklistItemClick(checkListItem: CheckListItem) {

		val msg = getString(R.string.restore_message)
		val action = getString(R.string.restore)
		// Restoring happens only when the snackbar action is tapped. Tapping the item alone
		// changes nothing.
		val restoreBtnClick = { _: View ->
			diComponent.checklistRepository.restore(
				checkListItem
			)
		}

		this.let {
			// This return exits onChecklistItemClick itself, so no snackbar is built for a closing
			// activity.
			if (isFinishing || isDestroyed) return
			try {
				Snackbar
					.make(findViewById(android.R.id.content), msg, Snackbar.LENGTH_LONG)
					.setAction(action, restoreBtnClick)
					.show()
			} catch (e: Exception) {
				"showSnackbarTAG".logException(e)
			}
		}
	}

	/**
	 * Calls the base back handling directly, skipping the one-press guard and the banner check in
	 * onBackPressed.
	 */
	private fun callSuperBackPressed() {
		super.onBackPressed()
	}

	private fun setupToolbar() {
		setSupportActionBar(binding.layoutToolbar.toolbar)
		binding.layoutToolbar.btnBack.setSafeOnClickListener {
			onBackPressed()
		}
		binding.layoutToolbar.tvTitle.text = getString(R.string.trash)
	}

	/**
	 * Once a press leaves the screen, later presses return at once unless an earlier one
	 * threw. When a banner has loaded, a press removes the banner and stays on the screen
	 * instead of leaving.
	 */
	override fun onBackPressed() {
		try {
			if (backPressHandled) return
			backPressHandled = true
			if (bannerVisible) {
				destroyBanner()
				bannerVisible = false
				backPressHandled = false
			} else {
				super.onBackPressed()
			}
		} catch (e: Exception) {
			// Reset flag to allow subsequent back presses to be processed
			backPressHandled = false
		}
	}

	private fun loadedSuccessfully() {
		bannerVisible = true
	}
}
