// Stand-in for com.softgarden.baselibrary.widget.CommonToolbar: title bar with back button, title and right image/text menus.
package com.softgarden.baselibrary.widget;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rj.sdhs.R;

public class CommonToolbar extends RelativeLayout {

    private final ImageView ivBack;
    private final TextView tvTitle;
    private final ImageView ivRight;
    private final TextView tvRight;

    public CommonToolbar(Context context) {
        super(context);
        inflate(context, R.layout.base_toolbar, this);
        setBackgroundResource(R.color.base_toolbar_background);
        ivBack = findViewById(R.id.base_iv_back);
        tvTitle = findViewById(R.id.base_tv_title);
        ivRight = findViewById(R.id.base_iv_right);
        tvRight = findViewById(R.id.base_tv_right);
    }

    public void setToolbarTitle(String title) {
        tvTitle.setText(title);
    }

    public void showImageRight(@DrawableRes int resId, View.OnClickListener listener) {
        ivRight.setImageResource(resId);
        ivRight.setOnClickListener(listener);
        ivRight.setVisibility(VISIBLE);
    }

    public void hideImageMenu_right() {
        ivRight.setVisibility(GONE);
    }

    private void showTextRight(CharSequence text, View.OnClickListener listener) {
        tvRight.setText(text);
        tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    public static class Builder {
        private CharSequence title;
        private int titleRes;
        private int imageRightRes;
        private View.OnClickListener imageRightListener;
        private CharSequence textRight;
        private int textRightRes;
        private View.OnClickListener textRightListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setTitle(@StringRes int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder showImageRight(@DrawableRes int resId, View.OnClickListener listener) {
            this.imageRightRes = resId;
            this.imageRightListener = listener;
            return this;
        }

        public Builder showTextRight(String text, View.OnClickListener listener) {
            this.textRight = text;
            this.textRightListener = listener;
            return this;
        }

        public Builder showTextRight(@StringRes int textRes, View.OnClickListener listener) {
            this.textRightRes = textRes;
            this.textRightListener = listener;
            return this;
        }

        /**
         * Makes the toolbar; its back button acts as the activity's back key.
         */
        public CommonToolbar build(Activity activity) {
            CommonToolbar toolbar = new CommonToolbar(activity);
            toolbar.ivBack.setOnClickListener(v -> activity.onBackPressed());
            toolbar.tvTitle.setText(titleRes != 0 ? activity.getText(titleRes) : title);
            if (imageRightRes != 0) {
                toolbar.showImageRight(imageRightRes, imageRightListener);
            }
            if (textRightRes != 0) {
                toolbar.showTextRight(activity.getText(textRightRes), textRightListener);
            } else if (textRight != null) {
                toolbar.showTextRight(textRight, textRightListener);
            }
            return toolbar;
        }
    }
}
