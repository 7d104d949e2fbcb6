/*
 * Payment status codes 0 normal, 1 success and 2 failure, exposed as a boxed Integer through
 * getValue().
 */
package me.www.mepai.enums;

/**
 * 支付状态
 */
public enum TradePayStatusType {

    /**正常*/
    NORMAL(0),
    /**成功*/
    SUCCESS(1),
    /**失败*/
    FAILURE(2),
    ;
    private final Integer value;

    TradePayStatusType(Integer value) {
        this.value = value;
    }

    public Integer getValue() {
        return value;
    }

}
