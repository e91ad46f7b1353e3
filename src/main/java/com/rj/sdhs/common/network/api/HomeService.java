/*
 * Declares the home screen, search, ads, hot courses, official and tribe activities, reading posts
 * with their comments, and user messages as a Retrofit service. Each method names one POST path
 * relative to the Retrofit base URL and returns an RxJava Observable of BaseBean that wraps the
 * parsed payload type. Methods with parameters are marked FormUrlEncoded, and each argument is
 * sent as a named form field. The parameterless methods homeMain, messageTypeList and
 * messageUnread post with no fields. The list endpoints share the page and pageSize pair, and a
 * detail, comment or message call selects its item by an id field.
 */
package com.rj.sdhs.common.network.api;

import android.support.annotation.NonNull;

import com.rj.sdhs.common.network.BaseBean;
import com.rj.sdhs.ui.home.model.ActivityDetail;
import com.rj.sdhs.ui.home.model.HotCourse;
import com.rj.sdhs.ui.home.model.MessageContent;
import com.rj.sdhs.ui.home.model.MessageList;
import com.rj.sdhs.ui.home.model.MessageType;
import com.rj.sdhs.ui.home.model.OfficialActivity;
import com.rj.sdhs.ui.home.model.OfficialActivityDetail;
import com.rj.sdhs.ui.home.model.Read;
import com.rj.sdhs.ui.home.model.ReadComment;
import com.rj.sdhs.ui.home.model.ReadInfo;
import com.rj.sdhs.ui.main.model.HomeBanner;
import com.rj.sdhs.ui.main.model.HomeMain;
import com.rj.sdhs.ui.main.model.SearchResult;
import com.rj.sdhs.ui.main.model.UnReadMessageCount;
import com.rj.sdhs.ui.userinfo.model.TribeActivityModel;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit builds the implementation at runtime, so no request leaves until a returned Observable
 * is subscribed, and with an RxJava 2 call adapter each new subscription sends its own request.
 * Int arguments become their decimal text, for example page 2 posts page=2. A Field whose value is
 * null is left out rather than sent empty, so a null curid for scan omits curid entirely.
 * readCommentAdd and commentList take reading_id but post it under the name id, the same name
 * readingInfo uses. NonNull on getAds is only a lint hint and is not checked at runtime.
 */
public interface HomeService {

    /**
     * 主页面推荐数据
     */
    @POST("App/Main/index")
    Observable<BaseBean<HomeMain>> homeMain();

    /**
     * 全局搜索
     *
     * @param key_word 搜索类容
     * @param category 0()扫地僧所有数据搜索),1(好课/活动),2(资源),3(问题)
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/Main/search")
    Observable<BaseBean<SearchResult>> search(@Field("key_word") String key_word,
                                              @Field("category") String category,
                                              @Field("page") int page,
                                              @Field("pageSize") int pageSize);

    /**
     * 首页和发现一级页面上扫描数量异步请求
     *
     * @param type  Saodis/Discover
     * @param curid 课程id,无则为空
     */
    @FormUrlEncoded
    @POST("App/Main/scan")
    Observable<BaseBean<Object>> scan(@Field("type") String type,
                                      @Field("curid") String curid);

    /**
     * 获取banner的所有的接口
     *
     * @param position <p>
     *                 固定的参数会返回对应的值
     *                 <p>
     *                 appguide==>引导页，appad==开屏广告，saodi_banner==首页banner，discover_banner==发现页banner，live_ad==直播banner,
     *                 class_coin_ad==脚币获取banner
     */
    @FormUrlEncoded
    @POST("App/Ad/getAds")
    Observable<BaseBean<List<HomeBanner>>> getAds(@NonNull @Field("position") String position);

    /**
     * 获取热门课程
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/Hot/hotList")
    Observable<BaseBean<List<HotCourse>>> hotList(@Field("page") int page,
                                                  @Field("pageSize") int pageSize);

    /**
     * 官方活动列表(是官方的活动,可以检索下面的表)
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/OfficialEvent/eventList")
    Observable<BaseBean<List<OfficialActivity>>> officialActivityList(@Field("page") int page,
                                                                      @Field("pageSize") int pageSize);

    /**
     * 官方活动详情
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("App/OfficialEvent/eventInfo")
    Observable<BaseBean<OfficialActivityDetail>> officialActivityInfo(@Field("id") int id);


    /**
     * 部落堂活动列表
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/Tribe/actList")
    Observable<BaseBean<List<TribeActivityModel>>> actList(@Field("page") int page,
                                                           @Field("pageSize") int pageSize);

    /**
     * 部落堂活动详情
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("App/Tribe/actInfo")
    Observable<BaseBean<ActivityDetail>> activityInfo(@Field("id") int id);

    /**
     * 精英读列表
     *
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/EliteReading/readingList")
    Observable<BaseBean<List<Read>>> readingList(@Field("page") int page,
                                                 @Field("pageSize") int pageSize);

    /**
     * 精英读详情
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("App/EliteReading/readingInfo")
    Observable<BaseBean<ReadInfo>> readingInfo(@Field("id") int id);

    /**
     * 精英读评论增加
     *
     * @param reading_id
     * @param contents
     */
    @FormUrlEncoded
    @POST("App/EliteReading/commentAdd")
    Observable<BaseBean<Object>> readCommentAdd(@Field("id") int reading_id,
                                                @Field("contents") String contents);

    /**
     * 精英读后评论的列表
     *
     * @param reading_id
     * @param page
     * @param pageSize
     */
    @FormUrlEncoded
    @POST("App/EliteReading/commentList")
    Observable<BaseBean<List<ReadComment>>> commentList(@Field("id") int reading_id,
                                                        @Field("page") int page,
                                                        @Field("pageSize") int pageSize);

    /**
     * 精英读评论点赞
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("App/EliteReading/praisesAdd")
    Observable<BaseBean<Object>> commentPraisesAdd(@Field("id") int id);

    /**
     * 删除评论
     *
     * @param id
     */
    @FormUrlEncoded
    @POST("App/EliteReading/commentDel")
    Observable<BaseBean<Object>> delComment(@Field("id") String id);


    /**
     * 消息分类列表【所有消息都有分类】
     */
    @POST("App/UserMessage/messageTypeList")
    Observable<BaseBean<List<MessageType>>> messageTypeList();

    /**
     *获取消息未读条数
     */
    @POST("App/UserMessage/messageUnread")
    Observable<BaseBean<UnReadMessageCount>> messageUnread();


    /**
     * 消息列表
     * @param page
     * @param pageSize
     * @param type
     */
    @FormUrlEncoded
    @POST("App/UserMessage/messageList")
    Observable<BaseBean<MessageList>> messageList(@Field("page") int page,
                                                  @Field("pageSize") int pageSize,
                                                  @Field("type") int type);
    /**
     * 消息阅读
     * @param id
     */
    @FormUrlEncoded
    @POST("App/UserMessage/messageRead")
    Observable<BaseBean<MessageContent>> messageRead(@Field("id") String id);

    /**
     * 消息删除
     * @param id
     */
    @FormUrlEncoded
    @POST("App/UserMessage/messageDel")
    Observable<BaseBean<Object>> messageDel(@Field("id") String id);
}
