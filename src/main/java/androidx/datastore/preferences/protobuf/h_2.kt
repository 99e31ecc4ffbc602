package androidx.datastore.preferences.protobuf

/**
 * Stand-in for the steps V2's screens run once a native ad has loaded (which step: the number; R8 merged them
 * into this package): ads are not rebuilt here and none loads, so nothing runs it.
 */
class h_2(private val step: Int) : () -> Unit {
    override fun invoke() {}
}
