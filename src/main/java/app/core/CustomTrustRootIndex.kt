/*
 * Adapts an X509TrustManager to OkHttp's TrustRootIndex by reflectively calling a lookup method on
 * it with a certificate and taking the trusted certificate from the returned TrustAnchor. Equality
 * and hashing use both the manager and the method, so two indexes built over the same pair compare
 * equal and hash alike.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate

import javax.net.ssl.X509TrustManager

import okhttp3.internal.tls.TrustRootIndex

/**
 * A [TrustRootIndex] that looks up trusted certificates by invoking
 * [findByIssuerAndSignatureMethod] on [trustManager].
 */
class CustomTrustRootIndex(
  private val trustManager: X509TrustManager,
  private val findByIssuerAndSignatureMethod: Method,
) : TrustRootIndex {
  override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
    try {
      val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
      return trustAnchor.trustedCert
    } catch (e: IllegalAccessException) {
      // An access failure is treated as something that cannot happen and is raised as an
      // AssertionError rather than returned.
      throw AssertionError("unable to get issues and signature", e)
    } catch (e: InvocationTargetException) {
      // An exception thrown inside the looked-up method means no matching trusted root, so null is
      // returned instead of the exception.
      return null
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CustomTrustRootIndex) return false
    return trustManager == other.trustManager &&
      findByIssuerAndSignatureMethod == other.findByIssuerAndSignatureMethod
  }

  override fun hashCode(): Int {
    var result = trustManager.hashCode()
    // Combines both fields with the usual 31 multiplier, matching the fields compared in equals.
    result = 31 * result + findByIssuerAndSignatureMethod.hashCode()
    return result
  }

  override fun toString(): String =
    "CustomTrustRootIndex(trustManager=$trustManager, findByIssuerAndSignatureMethod=$findByIssuerAndSignatureMethod)"
}
