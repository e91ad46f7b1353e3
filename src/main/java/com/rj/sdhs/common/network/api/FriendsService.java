package com.rj.sdhs.common.network.api;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.friends.model.AddFriends;
import com.rj.sdhs.ui.friends.model.CommonFriends;
import com.rj.sdhs.ui.friends.model.EditRelease;
import com.rj.sdhs.ui.friends.model.FriendsFind;
import com.rj.sdhs.ui.friends.model.HomePage;
import com.rj.sdhs.ui.friends.model.InvitePerson;
import com.rj.sdhs.ui.friends.model.MyAskProblem;
import com.rj.sdhs.ui.friends.model.MyFriends;
import com.rj.sdhs.ui.friends.model.NearBy;
import com.rj.sdhs.ui.friends.model.NewFriends;
import com.rj.sdhs.ui.friends.model.OtherFriend;
import com.rj.sdhs.ui.friends.model.ProblemComment;
import com.rj.sdhs.ui.friends.model.ProblemList;
import com.rj.sdhs.ui.friends.model.PublishResources;
import com.rj.sdhs.ui.friends.model.RecommendFriends;
import com.rj.sdhs.ui.friends.model.ReplyDetail;
import com.rj.sdhs.ui.friends.model.ReportCat;
import com.rj.sdhs.ui.friends.model.ResourceInfo;
import com.rj.sdhs.ui.friends.model.ResourceInfoComment;
import com.rj.sdhs.ui.friends.model.Resources;
import com.rj.sdhs.ui.main.model.AlumnusIndex;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
 *  <b>包名：</b>com.rj.sdhs.common.network.api <br/>
 *  <b>类描述:</b> 圈子模块相关接口
 */
public interface FriendsService {

    /**
     * 圈子首页
     *
     * @return
     */
    @POST("App//Friends/friIndex")
    Observable<BaseBean<FriendsFind>> friIndex();

    /**
     * 校友首页
     */
    @POST("App/Main/alumnus_index")
    Observable<BaseBean<AlumnusIndex>> alumnusIndex();

    /**
     * 查找朋友 - 查找班级朋友列表
     */
    @POST("App/Friends/classFriList")
    Observable<BaseBean<List<MyFriends>>> classFriList();

    /**
     * 查找朋友 - 查找其他校友列表
     *
     * @return
     */
    @POST("App/Friends/otherFriList")
    Observable<BaseBean<List<OtherFriend>>> otherFriList();

    /**
     * 新的朋友列表
     */
    @FormUrlEncoded
    @POST("App/Friends/newFriends")
    Observable<BaseBean<List<NewFriends>>> newFriends(@Field("page") int page,
                                                      @Field("pageSize") int pageSize);

    /**
     * 好友申请 ：参数
     *
     * @param id      用户id
     * @param content 申请内容
     * @param addr    公司 地址
     */
    @FormUrlEncoded
    @POST("App/Friends/applyToFriend")
    Observable<BaseBean<Object>> applyToFriend(@Field("id") String id,
                                               @Field("content") String content,
                                               @Field("addr") String addr);

    /**
     * 最新临近校友列表 -- 需要上传位置mx My
     *
     * @param mx
     * @param my
     * @param wide
     * @param high
     * @return
     */
    @FormUrlEncoded
    @POST("App/Friends/nearby")
    Observable<BaseBean<List<NearBy>>> nearby(@Field("mx") String mx,
                                              @Field("my") String my,
                                              @Field("wide") String wide,
                                              @Field("high") String high);

    /**
     * 同意对方的好友申请
     *
     * @param id
     * @param type
     */
    @FormUrlEncoded
    @POST("App/Friends/adoptApply")
    Observable<BaseBean<Object>> adoptApply(@Field("id") String id, @Field("type") int type);

    /**
     * 或者推荐好友列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("App/Friends/recFriList")
    Observable<BaseBean<List<RecommendFriends>>> recFriList(@Field("page") int page,
                                                            @Field("pageSize") int pageSize);

    /**
     * 查找考友/专家列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("App/Friends/expertList")
    Observable<BaseBean<List<CommonFriends>>> expertList(@Field("page") int page,
                                                         @Field("pageSize") int pageSize);

    /**
     * 参数 key_word industryid seat
     *
     * @return
     */
    @FormUrlEncoded
    @POST("App/Friends/friAllList")
    Observable<BaseBean<AddFriends>> addFriends(@Field("key_word") String key_word,
                                                @Field("region") String region,
                                                @Field("industryid") String industryid,
                                                @Field("type") String seat,
                                                @Field("page") int page,
                                                @Field("pageSize") int pageSize);

