/*
 * Drives the sign-in, registration, password-reset, WeChat and visitor flows through the real
 * login screens. Each step builds the next activity from the intent the previous one started,
 * through next and open, so extras pass along as the app sets them. Results are read back from
 * toasts, finishing screens, ConstantsForUser, BaseApp and the chat client. The public helpers
 * chain: getCode and setPassword fill the two screens of a sign-up or reset, and register runs a
 * whole sign-up ending on MainActivity.
 */
package com.rj.sdhs.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.base.BaseApp;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.AppManager;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.login.activities.ForgetPwd1Activity;
import com.rj.sdhs.ui.login.activities.ForgetPwd2Activity;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.login.activities.ProtocolActivity;
import com.rj.sdhs.ui.login.activities.Register1Activity;
import com.rj.sdhs.ui.login.activities.Register2Activity;
import com.rj.sdhs.ui.main.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginScreensTest extends AppTest {

    /**
     * Unlike Ui.open, this takes the whole intent, so a screen is built with exactly what its
     * caller sent.
     */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        // No looper idling after the click; checks that depend on later work wait with await,
        // while synchronous validation toasts are read at once.
        a.findViewById(id).performClick();
    }

    /** Waits for the toast with that text. */
    public static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The screen started next, waiting for the server's reply. */
    public static Intent next(Activity a, Class<?> screen) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so each call sees the next
        // started screen.
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** The dialog shown under tag, waiting for it. */
    public static Dialog dialog(FragmentActivity a, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        // Ready only once the fragment exists and has built its Dialog; the cast requires the tag
        // to belong to a DialogFragment.
        await(() -> (d[0] = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag)) != null && d[0].getDialog() != null);
        return d[0].getDialog();
    }

    /** LoginActivity as GuideActivity opens it on the first run. */
    public static LoginActivity firstRunLogin() {
        return open(LoginActivity.class, new Intent().putExtra("key_from", "from_splash"));
    }

    public static void enter(LoginActivity login, String phone, String pwd) {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.btn_login);
    }

    /** Asks Register1Activity (or ForgetPwd1Activity) for a code, waits for the countdown, types the code in. */
    public static void getCode(Activity a, String phone) {
        type(a, R.id.et_phone, phone);
        click(a, R.id.tv_verify_code);
        TextView button = a.findViewById(R.id.tv_verify_code);
        // The disabled button counting down is taken as the sign the code was issued before
        // lastCode reads it; the pattern matches 50S to 59S, so "58S" passes and "60S" does not.
        await(() -> !button.isEnabled() && button.getText().toString().matches("5\\dS"));
        type(a, R.id.et_verify_code, StubServer.lastCode(phone));
    }

    /** Register2Activity (or ForgetPwd2Activity): the password twice, then the button. */
    public static void setPassword(Activity a, String pwd) {
        type(a, R.id.et_set_pwd, pwd);
        type(a, R.id.et_confirm_pwd, pwd);
        click(a, R.id.btn_register);
    }

    /** Registers phone from r1, a Register1Activity; the new user is signed in. */
    public static Register2Activity register(Register1Activity r1, String phone, String pwd) {
        getCode(r1, phone);
        // Agreeing is needed before next; without it the screen refuses, as the register-refusal
        // test checks.
        click(r1, R.id.tv_agree);
        click(r1, R.id.btn_next);
        // Built from the intent r1 started, so whatever extras r1 set reach Register2Activity.
        Register2Activity r2 = open(Register2Activity.class, next(r1, Register2Activity.class));
        setPassword(r2, pwd);
        next(r2, MainActivity.class);
        return r2;
    }

    @Test
    public void signInOnTheFirstRunOpensTheMainScreen() {
        LoginActivity login = firstRunLogin();
        enter(login, "13800000001", "123456");
        next(login, MainActivity.class);
        // Starting the main screen also finishes the first-run login.
        assertTrue(login.isFinishing());
        assertEquals("13800000001", ConstantsForUser.getUserPhone());
        assertTrue(ConstantsForUser.checkLogin() && ConstantsForUser.isLoginEaseSuccess());

        // signing out signs the chat out too, so the next account's sign-in signs the chat in again
        ConstantsForUser.logout();
        // The chat client is disconnected right after logout.
        assertFalse(EMClient.getInstance().isConnected());
        enter(firstRunLogin(), "13800000002", "123456");
        // The chat sign-in is awaited; only then is the connection checked.
        await(ConstantsForUser::isLoginEaseSuccess);
        assertTrue(EMClient.getInstance().isConnected());
    }

    @Test
    public void signInFromTheMainScreenRefreshesIt() {
        MainActivity main = open(MainActivity.class, new Intent());
        android.view.ViewGroup tabs = main.findViewById(R.id.layout_bottom);
        // Tab 2 does not switch the main screen: the current fragment stays 1 and LoginActivity is
        // started instead.
        tabs.getChildAt(1).performClick();
        tabs.getChildAt(2).performClick();
        assertEquals(1, main.getCurrentFragment());
        LoginActivity login = open(LoginActivity.class, next(main, LoginActivity.class));
        enter(login, "13800000001", "123456");
        await(login::isFinishing);
        // Signing in from the main screen finishes the login without starting anything; main goes
        // back to tab 0 and the tourist flag is cleared.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(0, main.getCurrentFragment());
        assertFalse(BaseApp.tourist);
    }

    @Test
    public void signInRefusesEmptyFieldsAndShowsTheServersMessage() {
        LoginActivity login = firstRunLogin();
        type(login, R.id.et_phone, "");
        click(login, R.id.btn_login);
        // The empty phone is checked before the password, and both toasts are read straight after
        // the click with no wait.
        assertEquals("账号为空!!!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        click(login, R.id.btn_login);
        assertEquals("密码为空!!!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_pwd, "wrong");
        click(login, R.id.btn_login);
        // The wrong-password message is awaited, and afterwards no screen is started and no
        // session is saved.
        toast("密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(ConstantsForUser.checkLogin());
    }

    @Test
    public void registerOnTheFirstRunSignsInAndOpensTheMainScreen() {
        LoginActivity login = firstRunLogin();
        click(login, R.id.tv_register);
        Register1Activity r1 = open(Register1Activity.class, next(login, Register1Activity.class));
        click(r1, R.id.tv_user_protocol);
        ProtocolActivity terms = open(ProtocolActivity.class, next(r1, ProtocolActivity.class));
        TextView content = terms.findViewById(R.id.tv_content);
        // The terms text is polled for, as it is not there when the screen opens.
        await(() -> content.getText().toString().contains("用户注册协议"));

        Register2Activity r2 = register(r1, "13750000001", "abc123");
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Registration finishes all three screens of the chain.
        assertTrue(login.isFinishing() && r1.isFinishing() && r2.isFinishing());
        assertEquals("13750000001", ConstantsForUser.getUserPhone());
        assertTrue(ConstantsForUser.checkLogin());
    }

    @Test
    public void registerRefusesMissingPhoneWrongCodeUnagreedTermsAndMismatch() {
        Register1Activity r1 = open(Register1Activity.class, new Intent());
        click(r1, R.id.tv_verify_code);
        // Asking for a code with no phone is refused at once.
        assertEquals("手机号码为空!!!", ShadowToast.getTextOfLatestToast());
        getCode(r1, "13750000002");
        click(r1, R.id.btn_next);
        // A valid code is not enough without agreeing to the terms.
        assertEquals("请勾选用户服务协议!!!", ShadowToast.getTextOfLatestToast());
        click(r1, R.id.tv_agree);
        // Prefixing "x" makes the code wrong whatever it was.
        type(r1, R.id.et_verify_code, "x" + StubServer.lastCode("13750000002"));
        click(r1, R.id.btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Built directly with the phone extra so the password mismatch check is tested alone.
        Register2Activity r2 = open(Register2Activity.class, new Intent().putExtra("phone", "13750000002"));
        type(r2, R.id.et_set_pwd, "abc123");
        type(r2, R.id.et_confirm_pwd, "abc124");
        click(r2, R.id.btn_register);
        assertEquals("确认密码不正确!!!", ShadowToast.getTextOfLatestToast());

        // the purchase notes that an order screen asks for
        ProtocolActivity notes = open(ProtocolActivity.class, new Intent().putExtra("key_from", "form_agreement_buy"));
        TextView content = notes.findViewById(R.id.tv_content);
        await(() -> content.getText().toString().contains("购买须知"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        // Creates the account with the old password before resetting it.
        register(open(Register1Activity.class, new Intent()), "13750000003", "old111");
        LoginActivity login = firstRunLogin();
        click(login, R.id.tv_forget_pwd);
        ForgetPwd1Activity f1 = open(ForgetPwd1Activity.class, next(login, ForgetPwd1Activity.class));
        getCode(f1, "13750000003");
        click(f1, R.id.btn_next);
        ForgetPwd2Activity f2 = open(ForgetPwd2Activity.class, next(f1, ForgetPwd2Activity.class));
        setPassword(f2, "new222");
        LoginActivity again = open(LoginActivity.class, next(f2, LoginActivity.class));
        // The reset ends on a new LoginActivity, with both reset screens finished.
        assertTrue(f1.isFinishing() && f2.isFinishing());

        enter(again, "13750000003", "old111");
        // After the reset the old password is refused, and the new one opens the main screen.
        toast("密码错误");
        enter(again, "13750000003", "new222");
        next(again, MainActivity.class);
    }

    @Test
    public void weChatSignInBindsAPhoneThenSignsIn() {
        // The property is set before the first WeChat tap and cleared only after the second, so
        // both taps run with it.
        System.setProperty("sdhs.wechat.openid", "wx_i5_1");
        LoginActivity login = firstRunLogin();
        click(login, R.id.tv_we_chat);
        Intent bind = next(login, Register1Activity.class);
        // A WeChat account with no phone yet is sent to registration, marked with key_from
        // form_login_socialite.
        assertEquals("form_login_socialite", bind.getStringExtra("key_from"));
        register(open(Register1Activity.class, bind), "13750000004", "wx1234");
        assertTrue(login.isFinishing());

        // the next WeChat sign-in finds the account
        ConstantsForUser.logout();
        AppManager.getInstance().finishAll();
        LoginActivity second = firstRunLogin();
        click(second, R.id.tv_we_chat);
        System.clearProperty("sdhs.wechat.openid");
        next(second, MainActivity.class);
        assertTrue(second.isFinishing());
        assertTrue(ConstantsForUser.checkLogin());
        // The chat sign-in for the bound account is awaited as well.
        await(ConstantsForUser::isLoginEaseSuccess);
    }

    @Test
    public void visitorEntersTheMainScreen() {
        LoginActivity login = firstRunLogin();
        click(login, R.id.tv_visitor);
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // The visitor path closes login and leaves the app in tourist mode.
        assertTrue(BaseApp.isTourist());
    }
}
