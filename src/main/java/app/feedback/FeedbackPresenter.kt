/*
 * Sends a feedback report for the view. The selected image paths are turned into multipart file
 * parts, and every text field is wrapped as a request body. The whole form then goes out through
 * feedbackApi().feedback. The resulting subscription is handed to the base presenter's subscribe
 * with an observer that reports the outcome to the view along with the email. If a content URI
 * cannot be resolved to a file, the submission stops and the view is told it failed before any
 * request is made.
 */
package app.feedback

import android.net.Uri
import android.os.Build
import contract.FeedbackView
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.UriUtils
import com.dc.tc101_ancel.mvp.base.BaseObserver
import com.dc.tc101_ancel.mvp.base.BasePresenter
import com.dc.tc101_ancel.mvp.model.HttpResponse
import com.dc.tc101_ancel.util.Utils
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class FeedbackPresenter(iFeedBack: FeedbackView) :
    BasePresenter<FeedbackView>(iFeedBack) {



    fun submitFeedback(
        reportType: String,
        content: String,
        email: String,
        imageUrl: List<String>
    ) {
        // A null from UriUtils.uri2File surfaces here as a NullPointerException from the !! in
        // buildImageParts, so no request is sent.
        val photos = try {
            buildImageParts(imageUrl)
        } catch (e: NullPointerException) {
            view.showSubmitResult(false, email)
            return
        }
        val subscribe = feedbackApi().feedback(
            action = toRequestBody2("uploadReport"),
            reportType = toRequestBody2(reportType),
            appVersion = toRequestBody2(AppUtils.getAppVersionName()),
            sysType = toRequestBody2("1"),
            sysVersion = toRequestBody2("" + Build.VERSION.RELEASE),
            feedback = toRequestBody2(content),
            email = toRequestBody2(email),
            seriesNumber = toRequestBody2("4658ea0aaa3d12b4"),
            accountName = toRequestBody2("Null"),
            accountPwd = toRequestBody2("Null"),
            photos = photos
        )
        // The request result reaches the view only on success; request failures are left to BaseObserver.
        subscribe(subscribe, object : BaseObserver<HttpResponse<Any?>>(
            view
        ) {
            override fun onSuccess(response: HttpResponse<Any?>) {
                // Uses the server's own success flag, so a response that arrives can still be
                // shown to the user as a failure.
                view.showSubmitResult(response.isSuccess(), email)
            }
        })
    }
    fun toRequestBody2(value: String): RequestBody {
        return Utils.createRequestBody(value)
    }


    /**
     * Returns one part per path, in input order, all under the same form field name; an empty list
     * yields no parts and the form is sent without photos.
     */
    fun buildImageParts(imageUrl: List<String>): MutableList<MultipartBody.Part> {
        val photoParts = mutableListOf<MultipartBody.Part>()
        for (i in imageUrl.indices) {
            val path: String = imageUrl[i]
            // Content URIs must be resolved to a real file before upload
            val isContentUri = Utils.isContentUri(path)
            val file = if (isContentUri) {
                val uri = Uri.parse(path)
                UriUtils.uri2File(uri)!!
            } else {
                File(path)
            }
            // Every part is typed multipart/form-data, whatever the image's real format.
            val type = file.asRequestBody("multipart/form-data".toMediaType())
            photoParts.add(
                MultipartBody.Part.createFormData(
                    "photos",
                    file.name,
                    type
                )
            )

        }
       return photoParts
    }

}