    /**
     *获取封面列表
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("App/Friends/coverList")
    Observable<BaseBean<List<CommonFriends>>> coverList(@Field("page") int page,
                                               @Field("pageSize") int pageSize);

    /**
     * 个人主页
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Friends/homepage")
    Observable<BaseBean<HomePage>> homepage(@Field("id") String id);

    /**
     * 申请成为专家
     * @return
     */
    @POST("App/Friends/appExpert")
    Observable<BaseBean<Object>> applyExpert();

    /**
     * 申请成为封面
     * @return
     */
    @POST("App/Friends/appCover")
    Observable<BaseBean<Object>> applyCover();

    /**
     * 解除好友
     * @return
     */
    @FormUrlEncoded
    @POST("App/Friends/relieve")
    Observable<BaseBean<Object>> relieve(@Field("userid") String userid);

    /**
     * 我问他答首页
     * @param keyWord
     * @param type
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/proList")
    Observable<BaseBean<ProblemList>>  proList(@Field("key_word") String keyWord,
                                               @Field("type") String type,
                                               @Field("page") int page,
                                               @Field("pageSize") int pageSize);


    /**
     * 我问他答问题回复详情
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/replyList")
    Observable<BaseBean<ReplyDetail>>  problemDetail(@Field("id") String  id);

    /**
     * 我问他答报名时搜索分类
     * @return
     */
    @POST("App/Tool/getReportCat")
    Observable<BaseBean<List<ReportCat>>>  getReportCat();

    /**
     * 我问他答报名
     * @param title
     * @param type
     * @param coin
     * @param anonymous
     * @param content
     * @param see_industry
     * @param see_seat
     * @param see_job
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/proAdd")
    Observable<BaseBean<Object>>  proAdd(@Field("title") String  title,
                                         @Field("type") String  type,
                                         @Field("coin") String  coin,
                                         @Field("anonymous") int  anonymous,
                                         @Field("content") String  content,
                                         @Field("see_industry") String  see_industry,
                                         @Field("see_seat") String  see_seat,
                                         @Field("see_job") String  see_job);

    /**
     * 我的问题列表
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/myProList")
    Observable<BaseBean<List<MyAskProblem>>>  myProList(@Field("page") int page,
                                              @Field("pageSize") int pageSize);

    /**
     * 我的问题 删除
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/delSet")
    Observable<BaseBean<Object>>  delSet(@Field("id") String id);

    /**
     * 问题已回复打赏按钮
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/rewardCoin")
    Observable<BaseBean<Object>>  rewardCoin(@Field("id") String id);

    /**
     * 问题 问题点赞
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/praisesQue")
    Observable<BaseBean<Object>>  praisesQue(@Field("id") String id);

    /**
     * 问题 问题点赞取消
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/praisesQueCancel")
    Observable<BaseBean<Object>>  praisesQueCancel(@Field("id") String id);

    /**
     * 问题 回答点赞
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/praisesAdd")
    Observable<BaseBean<Object>>  praisesAdd(@Field("id") String id);

    /**
     * 问题 回答点赞取消
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/praisesCancel")
    Observable<BaseBean<Object>>  praisesAnswerCancel(@Field("id") String id);

    /**
     * 问题 回答发表评论
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/replyAnswer")
    Observable<BaseBean<Object>>  replyAnswer(@Field("id") String id,
                                              @Field("content") String content);

    /**
     * 问题 回答问题
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/answerPro")
    Observable<BaseBean<Object>>  answerPro(@Field("id") String id,
                                            @Field("content") String content);

    /**
     * 问题 评论列表
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/proComment")
    Observable<BaseBean<List<ProblemComment>>>  proComment(@Field("id") String id,
                                                       @Field("page") int page,
                                                       @Field("pageSize") int pageSize);

    /**
     * 问题 删除评论
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Problem/delComment")
    Observable<BaseBean<Object>>  delProblemComment(@Field("id") String id);

    /**
     * 问题 问题收藏
     * @param problemid
     * @return
     */
    @FormUrlEncoded
    @POST("App/UserCollection/problemCollectAdd")
    Observable<BaseBean<Object>>  problemCollectAdd(@Field("problemid") String problemid);

