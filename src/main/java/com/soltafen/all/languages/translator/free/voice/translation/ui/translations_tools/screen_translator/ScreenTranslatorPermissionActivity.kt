/*
 * Gates the screen translator behind two grants: drawing over other apps and this app's
 * accessibility service. onResume rechecks both through updateDisplayPermissionState and
 * updateAccessibilityState, caches the results in the two flags, swaps status icons and warnings,
 * and enables the start button only when both hold. The permission buttons call the same update
 * methods with true, which open system settings through result launchers. Those launcher callbacks
 * recheck with false, and onResume refreshes the flags on return. The start button returns
 * RESULT_OK with "st_permission" set to 1. The accessibility observer is registered before
 * settings open and unregistered in onDestroy.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.translations_tools.screen_translator

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import utils.logError as loge
import extensions.setOnClickAction as setOnClick
import com.soltafen.all.languages.translator.free.voice.translation.R
import com.soltafen.all.languages.translator.free.voice.translation.helpers.services.ScreenAccessibilityService
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity
import com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities.notepadPreferences
import databinding.ActivityScreenTranslatorPermissionBinding
import databinding.DialogAccessibiltiyBinding
import databinding.DialogHowToBinding
import databinding.DialogStPrivacyBinding
import images.loadImageResource
import observers.SettingsContentObserver
import app.helper.AppUtils.canDrawOverlays
import app.helper.AppUtils.isAccessibilityServiceEnabled as isAccessibilityEnabled
import screen.getScreenHeight
import screen.getScreenWidth

class ScreenTranslatorPermissionActivity : BaseActivity<ActivityScreenTranslatorPermissionBinding>(R.layout.activity_screen_translator_permission) {

    /**
     * Cached result of the last accessibility check. Only onResume assigns it. The accessibility
     * button and the start button read it.
     */
    private var accessibilityPermissionGranted = false

    // Registered on the enabled accessibility services setting while the user is sent to the settings screen
    private val accessibilityObserver = SettingsContentObserver(this, Handler(Looper.getMainLooper()), 1)
    /**
     * Cached overlay check result. Like the accessibility flag, only onResume writes it. The
     * display button and the start button read it.
     */
    private var displayPermissionGranted = false

    /**
     * Runs when the user comes back from accessibility settings. Passing false rechecks and
     * updates the icon without reopening settings. The returned value is dropped, so the cached
     * flag waits for onResume.
     */
    private val accessibilitySettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateAccessibilityState(false)
    }

    /**
     * Rechecks the overlay grant after the settings screen returns. False keeps it from launching
     * settings again, and onResume then refreshes the flag and warning.
     */
    private val overlaySettingsLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        updateDisplayPermissionState(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.also { binding ->

            setSupportActionBar(binding.toolbarLayout.toolbar)

            // Toolbar:
            binding.toolbarLayout.btnBack.setOnClick { onBackPressed() }
            binding.toolbarLayout.titleText.text = getString(R.string.tool_title_screen_translator)

            // Accessibility Layout:
            binding.btnPermissionAccessibility.setOnClick {
                // When the service is already enabled, a tap does nothing. Otherwise a consent
                // dialog must be accepted before settings open.
                if (!accessibilityPermissionGranted) {

                    val dialog = Dialog(this@ScreenTranslatorPermissionActivity)
                    val dialogBinding = DataBindingUtil.inflate<DialogAccessibiltiyBinding>(LayoutInflater.from(this@ScreenTranslatorPermissionActivity), R.layout.dialog_accessibiltiy, null, false)
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog.setContentView(dialogBinding.root)
                    // Outside touches don't close this dialog, so the user must press Cancel or
                    // Accept.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    dialogBinding.dialogLayout.requestLayout()
                    // Dialog width is 90% of the screen width, for example 1080 px gives 972 px.
                    dialogBinding.dialogLayout.layoutParams.width = (getScreenWidth(this@ScreenTranslatorPermissionActivity) * 0.90).toInt()
                    // Accept is enabled only while the consent box is checked. Unchecking it
                    // disables Accept again.
                    dialogBinding.acceptCheckBox.setOnCheckedChangeListener { _, isChecked ->
                        dialogBinding.btnAccept.isEnabled = isChecked
                    }
                    dialogBinding.btnCancel.setOnClick { dialog.dismiss() }
                    dialogBinding.btnAccept.setOnClick {
                        // The flag is checked again before updateAccessibilityState(true)
                        // registers the observer and opens settings. This skips that step if the
                        // flag became true while the dialog was open.
                        if (!accessibilityPermissionGranted) {
                            updateAccessibilityState(true)
                        }
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }

            // Accessibility How To Button:
            binding.btnHowEnableAccessibility.setOnClick { showHowToDialog(this, 2) }

            // Display Layout:
            binding.btnPermissionDisplay.setOnClick {
                // Only when the overlay grant is missing does this open the overlay settings
                // screen, via overlaySettingsLauncher.
                if (!displayPermissionGranted) {
                    updateDisplayPermissionState(true)
                }
            }

            // Display How To Button:
            binding.btnHowEnableDOA.setOnClick { showHowToDialog(this, 1) }

            // Privacy Button:
            binding.btnPrivacyPolicy.setOnClick {
                val dialog = Dialog(this@ScreenTranslatorPermissionActivity)
                // Privacy dialog sized to 95% width and 70% height, for example 1080 by 2400 px
                // gives 1026 by 1680 px.
                val dialogBinding = DataBindingUtil.inflate<DialogStPrivacyBinding>(LayoutInflater.from(this), R.layout.dialog_st_privacy, null, false)
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                dialog.setContentView(dialogBinding.root)
                dialog.setCanceledOnTouchOutside(true)
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialogBinding.dialogLayout.requestLayout()
                dialogBinding.dialogLayout.layoutParams.width = (getScreenWidth(this) * 0.95).toInt()
                dialogBinding.dialogLayout.layoutParams.height = (getScreenHeight(this@ScreenTranslatorPermissionActivity) * 0.7).toInt()
                dialogBinding.btnPrivacyPolicy.setOnClick {
                    try {
                        // Opens the privacy link in an external viewer. If no app can handle it,
                        // the exception is logged, and the dialog is dismissed either way.
                        val intent = Intent(Intent.ACTION_VIEW, getString(R.string.privacy_link).toUri())
                        startActivity(intent)
                    } catch (e: Exception) {
                        loge("privacyPolicy", e)
                    }
                    dialog.dismiss()
                }
                dialogBinding.btnOk.setOnClick { dialog.dismiss() }
                dialog.show()
            }

            // Start Button:
            binding.btnStartScreenTranslator.setOnClick {
                // Both cached flags must be true. onResume also disables the button otherwise, so
                // this is a second guard.
                if (displayPermissionGranted && accessibilityPermissionGranted) {
                    val resultIntent = Intent()
                    resultIntent.putExtra("st_permission", 1)
                    setResult(RESULT_OK, resultIntent)
                    finish()
                }
            }

            // Scroll view:
            runDelayed(500) {
                if (!isFinishing && !isDestroyed) {
                    try {
                        // The view's own bottom coordinate is used as the vertical scroll offset.
                        // The scroll view clamps any offset beyond its content.
                        binding.scrollView.scrollTo(0, binding.scrollView.bottom)
                    } catch (e: Exception) {
                        loge("scrollViewTAG", e)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // The observer is registered only after the user accepts the accessibility dialog. The
        // call sits in a try so a failure is logged and super.onDestroy still runs.
        try {
            contentResolver.unregisterContentObserver(accessibilityObserver)
        } catch (e: Exception) {
            loge("unregisterAccessibilityObserverTAG", e)
        }
        super.onDestroy()
    }

    /**
     * Runs on first display and on every return from a settings screen, so the grants are read
     * fresh each time.
     */
    override fun onResume() {
        super.onResume()
        try {

            binding.also { binding ->

                displayPermissionGranted = updateDisplayPermissionState(false).also { granted ->
                    if (granted) {
                        binding.displayStatusIcon.setImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.ic_permission_done)
                        binding.displayWarning.isVisible = false
                    } else {
                        binding.displayStatusIcon.setImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.ic_permission_warning)
                        binding.displayWarning.isVisible = true
                    }
                }

                // Besides returning the state, updateAccessibilityState also stores it in
                // notepadPreferences on every resume.
                accessibilityPermissionGranted = updateAccessibilityState(false).also { granted ->
                    if (granted) {
                        binding.accessibilityStatusIcon.setImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.ic_permission_done)
                        binding.accessibilityWarning.isVisible = false
                    } else {
                        binding.accessibilityStatusIcon.setImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.ic_permission_warning)
                        binding.accessibilityWarning.isVisible = true
                    }
                }

                // Start is enabled only when both grants are present, for example overlay granted
                // but accessibility off leaves it disabled.
                binding.btnStartScreenTranslator.isEnabled = (displayPermissionGranted && accessibilityPermissionGranted)
            }

        } catch (e: Exception) {
            // Any failure while refreshing is logged. The flags and views keep whatever values
            // were set before the exception.
            loge("onResumeTAG", e)
        }
    }

    /**
     * A kind of 1 shows the overlay guide and 2 shows the accessibility guide. Any other value
     * leaves the layout's default image and texts. The dialog takes 95% of screen width.
     */
    private fun showHowToDialog(context: Activity, kind: Int) {
        val dialog = Dialog(context)
        val binding = DataBindingUtil.inflate<DialogHowToBinding>(LayoutInflater.from(context), R.layout.dialog_how_to, null, false)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.dialogLayout.requestLayout()
        binding.dialogLayout.layoutParams.width = (getScreenWidth(this) * 0.95).toInt()
        val title = binding.titleText
        val desc = binding.messageText
        val animation = binding.ivAnimPermission
        when (kind) {

            // Display:
            1 -> {
                animation.loadImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.st_permission_doa)
                title.text = context.getString(R.string.how_to_enable_display)
                desc.text = context.getString(R.string.how_to_enable_display_message)
            }

            // Accessibility:
            2 -> {
                animation.loadImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.st_permission_accessibility)
                title.text = context.getString(R.string.how_to_enable_accessibility)
                desc.text = context.getString(R.string.how_to_enable_accessibility_message)
            }
        }
        binding.btnOk.setOnClick { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Returns true only when overlays can be drawn. When the grant is missing it returns false
     * even after launching settings, because the outcome arrives later through
     * overlaySettingsLauncher.
     */
    private fun updateDisplayPermissionState(openSettingsIfNeeded: Boolean): Boolean {

        if (canDrawOverlays(this)) {

            binding.displayStatusIcon.setImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.ic_permission_done)
            return true

        } else {

            diComponent.notepadPreferences.setAccessibilityGranted(false)
            binding.displayStatusIcon.setImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.ic_permission_warning)

            if (openSettingsIfNeeded) {
                val launcher = overlaySettingsLauncher
                try {
                    // The package URI opens this app's own overlay toggle. If no activity handles
                    // that action, launch throws ActivityNotFoundException and the general
                    // application settings list opens instead.
                    val intent: Intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(("package:" + packageName).toUri())
                    launcher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    val intent: Intent = Intent(Settings.ACTION_APPLICATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    launcher.launch(intent)
                }
            }
        }

        return false
    }

    /**
     * Checks whether the service is enabled and mirrors the answer into notepadPreferences in both
     * branches. It opens settings only when asked and the service is off, and returns false in
     * that case.
     */
    private fun updateAccessibilityState(openSettingsIfNeeded: Boolean): Boolean {
        if (isAccessibilityEnabled(this)) {

            binding.accessibilityStatusIcon.setImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.ic_permission_done)
            diComponent.notepadPreferences.setAccessibilityGranted(true)

            return true

        } else {
            diComponent.notepadPreferences.setAccessibilityGranted(false)
            binding.accessibilityStatusIcon.setImageResource(com.soltafen.all.languages.translator.free.voice.translation.R.drawable.ic_permission_warning)
            if (openSettingsIfNeeded) {
                try {
                    val observer = accessibilityObserver
                    // Watches only the exact secure setting listing enabled accessibility
                    // services, not its descendants.
                    contentResolver.registerContentObserver(Settings.Secure.getUriFor(Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES), false, observer)
                } catch (e: Exception) {
                    loge("registerAccessibilityObserverTAG", e)
                }
                // Settings open even if registering the observer failed, because that failure is
                // only logged.
                openAccessibilitySettings()
            }
        }
        return false
    }

    /**
     * Tries four ways to reach the service's settings, each in a nested catch. First the installed
     * service detail screen, then SubSettings with the service fragment, then accessibility
     * settings with highlight arguments, and finally plain accessibility settings. If the last one
     * fails, nothing further happens.
     */
    private fun openAccessibilitySettings() {
        val settingsLauncher = accessibilitySettingsLauncher
        val service = ScreenAccessibilityService::class.java
        val serviceName = ComponentName(packageName, service.name)
        // Flattened as packageName, a slash, then the service's fully qualified class name.
        // Settings uses this string to find the entry.
        val serviceId = serviceName.flattenToString()
        val settingsArguments = Bundle()
        try {
            // The same key is placed both in the nested arguments bundle and as a direct extra, so
            // either way of reading it finds the service.
            settingsArguments.putString(":settings:fragment_args_key", serviceId)
            val serviceIntent = Intent()
            // This explicit activity lives in the system settings app. On devices without it,
            // launch throws and control moves to the next attempt.
            serviceIntent.component = ComponentName(
                "com.android.settings",
                "com.android.settings.Settings\$AccessibilityInstalledServiceActivity"
            )
            serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            serviceIntent.putExtra(":settings:fragment_args_key", serviceId)
            serviceIntent.putExtra(":settings:show_fragment_args", settingsArguments)
            settingsLauncher.launch(serviceIntent)
        } catch (_: Exception) {
            try {
                val serviceIntent = Intent()
                serviceIntent.action = Settings.ACTION_ACCESSIBILITY_SETTINGS
                // Second attempt: SubSettings asked to show the installed service fragment by
                // name, with the same highlight arguments.
                serviceIntent.component = ComponentName("com.android.settings", "com.android.settings.SubSettings")
                serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                serviceIntent.putExtra(":android:show_fragment", "com.android.settings.accessibility.InstalledAccessibilityService")
                serviceIntent.putExtra(":settings:fragment_args_key", serviceId)
                serviceIntent.putExtra(":settings:show_fragment_args", settingsArguments)
                settingsLauncher.launch(serviceIntent)
            } catch (_: Exception) {
                try {
                    // Third attempt drops the explicit component and relies on the standard
                    // accessibility settings action. The highlight extras are kept.
                    val serviceIntent = Intent()
                    serviceIntent.action = Settings.ACTION_ACCESSIBILITY_SETTINGS
                    serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    serviceIntent.putExtra(":settings:fragment_args_key", serviceId)
                    serviceIntent.putExtra(":settings:show_fragment_args", settingsArguments)
                    settingsLauncher.launch(serviceIntent)
                } catch (_: Exception) {
                    // Last resort with no extras. A failure here is ignored, and the user stays on
                    // this screen with the warning still shown.
                    try {settingsLauncher.launch(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS))} catch (_: Exception) { }
                }
            }
        }
    }
}
