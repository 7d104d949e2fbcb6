package me.www.mepai.chat.utils;

/**
 * Who is signed in to the private chat (IM) service: the user's id and signature from the login
 * answer, and the name and avatar shown to the other side. The chat service itself is not part of
 * this app's code.
 */
public class LoginUtils {
    private static String userId;
    private static String userSig;
    private static String nickname;
    private static String avatar;

    public static void Login(String id, String sig) {
        userId = id;
        userSig = sig;
    }

    public static void setImUserInfo(String name, String avatarUrl) {
        nickname = name;
        avatar = avatarUrl;
    }

    public static void logout() {
        userId = null;
        userSig = null;
        nickname = null;
        avatar = null;
    }
}
