/*
 * Serializable row holder for SortAdapter: sortLetters drives ordering and sections, subLetters
 * orders rows that both carry ↑, and obj is the payload handed to getView cast to the adapter's
 * type. Serializing a model requires obj to be serializable too.
 */
package com.dornemex.cyvalio.view.sortview;

import java.io.Serializable;

public class SortModel implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String sortLetters; // sort letters
    private String displayName; // show name
    private Object obj; // object
    public String subLetters;
    
    public String getSortLetters() {
        return sortLetters;
    }
    
    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
    
    public Object getObj() {
        return obj;
    }
    
    public void setObj(Object obj) {
        this.obj = obj;
    }
    
    public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public String getSubLetters() {
		return subLetters;
	}

	public void setSubLetters(String subLetters) {
		this.subLetters = subLetters;
	}
}
