/*
 * Holds paging values, with total_page as an int and the rest as Strings, plus a list of DataList
 * items.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResSearchLab extends ResBase implements Serializable{

	public Data data;
	public class Data implements Serializable{

		public int total_page;
		public String cur_page;
		public String total_count;
		public String limit;

		public List<DataList> dataList;

		public class DataList{
		}
	}
}
