/*
 * Builds a data binding for an activity when invoked: the layout is inflated through the
 * activity's layout inflater with no parent and not attached, then the result is cast to T.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.activities.BaseActivity

internal class ActivityBindingInitializer<T : ViewDataBinding>(
    private val activity: BaseActivity<*>,
    private val layoutId: Int
) : Function0<T> {
    override fun invoke(): T {
        return (DataBindingUtil.inflate(
            activity.layoutInflater,
            layoutId,
            null,
            false
        ) as T)
    }
}
