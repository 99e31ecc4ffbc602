package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/** The dictionary server (Retrofit): the same entries call as the program's dictionary. */
interface SimpleDictionaryApi {
    @GET("api/v2/entries/en/{word}")
    suspend fun fetch(@Path("word") word: String): Response<ResponseBody>
}
