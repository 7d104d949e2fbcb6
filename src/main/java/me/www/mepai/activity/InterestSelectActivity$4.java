package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * Gson TypeToken subclass for the raw ClientReq type, bound to its activity.
 */
class InterestSelectActivity$4 extends TypeToken< ClientReq> {

    final InterestSelectActivity this$0;

    InterestSelectActivity$4(InterestSelectActivity activity) {
        this.this$0 = activity;
    }
}
