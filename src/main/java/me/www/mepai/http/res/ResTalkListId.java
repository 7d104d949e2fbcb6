/*
 * Wraps a single list_id string in data, which is null until assigned.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

public class ResTalkListId extends ResBase implements Serializable{

	public Data data;

	public class Data implements Serializable {

		public String list_id;
	}
}
