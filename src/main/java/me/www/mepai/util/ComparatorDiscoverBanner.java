/*
 * Declares an empty class with no fields or methods.
 */
package me.www.mepai.util;

public class ComparatorDiscoverBanner {}
