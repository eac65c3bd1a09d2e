/*
 * Supplies TLS parts for network clients: an X509TrustManager, a hostname verifier and an
 * SSLSocketFactory. Whatever their names suggest, both trust-manager classes forward every check
 * to the platform's default trust manager. The hostname verifier is the HttpsURLConnection
 * default. createSslSocketFactory initializes its SSLContext with createTrustManagers, so the
 * factory and createTrustManager use separate instances that apply the same checks.
 */
package app.glide

import java.security.KeyStore
import java.security.SecureRandom
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

object SslHelper {

    fun createTrustManager(): X509TrustManager {
        return TrustAllCertificates()
    }

    fun createHostnameVerifier(): HostnameVerifier {
        return HttpsURLConnection.getDefaultHostnameVerifier()
    }

    /**
     * Initializing the factory with a null KeyStore loads the system's default trusted CAs.
     * first() throws NoSuchElementException if the factory returns no X509TrustManager.
     */
    private fun defaultTrustManager(): X509TrustManager {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        return factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    fun createSslSocketFactory(): SSLSocketFactory {
        try {
            // Any exception from getInstance or init is rethrown wrapped in a RuntimeException, so
            // callers see no checked exception.
            val context = SSLContext.getInstance("SSL")
            context.init(null, createTrustManagers(), SecureRandom())
            return context.socketFactory
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

    fun createTrustManagers(): Array<TrustManager> {
        return arrayOf(TrustAllCertificatesForContext())
    }

    // 使用系统默认的证书校验
    class TrustAllCertificates : X509TrustManager {

        /**
         * Built once when the instance is constructed, so each trust manager holds its own default
         * delegate.
         */
        private val delegate = defaultTrustManager()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            // The delegate throws CertificateException when the chain does not lead to a trusted
            // root, and that failure ends the handshake.
            delegate.checkServerTrusted(chain, authType)
        }
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }

    // 使用系统默认的证书校验
    class TrustAllCertificatesForContext : X509TrustManager {

        /**
         * This class is the one createTrustManagers hands to the SSLContext; its delegation is the
         * same as in TrustAllCertificates.
         */
        private val delegate = defaultTrustManager()

        override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkClientTrusted(chain, authType)
        }
        override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
            delegate.checkServerTrusted(chain, authType)
        }
        override fun getAcceptedIssuers(): Array<X509Certificate> {
            return delegate.acceptedIssuers
        }
    }
}
