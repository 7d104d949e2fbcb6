/*
 * Holds one page of a conversation: the other participant in message_info, the list of messages,
 * and paging values. Unlike the other response types here, it does not extend ResBase.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResMessageDetail implements Serializable{

	public Data data;
	public class Data implements Serializable {

		public Message_info message_info;

		/**
		 * total_page is an int while total_count, limit and cur_page are Strings, so comparing
		 * cur_page with it needs a parse first.
		 */
		public int total_page;
		public String total_count;
		public String limit;
		public String cur_page;
		public List<Message_detail_list> message_detail_list;

		public class Message_info implements Serializable {
			public String to_user_id;
			public String to_user_name;
			public String to_user_avatar;
		}

		public class Message_detail_list implements Serializable {

			public String message_id;
			public String send_time;
			public String send_format_time;
			public String content;
			public int is_new;//是否是未读消息
			public int is_me_send;//是否是我发的消息
		}
	}
}
