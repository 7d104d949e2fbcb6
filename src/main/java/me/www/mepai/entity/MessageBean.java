/*
 * A list of messages, each with ids for its event, sender and receiver, a type code, content, a
 * read flag and a creation time.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    public List<MessageInfo> data;

    public static class MessageInfo implements Serializable {
        public int id;
        public int event_id;
        public int from_uid;
        public int to_uid;
        public int type;//消息类型0通知1评论2点赞3关注4数字认证5@
        public String content;//消息内容
        public int read;//是否已读0是1否
        public String create_time;
    }

}
