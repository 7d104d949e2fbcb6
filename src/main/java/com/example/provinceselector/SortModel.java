/*
 * A serializable pair of a contact's name and its index letter ("A" to "Z" or "#"), which the
 * contact list sorts and groups by.
 */
package com.example.provinceselector;

import java.io.Serializable;

public class SortModel implements Serializable {

	private String name;
	private String sortLetters;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getSortLetters() {
		return sortLetters;
	}
	public void setSortLetters(String sortLetters) {
		this.sortLetters = sortLetters;
	}
	
}
