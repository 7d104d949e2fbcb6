/*
 * Four color values for theming a screen, each kept as a string.
 */
package me.www.mepai.entity;

import java.io.Serializable;

public class MPThemeBean implements Serializable {
    public String bgcolor;//背景色
    public String btncolor;//按钮颜色
    public String titlecolor;//标题颜色
    public String btntextcolor;//按钮文字颜色
}
