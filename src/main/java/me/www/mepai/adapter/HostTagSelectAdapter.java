/*
 * Lists the tags attached to one item and lets a host mark each tag as featured or remove that
 * mark. The item kind comes from type (WORK, READING, CLASS or QUESTION), which picks the
 * endpoint, the request id, which id field receives workId, and whether the tag is sent by its
 * tag_id or its id. Removing a feature first asks for confirmation in a dialog; adding one posts
 * at once. On the success code the bean's is_recommend is flipped in the shared list and every row
 * is redrawn from that string.
 */
package me.www.mepai.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.activity.HostSelectActivity;
import me.www.mepai.entity.Event;
import me.www.mepai.net.ClientReq;
import me.www.mepai.net.ClientRes;
import me.www.mepai.net.GsonHelp;
import me.www.mepai.net.PostServer;
import me.www.mepai.util.ToastUtil;
import me.www.mepai.util.Tools;

public class HostTagSelectAdapter extends RecyclerView.Adapter {
    /**
     * The host screen, used as the Context for the dialog, toasts, the network singleton and login
     * reset.
     */
    private HostSelectActivity context;
    private List<Event.TagsBean> item;
    /**
     * Id of the item the tags belong to; sent as works_id, reading_id, lesson_id or question_id
     * depending on type.
     */
    private String workId;

    /**
     * Compared with equals against exactly WORK, READING, CLASS and QUESTION, so case matters, and
     * a null value throws on click.
     */
    private String type;

    public HostTagSelectAdapter(HostSelectActivity context, List<Event.TagsBean> item, String workId, String type) {
        this.context = context;
        this.item = item;
        this.workId = workId;
        this.type = type;

    }

    /**
     * Overwritten on every bind; the listeners use item and i, not this field.
     */
    private ActiveHolder activeHolder;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Captured by the click listener, which reads item.get(i) at click time rather than at
        // bind time.
        final int i = position;
        activeHolder = (ActiveHolder) holder;
        // is_recommend is a string; exactly "1" means featured (grey "featured" label), anything
        // else shows the dark "set as featured" label. A null value throws here.
        if (item.get(position).is_recommend.equals("1")) {
            activeHolder.tvSelect.setText("已精选");
            activeHolder.tvSelect.setTextColor(Color.parseColor("#ff999999"));
            activeHolder.tvSelect.setBackgroundResource(R.drawable.bg_activity_select);
        } else {
            activeHolder.tvSelect.setText("设为精选");
            activeHolder.tvSelect.setTextColor(Color.parseColor("#ff333333"));
            activeHolder.tvSelect.setBackgroundResource(R.drawable.bg_login_vx);
        }
        // Text is only set when present, so a row bound to a tag without text keeps whatever the
        // recycled view showed before.
        if (Tools.NotNull(item.get(position).text)) {
            activeHolder.tvTagName.setText(item.get(position).text);
        }


