/*
 * Formats epoch-millisecond timestamps, byte counts and millisecond durations into display
 * strings. Every date method builds a new SimpleDateFormat per call, so no formatter is shared
 * between threads. formatDateHourMinute delegates to formatDateWithPattern, and getYearMonth reads
 * its numbers back out of formatDateTime's text by fixed positions.
 */
package app.format

import android.annotation.SuppressLint
import java.lang.ref.SoftReference
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@SuppressLint("SimpleDateFormat")
object TimeFormatter {

    private val dfs by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    }

    private val threadLocal = object : ThreadLocal<SoftReference<MutableMap<String, SimpleDateFormat>>>() {
        override fun initialValue(): SoftReference<MutableMap<String, SimpleDateFormat>> {
            return SoftReference(HashMap())
        }
    }

    /**
     * 格式化时间
     *
     * MM - 月
     * dd - 日
     * yyyy - 年
     * HH:mm:ss - 时分秒
     */
    fun formatDateTime(timeMillis: Long): String {
        // A fresh formatter uses the device's default time zone, so the same millis can print
        // differently on devices in other zones.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return simpleDateFormat.format(Date(timeMillis))
    }

     /**
     * 格式化时间
     *  yyyy-MM-dd
     */
    fun formatDate(timeMillis: Long): String {
        return SimpleDateFormat("yyyy-MM-dd").format(Date(timeMillis))
    }

    /**
     * 格式化时间
     * @param pattern yyyy-MM-dd HH:mm
     */
    fun formatDateWithPattern(timeMillis: Long, pattern: String) :String {
        val sdf = SimpleDateFormat(pattern, Locale.getDefault())
        return sdf.format(Date(timeMillis))
    }

    /**
     * 格式化时间
     *  yyyy-MM-dd HH:mm
     */
    fun formatDateHourMinute(timeMillis: Long): String {
        return formatDateWithPattern(timeMillis, "yyyy-MM-dd HH:mm")
    }

    /**
     * 格式化字节
     *
     * @param size 单位为B
     * @return 单位为KB，MB，GB 的字符串
     */
    fun formatFileSize(size: Long): String {
        val formatSize: String
        val decimalFormat = DecimalFormat("0.00")
        // Sizes below 1 MiB, even under 1 KiB, are shown in KB: 512 gives 0.50KB and 1536 gives
        // 1.50KB.
        formatSize = when {
            size == 0L -> "0.00KB"
            size < 1024 * 1024 -> "${decimalFormat.format(size.toDouble() / 1024)}KB"
            size < 1024 * 1024 * 1024 -> "${decimalFormat.format(size.toDouble() / (1024 * 1024))}MB"
            else -> "${decimalFormat.format(size.toDouble() / (1024 * 1024 * 1024))}GB"
        }
        return formatSize
    }

    /**
     * 格式化时长
     */
    fun formatDuration(duration: Long): String {
        // Zero returns early; otherwise milliseconds are truncated to whole seconds, split into
        // parts and zero-padded to two digits.
        if (duration == 0L) {
            return "00:00"
        }
        val second = duration / 1000.toLong()
        val s = second % 60
        val m = second / 60 % 60
        val h = second / 3600 % 24
        // Hours appear only when non-zero: 65000 gives 01:05, while 3725000 is 1 h 2 m 5 s, so
        // 01:02:05.
        return if (h > 0) {
            "${if (h > 9) h else "0$h"}" +
                    ":" + "${if (m > 9) m else "0$m"}" +
                    ":" + "${if (s > 9) s else "0$s"}"
        } else {
            "${if (m > 9) m else "0$m"}" +
                    ":" + "${if (s > 9) s else "0$s"}"
        }
    }

    /**
     * The year comes from characters 0..3 and the month from 5..6 of the yyyy-MM-dd layout.
     */
    fun getYearMonth(timeMillis: Long): Array<Int> {
        val dateStr = formatDateTime(timeMillis)
        val year = dateStr.substring(0,4)
        val month = dateStr.substring(5,7)
        return arrayOf(year.toInt(),month.toInt())
    }

    /**
     * 格式化相对时间
     */
    fun formatRelativeTime(timeMillis: Long): String {
        // Every branch truncates by integer division, so 90000 ms gives 1分钟前; a day or older falls
        // through to an absolute date.
        val nowTimeMillis = System.currentTimeMillis() - timeMillis

        return when {
            nowTimeMillis < 60 * 1000 -> "${nowTimeMillis / 1000}秒前"
            nowTimeMillis < 60 * 60 * 1000 -> "${nowTimeMillis / 1000 / 60}分钟前"
            nowTimeMillis < 60 * 60 * 24 * 1000 -> "${nowTimeMillis / 1000 / 60 / 60}小时前"
            else -> {
                val formatSp = SimpleDateFormat("yyyy年MM月dd日")
                formatSp.format(Date(timeMillis))
            }
        }
    }
}
