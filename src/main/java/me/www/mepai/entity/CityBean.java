/*
 * Serializable city entry with id, pid and name strings.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class CityBean implements Serializable{
    public String id;
    public String pid;
    public String name;
}
