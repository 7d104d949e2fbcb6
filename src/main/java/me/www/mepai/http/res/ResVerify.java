/*
 * Holds a user account record like ResUserInfo: token and expiry, profile, location, counters,
 * unread counts, last login place and time, role and status.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

public class ResVerify extends ResBase implements Serializable {

	public Data data;

	public class Data implements Serializable {

		public String user_id;
		public String user_name;

		public String access_token;
		/**
		 * expire_time is an int here, while ResUserInfo keeps it as a String.
		 */
		public int expire_time;

		public User_location user_location;
		public String user_avatar;

		public User_data user_data;

		public Unread_count unread_count;

		public Last_login_location last_login_location;
		public int last_login_time;
		public String user_intro;
		public int user_role_id;
		public String user_role_info;
		public int user_status;

		public class User_location implements Serializable {

			public String province;
			public String city;
			public String area;
		}

		/**
		 * This User_data has no followed_count and keeps photo_count as an int, unlike
		 * ResUserInfo's String counts.
		 */
		public class User_data implements Serializable {

			public String following_count;
			public int photo_count;
			public int activity_count;
		}

		public class Unread_count implements Serializable {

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
