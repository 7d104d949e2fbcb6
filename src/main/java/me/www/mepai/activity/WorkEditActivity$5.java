package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.ReadingProjectbean;
import me.www.mepai.net.ClientReq;

/**
 * Subclassing keeps the full generic type past erasure, so Gson can build ReadingProjectbean list
 * items.
 */
class WorkEditActivity$5
        extends TypeToken<ClientReq<List<ReadingProjectbean>>> {
    final WorkEditActivity this$0;

    WorkEditActivity$5(WorkEditActivity activity) {
        this.this$0 = activity;
    }
}
