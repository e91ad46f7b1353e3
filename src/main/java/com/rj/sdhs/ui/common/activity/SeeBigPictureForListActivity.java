/*
 * Shows a swipeable full-screen gallery of the image URLs passed in the "result" extra, starting
 * at the page given by the "id" extra (default 0). All image views are built before the pager gets
 * them, each loaded through GlideUtil, and tapping any image closes the gallery.
 */
package com.rj.sdhs.ui.common.activity;

import android.view.View;
import android.widget.ImageView;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.databinding.ActivitySeeBigPictureForListBinding;
import com.rj.sdhs.ui.common.adapter.SeeBigPictureForListAdapter;
import com.softgarden.baselibrary.base.RxPresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：查看大图
 */

public class SeeBigPictureForListActivity extends BaseActivity<RxPresenter, ActivitySeeBigPictureForListBinding>{

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_big_picture_for_list;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {
        List<ImageView> list=new ArrayList<>();
        ArrayList<String> arrayList= (ArrayList<String>) getIntent().getSerializableExtra("result");
        for (String url:arrayList){
            // The cast needs the root of item_see_big_picture_for_list to be an ImageView; passing
            // a null parent inflates it unattached, ready for the pager adapter.
            ImageView imageView= (ImageView) View.inflate(SeeBigPictureForListActivity.this,R.layout.item_see_big_picture_for_list,null);
            imageView.setOnClickListener(v -> finish());
            GlideUtil.show(SeeBigPictureForListActivity.this,url,imageView);
            list.add(imageView);
        }
        SeeBigPictureForListAdapter seeBigPictureForListAdapter=new SeeBigPictureForListAdapter(list);
        binding.viewPager.setAdapter(seeBigPictureForListAdapter);
        // Setting the offscreen limit to the image count keeps every page kept by the pager
        // instead of letting it drop distant pages.
        binding.viewPager.setOffscreenPageLimit(list.size());
        binding.viewPager.setCurrentItem(getIntent().getIntExtra("id",0));
    }

}
