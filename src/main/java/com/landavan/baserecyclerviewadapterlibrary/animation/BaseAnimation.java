/*
 * Supplies the animators to play on a given item view.
 */
package com.landavan.baserecyclerviewadapterlibrary.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
