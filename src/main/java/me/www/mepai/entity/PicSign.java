/*
 * Three strings, sign, policy and file, parsed together from one response.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class PicSign implements Serializable {
    public String sign;
    public String policy;
    public String file;
}
