package nb

/** Text checks of V3's dictionary screen (R8 renamed the package). */
object StringHelper {
    /** Whether the text is null, empty or only white space. */
    @JvmStatic
    fun isBlankText(text: String?): Boolean = text.isNullOrBlank()
}
