/*
 * Holds a list response of works as Serializable public fields: a code, time and message, plus the
 * work records in data. Each WorkInfo nests its author, images, tags and linked activity as small
 * beans of its own.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class WorksBean implements Serializable {

	public String code;
	/**
	 * Unlike the other envelope fields, time is an int.
	 */
	public int time;
	public String message;
	public List<WorksBean.WorkInfo> data;

	public static class WorkInfo implements Serializable {
		//common
		public String id;

		public String subject;
		public String location;
		public String activity_id;

		public String comment_count;
		public String like_count;

		public String is_del;
		public String create_time;
		public String uid;
		public String sn;
		public String type;
		public String cover;
		public String x;
		public String y;
		/**
		 * Kept as a string like the other counters in this record.
		 */
		public String count;
		public String device_platform;
		public String from_device;

		//user详情
		public UserBean user;
		//details列表
		public List<DetailsBean> details;
		//分享
		public ShareBean shared;
		//打赏列表
		public List<?> reward_users;

		/**
		 * Tags attached to the work, each carrying the work's id as well.
		 */
		public List<TagsBean> tags;
		//活动
		public ActivityBean activity;
		/**
		 * Score figures are kept as strings, as delivered.
		 */
		public String score_count;
		public String total_score;
		public String score;

		public String reward_amount;
		public String reward_count;
		public String hidden_score;

		public String look_count;

		public static class UserBean implements Serializable {
			public String id;
			public String nickname;
			public String avatar;
			public String introduce;
			public String gender;
		}

		/**
		 * One image of the work, with its size, position and raw exif text.
		 */
		public static class DetailsBean implements Serializable {
			public String id;
			public String works_id;
			public String src;
			public String w;
			public String h;
			public String index;

			public String exif;
		}

		public static class TagsBean implements Serializable {
			public String tag_id;
			public String text;
			public String works_id;
		}

		/**
		 * Only the activity's id and subject are carried here.
		 */
		public static class ActivityBean implements Serializable {
			public String id;
			public String subject;
		}
	}
}
