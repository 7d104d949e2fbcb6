/*
 * Models a paged square feed laid out like ResOtherUserGrid, with a few extra fields. Each entry
 * has ids and publish data, a Source with image items, aggregate counters, the poster, the digg
 * users, and comments with their users. Nested types are inner classes, so they are created
 * through, and serialized with, the enclosing instance.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResSquare extends ResBase implements Serializable {

	public Data data;

	public class Data implements Serializable {

		/**
		 * Unlike ResOtherUserGrid, there is no total_count; total, limit and cur_page are Strings
		 * and only total_page is an int.
		 */
		public String total;
		public String limit;
		public String cur_page;
		public int total_page;
		public List<FeedList> feedList;

		public class FeedList implements Serializable {

			public String feed_id;
			public String app;
			public String type;
			public Source source;
			public String publish_time;
			public String client_ip;
			public String app_row_id;
			public String app_row_table;
			public String from;
			public String uid;

			public Feed_data_count feed_data_count;

			public UserInfo userInfo;
			public String share_url;
			public List<Feed_digg_user_list> feed_digg_user_list;
			public List<Comment_list> comment_list;
			/**
			 * isUpPic is a boolean, unlike the int flags elsewhere, and defaults to false;
			 * user_num is a String.
			 */
			public boolean isUpPic;
			public String user_num;

			public class UserInfo implements Serializable {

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

			public class Source implements Serializable {

				public String group_name;
				public String title;
				public String content;
				public String act_id;
				/**
				 * Source carries act_id and activity_id as two separate fields, plus app_poster
				 * and poster; each is null unless assigned.
				 */
				public String activity_id;
				public String activity_title;
				public String id;
				public String app_poster;
				public String poster;

				public List<DataList> dataList;

				/**
				 * DataList has no rec_id here. It holds squ_id and an isUpPic boolean of its own,
				 * which is separate from the entry-level flag.
				 */
				public class DataList implements Serializable {

					public String img_url;
					public String group_name;
					public String title;
					public String content;

					public Data_count data_count;
					public String squ_id;
					public boolean isUpPic;

					public class Data_count implements Serializable {

						/**
						 * Per-image counters are ints and can be summed directly. For example,
						 * digg_count 3 plus 4 gives 7, while a Feed_data_count digg_count of "7"
						 * needs Integer.parseInt first.
						 */
						public int comment_count;
						public int is_commented;
						public int cai_count;
						public int is_caied;
						public int ding_count;
						public int is_dinged;
						public int digg_count;
						public int is_digged;
						public int repost_count;
						public int is_reposted;
					}
				}
			}

			public class Feed_data_count implements Serializable {

				/**
				 * Feed-level counters are Strings with int is_ flags, so a null counter stays null
				 * rather than 0.
				 */
				public String comment_count;
				public int is_commented;
				public String cai_count;
				public int is_caied;
				public String ding_count;
				public int is_dinged;
				public String digg_count;
				public int is_digged;
				public String repost_count;
				public int is_reposted;
			}

			/**
			 * Feed_digg_user_list repeats UserInfo's fields in a separate type with its own
			 * User_data.
			 */
			public class Feed_digg_user_list implements Serializable {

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

			public class Comment_list implements Serializable {

				public String uid;
				public String content;

				public UserInfo userInfo;

				/**
				 * This UserInfo is Comment_list.UserInfo, distinct from FeedList.UserInfo despite
				 * the identical fields.
				 */
				public class UserInfo implements Serializable {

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
	}
}
