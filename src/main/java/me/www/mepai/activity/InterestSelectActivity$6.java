/*
 * Gson TypeToken for ClientReq<List<InterestSelectBean>>; as a subclass it keeps the element type
 * of the list for Gson at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.InterestSelectBean;
import me.www.mepai.net.ClientReq;

class InterestSelectActivity$6 extends TypeToken< ClientReq< List< InterestSelectBean >>> {

    final InterestSelectActivity this$0;

    InterestSelectActivity$6(InterestSelectActivity activity) {
        this.this$0 = activity;
    }
}
