/*
 * Holds another user's profile: ids, name and avatar, location, two int follow flags, a
 * description and activity counters.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

public class ResOtherUserInfo extends ResBase implements Serializable{

	public Data data;

	public class Data implements Serializable {

		public String user_id;
		public String user_name;
		public String user_avatar;
		public User_location user_location;
		public int is_follow;
		public int is_followed;
		public String descr;
		public User_data user_data;

		public class User_location implements Serializable {

			public String province;
			public String city;
			public String area;
		}

		public class User_data implements Serializable {

			/**
			 * Follower, following and photo counts are Strings; activity_count is an int.
			 */
			public String followed_count;
			public String following_count;
			public String photo_count;
			public int activity_count;
		}
	}
}
