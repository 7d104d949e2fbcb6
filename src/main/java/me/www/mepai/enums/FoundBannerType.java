/*
 * Maps banner jump types to the codes 1 to 4: open class, external URL, user and work. A
 * reflective lookup turns a code back into the matching constant of any enum with an int value
 * field.
 */
package me.www.mepai.enums;

import java.lang.reflect.Field;

/**
 * banner 跳转类型
 */
public enum FoundBannerType {

    FoundBannerTypeOpenClass(1),
    FoundBannerTypexternalURL(2),
    FoundBannerTypeUser(3),
    FoundBannerTypeWork(4);

    private int value;

    FoundBannerType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public static <T extends Enum<T>> T getFoundBannerTypeEnum(Class<T> cls, int value) {
        return getFoundBannerTypeEnum(cls, value, null);
    }

    /**
     * Scans the constants and compares each value field with the code, returning the first match,
     * so 4 yields FoundBannerTypeWork. There is no constant for 0, so 0, any unknown code, a null
     * class or a failed field read returns defaultEnum, which is null in the two-argument form.
     */
    public static <T extends Enum<T>> T getFoundBannerTypeEnum(Class<T> cls, int value, T defaultEnum) {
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
