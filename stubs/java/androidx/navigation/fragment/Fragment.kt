// Stand-in for androidx.navigation:navigation-fragment-ktx (findNavController), which Maven Central does not serve
// here. Only the members the app calls: the NavController of the NavHostFragment that holds the fragment.
@file:JvmName("FragmentKt")
package androidx.navigation.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)
