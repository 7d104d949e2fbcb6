/*
 * Adds nothing to MPBuAdBean; it only gives that empty type a separate name.
 */
package me.www.mepai.entity;

public class MPTXADBean extends MPBuAdBean {
}
