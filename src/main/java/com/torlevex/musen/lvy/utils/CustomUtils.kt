/*
 * Gathers stateless helpers that turn raw strings and numbers into display text: URLs, phone and
 * card numbers, prices, byte sizes and shortened counts. Two of the helpers attach a TextWatcher
 * to an EditText. That watcher trims input beyond a limit and writes a remaining or used count
 * into a TextView. No helper keeps state between calls; each watcher keeps only the views and
 * limit it was given. Several helpers return an empty string or "0" for null or blank input
 * instead of throwing.
 */
package com.torlevex.musen.lvy.utils

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.DecimalFormat

object CustomUtils {
    @JvmStatic
    fun toFullUrl(url: String?): String {
        // A URL that already contains an http or https scheme anywhere in it is returned as is.
        // Any other non-null value is treated as a path and appended to the fixed base address,
        // and null gives an empty string.
        return if (url != null) {
            if (url.contains("http://") || url.contains("https://")) {
                url
            } else {
                "http://host.example" + url
            }
        } else {
            ""
        }
    }

    fun getPhone344(
        phone: String?,
        isHideCenter: Boolean
    ): String {
        // Only an 11-character input is formatted, split 3-4-4: "12345678901" becomes "123 4567
        // 8901", or "123 **** 8901" when isHideCenter is true. Any other length, or null, returns
        // an empty string.
        val phonnesSB = StringBuilder()
        var phones: String
        if (phone != null && phone.length == 11) {
            phones = phone.substring(0, 3)
            phonnesSB.append(phones)
            phonnesSB.append(" ")
            phones = phone.substring(3, 7)
            if (isHideCenter) {
                phones = "****"
            }
            phonnesSB.append(phones)
            phonnesSB.append(" ")
            phones = phone.substring(7, 11)
            phonnesSB.append(phones)
        }
        return phonnesSB.toString()
    }

