/*
 * Generic reply envelope whose public fields hold a server reply's code, message, time and typed
 * data payload.
 */
package me.www.mepai.net;

/**
 *    网络请求通一封装的Data解析模型
 */
public class ClientReq<T> {
    public ClientReq() {
    }

    public String code;
    public String message;
    public String time;
    public T data;

    public T getData() {
        return data;
    }

    /** 1 when the server answered success (code "100001"), else 0. */
    public int getState() {
        // Calling equals on the literal means a null code yields 0 instead of throwing.
        return "100001".equals(code) ? 1 : 0;
    }


    @Override
    public String toString() {
        return "ClientReq{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", tiem='" + time + '\'' +
                ", data=" + data +
                '}';
    }
}
