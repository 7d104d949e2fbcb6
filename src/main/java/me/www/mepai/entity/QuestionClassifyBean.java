/*
 * A question category with id, name and counts, equal to another category when their ids match.
 */
package me.www.mepai.entity;

import java.io.Serializable;

/**
 * 问题的所有 tag
 * <p>
 */

public class QuestionClassifyBean implements Serializable {
    /**
     * id : 12
     * question_count : 9
     * sort : 0
     */

    public int id; // id
    public String name; // text
    public int question_count;
    public int sort;


    /**
     * Matches by id alone, so two beans with id 12 but different names are equal. A null argument
     * or any object of another type gives false through Object.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof QuestionClassifyBean) {
            QuestionClassifyBean classify = (QuestionClassifyBean) obj;
            return id == classify.id;
        } else {
            return super.equals(obj);
        }
    }
}
