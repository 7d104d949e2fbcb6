/*
 * Gson TypeToken subclass; because it subclasses TypeToken, the full generic type
 * ClientReq<List<Event>> survives erasure and can be read at runtime.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;

class MyEventContributeActivity$3 extends TypeToken<ClientReq<List<Event>>> {
    final MyEventContributeActivity this$0;

    MyEventContributeActivity$3(MyEventContributeActivity activity) {
        super();
        this$0 = activity;
    }
}
