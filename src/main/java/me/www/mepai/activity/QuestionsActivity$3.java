/*
 * Gson TypeToken for the raw ClientReq type, so getType() returns the bare class with no type
 * arguments.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class QuestionsActivity$3 extends TypeToken<ClientReq> {
    final /* synthetic */ QuestionsActivity this$0;

    QuestionsActivity$3(QuestionsActivity this$0) {
        super();
        this.this$0 = this$0;
    }
}
