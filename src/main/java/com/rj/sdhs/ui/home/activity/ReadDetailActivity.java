/*
 * Shows one reading item, chosen by the "id" intent extra, with a header, its content in a
 * WebView, and a paged comment list that supports posting, praising and deleting. initialize()
 * sets up the views and requests the item. The presenter reports results through success() with a
 * type code. The readingInfo result chains into the first commentList request, so comments load
 * only after the detail arrives. The page, pageSize and isClear fields are shared by onLoadmore,
 * onRefresh, the comment-add branch and showError to keep paging consistent. Image taps inside the
 * page reach Java through an injected script and open ShowWebImageActivity.
 */
package com.rj.sdhs.ui.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.CompatUtil;
import com.rj.sdhs.common.utils.DateUtil;
import com.rj.sdhs.common.utils.GlideUtil;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.common.utils.ResponseUtils;
import com.rj.sdhs.common.utils.ShareUtil;
import com.rj.sdhs.common.utils.StringFormat;
import com.rj.sdhs.common.widget.recycleviewattr.HorizontalDividerItemDecoration;
import com.rj.sdhs.databinding.ActivityReadDetailBinding;
import com.rj.sdhs.ui.friends.listener.PraisesListener;
import com.rj.sdhs.ui.home.adapter.ReadCommentAdapter;
import com.rj.sdhs.ui.home.model.ReadComment;
import com.rj.sdhs.ui.home.model.ReadInfo;
import com.rj.sdhs.ui.home.presenter.IHomePresenter;
import com.rj.sdhs.ui.home.presenter.impl.HomePresenter;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class ReadDetailActivity extends BaseActivity<HomePresenter, ActivityReadDetailBinding> implements IPresenter, ShareUtil.ShareSuccessCallListener,
        PraisesListener, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener
{
    /**
     * Item id read from the intent in initialize(), or -1 when the extra is absent; detail,
     * comment-list and comment-add requests all use it.
     */
    private int mId;
    /**
     * mPosition holds the index of the comment whose praise request is in flight, and mDelPosition
     * the index of the comment being deleted. success() reads them when the matching reply
     * arrives, so a second click before the first reply overwrites them.
     */
    private int mPosition, mDelPosition;
    /**
     * Stays null until the readingInfo reply arrives; until then the share button does nothing for
     * a logged-in user.
     */
    private ReadInfo mReadInfo;
    private ReadCommentAdapter mReadCommentAdapter;
    /**
     * When true, the next commentList reply empties the adapter before appending, so that reply
     * replaces the list instead of adding a page; it is reset to false after the clear.
     */
    private boolean isClear;
    /**
     * 1-based page of comments last requested. onLoadmore raises it before asking, showError hands
     * it back after a failed load-more, and refresh or a new comment resets it to 1.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_read_detail;
    }

    @Override
    protected CommonToolbar setToolbar()
    {
        return new CommonToolbar.Builder()
                .setTitle("精英导读")
                .showImageRight(R.mipmap.mine_share_icon, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A user who is not logged in is sent to LoginActivity; only a logged-in
                        // user with a loaded detail gets the share dialog.
                        if (!ConstantsForUser.checkLogin()) {
                            IntentUtil.startActivity(ReadDetailActivity.this, LoginActivity.class, false);
                        } else if (mReadInfo != null) {
                            ShareUtil.share(ReadDetailActivity.this, "分享到", mReadInfo.share_title,
                                    mReadInfo.share_describe, mReadInfo.thumb, mReadInfo.share_url, ReadDetailActivity.this);
                        }
                    }
                })
                .build(this);
    }

    @Override
    protected void initialize()
    {
        binding.ivReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                binding.mScrollView.fullScroll(View.FOCUS_UP);
            }
        });

        Paint paint = new Paint();
        paint.setColor(CompatUtil.getColor(this, R.color.c8c8c8));
        paint.setStrokeWidth(2);
        binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this)
                .paint(paint)
                .build());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside mScrollView; with nested scrolling off, it moves with the outer
        // scroll view instead of scrolling on its own.
        binding.recyclerView.setNestedScrollingEnabled(false);
        mReadCommentAdapter = new ReadCommentAdapter(R.layout.item_read_comment, new ArrayList(), this);
        mReadCommentAdapter.setOnItemChildClickListener(this);
        binding.recyclerView.setAdapter(mReadCommentAdapter);

        binding.refreshLayout.setOnRefreshLoadmoreListener(this);
        // Pull-to-refresh is off and only load-more is on, so in practice the list resets to page
        // 1 only through the comment-add branch of success().
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setEnableLoadmore(true);

        binding.etContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
            {
                boolean handled = false;
                // Only action id 4 submits, after hiding the keyboard, with the trimmed text; any
                // other action returns false and is left to default handling.
                if (actionId == 4) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    mPresenter.readCommentAdd(mId, binding.etContent.getText().toString().trim());
                    handled = true;
                }
                return handled;
            }
        });

        mId = getIntent().getIntExtra("id", -1);
        // Only the detail is requested here; the first comment page is requested from success()
        // once the detail arrives.
        mPresenter.readingInfo(mId);
    }

    @Override
    public void success(int type, Object object)
    {
        switch (type) {
            // reading detail loaded
            case IHomePresenter.readingInfo:
                mReadInfo = (ReadInfo) object;

                GlideUtil.show(this, ResponseUtils.getImageUrlPath(mReadInfo.thumb), binding.ivPicture);
                binding.tvSummary.setText(mReadInfo.title);
                binding.tvRead.setText(StringFormat.formatForRes(R.string.home_read, mReadInfo.times));
                // The publish time is derived from the item's add_time relative to BaseApp.mTime.
                binding.tvTime.setText("发布时间: "+ DateUtil.getPublishTime(mReadInfo.add_time, BaseApp.mTime));
                setWebView(mReadInfo.content);

                // Uses the current page, which is 1 on first load.
                mPresenter.commentList(mId, page, pageSize);
                break;

            // comment list loaded
            case IHomePresenter.commentList:
                // Stops the load-more spinner whether or not this reply came from a load-more.
                binding.refreshLayout.finishLoadmore();
                if (isClear) {
                    mReadCommentAdapter.getData().clear();
                    mReadCommentAdapter.notifyDataSetChanged();
                    isClear = false;
                }

                List<ReadComment> readCommentList = (List) object;
                // A null or empty reply leaves the list unchanged, while page stays advanced.
                if (readCommentList != null && !readCommentList.isEmpty()) {
                    mReadCommentAdapter.addData(readCommentList);
                }
                break;

            // comment praised
            case IHomePresenter.commentPraisesAdd:
                // Updates the row locally instead of refetching: praise_me becomes "1" and a count
                // of "7" becomes "8".
                mReadCommentAdapter.getData().get(mPosition).praise_me = "1";
                mReadCommentAdapter.getData().get(mPosition).praise_num = (Integer.parseInt(mReadCommentAdapter.getData().get(mPosition).praise_num) + 1) + "";
                mReadCommentAdapter.notifyItemChanged(mPosition);
                break;

            // comment added
            case IHomePresenter.readCommentAdd:
                // Shows the server message held in BaseApp.msg.
                ToastUtil.s(BaseApp.msg);

                // Reloads from page 1 with a clear, so the list shows the freshly fetched first
                // page, which can include the new comment.
                isClear = true;
                page = 1;
                mPresenter.commentList(mId, page, pageSize);

                binding.etContent.setText("");
                // Moving focus to the list takes it off the input field.
                binding.recyclerView.setFocusable(true);
                binding.recyclerView.requestFocus();
                binding.recyclerView.requestFocusFromTouch();
                break;

            // comment deleted
            case IHomePresenter.delComment:
                ToastUtil.s("删除成功");
                // Removes the row by the index saved in onItemChildClick, without reloading.
                mReadCommentAdapter.remove(mDelPosition);
                break;
        }
    }

    @Override
    public void fail(int type, Object object)
    {

    }

    @Override
    public void showError(Throwable e)
    {
        super.showError(e);
        // A failed load-more gives back its page so the next load-more asks for it again.
        if (binding.refreshLayout.isLoading()) {
            page--;
        }
        // Stops the spinner after any error, so the list can load more again.
        binding.refreshLayout.finishLoadmore();
    }

    @Override
    public void shareSuccessCall()
    {
        // After a successful share, the presenter is told through isFirstShare().
        mPresenter.isFirstShare();
    }

    @Override
    public void onClickPraises(String id, int position)
    {
        mPosition = position;
        // Saves the row index for the commentPraisesAdd branch of success(), then sends the
        // comment id parsed from its string form.
        mPresenter.commentPraisesAdd(Integer.parseInt(id));
    }

    @Override
    public void onClickPraisesCancel(String id, int position)
    {

    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout)
    {
        // For example, page 2 becomes 3 before the request; if it fails, showError sets it back to
        // 2.
        page++;
        mPresenter.commentList(mId, page, pageSize);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout)
    {
        // Same reset as the comment-add branch: page 1 and a clear of the current rows.
        isClear = true;
        page = 1;
        mPresenter.commentList(mId, page, pageSize);
    }

    @SuppressLint("JavascriptInterface")
    private void setWebView(String url)
    {
        binding.webView.requestFocus(); //触摸焦点起作用
        binding.webView.loadUrl(url);        //webView载入网页

        // The detail's content field is passed to loadUrl above. JavaScript is enabled and the
        // bridge is registered under "imagelistner", the name the injected script calls as
        // window.imagelistner.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");

        //处理 JS（调用JS里面的方法）
        binding.webView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon)
            {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                //添加监听图片的点击js函数
                addImageClickListner();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error)
            {
                super.onReceivedError(view, request, error);
            }
        });
    }

    // 注入js函数监听
    private void addImageClickListner()
    {
        Log.v("BaBa", "加监听");
        // The script gives each img element an onclick that passes its src to openImage; images
        // added after this runs get no handler.
        binding.webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i = 0; i < objs.length; i++)  " +
                "{" +
                "    objs[i].onclick = function()  " +
                "    {" +
                "          window.imagelistner.openImage(this.src);  " +
                "    }" +
                "  }" +
                "})()");
    }

    /**
     * Bridge object exposed to the page; only openImage carries the JavascriptInterface annotation
     * that makes it callable from script.
     */
    public class JavascriptInterface
    {
        private Context context;

        /** 实例化JavascriptInterce */
        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /** 与js交互时用到的方法，在js里直接调用的 */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            System.out.println(img);
            Log.v("BaBa", "imageUrl = "+img);
            Bundle bundle = new Bundle();
            bundle.putString("imageUrl", img);
            // "imageUrl" is the extra that ShowWebImageActivity reads.
            IntentUtil.startActivityWithBundle(context, ShowWebImageActivity.class, bundle, false);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position)
    {
        // Only the delete icon acts; taps on other child views are ignored.
        if (view.getId() == R.id.iv_delete) {
            mDelPosition = position;

            // Deletes by the comment's id; success() then removes the row at the saved
            // mDelPosition.
            mPresenter.delComment(mReadCommentAdapter.getItem(position).id);
        }
    }
}
