/*
 * Models a paged feed. Each FeedList entry carries its ids and publish data, a Source with a list
 * of image items, aggregate counters, the posting user, the users who gave a digg, and comments
 * that each carry their own user. Every nested type is an inner class, so instances are created
 * through the enclosing object. Java serialization writes that enclosing chain along with them.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResOtherUserGrid extends ResBase implements Serializable{

	public Data data;

	public class Data implements Serializable {

		/**
		 * Both total and total_count are declared; only total_page is an int, the rest are
		 * Strings.
		 */
		public String total;
		public String limit;
		public String total_count;
		public String cur_page;
		public int total_page;
		/**
		 * When unassigned, feedList is null rather than empty, so code iterating it must check for
		 * null first.
		 */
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

			/**
			 * This UserInfo and the one nested in Comment_list share a name and fields but are
			 * different types. Code handling both must name them as FeedList.UserInfo and
			 * Comment_list.UserInfo.
			 */
			public UserInfo userInfo;
			public String share_url;
			public List<Feed_digg_user_list> feed_digg_user_list;
			public List<Comment_list> comment_list;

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
				public String activity_title;
				public String id;

				public List<DataList> dataList;

				public class DataList implements Serializable {

					public String img_url;
					public String rec_id;
					public String group_name;
					public String title;
					public String content;

					public Data_count data_count;

					public class Data_count implements Serializable {

						/**
						 * Every counter and flag in Data_count is an int, while Feed_data_count
						 * stores the same counters as Strings. For example, digg_count values 3
						 * and 4 here add to 7 directly, but a feed-level digg_count of "7" must be
						 * parsed first.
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
				 * The counters are Strings and the is_ flags ints, mirroring the field names of
				 * Data_count with different types.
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
			 * Feed_digg_user_list repeats the UserInfo fields in its own type with its own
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

				/**
				 * uid is a String, like FeedList.uid; the commenting user's details sit in
				 * userInfo.
				 */
				public String uid;
				public String content;

				public UserInfo userInfo;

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
