package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The time (milliseconds) written in the pattern given, e.g. "dd-MMM-yyyy". */
fun Long.toFormattedDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
