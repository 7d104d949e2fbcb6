/*
 * RecyclerView subclass that adds no behaviour; its three constructors pass their arguments
 * straight to RecyclerView, so it can be created from code or from layout XML.
 */
package me.www.mepai.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.drew.lang.annotations.Nullable;

/**
 * 自定义RecyclerView
 */
public class MPRecyclerView extends RecyclerView {
    public MPRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MPRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MPRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
