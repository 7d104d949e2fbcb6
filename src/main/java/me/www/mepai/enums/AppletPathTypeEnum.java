/*
 * Maps mini-program path types to the integer codes 0 to 4. It carries the same reflective
 * code-to-constant lookup as the other enums here, which goes through an int field named value.
 */
package me.www.mepai.enums;

import java.lang.reflect.Field;

/**
 * 小程序地址配置
 */
public enum AppletPathTypeEnum {

    AppletPathTypeEnumWorkDetail(0),           //作品详情
    /**
     * Declared second but coded 4, so the ordinal (1) and the code differ; lookups must go through
     * value() or the reflective search, never through ordinal().
     */
    AppletPathTypeEnumWorkDetailVideo(4),      //视频详情
    AppletPathTypeEnumOtherUserDetail(1),      //其他用户
    AppletPathTypeEnumEventDetail(2),          //活动详情
    AppletPathTypeEnumTagDetail(3);            //标签详情


    private int value;

    AppletPathTypeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public static <T extends Enum<T>> T getActivityPublishTyepEnum(Class<T> cls, int value) {
        return getActivityPublishTyepEnum(cls, value, null);
    }

    /**
     * Walks the constants in declaration order and compares each one's value field with the
     * argument, so 4 finds AppletPathTypeEnumWorkDetailVideo and 1 finds
     * AppletPathTypeEnumOtherUserDetail. No match, a missing value field, a failed field read or a
     * null class all fall back to defaultEnum (null in the two-argument form).
     */
    public static <T extends Enum<T>> T getActivityPublishTyepEnum(Class<T> cls, int value, T defaultEnum) {
        try {
            T[] consts = cls.getEnumConstants();
            Field field = cls.getDeclaredField("value");
            if (consts != null && consts.length > 0) {
                for (T t : consts) {
                    try {
                        int i = field.getInt(t);
                        if (value == i) {
                            return t;
                        }
                    } catch (IllegalArgumentException ignored) {
                    } catch (IllegalAccessException ignored) {
                    }
                }
            }
        } catch (NoSuchFieldException ignored) {
        } catch (NullPointerException ignored) {
        }
        return defaultEnum;
    }

}
