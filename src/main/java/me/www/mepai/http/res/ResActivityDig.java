/*
 * Maps one page of users who liked an activity. It holds paging counts plus data_list; each entry
 * has a profile, follow flags, a formatted time and nested counters.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResActivityDig extends ResBase implements Serializable {

	    public Data data;
	    public class Data implements Serializable{
			public String total_count;//赞的总数
			public String cur_page;
			public String limit;
			/**
			 * Only total_page and activity_count are ints; the other counts are strings.
			 */
			public int total_page;//总页数
			public List<Data_list> data_list;
			public class Data_list implements Serializable{
				public String user_id;
				public String user_name;
				public String user_avatar;
				public String descr;
				public int is_follow;
				public int is_followed;
				public String create_format_time;
				public User_data user_data;
				public class User_data implements Serializable{
					public String photo_count;
					public String followed_count;
					public String following_count;
					public int activity_count;
				}

			}
	    }

}
