package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * Another Gson TypeToken subclass over the raw ClientReq type, storing the activity that created
 * it.
 */
class InterestSelectActivity$5 extends TypeToken< ClientReq > {

    final InterestSelectActivity this$0;

    InterestSelectActivity$5(InterestSelectActivity activity) {
        this.this$0 = activity;
    }
}
