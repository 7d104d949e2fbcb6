/*
 * Models a paged list of comment entries shaped like ResMessageLikeMe's, with a comment_id added
 * to each entry. An entry holds content and timestamps, two user records, and the referenced item
 * with its group counters and photos. All nested types are inner classes, so they are built
 * through an enclosing instance and serialized together with it.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResMessageTalkMe extends ResBase implements Serializable{

	public Data data;

	public class Data implements Serializable {

		/**
		 * total_page and cur_page are ints; total_count and limit are Strings.
		 */
		public int total_page;
		public List<Comment_me_list> comment_me_list;
		public String total_count;
		public String limit;
		public int cur_page;

		public class Comment_me_list implements Serializable {

			/**
			 * comment_id is the one field this entry has that the ResMessageLikeMe entry lacks; it
			 * stays null when unassigned.
			 */
			public String comment_id;
			public String content;
			public String create_time;
			public String create_format_time;

			public Source_user_info source_user_info;

			public Source source;

			public User_info user_info;

			/**
			 * This User_location and User_data are nested inside Source_user_info. They are
			 * distinct from the like-named classes inside User_info and inside ResMessageLikeMe,
			 * so each must be constructed through its own enclosing object.
			 */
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

					public String followed_count;
					public String following_count;
					public String photo_count;
					public int activity_count;
				}
			}

			public class Source implements Serializable {

				public Source_content source_content;

				public List<Photo_list> photo_list;

				/**
				 * Source_content keeps its identifiers as Strings and group_count as an int;
				 * group_data holds String counters with int flags.
				 */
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
					 * feed_id is an int while photo_id is a String, so comparing it with a String
					 * id needs a conversion.
					 */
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
			}

			/**
			 * User_info repeats Source_user_info's fields in a separate type with its own nested
			 * classes.
			 */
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
