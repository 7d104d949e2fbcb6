// Stand-in for Umeng push's UMessage (library not served): a push message; extra holds its custom
// key/value pairs.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public Map<String, String> extra = new HashMap<>();
}
