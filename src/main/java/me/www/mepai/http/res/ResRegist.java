/*
 * Wraps a single registration token string in data, which stays null until assigned.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

public class ResRegist extends ResBase implements Serializable {

	public class Data implements Serializable {
		public String regisiter_token;
	}

	public Data data;

}
