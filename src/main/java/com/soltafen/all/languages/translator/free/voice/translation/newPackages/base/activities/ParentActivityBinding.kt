/*
 * Adapts a ParentActivity into a no-argument ViewBinding factory that inflates through the
 * activity's bindingFactory and layoutInflater on each invoke.
 */
package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.activities

import androidx.viewbinding.ViewBinding

 internal class ParentActivityBinding(private val activity: ParentActivity<*>) : () -> ViewBinding {
    override fun invoke(): ViewBinding {
        return activity.bindingFactory.invoke(activity.layoutInflater)
    }
}
