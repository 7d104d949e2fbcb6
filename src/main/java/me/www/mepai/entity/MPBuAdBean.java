/*
 * Empty serializable base type that MPTXADBean extends without adding anything.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MPBuAdBean implements Serializable {
}
