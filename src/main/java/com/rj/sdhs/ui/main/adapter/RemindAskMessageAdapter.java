/*
 * Binds question entries to rows showing the title, the content and a nested list of replies, and
 * reports the question id through ToSeeAnswerListener when its answer button is tapped.
 */
package com.rj.sdhs.ui.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.rj.sdhs.R;
import com.rj.sdhs.ui.main.model.AlumnusIndex;

import java.util.List;

public class RemindAskMessageAdapter extends BaseQuickAdapter<AlumnusIndex.AsksBean, BaseViewHolder> {

    /**
     * Set once at construction; each answer button click calls it with that row's question id.
     */
    private ToSeeAnswerListener mToSeeAnswerListener;
    public RemindAskMessageAdapter(@LayoutRes int layoutResId, @Nullable List<AlumnusIndex.AsksBean> data, ToSeeAnswerListener toSeeAnswerListener) {
        super(layoutResId, data);
        mToSeeAnswerListener = toSeeAnswerListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, AlumnusIndex.AsksBean item) {
        helper.setText(R.id.tv_problem, item.title)
                .setText(R.id.tv_content, item.content);

        final RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and ReplyAdapter are built on every bind. Nested scrolling is off,
        // so the reply list scrolls with the outer list rather than on its own.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new ReplyAdapter(R.layout.item_reply, item.reply));

        // The lambda captures the item bound in this call, and rebinding replaces the listener, so
        // a recycled view reports its current question.
        helper.getView(R.id.tv_see_answer).setOnClickListener(v -> {
            mToSeeAnswerListener.toSeeAnswer(item.id);
        });
    }

    /**
     * Implemented by the host to open the answers for a question id.
     */
    public interface ToSeeAnswerListener {
        void toSeeAnswer(String id);
    }
}
