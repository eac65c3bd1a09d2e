/*
 * Converts a Glide Key into a hex SHA-256 string and remembers results in an LRU cache of up to
 * 1000 entries. The lock covers only the cache get and put, not the hashing, so two threads
 * missing on the same key can both compute it.
 */
package cache

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

import com.bumptech.glide.load.Key
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.Util

internal class CacheKeyHasher {
    private val keyCache = LruCache<Key, String>(1000)

    fun toSafeKey(cacheKey: Key): String? {
        var safeKey: String?
        synchronized(keyCache) {
            safeKey = keyCache.get(cacheKey)
        }
        if (safeKey == null) {
            try {
                val messageDigest: MessageDigest = MessageDigest.getInstance("SHA-256")
                // The key writes its own bytes into the digest, so keys that feed identical bytes
                // map to the same hex string.
                cacheKey.updateDiskCacheKey(messageDigest)
                safeKey = Util.sha256BytesToHex(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            synchronized(keyCache) {
                keyCache.put(cacheKey, safeKey)
            }
        }
        return safeKey
    }
}
