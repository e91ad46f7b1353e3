// Stand-in for com.softgarden.baselibrary.widget.LoadingDialog: a spinner with a short text over the screen.
package com.softgarden.baselibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.rj.sdhs.R;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        this(activity, activity.getString(R.string.base_loading));
    }

    public LoadingDialog(Activity activity, String message) {
        super(activity, R.style.base_dialog);
        setContentView(R.layout.base_loading_dialog);
        ((TextView) findViewById(R.id.base_tv_loading)).setText(message);
        setCanceledOnTouchOutside(false);
    }
}
