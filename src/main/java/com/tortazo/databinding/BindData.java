package com.tortazo.databinding;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * Binding adapters shared by the app's layouts.
 */
public final class BindData {
    private BindData() {
    }

    /**
     * One handler for every clickable view of a screen; the position tells the views apart.
     */
    public interface OnClickListener {
        void onClick(int position);
    }

    /**
     * A null listener leaves the view without a click handler.
     */
    public static void bindClick(View view, OnClickListener listener, int position) {
        view.setOnClickListener(listener == null ? null : v -> listener.onClick(position));
    }

    public static void bindSrc(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    /**
     * Colours in #AARRGGBB or #RRGGBB form; empty leaves the colour as it is.
     */
    public static void textColorString(TextView view, String color) {
        if (!TextUtils.isEmpty(color)) {
            view.setTextColor(Color.parseColor(color));
        }
    }

    public static void setPage(ViewPager viewPager, int page) {
        viewPager.setCurrentItem(page);
    }

    public static void setTopMargin(View view, int topMargin) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).topMargin = topMargin;
            view.setLayoutParams(params);
        }
    }
}
