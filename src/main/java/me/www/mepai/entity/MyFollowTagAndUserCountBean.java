/*
 * Carries two counts, total_tag and total_user, both parsed as ints from one response.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MyFollowTagAndUserCountBean implements Serializable {

    /**
     * total_tag : 12
     * total_user : 38
     */

    public int total_tag;
    public int total_user;


}
