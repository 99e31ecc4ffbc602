/*
 * Each function passes its receiver as the first argument of one AppUtils static method and
 * returns that method's result, so Kotlin and Java callers reach the same code. The view and
 * drawable receivers may be null and are passed on unchanged.
 */
package app.helper

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView

/*
 * Receiver-style forms of the AppUtils helpers, for Kotlin screens (ActivityAddNote, ActivityTrashMain).
 */

fun View?.setRippleColor(color: Int) = AppUtils.setRippleColor(this, color)

fun AppCompatImageView?.tintAppCompatImageView(color: Int) = AppUtils.tintAppCompatImageView(this, color)

fun AppCompatEditText?.tintAppCompatCursor(color: Int) = AppUtils.tintAppCompatCursor(this, color)

fun Drawable?.tintDrawable(color: Int) = AppUtils.tintDrawable(this, color)

fun AppCompatActivity.showMessageRes(messageResId: Int) = AppUtils.showMessageRes(this, messageResId)

/**
 * Forwards to setStatusBarColorAndStyle, passing the bar color before the icon color.
 */
fun AppCompatActivity.tintSystemBars(statusBarColor: Int, iconColor: Int) =
    AppUtils.setStatusBarColorAndStyle(this, statusBarColor, iconColor)

fun Int.getContrastingTextColor(): Int = AppUtils.getContrastingTextColor(this)

fun Int.withAlpha(alpha: Float): Int = AppUtils.withAlpha(this, alpha)

/**
 * Has the same target as tintDrawable, under a shorter name for the call site.
 */
fun Drawable?.tint(color: Int) = AppUtils.tintDrawable(this, color)

fun AppCompatImageView?.tint(color: Int) = AppUtils.tintAppCompatImageView(this, color)
