/*
 * Empty class with no fields or methods; it defines no behaviour.
 */
package me.www.mepai.view.activityview;

public class MPSelectActivityCategory {
}
