package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * Gson TypeToken subclass for the raw ClientReq type, tied to the creating activity.
 */
class InterestSelectActivity$7 extends TypeToken< ClientReq> {

    final InterestSelectActivity this$0;

    InterestSelectActivity$7(InterestSelectActivity activity) {
        this.this$0 = activity;
    }
}
