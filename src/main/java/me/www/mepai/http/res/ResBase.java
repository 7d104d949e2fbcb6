/*
 * Shared reply envelope; status 0 marks an error and error_id 118 forces re-login.
 */
package me.www.mepai.http.res;

/**
 * 描述：解析所有返回数据的标准格式
 */
public class ResBase {
    public String info;
    public int status;
    public String error_info;
    public int error_id;
}
