/*
 * Maps the codes 0, 1 and 2 to the three jump targets used when an activity is published. It also
 * offers a reflective lookup that turns a code back into a constant of any enum class that
 * declares an int field named value.
 */
package me.www.mepai.enums;

import java.lang.reflect.Field;

/**
 * Activity 发布的跳转
 */
public enum ActivityPublishTyepEnum {

    ActivityPublishTyepEnumDefault(0),
    ActivityPublishTyepEnumList(1),
    ActivityPublishTyepEnumDetail(2);
    private int value;

    ActivityPublishTyepEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public static <T extends Enum<T>> T getActivityPublishTyepEnum(Class<T> cls, int value) {
        return getActivityPublishTyepEnum(cls, value, null);
    }

    /**
     * Reads the value field of each constant by reflection and returns the first one equal to the
     * argument. A missing field, a failed read, a null class or no match all lead to defaultEnum,
     * which the two-argument form passes as null. Passing this class and 2 gives
     * ActivityPublishTyepEnumDetail, and passing 7 gives the default.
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
