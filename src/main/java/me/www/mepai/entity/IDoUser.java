/*
 * A serializable user summary like IDoIBean, but is_ident is a String here, and isChoose again
 * starts false.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class IDoUser implements Serializable {

    public int id;
    public String nickname;
    public String avatar;
    public String sn;
    public String gender;
    public String introduce;
    public String is_ident;
    public String ident_title;
    public int ident_type;
    public int is_fans;
    public int is_followed;

    public boolean isChoose;

}
