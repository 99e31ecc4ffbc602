package com.soltafen.all.languages.translator.free.voice.translation.newPackages.base.activities

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * An activity whose content is the binding that bindingFactory inflates: the binding is made on
 * first use and set as the content view in onCreate.
 */
abstract class ParentActivity<T : ViewBinding>(val bindingFactory: (LayoutInflater) -> T) : AppCompatActivity() {

    @Suppress("UNCHECKED_CAST")
    val binding: T by lazy { ParentActivityBinding(this).invoke() as T }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
    }
}
