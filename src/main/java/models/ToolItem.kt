package models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/** A tool of V3's A/B translation tab: its icon and name, and a switch where the tool has one (the screen translator). */
data class ToolItem(
    val id: Int,
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int,
    val hasSwitch: Boolean,
    val isSwitchChecked: Boolean
)
