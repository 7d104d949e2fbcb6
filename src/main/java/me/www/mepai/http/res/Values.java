/*
 * Builds four String fields from a Gson JsonObject in its only constructor. Each of date, descr,
 * id and version must be present, since a missing key makes get return null and the chained call
 * then throws NullPointerException.
 */
package me.www.mepai.http.res;

import com.google.gson.JsonObject;

public class Values {

	// Reads each field from its JSON value, stripping the surrounding quotes
	public Values(JsonObject object) {
		String s = "Obj->>>" + object;
		// toString yields JSON text and replace drops every double quote, not just the outer pair.
		// A JSON string 1.0 leaves 1.0, a number stays as is, and JSON null becomes the text null.
		date = object.get("date").toString().replace("\"", "");
		// Only descr uses getAsString for primitives, which returns the unescaped text; objects,
		// arrays and JSON null fall back to quote-stripped toString.
		descr = object.get("descr").isJsonPrimitive() ? object.get("descr").getAsString() : object.get("descr").toString().replace("\"", "");
		id = object.get("id").toString().replace("\"", "");
		version = object.get("version").toString().replace("\"", "");
	}

	public String id;
	public String version;
	public String date;
	public String descr;

}
