/*
 * Models a paged list of users shaped like ResSquareDigg. Each user also carries a Comment_info
 * with the comment's ids, its content, and the table and row it belongs to.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResSquareTalk extends ResBase implements Serializable{

	public Data data;

	public class Data implements Serializable {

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

			/**
			 * comment_info is null when unassigned, so code reading the comment must check it
			 * before use.
			 */
			public Comment_info comment_info;

			public class User_data implements Serializable {

				public String followed_count;
				public String following_count;
				public String photo_count;
				public int activity_count;
			}

			public class Comment_info implements Serializable {

				/**
				 * Every field in Comment_info is a String and reads null when unassigned,
				 * including to_comment_id and to_uid.
				 */
				public String comment_id;
				public String uid;
				public String app_uid;
				public String to_comment_id;
				public String to_uid;
				public String content;
				public String table;
				public String row_id;
			}
		}
	}
}
