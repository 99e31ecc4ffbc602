/*
 * Runs the given block when invoked and returns its value; launchWhenResumed passes it to
 * withResumed.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.base.fragments

import kotlin.jvm.internal.Lambda

class BaseFragmentResumedBlock(private val block: Function0<*>): Lambda<Any?>(0), Function0<Any?>{
    override fun invoke(): Any? {
        return block()
    }
}
