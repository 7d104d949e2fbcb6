/*
 * Gson TypeToken that captures the full generic type ClientReq<List<ReadingProjectbean>>, so
 * parsing keeps the list's element type. It holds only the owning activity.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.net.ClientReq;

class PushVideoActivity$10 extends TypeToken<ClientReq<List<ReadingProjectbean>>> {
    final PushVideoActivity this$0;

    PushVideoActivity$10(PushVideoActivity activity) {
        super();
        this.this$0 = activity;
    }
}
