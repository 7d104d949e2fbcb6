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
