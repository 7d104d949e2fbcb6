/*
 * Groups reward totals and score totals into two nested Serializable beans, each holding a count
 * and a total as strings.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class RewardAndScoreBean implements Serializable {


    public static class RewardBean implements Serializable {
        public  String reward_num;
        public String total_reward;
    }

    public static class ScoreBean implements Serializable {
        public   String grade_num;
        public   String total_score;
    }

    public RewardBean reward;
    public ScoreBean score;
}
