/*
 * Holds one ShareBean per rank list variant: day, week, month, rich and nice.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class RankShareBean implements Serializable {

    public ShareBean day;
    public ShareBean week;
    public ShareBean month;
    public ShareBean rich;
    public ShareBean nice;
}
