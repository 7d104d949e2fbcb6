/*
 * Maps account binding: the bound phone number and email, plus is_active as a string.
 */
package me.www.mepai.http.res;

import java.io.Serializable;

/**
 * 描述：解析用户是否绑定账号
 */
public class ResIsBinding extends ResBase implements Serializable {

    public Data data;

    public class Data implements Serializable {

        public String tel;
        public String email;
        public String is_active;//是否已经激活 1已激活   0未激活

    }

}
