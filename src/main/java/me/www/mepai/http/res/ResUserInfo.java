/*
 * Holds a user account record: profile fields, status and role, an access token with expire_time,
 * location, counters, unread counts, and the last login place and time.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

public class ResUserInfo extends ResBase implements Serializable {

	public Data data;

	public class Data implements Serializable {

		public String user_id;
		public String user_name;
		public String user_avatar;
		public String user_intro;
		public int user_status;
		/**
		 * expire_time is a String here but an int in ResVerify; last_login_time is an int in both.
		 */
		public String expire_time;
		public String access_token;

		public User_location user_location;
		public int user_role_id;
		public String user_role_info;

		public User_data user_data;

		public Unread_count unread_count;

		public Last_login_location last_login_location;
		public int last_login_time;

		/**
		 * User_location and Last_login_location have the same three String fields but are separate
		 * types.
		 */
		public class User_location implements Serializable {

			public String province;
			public String city;
			public String area;
		}

		public class User_data implements Serializable {

			public String followed_count;
			public String following_count;
			public String photo_count;
			public int activity_count;
		}

		public class Unread_count implements Serializable {

			/**
			 * Unread counts are ints and read 0 when unset.
			 */
			public int new_followed;
			public int new_comment;
			public int new_at;
		}

		public class Last_login_location implements Serializable {

			public String province;
			public String city;
			public String area;
		}
	}
}
