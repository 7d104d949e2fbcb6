/*
 * ListView adapter that shows IDoUser rows with avatar, nickname and a selection marker. Tapping a
 * row flips isChoose on its bean, updates the marker and adds or removes the row position, as a
 * string, in positonlv. getSelect passes that list to a SelectPositionInterface callback.
 * Selection lives on the beans so recycled rows redraw it correctly.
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
import me.www.mepai.entity.IDoUser;
import me.www.mepai.interfaces.SelectPositionInterface;
import me.www.mepai.net.glide.GlideApp;

public class SearchPeoplesAdapter extends BaseAdapter {
    /**
     * Stores selected positions as strings, for example "0". remove matches by String equality, so
     * the same text that was added is removed.
     */
    List<String> positonlv = new ArrayList<String>();

    private List<IDoUser> list;
    private Context context;


    /**
     * The list is stored by reference; getCount and getView read from it.
     */
    public SearchPeoplesAdapter(List<IDoUser> item_list, Context context) {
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
        // Each row view is inflated once and its ViewHolder is stored in the tag, so recycled
        // views reuse the looked-up children.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_seachpeople, parent, false);
            holder.imageView = (SelectableRoundedImageView) convertView.findViewById(R.id.iv_pic_seach);
            holder.isSelect = (TextView) convertView.findViewById(R.id.is_select);
            holder.isSelectRl = (RelativeLayout) convertView.findViewById(R.id.is_select_rl);
            holder.name = (TextView) convertView.findViewById(R.id.tv_seach_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final IDoUser idi = list.get(position);
        // The marker's enabled state is restored from isChoose on every bind, since recycled views
        // may still show an earlier row's state.
        if (idi.isChoose) {
            holder.isSelect.setEnabled(true);

        } else {
            holder.isSelect.setEnabled(false);
        }
        // The avatar URL joins a fixed host prefix, the avatar path and a size suffix. The default
        // head image covers loading and errors.
        GlideApp.with(context).load("https://images.mepai.me" + idi.avatar + "!170x170.jpg").placeholder(R.mipmap.default_icon_head).error(R.mipmap.default_icon_head).into(holder.imageView);
        holder.name.setText(idi.nickname);
        // The listener is replaced on each bind so it holds this row's bean and position.
        setSelectorOnclickLisener(convertView, holder.isSelect, idi, position);
        return convertView;
    }

    private void setSelectorOnclickLisener(View view, final TextView isSelect, final IDoUser iDoIBean, final int position) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A chosen bean becomes unchosen and its position is removed; an unchosen one is
                // chosen and its position is added.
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
        SelectableRoundedImageView imageView;
        TextView name;
        TextView isSelect;
        RelativeLayout isSelectRl;
    }

    /**
     * Hands over the adapter's own list, not a copy.
     */
    public void getSelect(SelectPositionInterface spi) {
        spi.getSelectPosition(positonlv);
    }
}
