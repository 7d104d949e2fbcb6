/*
 * Gson type token for ClientReq with an Authorization argument, so parsing yields that generic
 * payload type.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.Authorization;
import me.www.mepai.net.ClientReq;

class QuestionAnswerActivity$9 extends TypeToken<ClientReq<Authorization>> {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$9(QuestionAnswerActivity activity) {
        super();
        this.activity = activity;
    }
}
