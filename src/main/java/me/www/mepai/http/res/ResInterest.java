/*
 * Maps the interest list: each interest has an image URL, a name and a list of people.
 */
package me.www.mepai.http.res;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：解析用户兴趣列表
 */
public class ResInterest extends ResBase implements Serializable {


    public Data data;

    public class Data implements Serializable {
        public List<Interest_list> interest_list;

        public class Interest_list implements Serializable {
            public String interest_url;
            public String interest_name;
            /**
             * Each person carries only avatar, id and name, with no follow flags or counters.
             */
            public List<Interest_people> interest_people;

            public class Interest_people implements Serializable {

                public String user_avatar;
                public String user_id;
                public String user_name;
            }

        }
    }
}
