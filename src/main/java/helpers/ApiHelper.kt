package helpers

import com.soltafen.all.languages.translator.free.voice.translation.commons.api.translations.interfaces.RetrofitApiInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL

/** Builds V3's translation service for a request address: Retrofit on the address's host, replies read by Gson. */
object ApiHelper {
    /** Null when query is no valid http(s) address. */
    @JvmStatic
    fun createApiInterface(query: String): RetrofitApiInterface? {
        val url = try {
            URL(query)
        } catch (e: Exception) {
            return null
        }
        val port = if (url.port == -1) "" else ":" + url.port
        return Retrofit.Builder()
            .baseUrl(url.protocol + "://" + url.host + port + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(RetrofitApiInterface::class.java)
    }
}