        activeHolder.tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again on click, so the action follows the current state even if
                // it changed since the bind.
                if (item.get(i).is_recommend.equals("1")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    // Asks whether to really remove the featured mark; only the positive button
                    // sends the request.
                    builder.setMessage("“真的要取消精品吗”");

                    builder.setPositiveButton("取消精品", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ClientRes clientRes = new ClientRes();
                            // These defaults stay if type matches none of the four values, and the
                            // request is then posted with an empty url and id 0.
                            String url = "";
                            int what = 0;
                            // WORK and CLASS send the bean's tag_id, while READING and QUESTION
                            // send its id; each kind pairs with its own item id field and request
                            // id.
                            if (type.equals("WORK")) {
                                url = "/v1/tags/master/delrecommend";
                                what = 120011;
                                clientRes.works_id = workId;
                                clientRes.tag_id = item.get(i).tag_id + "";
                            } else if (type.equals("READING")) {
                                url = "/v5/tags/reading/recommend/del";
                                what = 160010;
                                clientRes.reading_id = workId;
                                clientRes.tag_id = item.get(i).id + "";
                            } else if (type.equals("CLASS")) {
                                url = "/v5/tags/lesson/recommend/del";
                                what = 160015;
                                clientRes.lesson_id = workId;
                                clientRes.tag_id = item.get(i).tag_id + "";
                            } else if (type.equals("QUESTION")) {
                                url = "/v5/tags/question/recommend/del";
                                what = 160018;
                                clientRes.question_id = workId;
                                clientRes.tag_id = item.get(i).id + "";
                            }

                            // Only onSucceed acts; failures and caught exceptions leave the flag
                            // and the label unchanged.
                            PostServer.getInstance(context).netPost(what, clientRes, url, new OnResponseListener() {
                                @Override
                                public void onStart(int what) {

                                }

                                @Override
                                public void onSucceed(int what, Response response) {
                                    ClientReq clientReq;
                                    try {
                                        clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                                new TypeToken<ClientReq>() {
                                                }.getType());
                                        switch (clientReq.code) {
                                            case "100001":

                                                // Success marks the tag as not featured; the rebind
                                                // then shows the "set as featured" label.
                                                item.get(i).is_recommend = "0";
                                                notifyDataSetChanged();
                                                break;
                                            case "100002":
                                                ToastUtil.showToast(context, clientReq.message);
                                                Tools.resetLoginInfo(context);
                                                break;

                                            default:
                                                ToastUtil.showToast(context, clientReq.message);
                                                break;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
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
                    });
                    // The cancel button does nothing beyond the dialog's default dismissal.
                    builder.setNegativeButton("手滑了", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                        }
                    });
                    builder.show();

                } else {
                    // Featuring needs no confirmation and uses its own endpoints and request ids,
                    // with the same mapping from type to id fields as the removal branch.
                    ClientRes clientRes = new ClientRes();
                    int what = 0;
                    String url = "";
                    if (type.equals("WORK")) {
                        what = 120010;
                        clientRes.works_id = workId;
                        clientRes.tag_id = item.get(i).tag_id;
                        url = "/v1/tags/master/recommend";
                    } else if (type.equals("READING")) {
                        url = "/v5/tags/reading/recommend";
                        what = 160009;
                        clientRes.reading_id = workId;
                        clientRes.tag_id = item.get(i).id;
                    } else if (type.equals("CLASS")) {
                        url = "/v5/tags/lesson/recommend";
                        what = 160014;
                        clientRes.lesson_id = workId;
                        clientRes.tag_id = item.get(i).tag_id;
                    } else if (type.equals("QUESTION")) {
                        url = "/v5/tags/question/recommend";
                        what = 160017;
                        clientRes.question_id = workId;
                        clientRes.tag_id = item.get(i).id;
                    }


                    PostServer.getInstance(context).netPost(what, clientRes, url, new OnResponseListener() {
                        @Override
                        public void onStart(int what) {

                        }

                        @Override
                        public void onSucceed(int what, Response response) {
                            ClientReq clientReq;
                            try {
                                clientReq = (ClientReq) GsonHelp.getJsonData(response.get().toString(),
                                        new TypeToken<ClientReq>() {
                                        }.getType());
                                // Same code handling as removal: 100001 is success, 100002 shows
                                // the message and resets login, and any other code only shows the
                                // message.
                                switch (clientReq.code) {
                                    case "100001":

                                        // Marks the tag as featured; notifyDataSetChanged redraws
                                        // all rows, so this one shows the grey "featured" label.
                                        item.get(i).is_recommend = "1";
                                        notifyDataSetChanged();
                                        break;
                                    case "100002":
                                        ToastUtil.showToast(context, clientReq.message);
                                        Tools.resetLoginInfo(context);
                                        break;

                                    default:
                                        ToastUtil.showToast(context, clientReq.message);
                                        break;
                                }
                            } catch (Exception e) {
                                // Parse failures are only printed; is_recommend keeps its old
                                // value.
                                e.printStackTrace();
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

            }
        });


    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_host_tag_select, parent, false);
        return new ActiveHolder(view);
    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    /**
     * Static, so holders keep no reference to the adapter; the child views are looked up once per
     * inflated row.
     */
    public static class ActiveHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlInfoLevels;
        TextView tvTagName, tvSelect;

        public ActiveHolder(View view) {
            super(view);
            rlInfoLevels = (RelativeLayout) view.findViewById(R.id.rl_item_info_levels);
            tvTagName = (TextView) view.findViewById(R.id.tv_tag_name);
            tvSelect = (TextView) view.findViewById(R.id.tv_select);
        }
    }


}
