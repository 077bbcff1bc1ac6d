/*
 * Declares the suspend HTTP calls that Retrofit turns into requests for the backend, the numbered
 * upload hosts and any URL the caller passes in. Most backend calls post a single form field named
 * "parameters", which the caller builds in full, and parse the JSON reply into the model type
 * named in the return type. Each call returns Retrofit's Response rather than the bare body, so
 * the caller must check the HTTP status and handle a null body on non-2xx replies. Paths that
 * start with "/" resolve against the host of the Retrofit base URL and replace any path that base
 * URL has.
 */
package zalroria.zalrirex.ikarasdk.core.api

import app.model.data.ContentMessage
import app.model.data.FriendsStatusResponse
import app.model.data.GiftList
import app.model.data.GiftResponse
import app.model.data.ExpiredResponse
import app.model.data.LuckyGiftData
import app.model.data.LuckyGiftHistory
import app.model.data.LuckyGiftsResponse
import app.model.data.ResponseBase
import app.model.data.SongMeta
import app.model.data.SongResponse
import app.model.data.StreamConfig
import app.model.data.UserPage
import app.model.data.YoutubeRequestConfig
import app.model.data.YoutubeVideo
import app.model.data.video.VideoList

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

import okhttp3.MultipartBody
import okhttp3.ResponseBody

interface RetrofitService {
    /**
     * Every backend call with a fixed "/vNN.Name" path repeats this header set and the form
     * encoding. The version prefix belongs to the path and is sent exactly as written, so calls on
     * different prefixes sit side by side.
     */
    @POST("/v28.GetFriendsStatus")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getFriendsStatus(@Field("parameters") parameters: String): Response<FriendsStatusResponse>


    /**
     * The absolute URL ignores the base URL. The integer fills the host name, so 3 gives
     * data3.upload-server.example:8080. Retrofit sends the *_TIMEOUT entries as plain request
     * headers, and any effect they have on timeouts needs an interceptor that reads them.
     */
    @POST("http://data{defaultServer}.upload-server.example:8080/webapp/FileUpload")
    @Headers("CONNECT_TIMEOUT:3", "READ_TIMEOUT:3", "WRITE_TIMEOUT:3")
    @Multipart
    suspend fun fileUploadForMixClientAudio(@Path("defaultServer") defaultServer: Int, @Part file: MultipartBody.Part): Response<ResponseBody>

    @POST("http://data{defaultserver}.upload-server.example:8080/webapp/FileUploadForIos")
    @Headers("CONNECT_TIMEOUT:3", "READ_TIMEOUT:3", "WRITE_TIMEOUT:3")
    @Multipart
    suspend fun fileUploadForVip(@Path("defaultserver") defaultserver: Int, @Part param: MultipartBody.Part): Response<ResponseBody>


    /**
     * This follows the same pattern as the two uploads above but uses its own servlet path. Each
     * upload sends a single multipart part and returns the raw reply body.
     */
    @POST("http://data{defaultServer}.upload-server.example:8080/webapp/FileUploadForMp4")
    @Headers("CONNECT_TIMEOUT:3", "READ_TIMEOUT:3", "WRITE_TIMEOUT:3")
    @Multipart
    suspend fun fileUploadForVideo(@Path("defaultServer") defaultServer: Int, @Part param: MultipartBody.Part): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    @POST("/v22.GetBpmAndKeySong")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getBpmAndKeySong(@Field("parameters")parameters: String): Response<SongMeta>

    @POST("/v4.GetSong")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getSong(@Field("parameters")parameters: String): Response<SongResponse>

    @POST("/v4.GetLyric")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getLyric(@Field("parameters")parameters: String): Response<ContentMessage>

    @POST("/v25.GetAndroidLatency")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getAndroidLatency(@Field("parameters")parameters: String): Response<StreamConfig>

    @POST("/v33.GetYoutubeMp3Link")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getYtMp3Link(@Field("parameters")parameters: String): Response<YoutubeVideo>

    @POST("/v35.GetYTPattern")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getYTPattern(@Field("parameters")parameters: String): Response<YoutubeRequestConfig>

    /**
     * The caller supplies the full target URL and its query pairs. An empty map adds no query
     * string.
     */
    @POST
    suspend fun ytPatternPost(@Url url: String, @QueryMap queryMap: Map<String, String>): Response<ResponseBody>

