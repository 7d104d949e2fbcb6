/*
 * Maps the detail reply for one work. It holds the work's ids, times, area, description and view
 * count, the author's profile, the work's counters, and photo_list, where each photo has its own
 * counters.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * @category 作品的详情
 *
 */

public class ResAtMeContent extends ResBase implements Serializable {

	    public Data data;
	    public class Data implements Serializable{
			public String group_id;
			public String create_time;
			public String create_format_time;
			public String group_name;
			/**
			 * app_row_id and app_row_table locate the source row; each photo repeats source_table
			 * and app_row_table.
			 */
			public String app_row_id;
			public String app_row_table;
			public String category_name;
			public String uid;
			public String address;
			public String source_table;
			/**
			 * group_count, see_num and all counters are strings, so numeric use needs parsing.
			 */
			public String group_count;
			public String group_descr;
			public String see_num;
			public String share_url;
			public Area area;
			public class Area implements Serializable{
				public String province;
				public String city;
				public String area;
			}
			/**
			 * Named user_info here, whereas the list replies use userInfo.
			 */
			public User_info user_info;
			public class User_info implements Serializable{
				public String user_id;
				public String user_name;
				public String user_avatar;
				public String descr;
				public int is_follow;
				public int is_followed;
				public User_data user_data;
			    public class User_data implements Serializable{
			    	public String photo_count;
			    	public String followed_count;
			    	public String following_count;
				public int activity_count;
				}
			}
			public  Group_data group_data;
			public class Group_data implements Serializable{
				public String comment_count;
				public String digg_count;
				public String repost_count;
				public int is_commented;
				public int is_digged;
				public int is_reposted;
			}

		public List<Photo_list> photo_list;
			public class Photo_list implements Serializable{
				/**
				 * feed_id is an int while photo_id is a string.
				 */
				public int feed_id;
				public String photo_id;
				public String photo_url;
				public String photo_descr;
				public String source_table;
				public String app_row_table;

				public Photo_data photo_data;
				public class Photo_data implements Serializable{
					public String comment_count;//评论总数
					public String digg_count;//点赞总数
					public String repost_count;//转发总数
					public int is_commented;//是否可评论
					public int is_digged;//是否可赞
					public int is_reposted;//是否可转发
				}

			}

	    }

}
