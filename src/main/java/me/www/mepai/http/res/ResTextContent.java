/*
 * Models one content item. data holds the item's ids, text, two user records, photos, activity
 * fields and works. area and group_data sit beside data on the top-level object rather than inside
 * it. All nested types are inner classes reached through the enclosing instance.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResTextContent extends ResBase implements Serializable{

	public Data data;

	public Area area;

	public Group_data group_data;

	/**
	 * Group_data keeps its counts as Strings and its flags as ints, so a missing count is null
	 * rather than 0.
	 */
	public class Group_data implements Serializable {

		public String repost_count;
		public String comment_count;
		public String digg_count;
		public String ding_count;
		public int is_reposted;
		public int is_commented;
		public int is_digged;
	}

	public class Area implements Serializable {

		public String area;
		public String city;
		public String province;

	}

	public class Data implements Serializable {

		/**
		 * feed_id is a String here but an int in Photo_list, so comparing the two needs a
		 * conversion.
		 */
		public String feed_id;
		public String uid;
		public String ctime;

		public String title;
		public String content;
		/**
		 * userInfo (UserInfo) and user_info (User_info) are two fields of two distinct types with
		 * the same fields in a different order. Each has its own User_data, so neither can be
		 * assigned to the other.
		 */
		public UserInfo userInfo;
		public String app_row_table;
		public String app_row_id;
		public String group_count;
		public String group_id;
		public String group_name;
		public String group_descr;
		public List<Photo_list> photo_list;
		public String act_group_id;
		public String act_id;
		public String act_title;
		public String address;
		public String category_name;

		/**
		 * works_list and photo_list are null, not empty, when unassigned.
		 */
		public List<Works_list> works_list;

		public String to_uid;
		public String to_comment_id;
		public String see_num;

		public User_info user_info;
		public String share_url;

		public String source_table;
		public String source_id;
		public String create_time;
		public String create_format_time;

		public class UserInfo implements Serializable {

			public String user_id;
			public String user_name;
			public String descr;
			public String user_avatar;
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

		public class Photo_list implements Serializable {

			public String photo_id;
			public String photo_descr;
			public String photo_url;
			public int feed_id;
			public String source_table;
			public String app_row_table;

			public Photo_data photo_data;

			public class Photo_data implements Serializable {

				public String digg_count;
				public int is_digged;
				public String comment_count;
				public int is_commented;
				public String repost_count;
				public int is_reposted;
			}
		}

		public class Works_list implements Serializable {

			/**
			 * Works_list entries hold only String values: ids, an image reference and a group
			 * name.
			 */
			public String rec_id;
			public String act_img;
			public String act_id;
			public String group_name;
		}

		public class User_info implements Serializable {

			public String user_id;
			public String user_name;
			public String user_avatar;
			public int is_follow;
			public int is_followed;

			public String descr;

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
