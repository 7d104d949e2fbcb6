/*
 * Models a paged list of conversations. Each has its list_id, the other user, the most recent
 * message, and a new-message count kept as a String.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

public class ResMyTalkList extends ResBase implements Serializable {

	public Data data;

	public class Data implements Serializable {

		/**
		 * total_page and cur_page are ints; limit and total_count are Strings.
		 */
		public int total_page;
		public String limit;
		public int cur_page;
		public String total_count;

		public List<Message_list> message_list;

		public class Message_list implements Serializable {

			public String list_id;
			public To_user to_user;
			public Last_message last_message;
			public String new_message_count;

			public class To_user implements Serializable {

				public String to_user_id;
				public String to_user_name;
				public String to_user_avatar;
			}

			public class Last_message implements Serializable {

				public String content;
				public String create_format_time;
				public String create_time;
			}
		}
	}
}
