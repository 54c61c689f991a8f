/*
 * A toolbar that adds its own centered, single-line TextView and sends title text, title color and
 * text appearance to it instead of the inherited title. The constructor creates and adds this view
 * before reading attribute values, so the overridden setters it then calls already find a non-null
 * titleView. Each override falls back to the superclass behaviour only while titleView is null.
 */
package com.ixrono.freefast.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import f.b.b;
import f.b.h.v0;

public class CustomToolbar extends Toolbar {

    public TextView titleView;

    @SuppressLint("PrivateResource")
    public CustomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);

        titleView = new TextView(getContext());

        int lp_w = -2;

        int lp_h = -2;


        Toolbar.e_2 layoutParams = new Toolbar.e_2(lp_w, lp_h);

        layoutParams.a = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        // Leaves 120 dp of screen width free beside the title; a 1080 px wide screen at density 3
        // gives 1080 - 360 = 720 px.
        titleView.setMaxWidth(getResources().getDisplayMetrics().widthPixels - dpToPx(getContext(), 120));
        titleView.setGravity(Gravity.CENTER);
        titleView.setLayoutParams(layoutParams);
        titleView.setSingleLine(true);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        // Added before the attributes are read so that setTitle, setTitleTextColor and u below
        // reach this view.
        addView(titleView);

        final v0 a = v0.p(
                getContext(), attrs, b.w);
        final int titleTextAppearance = a.l(
                28, 0);
        // 0 is the default passed above, so only a nonzero resource is applied.
        if (titleTextAppearance != 0) {
            u(context, titleTextAppearance);
        }


        final CharSequence title = a.n(21);
        // A null or empty value leaves the title untouched.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }


        if (a.o(29)) {
            setTitleTextColor(a.b(29, Color.WHITE));
        }

    }

    public void setTextDrawableLeft(int drawableRes) {
        if (titleView != null) {
            // Does nothing while titleView is null.
            titleView.setCompoundDrawablePadding(dpToPx(getContext(), 10));
            titleView.setCompoundDrawablesWithIntrinsicBounds(f.i.c.a.c.b(getContext(), drawableRes), null, null, null);
        }
    }

    // Applies the text appearance to the centered title; falls back to the toolbar's own title before it exists.
    @Override
    public void u(Context context, int resId) {
        if (titleView != null) {
            titleView.setTextAppearance(context, resId);
        } else {
            y = resId;
            if (o_2 != null) {
                o_2.setTextAppearance(context, resId);
            }
        }
    }

    @Override
    public void setTitle(int resId) {
        // The inherited title is left unset while the centered view exists, so the text is not
        // shown twice.
        if (titleView != null) {
            titleView.setText(resId);
        } else {
            super.setTitle(resId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }


    @Override
    public void setTitleTextColor(int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        } else {
            super.setTitleTextColor(color);
        }
    }

    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10 dp at density 1.75 is 17.5, which
        // becomes 18 instead of 17.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
