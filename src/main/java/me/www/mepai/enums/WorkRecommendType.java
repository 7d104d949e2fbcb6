/*
 * Work recommendation states with codes 1 default, 2 up and 3 down, read through value().
 */
package me.www.mepai.enums;

/**
 * 推荐状态
 */
public enum WorkRecommendType {
    WorkRecommendTypeDefault(1),
    WorkRecommendTypeUp(2),
    WorkRecommendTypeDown(3);
    private int value;

    WorkRecommendType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

}
