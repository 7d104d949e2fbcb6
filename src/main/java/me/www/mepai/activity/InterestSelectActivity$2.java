package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

/**
 * Gson TypeToken subclass for the raw ClientReq type, which holds a reference to the activity that
 * made it.
 */
class InterestSelectActivity$2 extends TypeToken< ClientReq > {

    final InterestSelectActivity this$0;

    InterestSelectActivity$2(InterestSelectActivity activity) {
        this.this$0 = activity;
    }
}
