// Stand-in for JiGuang verification's PrivacyBean (library not served): a privacy document's name,
// address and separator on the one-key login page.
package cn.jiguang.verifysdk.api;

public class PrivacyBean {
    public PrivacyBean(String name, String url, String separator) {
    }
}
