/*
 * Holds the result of creating a message: list_id, content, and its send time, both raw as an int
 * and formatted as a String.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

public class ResTalkCreate extends ResBase implements Serializable{

	public Data data;

	public class Data implements Serializable {

		public String list_id;
		public String send_format_time;
		public String content;
		public int send_time;
	}
}
