/*
 * A tag's id, text, cover path and the number of times it has been used, with that count parsed as
 * an int.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MySubTagBean implements Serializable {


    /**
     * id : 1
     * text : 摄影1
     * cover : /commons/mars_1508653854186.jpg
     * total_used_count : 3
     */

    public String id;
    public String text;
    public String cover;
    public int total_used_count;

}
