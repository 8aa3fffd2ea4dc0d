/*
 * Abstract Comparator base that supplies a String ordering for subclasses to reuse through
 * super.compare. Nulls come first and a string starting with ↑ precedes any that does not; strings
 * starting with A–Z compare case-insensitively and precede all others, which compare among
 * themselves case-insensitively.
 */
package com.dornemex.cyvalio.view.sortview;

import java.util.Comparator;

public abstract class PinyinComparator <T> implements Comparator<T> {
	
	public static final String EXP_LETTER_START = "^[A-Za-z].*";
	private boolean isO1letter = false;
	private boolean isO2letter = false;
	
	/**
	 *  按字母从小到大排（正序），字母在前，以↑开头的排在最前
	 * 
	 * @param o1  字符串
	 * @param o2  字符串
	 * @return 
	 */
	public int compare(String o1, String o2) {
		
		// The default -1 is also what remains when o1 starts with ↑, including when both do.
		int result = -1;
		
		if (o1 == null || o2 == null) {// null排在最前，两个null相等
			return o1 == o2 ? 0 : (o1 == null ? result : -result);
		}
		
		// Both strings must be non-empty, since substring(0, 1) throws
		// StringIndexOutOfBoundsException on an empty one.
		if(o1.substring(0, 1).toUpperCase().matches("[A-Z]")){
			isO1letter = true;
		}else {
			isO1letter = false;
		}
		
		if(o2.substring(0, 1).toUpperCase().matches("[A-Z]")){
			isO2letter = true;
		}else {
			isO2letter = false;
		}
		
		//都是字母的 ASCll
		if (isO1letter && isO2letter) {
			result = o1.toUpperCase().compareTo(o2.toUpperCase());
			
		} else if (!"↑".equals(o1.substring(0, 1)) 
				&& !"↑".equals(o2.substring(0, 1))){//都不是↑的,有#或符号
			
			if(isO1letter){// o1是字母o2是不是
				
				result = -1;
				
			} else {//o1是符号或数字o2是字母
				
				if(isO2letter){
					result = 1;
				}else {//o1是符号或数字o2是符号或数字
					
					result = o1.toUpperCase().compareTo(o2.toUpperCase());
				}
			}
			
		} else {//含↑
			
			if(!"↑".equals(o1.substring(0, 1))){//只有o2是↑时o1往后排
				result = 1;
			}
		}
		
		return result;
	}
	
	
	@Override
	abstract public int compare(T obj1, T obj2) ;
}
