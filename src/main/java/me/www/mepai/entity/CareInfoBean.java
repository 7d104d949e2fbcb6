/*
 * Serializable type with no fields or methods of its own.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class CareInfoBean implements Serializable {
}
