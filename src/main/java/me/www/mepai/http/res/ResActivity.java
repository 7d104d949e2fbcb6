/*
 * Maps one page of an activity list. Data carries paging counts and act_list. Each entry holds an
 * activity's text, times and status codes, its organiser and the users who joined. The organiser
 * and participant UserInfo types are separate nested classes with the same fields, so one can't be
 * assigned to the other.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * @category 我的活动
 *
 */

public class ResActivity extends ResBase implements Serializable {

	    public Data data;
	    public class Data implements Serializable{
			/**
			 * Paging counts arrive as strings, except total_page, which is an int.
			 */
			public String total_count;
			public String cur_page;
			public String limit;
			public int total_page;//总页数
			public List<Act_list> act_list;
			public class Act_list implements Serializable{
				public String activity_id;//活动id
				public String title;//标题
				public String poster;//封面url
				public String start_time;//活动开始时间
				public String end_time;//活动结束时间
				public String content;//活动简介
				public String user_id;//分享人id
			    public String add_user_num;//参加活动总人数
				public String status;//1审核通过  2待审核 3审核不通过
				public UserInfo userInfo;

				/**
				 * time_status and loginAndActRelation are ints while status and is_check are
				 * strings, so checks against their codes differ in type.
				 */
				public int time_status;//0：活动未开始 1：活动进行中 2活动已结束
				public int loginAndActRelation;//0未报名 1已报名  `2 大赛通过,3已参加投票 为了参加活动按钮隐藏显示文字

				public String share_url;
				public String actDetail;
				public String zp_num;
				/**
				 * F_-prefixed fields hold timestamps and the unprefixed ones the matching times;
				 * all are strings.
				 */
				public String F_b_start_time;//封面开始时间  戳
				public String F_b_end_time;//封面结束时间
				public String b_start_time;//封面开始时间
				public String b_end_time;//封面结束时间
				public String F_start_time;//活动开始时间戳
				public String F_end_time;//活动结束时间戳

				public String is_check;//0没有组图 1的话 跳转我上传的作品页面 2的话 跳转添加封面页面
				public String details;//活动详情  仅供查询

				public class UserInfo implements Serializable{
					public String user_id;//活动发起人的id
					public String user_name;//活动发起人的昵称
					public String user_avatar;//活动发起人的头像
					public String descr;//活动发起人的简介
					public int is_follow;//是否可关注此发起人
					public int is_followed;//是否收藏此发起人
					public User_data user_data;

					public class User_data implements Serializable{
						public String photo_count;//拍片数量
						public String followed_count;//粉丝数
						public String following_count;//关注数
						public int activity_count;//活动数
					}

				}

				public List<Add_user_list> add_user_list;
				public class Add_user_list implements Serializable{
					/**
					 * userStatus is an int here but a string in ResActivityFans.
					 */
					public int userStatus;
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

}
