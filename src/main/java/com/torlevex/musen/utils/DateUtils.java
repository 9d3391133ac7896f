/*
 * Converts between Date, formatted text and epoch milliseconds, with "yyyy-MM-dd" as the default
 * pattern and a new SimpleDateFormat on every call. Parse failures are printed and become null.
 * The long-based helpers format and then re-parse, so a timestamp keeps only the precision its
 * pattern holds. after and isSameDate compare calendar days only.
 */
package com.torlevex.musen.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    /** 
     * 日期转字符串 
     */  
    public static String date2String(Date date, String pattern) {
        if (date == null) return "";
        SimpleDateFormat format = new SimpleDateFormat(pattern);  
        return format.format(date);  
    }

    /**
     * 日期转字符串
     */
    public static String date2String(Date date) {
        if (date == null) return "";
        String zsDateModel = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(zsDateModel);
        return format.format(date);
    }

    /** 
     * 字符串转日期
     */  
    public static Date string2Date(String dateString) {
        // Unlike the two-argument overload, this one does not screen out null, and any exception
        // other than ParseException escapes the catch.
        String zsDateModel = "yyyy-MM-dd";
        SimpleDateFormat format = new SimpleDateFormat(zsDateModel);
        try {
            return format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    /** 
     * 字符串转日期
     */  
    public static Date string2Date(String dateString, String pattern) {
        if (dateString==null) return  null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);  
        try {  
            return format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public static String longToString(long lo,String pattern) throws ParseException {
    	Date date=longToDate(lo, pattern);
    	return date2String(date,pattern);
    }
    
    
    /**
     * Formatting and re-parsing with one pattern drops the fields the pattern leaves out; e.g.
     * with "yyyy-MM-dd", any time of day comes back as midnight of that day in the default time
     * zone.
     */
    public static Date longToDate(long lo,String pattern) throws ParseException {
    	Date date=new Date(lo);
    	String dd=date2String(date, pattern);
    	return string2Date(dd, pattern);
    }
    
    public static long string2Long(String st,String pattern) throws ParseException {
    	Date date=string2Date(st, pattern);
    	// An unparseable or null string gives 0, the same value as the epoch itself.
    	if (date==null){
    		return 0;
    	}else{
    		return date2Long(date);
    	}
    }
    
    public static long date2Long(Date date){
    	return date.getTime();
    }

    // nDate 的日期不早于 oDate 时返回 true（只比较年月日）
    public static Boolean after(Date nDate, Date oDate) {
    	// Both dates pass through the day pattern and back, so the time of day is dropped before
    	// they are compared. A null date formats to "", which re-parses to null, so the call below
    	// then throws NullPointerException.
    	String nStrDate=date2String(nDate);
    	String oStrDate=date2String(oDate);
    	if(string2Date(nStrDate).after(string2Date(oStrDate))) {
    		return true;
    	}
    	else if(string2Date(nStrDate).equals(string2Date(oStrDate))) {
    		return true;
    	}
        return false;
    }
    
    public static boolean isSameDate(Date date1, Date date2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);

        // The fields are read in the default time zone. The month is compared only when the years
        // match, and the day only when the months match.
        boolean isSameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
        return isSameMonth && cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);

    }

    public static String yyyyMMddHHmmss(Date date) {
        return date2String(date ,"yyyy-MM-dd HH:mm:ss");
    }
    public static String yyyyMMddHH() {
        return date2String(new Date()  ,"yyyy-MM-dd HH");
    }
    public static String yyyyMMdd(Date date) {
        return date2String(date ,"yyyy-MM-dd");
    }
    
}
