package api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The translation server (Retrofit): the same translate_a/single call as the program's. */
interface TranslateApi {
    @GET("translate_a/single?client=gtx&dt=t")
    suspend fun translate(
        @Query("q") text: String,
        @Query("tl") targetLangCode: String,
        @Query("sl") sourceLangCode: String,
    ): Response<String>
}
