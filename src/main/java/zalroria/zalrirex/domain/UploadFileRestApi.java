/*
 * Declares the Retrofit endpoints used to send files to a numbered upload host, and to post
 * form-encoded requests whose whole payload is one "parameters" string. Every method returns a
 * Single of the raw Retrofit Response. With the RxJava adapter, that Single emits the Response
 * whatever its HTTP status, so callers must check the status and body themselves.
 */
package zalroria.zalrirex.domain;

import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

import zalroria.zalrirex.data.session.response.UpdateContactsResponse;
import zalroria.zalrirex.data.session.response.UpdateRecordingResponse;
import zalroria.zalrirex.data.session.response.UploadRecordingResponse;
import zalroria.zalrirex.data.session.response.YoutubeMp4Respone;

public interface UploadFileRestApi {

    /**
     * The absolute URL overrides the client's base URL. The int defaultserver is substituted into
     * the host name, so a value of 3 gives a host beginning with data3. The file is sent as the
     * only multipart part.
     */
    @Multipart
    @POST("http://data{defaultserver}.media-upload.example:8080/uploadweb/FileUpload")
    Single<Response<ResponseBody>> fileUploadForMixClient(@Path("defaultserver") int defaultserver, @Part MultipartBody.Part file);

    /**
     * Posts to the same endpoint path as fileUpload; the two differ only in name.
     */
    @Multipart
    @POST("http://data{defaultserver}.media-upload.example:8080/uploadweb/FileUploadForIos")
    Single<Response<ResponseBody>> fileUploadForVip(@Path("defaultserver") int defaultserver, @Part MultipartBody.Part file);

    /**
     * Shares its endpoint path with fileUploadForMp4.
     */
    @Multipart
    @POST("http://data{defaultserver}.media-upload.example:8080/uploadweb/FileUploadForMp4")
    Single<Response<ResponseBody>> fileUploadForMp4ForVip(@Path("defaultserver") int defaultserver, @Part MultipartBody.Part file);

    @Multipart
    @POST("http://data{defaultserver}.media-upload.example:8080/uploadweb/FileUploadForIos")
    Single<Response<ResponseBody>> fileUpload(@Path("defaultserver") int defaultserver, @Part MultipartBody.Part file);

    @Multipart
    @POST("http://data{defaultserver}.media-upload.example:8080/uploadweb/FileUploadForMp4")
    Single<Response<ResponseBody>> fileUploadForMp4(@Path("defaultserver") int defaultserver, @Part MultipartBody.Part file);

    /**
     * The leading slash resolves this path against the host root of the base URL rather than its
     * path. The youtubeId string is sent URL-encoded as the form field "parameters", with fixed
     * headers asking for JSON and gzip.
     */
    @FormUrlEncoded
    @Headers({
            "Accept: application/json",
            "Accept-Encoding: gzip",
            "User-Agent: gzip"
    })
    @POST("/v28.GetYtDirectLinks")
    Single<Response<YoutubeMp4Respone>> getYoutubeMp4Url(
            @Field("parameters") String youtubeId
    );


    /**
     * Has the same shape as getYoutubeMp4Url: the caller prepares the entire request as one string
     * in "parameters".
     */
    @FormUrlEncoded
    @Headers({
            "Accept: application/json",
            "Accept-Encoding: gzip",
            "User-Agent: gzip"
    })
    @POST("/v25.UploadRecording")
    Single<Response<UploadRecordingResponse>> uploadRecording(
            @Field("parameters") String parameters);


    @FormUrlEncoded
    @Headers({
            "Accept: application/json",
            "Accept-Encoding: gzip",
            "User-Agent: gzip"
    })
    @POST("/v25.UpdateRecording")
    Single<Response<UpdateRecordingResponse>> updateRecording(
            @Field("parameters") String parameters);


    /**
     * The typed response body is converted by whatever converter the Retrofit instance was built
     * with.
     */
    @FormUrlEncoded
    @Headers({
            "Accept: application/json",
            "Accept-Encoding: gzip",
            "User-Agent: gzip"
    })
    @POST("/v27.UpdateContacts")
    Single<Response<UpdateContactsResponse>> updateContacts(
            @Field("parameters") String parameters);
}
