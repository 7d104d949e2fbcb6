/*
 * Gson type token capturing ClientReq wrapping a List of ReadingProjectbean, so a response parses
 * into that full generic type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.net.ClientReq;

class PushArticle2Activity$10 extends TypeToken<ClientReq<List<ReadingProjectbean>>> {
    final PushArticle2Activity this$0;

    PushArticle2Activity$10(PushArticle2Activity activity) {
        super();
        this$0 = activity;
    }
}
