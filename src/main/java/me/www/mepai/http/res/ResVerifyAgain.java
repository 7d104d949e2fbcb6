/*
 * Carries data as a plain String rather than a nested object; it is null until assigned.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

public class ResVerifyAgain extends ResBase implements Serializable{

	public String data;
}
