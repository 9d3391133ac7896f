/*
 * Joins a map's entries into key=value pairs sorted by key and separated by commas, writing null
 * or the text "null" as empty. E.g. {b=2, a=null} gives "a=,b=2", and an empty map gives "".
 */
package com.torlevex.musen.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapUtil {
	public static String sortToString(Map<String, String> map) {
		List<String> list = new ArrayList<String>(map.keySet());
		Collections.sort(list);
		String strs = "";
		for (int i = 0; i < list.size(); i++) {
			 String skey = list.get(i);
			 String sval=map.get(skey);
			 if(sval==null||sval.equals("null")){
				 sval="";
			 }
			 if (i == list.size() - 1) {
				 strs += skey + "=" + sval;
			 }else {
			 	strs += skey + "=" + sval+",";
			 }
		}
		return strs;
	}
}
