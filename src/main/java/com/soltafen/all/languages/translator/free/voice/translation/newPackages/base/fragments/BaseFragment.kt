/*
 * Extends ParentFragment with an AppComponent that is built on the first read of diComponent and
 * then reused by that fragment instance.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.fragments

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import di.AppComponent

abstract class BaseFragment<T : ViewBinding>(bindingFactory: (LayoutInflater) -> T) :
    ParentFragment<T>(bindingFactory) {
    val diComponent: AppComponent by lazy { AppComponent() }
}
