/*
 * Models a paged list of users. Each has profile data, a create time in raw and formatted form,
 * two int follow flags, and counters.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResSquareDigg extends ResBase implements Serializable{

	public Data data;

	public class Data implements Serializable {

		/**
		 * cur_page, total_page and limit are ints; total_count is a String.
		 */
		public int cur_page;
		public int total_page;
		public String total_count;
		public int limit;
		public List<User_list> user_list;

		public class User_list implements Serializable {

			public String user_id;
			public String user_name;
			public String user_avatar;
			public String descr;
			public String create_time;
			public String create_format_time;
			public int is_follow;
			public int is_followed;

			public User_data user_data;

			public class User_data implements Serializable {

				public String followed_count;
				public String following_count;
				public String photo_count;
				public int activity_count;
			}
		}
	}
}
