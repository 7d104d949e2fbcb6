/*
 * Supplies a Gson type token for ClientReq<MPScoreResult>, used to read the score and flame from a
 * successful score reply.
 */
package me.www.mepai.adapter;

import com.google.gson.reflect.TypeToken;

import me.www.mepai.entity.MPScoreResult;
import me.www.mepai.net.ClientReq;

class ScoreResultType extends TypeToken<ClientReq<MPScoreResult>> {
    private final ScoreResponseListener responseListener;

    ScoreResultType(ScoreResponseListener responseListener) {
        this.responseListener = responseListener;
    }
}
