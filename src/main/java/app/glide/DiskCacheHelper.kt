/*
 * Looks up whether an image URL already has a file in Glide's on-disk data cache, and clears
 * Glide's in-memory cache. getDiskCacheFile rebuilds the cache key from the URL and hashes it with
 * CacheKeyHasher. It then opens the cache directory directly with DiskLruCache, reads value 0 of
 * the entry and closes the cache before returning. Any failure yields null.
 */
package app.glide

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import cache.CacheKeyHasher
import cache.DataCacheKey
import com.bumptech.glide.disklrucache.DiskLruCache
import com.bumptech.glide.signature.EmptySignature
import com.bumptech.glide.signature.ObjectKey
import java.io.File

object DiskCacheHelper {

    @JvmStatic
    fun clearGlideMemory(activity: AppCompatActivity) {
        com.bumptech.glide.Glide.get(activity.applicationContext).clearMemory()
    }

    /**
     * 判断并获取图片的磁盘缓存文件
     *
     * @param context Context
     * @param imageUrl 图片URL
     * @return File 如果存在，返回磁盘缓存文件；不存在则返回 null
     */
    fun getDiskCacheFile(context: Context, imageUrl: String?): File? {
        var cacheFile: File? = null
        try {
            // 构建原始缓存 Key
            val id = ObjectKey(imageUrl!!)
            val signature = EmptySignature.obtain()
            val originalKey = DataCacheKey(id, signature)

            // 创建 CacheKeyHasher 并生成安全的 Key
            val safeKey = CacheKeyHasher().toSafeKey(originalKey)

            // 磁盘缓存目录
            val diskCacheDir = File(context.cacheDir, "image_manager_disk_cache")
            // Opens with version 1 and one value per entry. The size limit is 262144000 bytes,
            // that is 250 × 1024 × 1024 (250 MiB).
            val lru = DiskLruCache.open(diskCacheDir, 1, 1, 262144000)

            try {
                // 尝试获取缓存文件
                val snapshot = lru.get(safeKey)
                // A missing entry gives a null snapshot and so a null file. Index 0 is the only
                // value slot, because the cache was opened with one value per entry.
                cacheFile = snapshot?.getFile(0)
            } finally {
                // The cache is closed on both the hit and the miss path; the returned File is only
                // a path into the cache directory.
                lru.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return cacheFile
    }

}
