/*
 * Gson TypeToken for ClientReq<List<InfoLevelsBean>>; because it is a subclass, the full generic
 * type survives erasure and stays readable at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.InfoLevelsBean;
import me.www.mepai.net.ClientReq;

class InterestSelectActivity$3 extends TypeToken< ClientReq< List< InfoLevelsBean >>> {

    final InterestSelectActivity this$0;

    InterestSelectActivity$3(InterestSelectActivity activity) {
        this.this$0 = activity;
    }
}
