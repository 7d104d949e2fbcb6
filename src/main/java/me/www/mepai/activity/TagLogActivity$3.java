/*
 * Gson TypeToken that keeps the full generic type ClientReq<List<TaglogBean>> at runtime, which a
 * plain Class object would lose.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.TaglogBean;
import me.www.mepai.net.ClientReq;

//json转对象
class TagLogActivity$3 extends TypeToken<ClientReq<List<TaglogBean>>> {
    final TagLogActivity this$0;

    TagLogActivity$3(TagLogActivity activity) {
        this$0 = activity;
    }
}
