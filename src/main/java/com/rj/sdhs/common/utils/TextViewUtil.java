/*
 * Styles TextViews in three ways: it sets a left or right compound drawable, recolors a range of
 * the current text, or builds the text from several pieces, each with its own color and size.
 * Color resource ids are resolved with CompatUtil.getColor against the view's context.
 * ColorfulText only carries one piece's values from getColorfulText to setColorfulTextView.
 */
package com.rj.sdhs.common.utils;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextViewUtil {

    /**
     * 设置 TextView 的图标
     *
     * @param direction 0 左边，1 右边
     */
    public static void setDrawable(TextView textView, @DrawableRes int drawableRes, int direction) {
        Drawable drawable = ContextCompat.getDrawable(textView.getContext(), drawableRes);
        // Every direction other than 1 goes to the left, and the other three sides are cleared.
        if (direction == 1) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
    }

    /**
     * 给 [start, end) 之间的文字换颜色
     */
    public static void setColor(TextView textView, int start, int end, @ColorRes int colorRes) {
        // Copying keeps any spans the text already has, so earlier styling survives and this color
        // is added on top.
        SpannableString spannable = new SpannableString(textView.getText());
        // end is clamped to the text length, so end 20 on 12 characters colors up to 12; start
        // must still lie between 0 and that clamped end.
        spannable.setSpan(new ForegroundColorSpan(CompatUtil.getColor(textView.getContext(), colorRes)),
                start, Math.min(end, spannable.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    public static ColorfulText getColorfulText(String text, @ColorRes int colorRes, int textSizeSp) {
        return new ColorfulText(text, colorRes, textSizeSp);
    }

    /**
     * 多段不同颜色、字号的文字拼在一起
     */
    public static void setColorfulTextView(TextView textView, ColorfulText... texts) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (ColorfulText text : texts) {
            // Each range runs from the builder length before the append to the length after it:
            // pieces "ab" then "cde" get [0,2) and [2,5).
            int start = builder.length();
            // A null piece adds nothing, so its two spans cover an empty range.
            builder.append(text.text == null ? "" : text.text);
            int end = builder.length();
            builder.setSpan(new ForegroundColorSpan(CompatUtil.getColor(textView.getContext(), text.colorRes)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(text.textSizeSp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(builder);
    }

    /**
     * 一段文字和它的颜色、字号（sp）
     */
    public static class ColorfulText {
        final String text;
        final int colorRes;
        final int textSizeSp;

        ColorfulText(String text, @ColorRes int colorRes, int textSizeSp) {
            this.text = text;
            this.colorRes = colorRes;
            this.textSizeSp = textSizeSp;
        }
    }
}
