/*
 * Maps one page of a user's followed list. It holds paging counts plus followed_list; each entry
 * has a profile, two follow flags and nested counters.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * @category 用户的关注列表
 *
 */

public class ResAttentionList extends ResBase implements Serializable {

	    public Data data;
	    public class Data implements Serializable{
			public String total_count;
			public String cur_page;
			public String limit;
			/**
			 * Only total_page and activity_count are ints; the other counts are strings.
			 */
			public int total_page;
			public List<Followed_list> followed_list;
			public class Followed_list implements Serializable{
				public String user_id;//唯一的ID
				public String user_name;//昵称
				public String user_avatar;//头像url 
				public String descr;//描述
				public int is_follow;
				public int is_followed;

				public User_data user_data;
				public class User_data implements Serializable{
					public String photo_count;//拍片数
					public String followed_count;//粉丝数
					public String following_count;//关注数
					public int activity_count;//活动数
				}
			}
	    }

}
