/*
 * Holds one interest group with a title and a selection flag, and its tags, each of which is
 * selectable on its own.
 */
package me.www.mepai.entity;

import java.io.Serializable;
import java.util.List;

public class InfoInterestSelectBean {

    public boolean is_select=false;

    public String title;

    public List<tagbean> tags;

    public static class tagbean implements Serializable{
        public String title;
        public boolean is_select=false;
    }
}
