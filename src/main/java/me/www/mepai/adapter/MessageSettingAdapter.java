/*
 * Binds a RecyclerView list of notification settings, one name and one on/off Switch per
 * MessageSettingBean. Binding sets each switch from the bean's stored value. Toggling a switch
 * sends the new value to the server and writes it back into the bean, so the row shows the right
 * state after it is recycled. The adapter uses the caller's list directly and never copies it.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.MessageSettingBean;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;

public class MessageSettingAdapter extends RecyclerView.Adapter {
    private List<MessageSettingBean> messages;
    private Context context;
    /**
     * Holds whichever holder was bound last. It is shared across all rows and is not tied to any
     * one position.
     */
    private MessageSettingViewholder viewholder;
    /**
     * Shared scratch value for the last toggle. Each bind clears it, and each listener sets it
     * before use.
     */
    private String value;

    public MessageSettingAdapter(Context context, List<MessageSettingBean> messages) {
        this.context = context;
        this.messages = messages;
    }

    /**
     * Posts a setting change to the notification endpoint, with the setting key as type and "1" or
     * "0" as value. The result is parsed but changes nothing locally, and failures are dropped.
     */
    public void messageSetting(String key, String clientValue) {
        String SSActivity_tag_url = "/v1/notification/set";
        ClientRes clientRes = new ClientRes();
        clientRes.type = key;
        clientRes.value = clientValue;
        // 120002 is passed as the request's what code, and the callbacks receive it back.
        PostServer.getInstance(context).netPost(120002, clientRes, SSActivity_tag_url, new OnResponseListener() {
            @Override
            public void onStart(int what) {
            }
            @Override
            public void onSucceed(int what, Response response) {
                try {
                    ClientReq serReq = GsonHelp.getJsonData(response.get().toString(), new TypeToken<ClientReq>() {}.getType());
                    if (serReq.code.equals("100001")) {
                    }
                } catch (Exception ex) {

                }
            }

            @Override
            public void onFailed(int what, Response response) {
            }
            @Override
            public void onFinish(int what) {
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        viewholder = ((MessageSettingViewholder) holder);
        viewholder.tvMessageName.setText(messages.get(position).name);
        // The old listener is removed first. Otherwise setChecked would trigger the previous row's
        // listener and send a request just for scrolling.
        viewholder.swMessage.setOnCheckedChangeListener(null);
        // "0" means off and any other value means on. A null value throws here.
        if (messages.get(position).value.equals("0")) {
            viewholder.swMessage.setChecked(false);
        } else {
            viewholder.swMessage.setChecked(true);
        }
        value = "";
        // The listener captures this bind's position, so it updates the key and bean that were
        // bound at that time.
        viewholder.swMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    value = "1";
                    messageSetting(messages.get(position).key, value);
                } else {
                    value = "0";
                    messageSetting(messages.get(position).key, value);
                }
                // The bean is updated right away without waiting for the server, so a later rebind
                // keeps the switch where the user left it.
                messages.get(position).value = value;

            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_setting, parent, false);
        return new MessageSettingViewholder(view);
    }

    @Override
    public int getItemCount() {
        return this.messages.size();
    }

    class MessageSettingViewholder extends RecyclerView.ViewHolder {

        TextView tvMessageName;
        Switch swMessage;

        public MessageSettingViewholder(View itemView) {
            super(itemView);
            tvMessageName = (TextView) itemView.findViewById(R.id.tv_message_name);
            swMessage = (Switch) itemView.findViewById(R.id.switch_message);
        }
    }
}
