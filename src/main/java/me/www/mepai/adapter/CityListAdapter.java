/*
 * Supplies city names and enlarges and presses the one at selectedItem. When the list is empty and
 * cityStatus is true, getCount reports three rows and getItem returns null for them, so getView
 * draws blank cells with the default style. notifyDataSetChangedByPostion moves the highlight and
 * redraws the list.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.CityBean;

public class CityListAdapter extends BaseAdapter {
  private List<CityBean> items;
  private Context context;
  private static final String TAG = CityListAdapter.class.getSimpleName();
  private int selectedItem = -1;// 选中的item position，-1表示未选中
  private boolean cityStatus;

  public CityListAdapter(Context context, List<CityBean> items, boolean cityStatus) {

    this.context = context;
    this.items = items;
    this.cityStatus = cityStatus;
  }

  @Override
  public int getCount() {
    // Example: with no items, cityStatus true gives 3 placeholder rows and false gives 0.
    if (items.size() <= 0&&cityStatus) {
      return 3;
    }
    return items.size();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.item_city_list, parent, false);
      ViewUtils.inject(holder, convertView);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    
      CityBean item = getItem(position);
      // A null item is one of the placeholder rows: no text is set, only the unselected size and
      // the unpressed state.
      if(item!=null){
        holder.tvCityName.setText(item.name);
        // The selected row uses 15 and the others 13; both are set every time, because rows are
        // recycled.
        if (selectedItem == position) {
          holder.tvCityName.setTextSize(15);
          holder.tvCityName.setPressed(true);
        } else {
          holder.tvCityName.setTextSize(13);
          holder.tvCityName.setPressed(false);
        }
      }else{
        holder.tvCityName.setTextSize(13);
        holder.tvCityName.setPressed(false);
      }
    
   
    return convertView;
  }

  /**
   * Passing -1 clears the highlight, since no row position equals it.
   */
  public void notifyDataSetChangedByPostion(int position) {
    this.selectedItem = position;
    notifyDataSetChanged();
  }


  public class ViewHolder {
    @ViewInject(R.id.rl_city_cell)
    RelativeLayout rlCell;
    @ViewInject(R.id.tv_city_name)
    TextView tvCityName;
  }

  @Override
  public CityBean getItem(int position) {
    // Returns null for the placeholder rows that getCount reports on an empty list; otherwise it
    // indexes the list directly.
    if(items.size()<=0){
      return null;
    }
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

}
