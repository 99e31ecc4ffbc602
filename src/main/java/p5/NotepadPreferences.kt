package p5

import android.content.SharedPreferences

/**
 * V2's app settings file ("app_preferences", made by V2's utilsModules), read and written through
 * [preferences] (the live-OCR flash switch keeps "ocr_flash_enable" there).
 */
class NotepadPreferences(val preferences: SharedPreferences)
