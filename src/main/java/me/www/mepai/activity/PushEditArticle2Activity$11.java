/*
 * Gson TypeToken subclass that records ClientReq<List<ReadingProjectbean>>, so each list element
 * keeps its ReadingProjectbean type when parsed.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.net.ClientReq;

class PushEditArticle2Activity$11 extends TypeToken<ClientReq<List<ReadingProjectbean>>> {
    final PushEditArticle2Activity this$0;

    PushEditArticle2Activity$11(PushEditArticle2Activity activity) {
        this.this$0 = activity;
    }
}
