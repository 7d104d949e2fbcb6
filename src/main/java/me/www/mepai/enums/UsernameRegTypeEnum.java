/*
 * Username validation results carrying the codes 1, 2 and 3 for the allow, not-allow and already
 * cases, read through value().
 */
package me.www.mepai.enums;

/*
 *  用户名验证
 */
public enum UsernameRegTypeEnum {

    UsernameRegTypeAllow(1),
    UsernameRegTypeNotAllow(2),
    UsernameRegTypeAlready(3);

    private int value;

    UsernameRegTypeEnum(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }


}
