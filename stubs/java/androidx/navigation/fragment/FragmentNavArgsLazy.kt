// Stand-in for androidx.navigation:navigation-fragment-ktx (navArgs), which Maven Central does not serve here.
// Only the members the app calls: a fragment's safe-args arguments, read from its arguments bundle on first access.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavArgsLazy

inline fun <reified Args : NavArgs> Fragment.navArgs(): NavArgsLazy<Args> = NavArgsLazy(Args::class) {
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
}
