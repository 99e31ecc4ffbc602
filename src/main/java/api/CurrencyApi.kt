package api

import retrofit2.http.GET
import retrofit2.http.Query

/** Exchange rates of one base currency against the others. */
data class CurrencyRates(val base: String?, val rates: Map<String, Double>?)

/** The currency rates server (Retrofit). */
interface CurrencyApi {
    @GET("latest")
    suspend fun fetchRates(@Query("base") base: String): CurrencyRates
}
