/*
 * Serializable wrapper holding a single ActivityBean under the key activity.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class ActivityListBean implements Serializable {

    public ActivityBean activity;

}
