/*
 * Serializable wrapper holding a single Event record in items.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class EventWorkBean implements Serializable {


    public Event items;


}
