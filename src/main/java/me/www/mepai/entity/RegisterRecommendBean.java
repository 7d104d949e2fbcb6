/*
 * Serializable item with a name, id and cover string.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class RegisterRecommendBean  implements Serializable{

    /**
     * 注册页面 推荐关注
     */

    public String name;
    public String id;
    public String cover;
}
