/*
 * Gson TypeToken capturing ClientReq<List<ReadingProjectbean>>. Subclassing keeps the nested list
 * element type readable at runtime, which a plain class literal cannot express.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.net.ClientReq;

class PublishActivity$11 extends TypeToken<ClientReq<List<ReadingProjectbean>>> {
    final PublishActivity this$0;

    PublishActivity$11(PublishActivity activity) {
        super();
        this.this$0 = activity;
    }
}
