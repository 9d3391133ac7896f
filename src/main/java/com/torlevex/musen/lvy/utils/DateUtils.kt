/*
 * Converts between Date, formatted strings and epoch milliseconds with SimpleDateFormat, and
 * builds display text from them: relative times, ages, countdown clocks and a hex timestamp. Many
 * conversions are chained. long2String and longToDate send a Date through date2String and back
 * through string2Date, and after compares dates by reparsing formatted text. Formatters and
 * calendars are created inside each method that uses them, in the default locale and time zone.
 * Parse failures are printed and turned into null, an empty string, 0 or "0".
 */
package com.torlevex.musen.lvy.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object DateUtils {
    /**
     * One minute in milliseconds, 60000; timeFormat uses it to bound its seconds and minutes
     * bands.
     */
    private const val ONE_MINUTE = (60 * 1000).toLong()
    private val ONE_MINUTE_AGO = "分钟前"
    private val ONE_SECOND_AGO = "秒前"

    /**
     * Date转String
     *
     * @return String
     */
    fun date2String(date: Date?,
                    format: String): String {
        if (date == null) {
            return ""
        }
        // The pattern is used as given; an invalid pattern makes the SimpleDateFormat constructor
        // throw IllegalArgumentException.
        val sdf = SimpleDateFormat(format)
        return sdf.format(date)
    }

    /**
     * Date转String
     *
     * @return String
     */
    @JvmStatic
    fun date2String(date: Date?): String {
        if (date == null) {
            return ""
        }
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(date)
    }

    /**
     * String转成Date
     *
     * @return Date
     */
    fun string2Date(dateStr: String): Date? {
        // parse reads from the start of the text and ignores anything after the match. A string
        // with a trailing time therefore parses to that day at midnight, while text that does not
        // match returns null.
        val format = SimpleDateFormat("yyyy-MM-dd")
        var date: Date? = null
        try {
            date = format.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * String转Date
     *
     * @return Date
     */
    fun string2Date(dateStr: String?, pattern: String): Date? {
        if (dateStr == null) {
            return null
        }
        val format = SimpleDateFormat(pattern)
        var date: Date? = null
        try {
            date = format.parse(dateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return date
    }

    /**
     * long转String
     *
     * @return String
     */
    fun long2String(currentTime: Long,
                    formatType: String): String {
        val date = longToDate(currentTime, formatType) // long类型转成Date类型
        return date2String(date, formatType) // date类型转成String
    }

    /**
     * long转换成Date
     *
     * @return Date
     */
    fun longToDate(currentTime: Long,
                   formatType: String): Date? {
        // Formatting and then reparsing with the same pattern drops every field the pattern lacks.
        // With "yyyy-MM-dd", for example, the result is local midnight of that day.
        val strTime = date2String(Date(currentTime), formatType)
        return string2Date(strTime, formatType)
    }

    /**
     * String到long
     *
     * @return long
     */
    fun string2Long(strTime: String,
                    formatType: String): Long {
        // A string that does not match the pattern yields 0 instead of a timestamp.
        val date = string2Date(strTime, formatType) // String类型转成date类型
        return if (date == null) {
            0
        } else {
            date2Long(date) // date类型转成long类型
        }
    }

    /**
     * date2Long
     *
     * @return long
     */
    fun date2Long(date: Date): Long {
        return date.time
    }

    fun after(date1: Date?,
              date2: Date?): Boolean? {
        // Both dates are cut to their day by formatting and reparsing, so only calendar days are
        // compared. The result is true when date1's day is later than or the same as date2's,
        // whatever the times. Both dates must be non-null, because the parsed date is forced with
        // !!.
        val endDate = date2String(date1)
        val startDate = date2String(date2)
        val date = string2Date(endDate)
        return if (date!!.after(string2Date(startDate))) {
            true
        } else date == string2Date(startDate)
    }

    fun after2(date1: Date?,
               date2: Date?): Boolean? {
        // Unlike after, this compares the full instant, and equal times give false. A null date1
        // gives null.
        return date1?.after(date2)
    }

    /**
     * 判断是否是同一天
     */
    fun isSameDate(date1: Date,
                   date2: Date): Boolean {
        // Year, month and day of month are read in the default time zone; time of day plays no
        // part.
        val cal1 = Calendar.getInstance()
        cal1.time = date1

        val cal2 = Calendar.getInstance()
        cal2.time = date2
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1.get(Calendar.MONTH) == cal2.get(
            Calendar.MONTH
        ) && cal1.get(
            Calendar.DAY_OF_MONTH
        ) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    fun yyyyMMddHHmmss(date: Date): String {
        return date2String(date, "yyyy-MM-dd HH:mm:ss")
    }

    fun yyyyMMddHH(): String {
        return date2String(Date(), "yyyy-MM-dd HH")
    }

    fun yyyyMMdd(date: Date): String {
        return date2String(date, "yyyy-MM-dd")
    }

    fun timeFormat(date: Date?): String {
        if (date == null) return "今天" + date2String(Date(), "HH:mm")
        val now = Date()
        // diff is negative for a future date. Such a date falls into the first band and shows as 1
        // second ago, because counts at or below zero are raised to 1.
        val diff = (now).time - date.time
        if (diff < ONE_MINUTE) {
            return toSeconds(diff)
                .let { if (it <= 0) 1 else it }.toString() + ONE_SECOND_AGO
        }
        // Counts are truncated, so a diff of 125000 ms gives 2 minutes.
        if (diff < 60 * ONE_MINUTE) {
            return toMinutes(diff)
                .let { if (it <= 0) 1 else it }.toString() + ONE_MINUTE_AGO
        }

        // Past an hour the text switches to absolute forms: today's time first, then month and day
        // within this year, then the full date.
        if (isSameDate(date, Date())) return "今天" + date2String(date, "HH:mm")
        return if (isSameYear(date, Date())) {
            date2String(date, "MM-dd HH:mm")
        } else {
            date2String(date, "yyyy-MM-dd HH:mm")
        }
    }

    private fun toSeconds(millis: Long): Long {
        return millis / 1000L
    }

    private fun toMinutes(millis: Long): Long {
        return toSeconds(millis) / 60L
    }

    /**
     * 判断是否是同一年
     */
    fun isSameYear(
        date1: Date?,
        date2: Date
    ): Boolean {
        val cal1 = Calendar.getInstance()
        // date1 is forced non-null, so callers must pass a date.
        cal1.time = date1!!

        val cal2 = Calendar.getInstance()
        cal2.time = date2
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
    }

    /**
     * 输入出生日期,返回年龄(今仅精确到年),出生日期格式"yyyy-MM-dd"
     */
    fun getAge(birthday: String): String {
        try {
            val now = Calendar.getInstance()

            now.time = Date()

            val birth = Calendar.getInstance()
            // The birthday must be in "yyyy-MM-dd" format. Unparsable text throws here, and the
            // method then returns "0", as for a birthday in the future.
            birth.time = string2Date(birthday)!!

            //出生日期晚于当前时间，无法计算
            if (birth.after(now)) {
                return "0"
            }

            //当前年份与出生年份相减，初步计算年龄
            var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)

            //当前日期在一年中的天数小于出生日期的天数，则年龄上减1，表示不满多少周岁
            val nowDayOfYear = now.get(Calendar.DAY_OF_YEAR)
            // The birthday's day-of-year is taken in the current year, so a leap day in either
            // year does not shift it.
            birth.set(Calendar.YEAR, now.get(Calendar.YEAR))
            val birthDayOfYear = birth.get(Calendar.DAY_OF_YEAR)

            if (nowDayOfYear < birthDayOfYear) {
                age -= 1
            }
            return age.toString()
        } catch (e: Exception) {
        }
        return "0"
    }

    /**
     * 将服务器时间转换为00:00:00
     */
    fun getRtcCountdownTime(second: Int): String {
        // Each band splits the seconds into hours, minutes and seconds, padded to two digits: 75
        // gives "00:01:15" and 3725 gives "01:02:05". A value of 86400 seconds or more falls
        // through to "00:00:00".
        if (second < 60) {
            return "00:00:" + numberFormat(second)
        } else if (second < 60 * 60) {
            val m = second / 60
            return "00:" + numberFormat(m) + ":" + numberFormat(second % 60)
        } else if (second < 60 * 60 * 24) {
            val h = second / 60 / 60
            val other = second % (60 * 60)
            val m = other / 60
            return numberFormat(h) + ":" + numberFormat(m) + ":" + numberFormat(other % 60)
        }
        return "00:00:00"
    }

    private fun numberFormat(second: Int): String {
        // Pads a single character with a leading zero, so 7 gives "07" while 12 stays "12".
        return if (second.toString().length < 2) {
            "0$second"
        } else {
            second.toString()
        }
    }

    /**
     * 将明天此时的时间戳(秒)转16进制
     */
    fun to16Hex(): String {
        val calendar = Calendar.getInstance()
        calendar.get(Calendar.YEAR)
        calendar.get(Calendar.MONTH)
        val date = calendar.get(Calendar.DATE)
        calendar.get(Calendar.HOUR_OF_DAY)
        calendar.get(Calendar.MINUTE)
        val c = Calendar.getInstance()
        c.set(Calendar.DATE, date + 1) //加 1 天
        // c starts at the current instant, and raising DATE by one keeps the time of day. The
        // lenient Calendar carries a day past month end into the next month. The result is then
        // cut to whole epoch seconds and printed in uppercase hexadecimal, so 255 seconds would
        // give "FF".
        val time = c.time
        //秒级时间戳转16进制
        val timeHex = (time.time / 1000).toString(16).uppercase(Locale.ROOT)

        return timeHex
    }


    /**
     * 仅仅用于要求不那么精确的地方的格式化
     *
     */
    @JvmStatic
    fun yyyyMMdd(createDate1: String?): String {
        // Null or empty input is replaced by the current time in the full pattern. The text must
        // match "yyyy-MM-dd HH:mm:ss": a date-only string fails to parse, string2Date returns null
        // and the result is an empty string.
        val createDate = if (createDate1.isNullOrEmpty())
            date2String(
                Date(),
                "yyyy-MM-dd HH:mm:ss"
            ) else createDate1
        val date = string2Date(createDate, "yyyy-MM-dd HH:mm:ss")
        return date2String(date, "yyyy-MM-dd")
    }

    /**
     * 仅仅用于要求不那么精确的地方的格式化
     *
     */
    fun yyyyMMddHHmm(createDate1: String?): String {
        // Input handling is the same as in yyyyMMdd(String). Seconds are dropped from the output,
        // and unparsable text gives an empty string.
        val createDate = if (createDate1.isNullOrEmpty())
            date2String(
                Date(),
                "yyyy-MM-dd HH:mm:ss"
            ) else createDate1
        val date = string2Date(createDate, "yyyy-MM-dd HH:mm:ss")

        return date2String(date, "yyyy-MM-dd HH:mm")
    }
}
