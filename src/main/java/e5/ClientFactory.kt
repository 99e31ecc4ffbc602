package e5

import android.content.Context
import ua.ResultProvider
import va.ProviderFactory

/** Makes a store client over the application context; kind 2: the in-app update manager. */
class ClientFactory(private val context: Context, private val kind: Int) : ProviderFactory {
    override fun get(): Any = ResultProvider(context)
}