    /**
     * This Kotlin overload adds request headers from a map. Retrofit handles each overload as a
     * separate method, so both can be called.
     */
    @POST
    suspend fun ytPatternPost(@Url url: String, @HeaderMap headerMap: Map<String, String>, @QueryMap queryMap: Map<String, String>): Response<ResponseBody>

    /**
     * This is the GET counterpart of ytPatternPost without extra headers. It returns the raw body
     * for the caller to parse.
     */
    @GET
    suspend fun ytPatternGet(@Url url: String, @QueryMap queryMap: Map<String, String>): Response<ResponseBody>

    /**
     * This is the GET variant with caller-supplied headers in addition to the query pairs.
     */
    @GET
    suspend fun ytPatternGet(@Url url: String, @HeaderMap headerMap: Map<String, String>, @QueryMap queryMap: Map<String, String>): Response<ResponseBody>

    @POST("/v35.GetLinkMp4Lv1")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getLinkMp4Lv1(@Field("parameters")parameters: String): Response<VideoList>

    @POST
    @FormUrlEncoded
    suspend fun getYtMp4Url(@Url url: String, @Field("parameters")parameters: String): Response<VideoList>


    /**
     * The live-room calls below carry no fixed headers beyond the shared set. Sending a gift
     * returns only the common ResponseBase result.
     */
    @POST("/v33.SendGiftInLiveRoom")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun sendGiftInLiveRoom(@Field("parameters")parameters: String): Response<ResponseBase>

    @POST("/v30.TopUsersInLiveRoom")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun topUsersInLiveRoom(@Field("parameters")parameters: String): Response<UserPage>


    @POST("/v25.UnblockNick")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun unblockNick(@Field("parameters")parameters: String): Response<ResponseBase>


    /**
     * Renewal replies with ExpiredResponse rather than ResponseBase, so the caller can read expiry
     * data from it.
     */
    @POST("/v28.RenewLiveRoom")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun renewLiveRoom(@Field("parameters")parameters: String): Response<ExpiredResponse>

    /**
     * Promoted and Degraded take the same field and share ResponseBase, so they differ only in
     * path.
     */
    @POST("/v32.Promoted")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun promoted(@Field("parameters")parameters: String): Response<ResponseBase>

    @POST("/v32.Degraded")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun degraded(@Field("parameters")parameters: String): Response<ResponseBase>


    /**
     * The family membership calls both return only the base result object.
     */
    @POST("/v32.AcceptInviteJoinFamily")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun acceptInviteJoinFamily(@Field("parameters")parameters: String): Response<ResponseBase>

    @POST("/v32.ExpelFromFamily")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun expelFromFamily(@Field("parameters")parameters: String): Response<ResponseBase>


    /**
     * Friend removal and addition are v34 endpoints and are separate from the v28 friends-status
     * query at the top.
     */
    @POST("/v34.RemoveFriend")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun removeFriend(@Field("parameters")parameters: String): Response<ResponseBase>

    @POST("/v34.AddFriend")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun addFriend(@Field("parameters")parameters: String): Response<ResponseBase>

    /**
     * These calls cover the lucky-gift flow: listing, sending, taking, history and gifts given.
     * Only taking a gift returns a GiftResponse payload, while sending returns ResponseBase.
     */
    @POST("/v35.GetAllLuckyGifts")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getAllLuckyGifts(@Field("parameters")parameters: String): Response<LuckyGiftData>

    @POST("/v35.SendLuckyGift")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun sendLuckyGift(@Field("parameters")parameters: String): Response<ResponseBase>

    @POST("/v35.TakeLuckyGift")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun takeLuckyGift(@Field("parameters")parameters: String): Response<GiftResponse>

    @POST("/v35.GetLuckyGiftsHistory")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getLuckyGiftsHistory(@Field("parameters")parameters: String): Response<LuckyGiftHistory>

    @POST("/v35.GetAllLuckyGiftsGave")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getAllLuckyGiftsGave(@Field("parameters")parameters: String): Response<LuckyGiftsResponse>

    /**
     * This call returns the gift catalogue for a live room as a GiftList.
     */
    @POST("/v35.GetGiftsForLiveRoom")
    @Headers("Accept: application/json", "Accept-Encoding: gzip", "User-Agent: gzip")
    @FormUrlEncoded
    suspend fun getGiftsForLiveRoom(@Field("parameters")parameters: String): Response<GiftList>
}
