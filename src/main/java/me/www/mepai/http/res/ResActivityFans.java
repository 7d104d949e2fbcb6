/*
 * Maps one page of a user list covering follows, favourites and fans. It holds paging counts plus
 * user_list; each entry is a userStatus and a nested UserInfo.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * @category 我的关注 我的收藏 我的粉丝
 *
 */

public class ResActivityFans extends ResBase implements Serializable {

	    public Data data;
	    public class Data implements Serializable{
			public String total_count;
			public String cur_page;
			public String limit;
			public int total_page;
			public List<User_list> user_list;

			public class User_list implements Serializable{
				/**
				 * userStatus is a string here, while the matching entry in ResActivity holds an
				 * int.
				 */
				public String userStatus;
				public UserInfo userInfo;

				public class UserInfo implements Serializable{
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
			}
	    }

}
