/*
 * Displays one online course: the course id comes from a deep-link URI or an intent extra, the
 * presenter is asked for the details on every resume, and the result fills the player, a
 * horizontal episode list, the price controls, an HTML description and a share button. The isBuy
 * flag is set only in the success callback. It decides whether tapping an episode starts playback.
 * For an unpaid paid course, a mask covers the player and a purchase button is shown instead.
 * Pausing releases all JZVideoPlayer videos, and a successful share is reported back through the
 * presenter.
 */
package com.rj.sdhs.ui.course.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.WebViewUtil;
import com.rj.sdhs.common.widget.recycleviewattr.VerticalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityOnlineCourseDetailBinding;
import com.rj.sdhs.ui.course.adapter.VideoAdapter;
import com.rj.sdhs.ui.course.model.OnlineCourseDetail;
import com.rj.sdhs.ui.course.model.VideoModel;
import com.rj.sdhs.ui.course.presenter.impl.OnlineCoursePresenter;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;

public class OnlineCourseDetailActivity extends BaseActivity<OnlineCoursePresenter, ActivityOnlineCourseDetailBinding> implements IPresenter, ShareUtil.ShareSuccessCallListener {
    private VideoAdapter mVideoAdapter;
    private String mId;
    /**
     * Becomes true for free courses and for bought paid ones. Nothing resets it to false, so a
     * later reload can only turn playback permission on.
     */
    private boolean isBuy;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_course_detail;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return null;
    }

    @Override
    protected void initialize() {
        // A link with the scheme "schemesdhs" carries the id as a query parameter, and any other
        // launch reads the "id" extra. If the parameter or extra is absent, mId stays null and is
        // still passed to the presenter.
        String scheme = getIntent().getScheme();
        Uri uri = getIntent().getData();
        if (uri != null && TextUtils.equals("schemesdhs", scheme)) {
            mId = uri.getQueryParameter("id");
        } else {
            mId = getIntent().getStringExtra("id");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Episodes scroll sideways, separated by a divider drawn with a white paint whose stroke
        // width is 40.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        Paint paint = new Paint();
        paint.setStrokeWidth(40f);
        paint.setColor(CompatUtil.getColor(this, R.color.ffffff));
        binding.recyclerView.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).paint(paint).build());
        mVideoAdapter = new VideoAdapter(new ArrayList<>());
        binding.recyclerView.setAdapter(mVideoAdapter);
        binding.ivBack.setOnClickListener(v -> {
            finish();
        });
        // Every item is cleared before the tapped one is marked, so after notifyDataSetChanged
        // exactly one episode is highlighted. The player loads the tapped video even when the
        // course is unpaid, but it starts automatically only when isBuy is true.
        mVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            for (VideoModel videoModel : mVideoAdapter.getData()) {
                videoModel.selected = false;
            }
            VideoModel videoModel = mVideoAdapter.getData().get(position);
            binding.videoplayer.setUp(videoModel.url, 0, videoModel.title);
            GlideUtil.showForCourse(this, videoModel.thumb, binding.videoplayer.thumbImageView);
            binding.videoplayer.backButton.setVisibility(View.VISIBLE);
            videoModel.selected = true;
            if (isBuy) {
                binding.videoplayer.startVideo();
            }
            mVideoAdapter.notifyDataSetChanged();
        });
        binding.layoutHead.tvHead.setText("课程大纲");
        binding.layoutHead.tvMore.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting the details on each resume lets a purchase made on the order screen show up
        // when the user returns here.
        mPresenter.onlineCourseDetails(mId);
    }

    @Override
    public void success(int type, Object object) {
        switch (type) {
            // course detail loaded
            case 2:
                OnlineCourseDetail onlineCourseDetail = OnlineCourseDetail.class.cast(object);
                // With a null or empty list, the player and the episode list keep their previous
                // contents while the text fields still update. Otherwise the adapter data is
                // cleared before adding, so repeated resumes do not duplicate episodes.
                if (onlineCourseDetail.video_list != null && !onlineCourseDetail.video_list.isEmpty()) {
                    onlineCourseDetail.video_list.get(0).selected = true;
                    binding.videoplayer.setUp(onlineCourseDetail.video_list.get(0).url, 0, onlineCourseDetail.video_list.get(0).title);
                    GlideUtil.showForCourse(this, onlineCourseDetail.video_list.get(0).thumb, binding.videoplayer.thumbImageView);
                    binding.videoplayer.backButton.setOnClickListener(v -> finish());
                    mVideoAdapter.title = onlineCourseDetail.name;
                    mVideoAdapter.getData().clear();
                    mVideoAdapter.addData(onlineCourseDetail.video_list);
                }
                binding.tvClass.setText(onlineCourseDetail.name);
                binding.tvTeacher.setText("主讲老师: " + onlineCourseDetail.teacher);
                binding.tvPay.setText("¥" + onlineCourseDetail.price + "/立即购买");
                // Type 1 takes the paid branch, where is_buy 0 means not bought. Any other type is
                // handled as free.
                if (onlineCourseDetail.type == 1) {
                    binding.tvPay.setVisibility(View.VISIBLE);
                    if (onlineCourseDetail.is_buy == 0) {
                        //未购买
                        binding.tvPay.setOnClickListener(v -> {
                            // The order screen receives an origin marker, the category id "4" and
                            // this course's id.
                            Bundle bundle = new Bundle();
                            bundle.putString("key_from", "form_online_course");
                            bundle.putString("cat_id", "4");
                            bundle.putString("id", mId);
                            IntentUtil.startActivityWithBundle(this, PrepareOrderActivity.class, bundle, false);
                        });
                        // The mask swallows taps on the player and shows a toast. Because the
                        // player's own back button is hidden, ivBack is shown so the screen can
                        // still be closed.
                        binding.maskView.setVisibility(View.VISIBLE);
                        binding.maskView.setOnClickListener(v -> {
                            ToastUtil.s("该视频需要付费观看，请先购买");
                        });
                        binding.ivBack.setVisibility(View.VISIBLE);
                        binding.videoplayer.backButton.setVisibility(View.INVISIBLE);
                    } else {
                        isBuy = true;
                        binding.maskView.setVisibility(View.GONE);
                        binding.tvPay.setBackgroundResource(R.drawable.drawable_disable_click);
                        binding.tvPay.setText("已购买");
                        binding.ivBack.setVisibility(View.GONE);
                        binding.videoplayer.backButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    //免费
                    isBuy = true;
                    binding.tvPay.setVisibility(View.GONE);
                    binding.maskView.setVisibility(View.GONE);
                    binding.ivBack.setVisibility(View.GONE);
                    binding.videoplayer.backButton.setVisibility(View.VISIBLE);
                }
                // The course description is HTML and is rendered in the WebView.
                WebViewUtil.setWebView(binding.webView, onlineCourseDetail.details);
                binding.tvShare.setOnClickListener(v -> {
                    ShareUtil.share(this, "分享到", onlineCourseDetail.share_title, onlineCourseDetail.share_describe, onlineCourseDetail.share_logo, onlineCourseDetail.share_url, this);
                });
                break;
        }
    }

    @Override
    public void fail(int type, Object object) {

    }

    @Override
    public void showError(Throwable error) {
        super.showError(error);
        // The player's back button otherwise gets a listener only on success, so this keeps it
        // able to close the screen when loading fails.
        binding.videoplayer.backButton.setOnClickListener(v -> finish());
    }

    @Override
    public void onBackPressed() {
        // If the player consumes the back press, such as when leaving fullscreen, nothing else
        // happens. Otherwise, when MainActivity is not tracked by AppManager (for example after a
        // deep-link launch), MainActivity is started instead of simply going back.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        Activity activity = AppManager.getInstance().find(MainActivity.class);
        if (activity == null) {
            IntentUtil.startActivity(this, MainActivity.class, true);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback stops whenever the screen is paused. The next onResume reloads the details and
        // resets the player to the first episode.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void shareSuccessCall() {
        // The presenter is told only after the share reports success.
        mPresenter.isFirstShare();
    }
}
