/*
 * A Glide cache key made of a source key and a signature. Both feed the digest in that order, and
 * equality and the hash code depend on both.
 */
package cache

import java.security.MessageDigest

import com.bumptech.glide.load.Key

internal class DataCacheKey(val sourceKey: Key, val signature: Key) : Key {

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    override fun equals(other: Any?): Boolean {
        return if (other is DataCacheKey) {
            sourceKey == other.sourceKey && signature == other.signature
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        var result: Int = sourceKey.hashCode()
        // Uses the usual 31-multiplier combination, so hashes 2 and 5 give 31*2+5 = 67.
        result = 31 * result + signature.hashCode()
        return result
    }

    override fun toString(): String {
        return "DataCacheKey{" +
            "sourceKey=" + sourceKey +
            ", signature=" + signature +
            '}'
    }
}
