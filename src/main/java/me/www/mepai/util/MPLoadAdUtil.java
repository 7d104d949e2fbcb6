/*
 * Declares an empty class in the util package with no fields or methods.
 */
package me.www.mepai.util;

public class MPLoadAdUtil {
}
