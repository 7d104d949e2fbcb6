/*
 * Gives the dialog jump handling three codes: 0 default, 1 work feed and 2 work detail. It also
 * has a reflective lookup that maps a code back to the constant whose int value field matches.
 */
package me.www.mepai.enums;

import java.lang.reflect.Field;

/*
跳转对应处理
 */
public enum EventDialogTyepEnum {

    EventDialogTyepEnumDefault(0),
    EventDialogTyepEnumWorkFeed(1),
    EventDialogTyepEnumWorkDetail(2);
    private int value;

    EventDialogTyepEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


    public static <T extends Enum<T>> T getActivityPublishTyepEnum(Class<T> cls, int value) {
        return getActivityPublishTyepEnum(cls, value, null);
    }

    /**
     * Returns the first constant whose value field equals the code, so 1 yields
     * EventDialogTyepEnumWorkFeed. Any reflection failure, a null class or an unmatched code such
     * as 3 returns defaultEnum instead; the two-argument overload makes that null.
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
