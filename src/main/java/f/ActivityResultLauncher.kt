package f

/** androidx's launcher of a registered activity result, under the package V3's file translator imports it from. */
typealias ActivityResultLauncher<I> = androidx.activity.result.ActivityResultLauncher<I>