    /**
     * 问题 取消收藏
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/UserCollection/problemCollectCancel")
    Observable<BaseBean<Object>>  problemCollectCancel(@Field("id") String id);

    /**
     * 资源首页 资源列表
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/resList")
    Observable<BaseBean<Resources>> resList(@Field("key_word") String key_word,
                                             @Field("category") String category,
                                             @Field("region") String region,
                                            @Field("industryid") String industryid,
                                             @Field("page") int page,
                                             @Field("pageSize") int pageSize);

    /**
     * 资源 我的预订
     * @param page
     * @param pageSize
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/myResList")
    Observable<BaseBean<List<PublishResources>>>  myResList(@Field("page") int page,
                                              @Field("pageSize") int pageSize);

    /**
     * 资源 发布后的编辑
     * @return
     */
    @POST("App/Resources/editRelease")
    Observable<BaseBean<EditRelease>>  editRelease();

    /**
     * 资源 删除
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/delRes")
    Observable<BaseBean<Object>>  delRes(@Field("id") String id);

    /**
     * 资源 评论
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/commentRes")
    Observable<BaseBean<Object>>  commentRes(@Field("id") String id,
                                             @Field("content") String content);

    /**
     * 资源 评论列表
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/resComment")
    Observable<BaseBean<List<ResourceInfoComment>>>  resComment(@Field("id") String id,
                                                                @Field("page") int page,
                                                                @Field("pageSize") int pageSize);

    /**
     * 资源 删除评论
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/commentDel")
    Observable<BaseBean<Object>>  delComment(@Field("id") String id);

    /**
     * 资源 资源点赞
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/praisesAdd")
    Observable<BaseBean<Object>>  praisesResAdd(@Field("id") String id);

    /**
     * 资源 取消 点赞
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/praisesCancel")
    Observable<BaseBean<Object>>  praisesCancel(@Field("id") String id);

    /**
     * 资源 发布资源
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/resAdd")
    Observable<BaseBean<Object>>  resAdd(@Field("title") String title,
                                         @Field("category") String category,
                                         @Field("hlash_point") String hlash_point,
                                         @Field("details") String details,
                                         @Field("images") String images,
                                         @Field("industryid") String industryid,
                                         @Field("seat") String seat,
                                         @Field("see_industry") String see_industry,
                                         @Field("see_seat") String see_seat,
                                         @Field("see_job") String see_job);

    /**
     * 资源 资源详情
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/resInfo")
    Observable<BaseBean<ResourceInfo>>  resInfo(@Field("id") String id);

    /**
     *资源 资源收藏
     * @return
     */
    @FormUrlEncoded
    @POST("App/UserCollection/resourcesCollectAdd")
    Observable<BaseBean<Object>>  resourcesCollectAdd(@Field("resourcesid") String resourcesid);

    /**
     * 资源 回复评论
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/replyComment")
    Observable<BaseBean<Object>>  replyComment(@Field("id") String id,
                                               @Field("content") String content);

    /**
     * 资源 举报资源
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/resReport")
    Observable<BaseBean<Object>>  resReport(@Field("id") String id,
                                            @Field("type") String type,
                                            @Field("content") String content,
                                            @Field("flag") String flag);

    /**
     *资源 约见
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/invited")
    Observable<BaseBean<Object>>  invited(@Field("resourcesid") String resourcesid);

    /**
     *资源 约见列表
     * @return
     */
    @FormUrlEncoded
    @POST("App/Resources/resInvited")
    Observable<BaseBean<List<InvitePerson>>>  resInvited(@Field("id") String id,
                                                    @Field("page") int page,
                                                    @Field("pageSize") int pageSize);

    /**
     * 上传定位坐标
     * @return
     */
    @FormUrlEncoded
    @POST("App/Login/updatePosition")
    Observable<BaseBean<Object>>  updatePosition(@Field("mx") String mx,
                                                 @Field("my") String my);

}
