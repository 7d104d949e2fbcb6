/*
 * Pairs the current works and recommended-works counts with the count needed for each.
 */
package me.www.mepai.entity;

public class IdentConditionBean {

    public int works_count;
    public int recommend_works_count;
    public int works_need;
    public int recommend_works_need;
}
