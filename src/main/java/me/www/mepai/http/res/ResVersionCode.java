/*
 * Carries data as a Values, whose only constructor builds it from a JsonObject.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

public class ResVersionCode extends ResBase implements Serializable{

	public Values data;
}
