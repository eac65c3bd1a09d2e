/*
 * Builds an OkHttp client whose responses report download progress to callbacks registered per
 * URL. The interceptor wraps each response body in ProgressResponseBody with the shared
 * ProgressDispatcher. The dispatcher looks up the callback for the request URL string, reports a
 * percentage and unregisters the callback once it reaches 100. A callback only hears progress if
 * it is registered before the body is read and its URL equals request.url.toString() exactly.
 */
package progress

import android.text.TextUtils

import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import app.glide.SslHelper

object ProgressManager {
    /**
     * 进度监听者管理器
     */
    private val listeners: MutableMap<String?, ProgressCallback?> =
        Collections.synchronizedMap(HashMap())
    /**
     * One dispatcher, assigned in the init block, is shared by every wrapped body.
     */
    private val progressListener: ProgressDispatcher

    /**
     * 注册监听
     *
     * @param url      监听的Url
     * @param listener 监听器
     */
    @JvmStatic
    fun registerListener(url: String?, listener: ProgressCallback?) {
        if (!TextUtils.isEmpty(url)) {
            // A later registration for the same URL replaces the earlier callback, and a null
            // listener stores null, so nothing is notified for that URL.
            listeners[url] = listener
            if (listener != null) {
                // Tells the new listener at once that it is not done, at 1 percent with zero
                // bytes.
                listener.onProgress(url, false, 1, 0, 0)
            }
        }
    }

    /**
     * 移除监听
     *
     * @param url 监听的Url
     */
    private fun removeFinished(url: String?) {
        if (!TextUtils.isEmpty(url)) {
            listeners.remove(url)
        }
    }

    /**
     * 包装的OkHttpClient，统一处理进度回调
     *
     * @return 原生的OkHttpClient
     */
    @JvmStatic
    fun buildClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
        return builder
            .addInterceptor(ProgressInterceptor)
            .sslSocketFactory(SslHelper.createSslSocketFactory(), SslHelper.createTrustManager())
            .hostnameVerifier(SslHelper.createHostnameVerifier())
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    /**
     * 带进度监听的拦截器
     */
    private val ProgressInterceptor: Interceptor =
        Interceptor { chain: Interceptor.Chain ->
            val request: Request = chain.request()
            // Only the body is swapped, so status and headers pass through, and a response without
            // a body keeps a null body.
            val originalResponse: Response = chain.proceed(request)
            originalResponse
                .newBuilder()
                .body(
                    originalResponse.body?.let {
                        ProgressResponseBody(
                            request.url.toString(),
                            progressListener,
                            it
                        )
                    }
                )
                .build()
        }

    /**
     * 内部类，用于在拦截器内部回调监听进度时， 动态获取 [listeners]
     * 其功能与 [ProgressCallback] 相同
     */
    class ProgressDispatcher : ProgressResponseBody.ProgressListener {
        /**
         * Only the listener registered for the URL is told about that URL's progress.
         */
        override fun onProgress(requesetUrl: String?, bytesRead: Long, contentLength: Long) {
            val key: String? = requesetUrl
            // For example, 512 of 2048 bytes gives 25, and reading all 2048 gives 100, which sets
            // done.
            val percent = (bytesRead * 1.0f / contentLength * 100f).toInt()
            val done = percent >= 100
            // Only the listener registered for this URL is notified.
            val progressCall: Collection<ProgressCallback?> = listOf(listeners[key])
            for (listener in progressCall) {
                if (null != listener) {
                    listener.onProgress(
                        requesetUrl,
                        done,
                        percent,
                        bytesRead,
                        contentLength
                    )
                }
            }
            if (done) {
                // After removal, later reads for this URL notify nobody until it is registered
                // again.
                removeFinished(key)
            }
        }
    }

    init {
        progressListener = ProgressDispatcher()
    }
}
