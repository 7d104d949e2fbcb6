/*
 * Gson type token for a plain ClientReq response, built as a subclass so the type survives
 * erasure.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class QuestionAnswerActivity$8 extends TypeToken<ClientReq> {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$8(QuestionAnswerActivity activity) {
        super();
        this.activity = activity;
    }
}
