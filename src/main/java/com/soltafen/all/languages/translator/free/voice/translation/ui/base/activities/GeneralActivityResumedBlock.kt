/*
 * Wraps a no-argument block so that invoking this object runs it and returns its result.
 */
package com.soltafen.all.languages.translator.free.voice.translation.ui.base.activities

import kotlin.jvm.internal.Lambda

class GeneralActivityResumedBlock(private val block: Function0<*>): Lambda<Any?>(0), Function0<Any?>{
    override fun invoke(): Any? {
        return block()
    }
}
