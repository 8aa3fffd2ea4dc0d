/*
 * Base list adapter that keeps SortModel rows in PinyinComparator order and exposes first-letter
 * sections for an index. The constructor and notifyDataSetChanged(List) sort the given list in
 * place before storing it, and getView hands each row's payload, cast to T, to the subclass's
 * four-argument getView. Section numbers are character codes of each row's uppercased first sort
 * letter.
 */
package com.dornemex.cyvalio.view.sortview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class SortAdapter<T> extends BaseAdapter implements SectionIndexer{
    
    private List<SortModel> list = new ArrayList<SortModel>(); // 传入null时为空表
    private final String WARN_LETTER_TAG = "↑";
    
    public SortAdapter(Context mContext, List<SortModel> list) {
        if (list != null) {
        	// Collections.sort reorders the caller's list itself, and that same list object
        	// becomes the adapter's data.
        	sortExternalList(list);
            this.list = list;
        }
    }
    
    public List<SortModel> getList() {
        return list;
    }
    
    public final void notifyDataSetChanged(List<SortModel> list){
    	if (list == null) {
    		list = new ArrayList<SortModel>();
		}
    	sortExternalList(list);
    	
    	// The hook runs after sorting but before the swap, so getList() inside it still returns
    	// the old data.
    	doBeforeRefreshData();
    	
    	this.list = list;
    	notifyDataSetChanged();
    }
    /**
     * 排序
     */
    private void sortExternalList(List<SortModel> list){
    	Collections.sort(list, new PinyinComparator<SortModel> (){
			@Override
			public int compare(SortModel o1, SortModel o2) {
				// Rows whose sort letters are both ↑ are ordered by their subLetters; all other
				// pairs compare by sort letters alone.
				if(o1.getSortLetters().equals(WARN_LETTER_TAG) 
						&& o2.getSortLetters().equals(WARN_LETTER_TAG)){
					return super.compare(o1.getSubLetters(), o2.getSubLetters());
				}
				
				return super.compare(o1.getSortLetters(), o2.getSortLetters());
			}
		});
    }
    
    /**
     * 刷新前的处理，子类可重写
     */
    public void doBeforeRefreshData(){}
    
    public final int getCount() {
        return this.list.size();
    }
    
    public final Object getItem(int position) {
        return list.get(position);
    }
    
    public long getItemId(int position) {
        return position;
    }
    
    @SuppressWarnings("unchecked")
    public final View getView(int position, View view, ViewGroup viewGroup) {
    	return getView(position, view, viewGroup, (T)list.get(position).getObj());
    }
    
    public abstract View getView(int position, View view, ViewGroup viewGroup, T obj);
    
    public boolean isSectionHeader(int i) {
    	// With sort letters A, A, B, row 1 maps to section 'A' whose first row is 0, so it is not
    	// a header.
    	return i == getPositionForSection(getSectionForPosition(i));
    }
    
    public int getSectionForPosition(int position) {
    	// For "b" this returns 'B', that is 66.
    	return list.get(position).getSortLetters().toUpperCase().charAt(0);
    }
    
    public int getPositionForSection(int section) {
    	int i = 0;
    	String sortStr;
    	char firstChar;
    	for (; i < getCount(); i++) {
			sortStr =list.get(i).getSortLetters();
			firstChar = sortStr.toUpperCase().charAt(0);
			if (firstChar == section) {
				return i;
			} else if (section == '#'
					&& ((firstChar < 'A'
							|| firstChar > 'Z') && WARN_LETTER_TAG.charAt(0) != firstChar)){
				return i;
			}
		}
		return -1;
    }
    
    private String getAlpha(String str) {
        
    	String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母  
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
    
    public Object[] getSections() {
        return null;
    }

}
