/*
 * Measures and deletes the app's cache directories: the internal cache dir, plus the external
 * cache dir when external storage is mounted. getTotalCacheSize adds up both with the recursive
 * getFolderSize and turns the byte count into short text through getFormatSize. clearAllCache
 * removes both trees with the recursive deleteDir.
 */
package com.obrora.jiayongandroid.util

import android.content.Context
import android.os.Environment
import java.io.File
import java.math.BigDecimal

object CacheUtil {
    /**
     * 获取缓存大小
     */
    @Throws(Exception::class)
    fun getTotalCacheSize(context: Context): String {
        var cacheSize = getFolderSize(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            cacheSize += getFolderSize(context.externalCacheDir!!)
        }
        return getFormatSize(cacheSize.toDouble())
    }

    /**
     * 清除所有缓存
     */
    fun clearAllCache(context: Context) {
        deleteDir(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            deleteDir(context.externalCacheDir)
        }
    }

    /**
     * 递归删除文件
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            val children = dir.list()
            // Children are deleted depth first, so each directory is empty when its own delete
            // runs. The first failure stops the walk and returns false.
            for (i in children!!.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
        }
        // Reached for plain files and for directories whose children were all removed.
        return dir!!.delete()
    }

    /**
     * 获取文件夹大小
     */
    @Throws(Exception::class)
    fun getFolderSize(file: File): Long {
        var size: Long = 0
        try {
            // listFiles gives null for a plain file or an unreadable directory. Iterating that
            // null then throws, and the catch returns the size counted so far.
            val fileList = file.listFiles()
            for (aFileList in fileList) {
                // 如果下面还有文件
                size = if (aFileList.isDirectory) {
                    size + getFolderSize(aFileList)
                } else {
                    size + aFileList.length()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return size
    }


    /**
     * 格式化文件大小 计算方式是按照1024计算的 所以得到字节数需要除以1024
     */
    fun getFormatSize(size: Double): String {
        // Each step divides by 1024 and stops at the first unit whose value reaches 1. For
        // example, 1536 bytes gives 1.5 kilobytes and "1.50K", 5242880 bytes gives "5.00M", and
        // anything under 1024 bytes gives "0K".
        val kiloByte = size / 1024.0
        if (kiloByte < 1.0) {
            return "0K"
        }
        val megaByte = kiloByte / 1024.0
        if (megaByte < 1.0) {
            // Built from the double's string form and rounded half up to two places, so 1.505
            // prints as "1.51K".
            val result1 = BigDecimal(kiloByte.toString())
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "K"
        }
        val gigaByte = megaByte / 1024.0
        if (gigaByte < 1.0) {
            val result2 = BigDecimal(megaByte.toString())
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "M"
        }
        val teraBytes = gigaByte / 1024.0
        if (teraBytes < 1.0) {
            val result3 = BigDecimal(gigaByte.toString())
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "G"
        }
        val result4 = BigDecimal(teraBytes)
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "T"
    }
}
