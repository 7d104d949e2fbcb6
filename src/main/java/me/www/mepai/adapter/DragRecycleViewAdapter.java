/*
 * Lets the user reorder and remove the currently selected images in a grid by dragging. The
 * constructor takes a snapshot of the selection from ImageSelectObservable. Moves and removals
 * change only this adapter's list, and getItemList exposes that list in its current order. A long
 * press on a cell asks the host's OnStartDragListener to begin the drag. The holder's selected
 * state is switched on while the item is picked up and off when it is released.
 */
package me.www.mepai.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.www.mepai.R;
import me.www.mepai.entity.ImageFolderBean;
import me.www.mepai.net.glide.GlideApp;
import me.www.mepai.util.ImageSelectObservable;
import me.www.mepai.util.helper.ItemTouchHelperAdapter;
import me.www.mepai.util.helper.ItemTouchHelperViewHolder;

import org.apache.commons.beanutils.BeanUtils;

public class DragRecycleViewAdapter extends RecyclerView.Adapter<DragRecycleViewAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Copied from the selection once, in the constructor; later changes to the selection are not
     * seen. getItemList hands out this same list, not a copy.
     */
    private List<ImageFolderBean> itemList = new ArrayList<>();
    private final OnStartDragListener dragStartListener;

    public DragRecycleViewAdapter(Context context, OnStartDragListener dragListener) {
        this.context = context;
        this.dragStartListener = dragListener;
        itemList.clear();
        itemList.addAll(ImageSelectObservable.getInstance().getSelectImages());
    }

    private void setupItemViewForObj(ItemViewHolder itemViewHolder, ImageFolderBean obj) {
        itemViewHolder.picIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // CENTER_CROP fills the cell, and the same placeholder image covers both loading and
        // failure.
        GlideApp.with(context).load(obj.path).placeholder(R.mipmap.tag_zhanwei).error(R.mipmap.tag_zhanwei).into(itemViewHolder.picIv);
    }

    @Override
    public void onItemDismiss(int position) {
        ImageFolderBean imageFolderBean=new ImageFolderBean();
        try{
            BeanUtils.copyProperties(imageFolderBean, itemList.get(position));
        }catch (Exception e){

        }
        // The removal is announced and applied in the same call, and then every remaining item is
        // rebound so each shows its new position's content.
        notifyItemRemoved(position);
        itemList.remove(position);
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves by swapping neighbours, so the dragged item ends at toPosition and the items
        // between shift by one. For example, moving 1 to 4 in [A,B,C,D,E] swaps (1,2), (2,3) and
        // (3,4), giving [A,C,D,E,B], which matches the single notifyItemMoved.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(itemList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(itemList, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder itemViewHolder, int position) {
        ImageFolderBean itemObject = itemList.get(position);
        setupItemViewForObj(itemViewHolder, itemObject);

        itemViewHolder.containerView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long click unconsumed after the drag request.
                dragStartListener.onStartDrag(itemViewHolder);
                return false;
            }
        });
    }

    private final Context context;

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.photo_drag_grid_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    /**
     * The live list, reflecting every move and removal so far.
     */
    public List<ImageFolderBean> getItemList() {
        return itemList;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder, View.OnClickListener {
        public View containerView;
        public ImageView picIv;
        public CardView mCardView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.main_frame_layout);
            picIv = (ImageView) itemView.findViewById(R.id.iv_pic);
            mCardView = (CardView) itemView.findViewById(R.id.card_view);
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void onItemSelected(Context context) {
            // Marks the image as selected while the item is picked up; onItemClear removes the
            // mark.
            picIv.setSelected(true);
        }

        @Override
        public void onItemClear(Context context) {
            picIv.setSelected(false);
        }
    }

    public interface OnStartDragListener {
        /**
         * Called when a view is requesting a start of a drag.
         *
         * @param viewHolder The holder of the view to drag.
         */
        void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

}
