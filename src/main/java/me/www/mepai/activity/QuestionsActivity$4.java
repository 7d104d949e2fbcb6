/*
 * Gson TypeToken for ClientReq<List<QuestionRankBean>>, which lets Gson build typed
 * QuestionRankBean elements instead of generic maps.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.QuestionRankBean;
import me.www.mepai.net.ClientReq;

class QuestionsActivity$4 extends TypeToken<ClientReq<List<QuestionRankBean>>> {
    final /* synthetic */ QuestionsActivity this$0;

    QuestionsActivity$4(QuestionsActivity this$0) {
        super();
        this.this$0 = this$0;
    }
}
