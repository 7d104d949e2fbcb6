/*
 * Lists balance change kinds, each with an integer code and a Chinese label. Codes 1 to 13 are the
 * specific kinds and 99 is the catch-all; getTradeType maps a code back to its constant.
 */
package me.www.mepai.enums;

/**
 * 交易变动类型
 */
public enum TradeType {

    /**打赏收支*/
    REWARD(1,"打赏收支"),
    /**有米计划*/
    YOUMI(2,"有米计划"),
    /**活动奖品*/
    ACTIVITY_REWARD(3,"活动奖品"),
    /**提现兑换*/
    WITHDRAWAL(4,"提现兑换"),
    /**运营扣减*/
    OPERATION(5,"运营扣减"),
    /**活跃奖励*/
    ACTIVE(6,"活跃奖励"),
    /**课程收支*/
    LESSON(7,"课程收支"),
    /**租赁收支*/
    RENT(8,"租赁收支"),
    /**壁纸收支*/
    WALLPAPER(9,"壁纸收支"),
    /**框画收支*/
    FRAME_DRAW(10,"框画收支"),
    /**购票收支*/
    TICKET(11,"购票收支"),
    /**合作分成*/
    COOPERATION(12,"合作分成"),
    /**退款*/
    REFUND(13,"退款"),
    /**默认,什么类型都没有*/
    DEFAULT(99,"其他"),
    ;
    private final Integer value;
    private final String description;

    TradeType(Integer value,String description) {
        this.value = value;
        this.description = description;
    }

    /**
     * Linear scan in declaration order. The comparison is written as getValue().equals(status), so
     * a null status never throws; it matches nothing and yields DEFAULT. An unknown code such as
     * 14 likewise returns DEFAULT (99, "其他").
     */
    public static TradeType getTradeType(Integer status) {
        for (TradeType positionType : values()) {
            if (positionType.getValue().equals(status))
                return positionType;
        }
        return DEFAULT;
    }

    public String getDescription() {
        return description;
    }

    public Integer getValue() {
        return value;
    }

}