    fun editChange(
        editText: EditText,
        textView: TextView,
        length: Int
    ) {
        // The watcher keeps this EditText, TextView and limit for as long as it stays attached.
        // beforeTextChanged and onTextChanged are empty, so all work happens in afterTextChanged.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Over the limit, one trailing character is removed, the text is set back and the
                // cursor is moved to the end. Setting the text fires this watcher again, so a
                // paste that overshoots by several characters is trimmed one character per nested
                // call until it fits.
                if (s.toString().length > length) {
                    ToastUtils.showShort("您输入的字数已经超过了限制！")
                    s?.replace(s.length - 1, s.length, "")
                    editText.setText(s)
                    editText.setSelection(s?.length ?: 0)
                }
                // The count is taken after any trimming, as the nested calls left the text.
                textView.text = "（还可以输入" + (length - editText.text.length) + "个字）"
            }
        })
    }

    fun editChange2(
        editText: EditText,
        textView: TextView,
        length: Int
    ) {
        // Trims input exactly as editChange does; only the counter text written to textView
        // differs.
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s.toString().length > length) {
                    ToastUtils.showShort("您输入的字数已经超过了限制！")
                    s?.replace(s.length - 1, s.length, "")
                    editText.setText(s)
                    editText.setSelection(s?.length ?: 0)
                }
                // The counter text is written as "used/limit", e.g. "12/50", after any trimming.
                textView.text = editText.text.length.toString() + "/" + length
            }
        })
    }

    fun formatPrice(price: String?): String {
        // Null becomes "0.00". The text is parsed as a Double, so non-numeric input throws
        // NumberFormatException. DecimalFormat then rounds half-even to two places, so "12.5"
        // gives "¥12.50" and "3" gives "¥3.00".
        var price = price ?: "0.00"
        val amount = java.lang.Double.valueOf(price)
        price = "¥" + DecimalFormat("0.00").format(amount)
        return price
    }

    fun formatCache(info: String): String {
        // This strips every character outside the CJK block, so unit ends up holding only the
        // Chinese unit name. Removing that name from info then leaves the numeric part in size.
        // For example, "1.5兆字节" becomes "1.5MB". An unknown unit returns size with no suffix.
        val regex = "[^\u4e00-\u9fa5]"
        val unit = info.replace(regex.toRegex(), "")
        val size = info.replace(unit.toRegex(), "")
        when (unit) {
            "字节" -> return "${size}B"
            "千字节" -> return "${size}KB"
            "兆字节" -> return "${size}MB"
            "千兆字节" -> return "${size}G"
        }
        return size
    }

    fun toStr(str: String?): String? {
        var decoded: String? = null
        try {
            // Decodes percent escapes and turns plus signs into spaces, reading the bytes as
            // UTF-8. decoded stays null only when the charset name is rejected, and that null is
            // what the method returns.
            decoded = URLDecoder.decode(
                str,
                "UTF-8"
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return decoded
    }

    /**
     * 格式化单位
     */
    @JvmStatic
    fun formatFileSize(size: Long): String {
        // Sizes below 1024 print as whole bytes. Each higher band divides by 1024 per step and
        // keeps two decimals, so 1536 gives "1.50KB" and 5242880 gives "5.00MB". From 1024 GB
        // upward the result is "size: error".
        val df = DecimalFormat("####.00")
        var fileSizeString = ""
        if (size < 1024) {
            fileSizeString = size.toString() + "bytes"
        } else if (size < 1048576) {
            fileSizeString = df.format(size / 1024.0f).toString() + "KB"
        } else if (size < 1073741824) {
            fileSizeString = df.format(size / 1024.0f / 1024.0f).toString() + "MB"
        } else if (size < 1024L * 1024 * 1024 * 1024) {
            fileSizeString =
                df.format(size / 1024.0f / 1024.0f / 1024.0f).toString() + "GB"
        } else {
            fileSizeString = "size: error"
        }
        return fileSizeString
    }

    /**
     * 根据比例修改color的值
     */
    fun changeAlpha(
        color: Int,
        fraction: Float
    ): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Only alpha is scaled and red, green and blue are kept. toInt truncates, so an opaque
        // color with fraction 0.5 gets alpha 127, not 128.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, red, green, blue)
    }

    /**
     * 将List<String/>拼接成字符串
     */
    fun getString(list: List<String>): String {
        // Items are joined with no separator, and then the last character of the joined text is
        // dropped. This means each item carries its own trailing separator: ["a,", "b,"] gives
        // "a,b". An empty list gives an empty string.
        val sb = StringBuilder()
        for (i in list.indices) {
            sb.append(list[i])
        }
        var string = sb.toString()
        if (string.isNotEmpty()) {
            string = string.substring(0, string.length - 1)
        }
        return string
    }

    fun getLast4Str(str: String?): String {
        // Null or blank input gives an empty string; otherwise the text needs at least four
        // characters.
        return if (str.isNullOrBlank()) {
            ""
        } else {
            str.substring(str.length - 4)
        }
    }

    fun getSafeBankNum(str: String?): String {
        // Keeps the first four and last four characters around a fixed mask, so "1234567890123456"
        // becomes "1234 **** 3456". The mask length does not follow the hidden length, and the
        // input needs at least four characters.
        if (str.isNullOrBlank()) return ""
        return "${str.substring(0, 4)} **** ${str.substring(str.length - 4)}"
    }

    /**
     * 展示数字大于99 是99+
     */
    @JvmStatic
    fun msgCount(count: Int): String {
        return if (count > 99) "99+" else "$count"
    }

    fun over999Show(num: String?): String {
        if (num.isNullOrBlank()) return "0"
        try {
            val n = num.toInt()
            // Up to 999 the number is shown as is. From 1000 to 1099 it shows "1k", and up to 9999
            // it shows one decimal of thousands: 1234 gives "1.2k" and 1999 gives "2.0k". From
            // 10000 to 10999 it shows "1w", and above that one decimal of ten-thousands.
            return if (n <= 9999) {
                if (n <= 999) {
                    n.toString()
                } else if (n < 1100) {
                    "1k"
                } else {
                    val d = n / 1000.0
                    DecimalFormat("#.0").format(d) + "k"
                }
            } else {
                if (n < 11000) {
                    "1w"
                } else {
                    val d = n / 10000.0
                    DecimalFormat("#.0").format(d) + "w"
                }
            }
        } catch (e: Exception) {
        }
        // Text that is not an Int, including values beyond the Int range, ends up here and gives
        // "0".
        return "0"
    }

    fun over9999Show(num: String?): String {
        if (num.isNullOrBlank()) return "0"
        try {
            val n = num.toInt()
            return if (n <= 9999) {
                n.toString()
            } else {
                // Values up to 9999 are returned unchanged. 12345 becomes "1.2w".
                if (n < 11000) {
                    "1w"
                } else {
                    val d = n / 10000.0
                    DecimalFormat("#.0").format(d) + "w"
                }
            }
        } catch (e: Exception) {
        }
        // Non-numeric or out-of-range text is caught and also returns "0".
        return "0"
    }
}
