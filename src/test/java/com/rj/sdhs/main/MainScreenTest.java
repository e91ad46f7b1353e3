/*
 * Robolectric tests for the main screen and its friends tab: the forced-update dialog, leaving
 * with two back presses, the friends index and where each entry leads, accepting a published
 * opportunity, and what an ended session does. serverVersion rewrites the stub server's version
 * record by reflection, and the forced-update test puts the record back in a finally block.
 * friendsTab opens MainActivity, taps the third bottom button and waits for the index to load. in
 * then finds views inside the FriendsFragment only, because other tabs reuse the same ids. The
 * shared next helper checks which screen each click started.
 */
package com.rj.sdhs.main;

import android.Manifest;
import android.content.Intent;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.friends.activities.AskActivity;
import com.rj.sdhs.ui.home.activity.TribeDetailActivity;
import com.rj.sdhs.ui.main.fragment.FriendsFragment;
import com.rj.sdhs.ui.friends.activities.FindResourcesActivity;
import com.rj.sdhs.ui.friends.activities.MakeFriendsActivity;
import com.rj.sdhs.ui.friends.activities.NewFriendsActivity;
import com.rj.sdhs.ui.friends.activities.ProblemDetailActivity;
import com.rj.sdhs.ui.friends.activities.ResourcesDetailActivity;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.login.activities.Register1Activity;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.main.adapter.ChanceAdapter;
import com.rj.sdhs.ui.main.model.AlumnusIndex;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.rj.sdhs.login.LoginScreensTest.dialog;
import static com.rj.sdhs.login.LoginScreensTest.firstRunLogin;
import static com.rj.sdhs.login.LoginScreensTest.enter;
import static com.rj.sdhs.login.LoginScreensTest.next;
import static com.rj.sdhs.login.LoginScreensTest.open;
import static com.rj.sdhs.login.LoginScreensTest.register;
import static com.rj.sdhs.login.LoginScreensTest.toast;
import static com.rj.sdhs.main.SearchTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    /** Sets the server's answer to the version check (no call changes it). */
    static void serverVersion(int renew, int edition) throws Exception {
        // running is static, so get(null) reads it; st is that server's store, seed is its JSON
        // object, and the seed's version member holds renew and edition.
        Field running = StubServer.class.getDeclaredField("running");
        Field st = StubServer.class.getDeclaredField("st");
        running.setAccessible(true);
        st.setAccessible(true);
        Object store = st.get(running.get(null));
        Field seed = store.getClass().getDeclaredField("seed");
        seed.setAccessible(true);
        // The seed object itself is edited in place, so every later version check on this server
        // sees the new values until they are set again.
        JsonObject version = ((JsonObject) seed.get(store)).getAsJsonObject("version");
        version.addProperty("renew", renew);
        version.addProperty("edition", edition);
    }

    @Test
    public void forcedUpdateAsksToUpdateOrLeaves() throws Exception {
        // With renew 1 and edition 99 the main screen opens with the dialog tagged update, which
        // the next lines check.
        serverVersion(1, 99);
        try {
            MainActivity main = open(MainActivity.class, new Intent());
            Dialog update = dialog(main, "update");
            assertEquals("系统升级，需要更新APP", ((TextView) update.findViewById(R.id.tv_title)).getText().toString());
            update.findViewById(R.id.tv_update).performClick();
            // The permission request from the update button is awaited, not read at once. The
            // first permission asked must be external storage write.
            await(() -> shadowOf(main).getLastRequestedPermission() != null);
            String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
            // new int[asked.length] is all zeros, which is PackageManager.PERMISSION_GRANTED, so
            // every asked permission is answered as granted and the download toast follows.
            main.onRequestPermissionsResult(shadowOf(main).getLastRequestedPermission().requestCode, asked, new int[asked.length]);
            toast("开始下载");

            // The cancel button of the same dialog finishes the main screen.
            update.findViewById(R.id.tv_cancel).performClick();
            assertTrue(main.isFinishing());
        } finally {
            // This runs even when an assertion fails, because the seed is reached through a static
            // field and would otherwise keep renew 1 for the tests that follow.
            serverVersion(0, 1);
        }
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = open(MainActivity.class, new Intent());
        // The first press only warns with a toast, and the screen keeps running.
        main.onBackPressed();
        assertEquals("再按一次退出程序!", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // A second press right after the first finishes the screen.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** The main screen on the friends tab, its index loaded. */
    static MainActivity friendsTab() {
        // Bottom-bar child 2 is the friends tab. A non-empty resource count text is taken as the
        // sign that its index has loaded.
        MainActivity main = open(MainActivity.class, new Intent());
        ((ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(2).performClick();
        await(() -> !((TextView) in(main, R.id.tv_chance_count)).getText().toString().isEmpty());
        return main;
    }

    /** A view of the friends tab (other tabs share some ids). */
    static <T extends View> T in(MainActivity main, int id) {
        // The activity's fragments are searched instead of calling main.findViewById, which could
        // return another tab's view with the same id. With no FriendsFragment added, the test
        // fails with an AssertionError.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendsFragment) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no friends tab");
    }

    @Test
    public void friendsTabShowsTheIndexAndOpensEachEntry() {
        // The user is signed in, so the gated entries below open their screens instead of the
        // login screen.
        signIn();
        MainActivity main = friendsTab();
        assertEquals("有同学发布了4个新的资源", ((TextView) in(main, R.id.tv_chance_count)).getText().toString());
        RecyclerView chances = in(main, R.id.rv_chance);
        RecyclerView friends = in(main, R.id.rv_friends);
        RecyclerView asks = in(main, R.id.rv_ask);
        assertEquals(3, chances.getAdapter().getItemCount());
        // a header row, then the two requests and three newest questions
        assertEquals(3, friends.getAdapter().getItemCount());
        assertEquals(4, asks.getAdapter().getItemCount());
        // Row 0 of the friends list is its header, whose more button shows the count 2.
        assertEquals("更多(2)", ((TextView) row(friends, 0).findViewById(R.id.tv_more)).getText().toString());
        ViewPager banner = (ViewPager) ((ViewGroup) in(main, R.id.banner)).getChildAt(0);
        // The banner's first child is its ViewPager, which holds one page; tapping it opens tribe
        // 1.
        assertEquals(1, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        assertEquals(1, next(main, TribeDetailActivity.class).getIntExtra("id", 0));

        row(chances, 0).performClick();
        Intent detail = next(main, ResourcesDetailActivity.class);
        // The detail screen gets the first opportunity's id and isShow true. false is the default
        // here, so only an explicit true passes.
        assertEquals(((ChanceAdapter) chances.getAdapter()).getData().get(0).id, detail.getStringExtra("id"));
        assertTrue(detail.getBooleanExtra("isShow", false));
        // Row 0 of the ask list is a header with its own more button, so adapter position 1 shows
        // data item 0. Tapping row 1, or its see-answer button, must therefore open that
        // question's id.
        String ask = ((AlumnusIndex.AsksBean) ((BaseQuickAdapter<?, ?>) asks.getAdapter()).getData().get(0)).id;
        for (View v : new View[]{row(asks, 1), row(asks, 1).findViewById(R.id.tv_see_answer)}) {
            v.performClick();
            assertEquals(ask, next(main, ProblemDetailActivity.class).getStringExtra("id"));
        }
        row(asks, 0).findViewById(R.id.tv_more).performClick();
        next(main, AskActivity.class);
        row(friends, 0).findViewById(R.id.tv_more).performClick();
        next(main, NewFriendsActivity.class);
        row(friends, 1).performClick();
        next(main, NewFriendsActivity.class);
        // These four entries open their screens only when the user is signed in. screens holds the
        // expected target for each entry by index.
        View[] gated = {in(main, R.id.layout_head).findViewById(R.id.tv_more), in(main, R.id.tv_friends_search_resources),
                in(main, R.id.tv_friends_search_problem), in(main, R.id.tv_friends_make)};
        Class<?>[] screens = {FindResourcesActivity.class, FindResourcesActivity.class, AskActivity.class, MakeFriendsActivity.class};
        for (int i = 0; i < gated.length; i++) {
            gated[i].performClick();
            next(main, screens[i]);
        }
        // signed out meanwhile: the same entries ask for sign-in
        ConstantsForUser.logout();
        // The same view objects are clicked again, so this covers their click handling after
        // sign-out rather than a rebuilt tab.
        for (View v : gated) {
            v.performClick();
            next(main, LoginActivity.class);
        }
    }

    @Test
    public void acceptingAnOpportunityMarksIt() {
        // A newly registered user signs in, so row 0 still shows the accept text checked below.
        register(open(Register1Activity.class, new Intent()), "13750000011", "pwd111");
        MainActivity main = friendsTab();
        RecyclerView chances = in(main, R.id.rv_chance);
        TextView invite = row(chances, 0).findViewById(R.id.tv_invited);
        assertEquals("应邀", invite.getText().toString());
        invite.performClick();
        toast("应邀成功");
        // The adapter's own bean is read, so the test sees that the accepted state was written
        // into the data and not only into the row's text.
        AlumnusIndex.ResourcesBean.ListBean chance = ((ChanceAdapter) chances.getAdapter()).getData().get(0);
        assertEquals("1", chance.is_invited);
        assertEquals("已应邀", ((TextView) row(chances, 0).findViewById(R.id.tv_invited)).getText().toString());

        // its publisher (seed user 5) finds it under "my published"
        assertEquals("5", chance.userid);
        // All activities tracked by AppManager are closed, so the publisher's session starts fresh
        // from the login screen.
        AppManager.getInstance().finishAll();
        LoginActivity login = firstRunLogin();
        enter(login, "13800000005", "123456");
        next(login, MainActivity.class);
        MainActivity mine = friendsTab();
        RecyclerView published = in(mine, R.id.rv_invited);
        // The publisher's rv_invited list holds exactly one row, the opportunity just accepted.
        assertEquals(1, published.getAdapter().getItemCount());
        row(published, 0).performClick();
        Intent detail = next(mine, ResourcesDetailActivity.class);
        assertEquals(chance.id, detail.getStringExtra("id"));
        // The default is true here, so only an explicit isShow false passes. This separates the
        // publisher's view of the item from the one opened above.
        assertFalse(detail.getBooleanExtra("isShow", true));
    }

    @Test
    public void anEndedSessionBringsTheSignInDialog() {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava sends errors that no subscriber can receive to this handler. Collecting them lets
        // the test assert that none occurred instead of the run crashing.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // The stored token is replaced before the screen opens, so every request the screen
            // makes carries this value.
            ConstantsForUser.saveToken("ended");
            MainActivity main = open(MainActivity.class, new Intent());
            ((ViewGroup) main.findViewById(R.id.layout_bottom)).getChildAt(2).performClick();
            Dialog sure = dialog(main, "sure");
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            sure.findViewById(R.id.tv_sure).performClick();
            next(main, LoginActivity.class);
            // every tab's request was refused at once: each refusal replaced the dialog, none crashed
            assertEquals("[]", crashes.toString());
        } finally {
            // Clearing the handler restores RxJava's default error handling for later tests.
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
