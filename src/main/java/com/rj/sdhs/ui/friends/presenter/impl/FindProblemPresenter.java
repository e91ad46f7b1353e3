/*
 * Sends question-related requests for the friends feature to remote services and passes each reply
 * back to the view. Each public method builds one request through RetrofitManager, runs it through
 * a NetworkTransformerHelper built with the inherited mView, and subscribes with two callbacks. A
 * success result goes to mView.success, tagged with the IFindProblemPresenter constant named after
 * the method, so one view can tell the replies apart. An error goes either to the generic
 * mView::showError or to mView.fail with the same tag. The methods share no state except mView.
 */
package com.rj.sdhs.ui.friends.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.friends.model.ProblemList;
import com.rj.sdhs.ui.friends.model.ReplyDetail;
import com.rj.sdhs.ui.friends.presenter.IFindProblemPresenter;

import java.util.List;

/**
 * Each lambda reads the mView field when it runs, not when it is subscribed. A reply therefore
 * reaches whatever view mView holds when the response arrives.
 */
public class FindProblemPresenter extends ToolPresenter implements
		IFindProblemPresenter {

	// 我的问题列表
	@Override
	public void myProList(int page, int pageSize) {
		// The reply is cast to a raw List, so the view decides the element type.
		RetrofitManager.getFriendsService().myProList(page, pageSize)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.myProList, (List) d),
						mView::showError);
	}

	// 问题列表
	@Override
	public void proList(String keyWord, String type, int page, int pageSize) {
		// keyWord and type are passed through unchanged, and the reply is cast to ProblemList
		// before it reaches the view.
		RetrofitManager.getFriendsService().proList(keyWord, type, page, pageSize)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.proList, (ProblemList) d),
						mView::showError);
	}

	// 添加问题
	@Override
	public void proAdd(String title, String type, String coin,
			int anonymous, String content, String seeIndustry, String seeSeat,
			String seeJob) {
		// All eight values go to the service exactly as given, with anonymous as an int flag and
		// coin as a String; nothing is checked here.
		RetrofitManager.getFriendsService().proAdd(title, type, coin,
				anonymous, content, seeIndustry, seeSeat, seeJob)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.proAdd, d), mView::showError);
	}

	// 行业
	@Override
	public void getIndustry() {
		// This request goes to the tool service rather than the friends service, but its result is
		// still tagged with an IFindProblemPresenter constant.
		RetrofitManager.getToolService().getIndustry()
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.getIndustry, (List) d),
						mView::showError);
	}

	// 问题点赞
	@Override
	public void praisesQue(String id) {
		// Liking a question and cancelling the like use separate endpoints and tags, so the view
		// must choose which one to call from its own state.
		RetrofitManager.getFriendsService().praisesQue(id)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.praisesQue, d), mView::showError);
	}

	// 问题点赞取消
	@Override
	public void praisesQueCancel(String id) {
		RetrofitManager.getFriendsService().praisesQueCancel(id)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.praisesQueCancel, d), mView::showError);
	}

	// 点赞
	@Override
	public void praisesAdd(String id) {
		RetrofitManager.getFriendsService().praisesAdd(id)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.praisesAdd, d), mView::showError);
	}

	// 问题回答点赞取消
	@Override
	public void praisesAnswerCancel(String id) {
		// This cancels a like on an answer; the matching add call is praisesAdd.
		RetrofitManager.getFriendsService().praisesAnswerCancel(id)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.praisesAnswerCancel, d), mView::showError);
	}

	// 回答问题
	@Override
	public void answerPro(String id, String content) {
		RetrofitManager.getFriendsService().answerPro(id, content)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.answerPro, d), mView::showError);
	}

	// 回复回答者
	@Override
	public void replyAnswer(String id, String content) {
		RetrofitManager.getFriendsService().replyAnswer(id, content)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.replyAnswer, d), mView::showError);
	}

	// 删除问题
	@Override
	public void delSet(String id) {
		RetrofitManager.getFriendsService().delSet(id)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.delSet, d), mView::showError);
	}

	// 问题详情
	@Override
	public void problemDetail(String id) {
		// The reply is cast to ReplyDetail before it is handed to the view.
		RetrofitManager.getFriendsService().problemDetail(id)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.problemDetail, (ReplyDetail) d),
						mView::showError);
	}

	// 问题留言列表
	@Override
	public void proComment(String id, int page, int pageSize) {
		// A failure goes to mView.fail tagged proComment instead of showError. This lets the view
		// handle a failed page of comments itself.
		RetrofitManager.getFriendsService().proComment(id, page, pageSize)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.proComment, (List) d),
						t -> mView.fail(IFindProblemPresenter.proComment, t));
	}

	// 收藏问题
	@Override
	public void problemCollectAdd(String problemId) {
		// Collecting and cancelling both report failures through mView.fail with their own tags.
		RetrofitManager.getFriendsService().problemCollectAdd(problemId)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.problemCollectAdd, d),
						t -> mView.fail(IFindProblemPresenter.problemCollectAdd, t));
	}

	// 取消收藏问题
	@Override
	public void problemCollectCancel(String id) {
		RetrofitManager.getFriendsService().problemCollectCancel(id)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.problemCollectCancel, d),
						t -> mView.fail(IFindProblemPresenter.problemCollectCancel, t));
	}
	
	@Override
	public void rewardCoin(String id) {
		// Rewards coin for the given id; any error goes to the generic showError.
		RetrofitManager.getFriendsService().rewardCoin(id)
				.compose(new NetworkTransformerHelper<>(mView)).subscribe(
						d -> mView.success(IFindProblemPresenter.rewardCoin, d), mView::showError);
	}

	// 删除评论
	@Override
	public void delComment(String id) {
		// The interface method delComment calls the service's delProblemComment, but its results
		// carry the delComment tag.
		RetrofitManager.getFriendsService().delProblemComment(id)
				.compose(new NetworkTransformerHelper<>(mView))
				.subscribe(d -> mView.success(IFindProblemPresenter.delComment, d),
						t -> mView.fail(IFindProblemPresenter.delComment, t));
	}


}
