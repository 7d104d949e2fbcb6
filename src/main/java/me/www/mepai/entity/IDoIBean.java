/*
 * A serializable user summary with int ident, fan and follow flags, plus an isChoose boolean that
 * defaults to false.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class IDoIBean implements Serializable {

    public int id;
    public String nickname;
    public String cover;
    public String avatar;
    public String introduce;
    public int ident_type;
    public int is_ident;
    public int is_fans;
    public int is_followed;

    public boolean isChoose;

}
