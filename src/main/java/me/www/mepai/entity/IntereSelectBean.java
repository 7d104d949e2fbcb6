/*
 * Wraps a single string payload held in data.
 */
package me.www.mepai.entity;

public class IntereSelectBean {
    public String data;
}
