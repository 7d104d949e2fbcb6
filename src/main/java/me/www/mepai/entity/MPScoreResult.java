package me.www.mepai.entity;

import java.io.Serializable;

/**
 * score is a float and flame an int, both carried as String.
 */
public class MPScoreResult implements Serializable {
    public String score; //   float  否  综合评分
    public String  flame; //   int 否   火焰值
}
