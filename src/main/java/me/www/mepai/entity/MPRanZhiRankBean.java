/*
 * Holds the flame and hope values of a rank, both as strings.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MPRanZhiRankBean implements Serializable {
    public String flame;//火焰值
    public String hope;//希望值
}
