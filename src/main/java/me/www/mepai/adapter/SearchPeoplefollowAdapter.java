/*
 * ListView adapter that shows IDoIBean users as rows with avatar, nickname, identity badge and a
 * selection marker. Tapping a row flips isChoose on its bean, updates the marker and adds or
 * removes the row position in positonlv. getSelect passes positonlv to a SelectPositionInterface
 * callback. Selection is kept on the beans so recycled rows redraw it, and in positonlv for
 * reporting.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.joooonho.SelectableRoundedImageView;

import java.util.ArrayList;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.IDoIBean;
import me.www.mepai.interfaces.SelectPositionInterface;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

public class SearchPeoplefollowAdapter extends BaseAdapter {
    /**
     * Holds selected positions as decimal strings, for example "3". remove uses String equality,
     * so it matches the string that add stored. A position is added only when its bean was
     * unchosen and removed only when it was chosen.
     */
    List<String> positonlv = new ArrayList<String>();

    private List<IDoIBean> list;
    private Context context;


    /**
     * The list is kept by reference; getCount and getView read it directly.
     */
    public SearchPeoplefollowAdapter(List<IDoIBean> item_list, Context context) {
        this.list = item_list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when none is recycled. Its ViewHolder rides in the view's
        // tag so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_seachpeople, parent, false);
            holder.imageView = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_pic_seach);
            holder.level = (SelectableRoundedImageView) convertView.findViewById(R.id.answer_user_level_img);
            holder.isSelect = (TextView) convertView.findViewById(R.id.is_select);
            holder.isSelectRl = (RelativeLayout) convertView.findViewById(R.id.is_select_rl);
            holder.name = (TextView) convertView.findViewById(R.id.tv_seach_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IDoIBean idi = list.get(position);
        // The marker's enabled flag mirrors isChoose and is set on every bind, since a recycled
        // view may still carry another row's state.
        if (idi.isChoose) {
            holder.isSelect.setEnabled(true);
        } else {
            holder.isSelect.setEnabled(false);
        }

        // For ident_type 1, 2 or 3 a matching icon is set. Any other value leaves the badge
        // visible with whatever image it already had.
        if (idi.is_ident > 0) {
            holder.level.setVisibility(View.VISIBLE);
            if(Tools.NotNull(idi.ident_type)){
                if (idi.ident_type==1) {
                    holder.level.setImageResource(R.mipmap.icon_golden);
                }else if (idi.ident_type==2) {
                    holder.level.setImageResource(R.mipmap.icon_blue);
                }else if (idi.ident_type==3) {
                    holder.level.setImageResource(R.mipmap.icon_balck);
                }
            }
        }else {
            // INVISIBLE hides the badge but keeps its layout space, so row alignment does not
            // shift.
            holder.level.setVisibility(View.INVISIBLE);
        }

        // The avatar URL is a fixed host prefix, then the avatar path, then a size suffix. The
        // default head image shows while loading and on error.
        GlideApp.with(context).load("https://images.mepai.me" + idi.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(holder.imageView);
        holder.name.setText(idi.nickname);
        // The listener is set again on every bind so it captures this row's bean and position, not
        // those of the row the view last showed.
        setSelectorOnclickLisener(convertView, holder.isSelect, idi, position);
        return convertView;
    }

    /**
     * Flips the bean's flag, the marker and the position list together, so all three stay in step.
     */
    private void setSelectorOnclickLisener(View view, final TextView isSelect, final IDoIBean iDoIBean, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (iDoIBean.isChoose) {
                    iDoIBean.isChoose = false;
                    isSelect.setEnabled(false);
                    positonlv.remove("" + position);
                } else {
                    iDoIBean.isChoose = true;
                    isSelect.setEnabled(true);
                    positonlv.add("" + position);
                }
            }
        });
    }

    class ViewHolder {
        SelectableRoundedImageView imageView,level;
        TextView name;
        TextView isSelect;
        RelativeLayout isSelectRl;
    }

    /**
     * Passes the live list itself, so later taps still change what the callback received.
     */
    public void getSelect(SelectPositionInterface spi) {
        spi.getSelectPosition(positonlv);
    }
}
