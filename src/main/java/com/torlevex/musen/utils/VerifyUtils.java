/*
 * Checks strings against fixed regular expressions for phone numbers, passwords, e-mail addresses,
 * ID card numbers and allowed text. Every check goes through isMatches, which needs the whole
 * string to match, so the ^ and $ anchors in the rules change nothing; a null input throws
 * NullPointerException from Pattern.matcher.
 */
package com.torlevex.musen.utils;

import android.util.Log;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyUtils {

    /**
     * 手机号
     */
    public static final boolean isMobile(String phone) {
        // Optional "+digits" prefix, then 1, a digit from 3 to 9 and nine more digits:
        // "13812345678" and "+8613812345678" both pass.
        String rule = "(\\+\\d+)?1[3-9]\\d{9}$";
        return isMatches(phone, rule);
    }

    /**
     * 密码(密码只能是字母或数字)
     */
    public static final boolean isPassword(String password) {
        String rule = "^[a-zA-Z0-9]+$";
        return isMatches(password, rule);
    }

    /**
     * 邮箱
     */
    public static final boolean isEmail(String email) {
        String rule = "\\w+(\\.\\w+)*@\\w+(-\\w+)*\\.[a-z]+(\\.[a-z]+)?";
        return isMatches(email, rule);
    }

    /**
     * 身份证
     */
    public static final boolean isCard(String idCard) {
        // Accepts 15 to 18 characters: a nonzero digit, 13 to 16 digits, then one letter or digit.
        String rule = "[1-9]\\d{13,16}[a-zA-Z0-9]{1}";
        return isMatches(idCard, rule);
    }

    /**
     * 密码(例如：123456或者5465t_5421)
     * 说明:
     * \w:数字字母下划线(_)
     *
     * @param passNumber
     * @return
     */
    public static final boolean isPassNumber(String passNumber) {
        // Six to sixteen letters, digits or underscores.
        String rule = "^\\w{6,16}$";
        return isMatches(passNumber, rule);
    }

    /**
     * 文本是否含有规则外的字符
     * 说明:
     * 允许字母、数字、汉字、下划线和常用标点
     *
     * @param textcharacter
     * @return
     */
    public static final boolean istextCharacter(String textcharacter) {
        String rule = "^[A-Za-z0-9\\u4e00-\\u9fa5_\\-+,.!？，。！？ ]+";
        // Negated, so true means the text holds a character outside the set; an empty string fails
        // the + and so also returns true.
        return !isMatches(textcharacter, rule);
    }

    /**
     * 说明:判断是否匹配
     *
     * @param verifyString
     * @param rule
     * @return
     */
    private static boolean isMatches(String verifyString, String rule) {
        Log.e("规则", "................" + rule);
        Pattern compile = Pattern.compile(rule);
        Matcher matcher = compile.matcher(verifyString);
        // matches() needs the whole input to fit the rule, not just a part of it.
        return matcher.matches();
    }
}
