// Stand-in for GalleryPick: widget.GalleryImageView, the picture of a grid cell.
package com.yancy.gallerypick.widget;

import android.content.Context;
import android.widget.ImageView;

public class GalleryImageView extends ImageView {

    public GalleryImageView(Context context) {
        super(context);
    }
}
