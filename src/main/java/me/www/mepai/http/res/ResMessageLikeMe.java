/*
 * Models a paged list of entries. Each entry pairs content text and timestamps with two user
 * records and with the item it points to, which carries group counters and a photo list. Every
 * nested class is an inner (non-static) class, so an instance can only be made through an
 * enclosing one, as data.new Comment_me_list(). Java serialization of a nested object also writes
 * its enclosing instance, so each level must stay Serializable.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResMessageLikeMe extends ResBase implements Serializable{

	public Data data;

	public class Data implements Serializable {

		/**
		 * Paging mixes types: total_page and cur_page are ints, while total_count and limit are
		 * Strings. Unset values read as 0 or null.
		 */
		public int total_page;
		public String total_count;
		public String limit;
		public int cur_page;

		public List<Comment_me_list> comment_me_list;

		public class Comment_me_list implements Serializable {

			public String content;
			public String create_time;
			public String create_format_time;

			/**
			 * Source_user_info and User_info declare the same fields but are separate types, each
			 * with its own User_location and User_data. A value of one cannot be assigned to the
			 * other; it must be copied field by field.
			 */
			public Source_user_info source_user_info;

			public Source source;

			public User_info user_info;

			public class Source_user_info implements Serializable {

				public String user_id;
				public String user_name;
				public String user_avatar;
				public int is_follow;
				public int is_followed;
				public User_location user_location;
				public String descr;

				public User_data user_data;

				public class User_location implements Serializable {

					public String province;
					public String city;
					public String area;
				}

				public class User_data implements Serializable {

					/**
					 * Follower, following and photo counts are Strings while activity_count is an
					 * int. Doing arithmetic on them needs Integer.parseInt, which throws
					 * NumberFormatException on null or non-numeric text.
					 */
					public String followed_count;
					public String following_count;
					public String photo_count;
					public int activity_count;
				}
			}

			public class Source implements Serializable {

				public Source_content source_content;

				public List<Photo_list> photo_list;

				public class Source_content implements Serializable {

					public String source_table;
					public String source_id;
					public String content;
					public String app_row_id;
					public String app_row_table;
					public String post_type;
					public String create_time;
					public String group_name;
					public String group_descr;
					/**
					 * group_count is an int, but the counters in Group_data are Strings paired
					 * with int flags.
					 */
					public int group_count;

					public Group_data group_data;

					public class Group_data implements Serializable {

						public String repost_count;
						public String comment_count;
						public String digg_count;
						public int is_reposted;
						public int is_commented;
					}
				}

				public class Photo_list implements Serializable {

					public String photo_id;
					public String photo_descr;
					public String photo_url;
					/**
					 * feed_id is an int here, while photo_id and the other ids in this entry are
					 * Strings.
					 */
					public int feed_id;
					public String source_table;
					public String app_row_table;

					public Photo_data photo_data;

					public class Photo_data implements Serializable {

						public String digg_count;
						/**
						 * Each counter is a String and each is_ flag an int; an unset flag reads
						 * as 0.
						 */
						public int is_digged;
						public String comment_count;
						public int is_commented;
						public String repost_count;
						public int is_reposted;
					}
				}
			}

			public class User_info implements Serializable {

				public String user_id;
				public String user_name;
				public String user_avatar;
				public int is_follow;
				public int is_followed;
				public User_location user_location;
				public String descr;

				public User_data user_data;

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
			}
		}
	}
}
