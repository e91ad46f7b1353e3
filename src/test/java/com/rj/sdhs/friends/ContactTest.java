/*
 * Drives the address-book invitation flow under Robolectric: AddressBook, registered under the
 * contacts authority, feeds ContactActivity, and the helpers read the shown list back as contact
 * names. contacts() registers the provider, builds the screen and replays the permission answer in
 * one call, so callers get a screen that has either loaded the contacts or been refused. search()
 * goes through SearchHistoryActivity and hands that screen's result back by hand. The tests sign
 * in before opening the screen, then check which entries are listed, search filtering and its
 * reset, invite labels surviving a search, and the refused-permission path.
 */
package com.rj.sdhs.friends;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.common.activity.SearchHistoryActivity;
import com.rj.sdhs.ui.friends.activities.ContactActivity;
import com.rj.sdhs.ui.friends.activities.InviteOtherFriendsActivity;
import com.rj.sdhs.ui.friends.model.ContactVo;
import com.rj.sdhs.ui.login.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactTest extends FriendsScreens {

    /** The phone's address book: name and number of each phone entry. */
    public static class AddressBook extends ContentProvider {
        /**
         * Rows are {display name, number}. The numbers come in several forms: spaces, a country
         * prefix, a landline and a short number. The listing test expects only the first four
         * names, so the last two entries are dropped. The second entry must also reach the server
         * stripped of its prefix and spaces, because the invite test looks its code up under the
         * bare eleven digits.
         */
        static final String[][] PHONES = {{"张伟", "139 1234 0001"}, {"张伟明", "+86 139 1234 0002"}, {"李娜", "13912340003"},
                {"陈志远", "13800000001"}, {"公司座机", "0755 1234 5678"}, {"客服", "10086"}};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // MatrixCursor takes the caller's projection as its column names, so each row's four
            // values fill the requested columns purely by position: name, number, the literal 0,
            // then an id. The fixture therefore only works while the activity asks for its columns
            // in that order.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 0; i < PHONES.length; i++) {
                // i + 1 gives the six rows the ids 1 to 6.
                cursor.addRow(new Object[]{PHONES[i][0], PHONES[i][1], 0, i + 1});
            }
            return cursor;
        }

        // Nothing else is asked of the address book.
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /**
     * With allowed false, the screen gets a denial and never receives the contacts; with true, the
     * app is granted the permission before the result is delivered.
     */
    static ContactActivity contacts(boolean allowed) {
        // The provider is registered before the activity is built, so any contacts query the
        // screen makes resolves to AddressBook rather than an empty system provider.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        ContactActivity screen = Robolectric.buildActivity(ContactActivity.class).setup().get();
        answer(screen, allowed);
        return screen;
    }

    /**
     * Reads the adapter's data rather than the laid-out rows, so every loaded contact counts,
     * including ones that would sit off-screen; each item must be a ContactVo.
     */
    static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        for (Object contact : adapter(screen.findViewById(R.id.recyclerView)).getData()) {
            names.add(((ContactVo) contact).name);
        }
        return names;
    }

    /** Searches through the search screen that tvFind opens, and hands its answer back. */
    static void search(ContactActivity screen, String key) {
        screen.findViewById(R.id.tv_find).performClick();
        Intent asked = next(screen);
        // The search screen is told who opened it through this extra; the assertion pins the exact
        // value the contact screen sends.
        assertEquals("form_contract", asked.getStringExtra("key_from"));
        SearchHistoryActivity search = Robolectric.buildActivity(SearchHistoryActivity.class, asked).setup().get();
        ((EditText) search.findViewById(R.id.et_search_key_word)).setText(key);
        search.findViewById(R.id.tv_search).performClick();
        // Robolectric does not pass a result between activities, so the result code and intent
        // that the search screen set are delivered to the contact screen against the intent it
        // started, as if the user had come back.
        shadowOf(screen).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
    }

    static void invite(Activity screen, String name) {
        // row() returns null when no row shows the name, so an unknown name fails the test with a
        // NullPointerException here.
        row(screen.findViewById(R.id.recyclerView), name).findViewById(R.id.tv_invited).performClick();
    }

    @Test
    public void inviteScreenOpensTheAddressBookAndSharesToWeChat() {
        // Signed out, the contacts button must lead to LoginActivity; the same button is tapped
        // again after signing in.
        ConstantsForUser.logout();
        InviteOtherFriendsActivity invite = Robolectric.buildActivity(InviteOtherFriendsActivity.class).setup().get();
        invite.findViewById(R.id.tv_contract).performClick();
        assertEquals(LoginActivity.class.getName(), next(invite).getComponent().getClassName());

        signInAs("13800000002");
        invite.findViewById(R.id.tv_contract).performClick();
        assertEquals(ContactActivity.class.getName(), next(invite).getComponent().getClassName());

        invite.findViewById(R.id.tv_wx).performClick();
        // Sharing goes through a dialog fragment tagged 邀请圈外好友; its tv_wx button is tapped once
        // the fragment exists.
        tapInDialog(invite, "邀请圈外好友", R.id.tv_wx);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        // The server counts the share: the day's first earns coins.
        await(() -> String.valueOf(BaseApp.msg).startsWith("今日首次分享"));
    }

    @Test
    public void addressBookListsMobilesSearchesAllAndInvitesBySms() {
        signInAs("13800000001");
        ContactActivity screen = contacts(true);
        assertEquals(Arrays.asList("张伟", "张伟明", "李娜", "陈志远"), names(screen));

        invite(screen, "张伟明");
        // After inviting, the test checks three things: the success toast, that the server holds a
        // code for the normalised number, and that the row's label turns to 已邀请.
        toast("已发出邀请");
        assertNotNull(StubServer.lastCode("13912340002"));
        assertEquals("已邀请", text(row(screen.findViewById(R.id.recyclerView), "张伟明"), R.id.tv_invited));

        search(screen, "张伟明");
        assertEquals(Arrays.asList("张伟明"), names(screen));
        search(screen, "张伟");
        assertEquals(Arrays.asList("张伟", "张伟明"), names(screen));
        // An empty key brings back all four listed contacts, and the invited label must still
        // show, so invite state outlives the search reloads.
        search(screen, "");
        assertEquals(4, names(screen).size());
        assertEquals("已邀请", text(row(screen.findViewById(R.id.recyclerView), "张伟明"), R.id.tv_invited));

        // Someone already on the app is not invited.
        invite(screen, "陈志远");
        toast("该好友已注册");
        // A refused invite leaves the label at 邀请.
        assertEquals("邀请", text(row(screen.findViewById(R.id.recyclerView), "陈志远"), R.id.tv_invited));
    }

    @Test
    public void addressBookStaysClosedWithoutThePermission() {
        signInAs("13800000001");
        // A denied request shows the explanatory toast, and the list stays empty.
        ContactActivity screen = contacts(false);
        assertEquals("允许读取联系人，邀请他们一起学习", ShadowToast.getTextOfLatestToast());
        assertTrue(names(screen).isEmpty());
    }
}
