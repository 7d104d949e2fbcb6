// Stand-in for ShareSDK's WeChat moments platform (library not served).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments {
    public static class ShareParams extends Platform.ShareParams {
    }
}
