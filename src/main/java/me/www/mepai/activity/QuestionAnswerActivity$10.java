/*
 * Gson type token for ClientReq; subclassing keeps the generic supertype readable at runtime for
 * parsing.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.net.ClientReq;

class QuestionAnswerActivity$10 extends TypeToken<ClientReq> {
    final QuestionAnswerActivity activity;

    QuestionAnswerActivity$10(QuestionAnswerActivity activity) {
        super();
        this.activity = activity;
    }
}
