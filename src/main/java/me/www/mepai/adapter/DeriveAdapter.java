/*
 * Sizes each image view in a vertical list to the screen width and the item's own w/h before Glide
 * loads the image into it. A Glide listener records each position whose image reaches the view, so
 * the adapter can tell when every item has loaded. At that point it fires the first-load listener
 * once. It also reports the count through the load listener when a drawn item is attached. Clicks
 * are forwarded without a position, and updateItemData restarts the count.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.www.mepai.R;
import me.www.mepai.entity.Event;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.Tools;

/**
 * Shows each event image at full screen width, with its height scaled to keep the image's aspect
 * ratio. Counts items whose image loaded successfully so listeners can learn when every item has loaded.
 */
public class DeriveAdapter extends RecyclerView.Adapter<DeriveAdapter.DeriveHolder> {

    public Context context;
    /**
     * Number of distinct positions whose image has loaded. It is compared with eventItems.size()
     * by getLoadState and by the load callback, and only updateItemData sets it back to zero.
     */
    private int loadNum;
    /**
     * Positions already counted, so rebinding a recycled holder or a repeated ready callback for
     * the same position does not raise loadNum twice.
     */
    private final Set<Integer> loadedItems = new HashSet<>();
    private List<Event.DetailsBean> eventItems;
    private OnLoadListener onLoadListener;
    private OnFirstLoadItemListener onFirstLoadItemListener;
    /**
     * Screen width in pixels, read once in the constructor; every item is given this exact width.
     */
    private int itemWidth;

    public DeriveAdapter(List<Event.DetailsBean> eventItems, Context context) {
        this.eventItems = eventItems;
        this.context = context;
        this.loadNum = 0;
        itemWidth = Tools.getWidthPixels(context);
    }

    /**
     * Call after changing the contents of eventItems, which is held by reference. It clears the
     * counter and the set so loading progress starts over, then rebinds every row.
     */
    public void updateItemData() {
        loadNum = 0;
        loadedItems.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DeriveHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_derive, viewGroup, false);
        return new DeriveHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeriveHolder holder, int i) {
        // Captured by the Glide listener so a finished load is credited to the position bound
        // here.
        final int position = i;
        //瀑布流
        int width = Integer.parseInt(eventItems.get(i).w);
        // w and h must be integer strings; anything else makes parseInt throw
        // NumberFormatException during binding.
        int height = Integer.parseInt(eventItems.get(i).h);
        new StringBuilder().append("width: ").append(width);
        new StringBuilder().append("h: ").append(height);
        new StringBuilder().append("h: ").append(width * 1.5);
        ViewGroup.LayoutParams params = holder.ivDerive.getLayoutParams();
        int iw = Integer.parseInt(eventItems.get(i).w);
        int ih = Integer.parseInt(eventItems.get(i).h);
        params.width = itemWidth;
        // Keeps the aspect ratio at full width. For example, with a width of 1080, w 720 and h 960
        // the ratio is 1.5 and the height is 1440; the float division keeps that ratio from
        // truncating to 1.
        params.height = (int) (ih * ((float) itemWidth / iw));
        holder.ivDerive.setLayoutParams(params);
        // Disk cache strategy ALL keeps both the fetched and the transformed image; a failed load
        // shows the gray colour instead.
        GlideApp.with(context)
                .load("https://images.app.example" + eventItems.get(i).src + "!720w.jpg")
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.color.gray)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failed loads are never counted, so getLoadState stays false while any
                        // image has failed; returning false lets Glide still show the error
                        // drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Set.add returns false when this position was already counted.
                        if (!loadedItems.add(position)) {
                            return false;
                        }
                        loadNum++;
                        new StringBuilder().append("onBindViewHolder: ").append(loadNum);

                        // Fires only when the count exactly equals the item count. The count
                        // cannot pass that value, so it cannot fire again until updateItemData
                        // resets the counter.
                        if (loadNum == eventItems.size()) {
                            if (onFirstLoadItemListener != null) {
                                onFirstLoadItemListener.itemOnLoadFirst();
                            }
                        }
                        // Returning false leaves Glide to put the drawable into the view as usual.
                        return false;
                    }

                }).into(holder.ivDerive);
        //点击事件
        holder.ivDerive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onLoadListener != null) {
                    onLoadListener.itemOnClick();
                }
            }
        });
    }

    @Override
    public void onViewAttachedToWindow(@NonNull DeriveHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Runs only when the attached item shows a drawable and every item has loaded. Clearing
        // onFirstLoadItemListener means itemOnLoadFirst cannot fire again, even after
        // updateItemData, until a listener is set anew.
        if (holder.ivDerive.getDrawable() != null && onLoadListener != null && getLoadState()) {

            onFirstLoadItemListener = null;
            onLoadListener.getNum(loadNum);
        }
    }

    @Override
    public int getItemCount() {
        return eventItems.size();
    }

    class DeriveHolder extends RecyclerView.ViewHolder {
        ImageView ivDerive;

        public DeriveHolder(@NonNull View itemView) {
            super(itemView);
            ivDerive = itemView.findViewById(R.id.iv_derive);
        }
    }

    public interface OnLoadListener {
        void itemOnClick();

        void getNum(int num);
    }

    /**
     * True when the counted positions equal the item count, which also holds for an empty list
     * because 0 equals 0.
     */
    public boolean getLoadState() {
        return loadNum == eventItems.size();
    }

    public void setOnFirstLoadItemListener(OnFirstLoadItemListener onFirstLoadItemListener) {
        this.onFirstLoadItemListener = onFirstLoadItemListener;
    }

    public interface OnFirstLoadItemListener {
        void itemOnLoadFirst();
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }
}
