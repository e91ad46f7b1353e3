/*
 * Presenter for the friends screens: each method starts one call on the friends service from
 * RetrofitManager and passes its arguments through unchanged. It runs the result through a
 * NetworkTransformerHelper bound to the inherited mView, and delivers the outcome back to that
 * same view. Successes go to mView.success with a constant from IFindFriendsPresenter naming the
 * request, so one view can tell which call finished. Failures go to mView.showError. The class
 * keeps no state of its own, so its methods can be called in any order.
 */
package com.rj.sdhs.ui.friends.presenter.impl;

import com.rj.sdhs.common.network.NetworkTransformerHelper;
import com.rj.sdhs.common.network.RetrofitManager;
import com.rj.sdhs.ui.common.presenter.impl.ToolPresenter;
import com.rj.sdhs.ui.friends.model.AddFriends;
import com.rj.sdhs.ui.friends.model.FriendsFind;
import com.rj.sdhs.ui.friends.model.HomePage;
import com.rj.sdhs.ui.friends.presenter.IFindFriendsPresenter;

/**
 * Relies on ToolPresenter for mView, which must already be attached when any method runs: the
 * bound reference mView::showError is evaluated at subscribe time and throws NullPointerException
 * on a null view.
 */
public class FindFriendsPresenter extends ToolPresenter implements IFindFriendsPresenter{


    @Override
    public void friIndex() {
        // The explicit FriendsFind type argument fixes the transformer's element type; calls
        // written with the diamond infer it from the service method's return type instead.
        RetrofitManager.getFriendsService().friIndex()
                .compose( new NetworkTransformerHelper< FriendsFind >( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.friIndex,data),
                        mView::showError );
    }

    @Override
    public void classFriList() {
        // The success lambda reads mView when the response arrives, while mView::showError
        // captures the view when this line runs, so if mView is replaced in between, a success
        // reaches the new view but an error reaches the old one.
        RetrofitManager.getFriendsService().classFriList()
                .compose(new NetworkTransformerHelper<>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.classFriList,data ),
                        mView::showError );
    }

    @Override
    public void otherFriList() {
        RetrofitManager.getFriendsService().otherFriList()
                .compose( new NetworkTransformerHelper<>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.otherFriList,data ) ,
                        mView::showError );
    }

    @Override
    public void applyCover() {
        // Typed as Object, so the view receives the payload only as Object under the applyCover
        // tag.
        RetrofitManager.getFriendsService().applyCover()
                .compose( new NetworkTransformerHelper<Object>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.applyCover,data ),
                        mView::showError );
    }

    @Override
    public void applyExpert() {
        RetrofitManager.getFriendsService().applyExpert()
                .compose( new NetworkTransformerHelper< Object >( mView ) )
                .subscribe( data -> mView.success(IFindFriendsPresenter.applyExpert,data ),
                        mView::showError );

    }

    @Override
    public void coverList(int page, int pageSize) {
        // page and pageSize go to the service exactly as given, with no range check here;
        // expertList, recFriList, newFriends and addFriends forward theirs the same way.
        RetrofitManager.getFriendsService().coverList(page, pageSize)
                .compose( new NetworkTransformerHelper<>( mView ) )
                .subscribe( data -> mView.success(IFindFriendsPresenter.coverList,data ),
                        mView::showError );


    }

    @Override
    public void expertList(int page, int pageSize) {
        RetrofitManager.getFriendsService().expertList(page, pageSize)
                .compose( new NetworkTransformerHelper<>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.expertList,data ),
                        mView::showError );
    }

    @Override
    public void recFriList(int page, int pageSize) {
        RetrofitManager.getFriendsService().recFriList(page, pageSize)
                .compose( new NetworkTransformerHelper<>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.recFriList,data ),
                        mView::showError );
    }

    @Override
    public void newFriends(int page, int pageSize) {
        RetrofitManager.getFriendsService().newFriends(page, pageSize)
                .compose( new NetworkTransformerHelper<>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.newFriends,data ),
                        mView::showError );
    }

    @Override
    public void adoptApply(String id, int type) {
        // id and type are forwarded as is, and the view learns the result only through the
        // adoptApply tag.
        RetrofitManager.getFriendsService().adoptApply(id, type)
                .compose( new NetworkTransformerHelper< Object >( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.adoptApply,data ),
                            mView::showError );
    }

    @Override
    public void applyToFriend(String id, String content, String address) {
        // The three strings are sent in the order id, content, address; nothing here checks them
        // for null or empty.
        RetrofitManager.getFriendsService().applyToFriend(id,content,address)
                .compose( new NetworkTransformerHelper< Object >( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.applyToFriend,data ),
                            mView::showError );
    }

    @Override
    public void homepage(String id) {
        // The id is forwarded unchanged and the result reaches the view typed as HomePage.
        RetrofitManager.getFriendsService().homepage(id)
                .compose( new NetworkTransformerHelper<HomePage>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.homepage,data ),
                            mView::showError );
    }

    @Override
    public void nearby(String mx, String my, String wide, String high) {
        // The four coordinate values stay strings, unparsed and unchecked, and keep the order mx,
        // my, wide, high.
        RetrofitManager.getFriendsService().nearby(mx, my, wide, high)
                .compose( new NetworkTransformerHelper<>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.nearby,data ),
                            mView::showError );
    }

    @Override
    public void updatePosition(String mx, String my, boolean showLoading) {
        // The only call that hands showLoading to the transformer, letting the caller choose per
        // request; every other method uses the single-argument constructor.
        RetrofitManager.getFriendsService().updatePosition(mx, my)
                .compose( new NetworkTransformerHelper< Object >( mView ,showLoading) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.updatePosition,data ),
                            mView::showError );
    }

    @Override
    public void addFriends(String key_word, String region, String industryId, String type, int page, int pageSize) {
        // All six filters go out unchanged; empty or null strings are not screened here, so the
        // service decides how to treat them.
        RetrofitManager.getFriendsService().addFriends(key_word, region, industryId, type, page, pageSize)
                .compose( new NetworkTransformerHelper<AddFriends>( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.addFriends,data ),
                            mView::showError );
    }

    @Override
    public void relieve(String userId) {
        // Reports completion under the relieve tag, with the payload typed as Object.
        RetrofitManager.getFriendsService().relieve( userId )
                .compose( new NetworkTransformerHelper< Object >( mView ) )
                .subscribe( data -> mView.success( IFindFriendsPresenter.relieve,data ),
                            mView::showError );
    }

}
