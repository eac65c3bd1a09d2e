/*
 * Declares the feedback upload as a single multipart POST to the relative path feedback. The call
 * returns an RxJava Observable that sends the request when subscribed and emits the server's
 * HttpResponse. Callers wrap each text value in a RequestBody. An empty photo list adds no photo
 * parts.
 */
package app.http

import com.dc.tc101_ancel.mvp.model.HttpResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit service for the feedback form: every text field is a multipart part, photos are
 * repeated "photos" parts.
 */
interface FeedbackApi {

    @Multipart
    @POST("feedback")
    fun feedback(
        @Part("action") action: RequestBody,
        @Part("reportType") reportType: RequestBody,
        @Part("appVersion") appVersion: RequestBody,
        @Part("sysType") sysType: RequestBody,
        @Part("sysVersion") sysVersion: RequestBody,
        @Part("feedback") feedback: RequestBody,
        @Part("email") email: RequestBody,
        @Part("seriesNumber") seriesNumber: RequestBody,
        @Part("accountName") accountName: RequestBody,
        @Part("accountPwd") accountPwd: RequestBody,
        @Part photos: List<MultipartBody.Part>
    ): Observable<HttpResponse<Any?>>
}
