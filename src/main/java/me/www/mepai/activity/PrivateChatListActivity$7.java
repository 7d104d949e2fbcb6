/*
 * Subclassing Gson's TypeToken keeps the full generic type ClientReq<List<IDoUser>> available at
 * runtime for parsing JSON into it.
 */
package me.www.mepai.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import me.www.mepai.entity.IDoUser;
import me.www.mepai.net.ClientReq;

class PrivateChatListActivity$7 extends TypeToken<ClientReq<List<IDoUser>>> {
    final PrivateChatListActivity this$0;

    PrivateChatListActivity$7(PrivateChatListActivity activity) { this$0 = activity; }

}
