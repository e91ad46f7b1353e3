/*
 * Covers the account-security screens. The phone number is changed in two steps, with codes for
 * the old and the new number. The password is changed with a code, which signs the user out.
 * Missing or wrong codes are refused. login and code call LoginPresenter and StubServer directly,
 * so each outcome is checked against the server as well as on screen.
 */
package com.rj.sdhs.userinfo;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.server.StubServer;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.login.presenter.impl.LoginPresenter;
import com.rj.sdhs.ui.userinfo.activities.ModifyPhoneActivity;
import com.rj.sdhs.ui.userinfo.activities.ModifyPwdActivity;
import com.rj.sdhs.ui.userinfo.activities.SafeActivity;
import com.rj.sdhs.ui.userinfo.activities.SettingsActivity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.rj.sdhs.userinfo.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SafeTest extends AppTest {

    /** Signs in; gives the error message, or null when it worked. */
    private static String login(String phone, String password) {
        PresenterView view = new PresenterView();
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView(view);
        presenter.login(phone, password, "0", "0");
        // Waits for either a result or an error; only the first error is reported.
        await(() -> view.results.size() + view.errors.size() > 0);
        // A null return means the sign-in produced no error.
        return view.errors.isEmpty() ? null : view.errors.get(0).getMessage();
    }

    /** Taps "get code"; once the countdown shows, gives the code sent to phone. */
    private static String code(Activity screen, String phone) {
        click(screen, R.id.tv_verify_code);
        // The code is read only once the button label ends in S, that is, once its countdown has
        // started.
        await(() -> text(screen, R.id.tv_verify_code).endsWith("S"));
        return StubServer.lastCode(phone);
    }

    @Test
    public void phoneChangesWithCodesForTheOldAndTheNewNumber() {
        // The fresh user's phone is the old number to be replaced.
        String old = newUser();
        SettingsActivity settings = open(SettingsActivity.class, null);
        click(settings, R.id.tv_safe);
        SafeActivity safe = open(SafeActivity.class, next(settings));
        assertEquals(old, text(safe, R.id.tv_phone));
        click(safe, R.id.rl_modify_phone);
        ModifyPhoneActivity first = open(ModifyPhoneActivity.class, next(safe));
        // The first screen takes the code sent to the old number, and submitting it starts the
        // second screen.
        type(first, R.id.et_verify_code, code(first, old));
        click(first, R.id.btn_submit);

        ModifyPhoneActivity second = open(ModifyPhoneActivity.class, next(first));
        String fresh = newPhone();
        type(second, R.id.et_phone, fresh);
        type(second, R.id.et_verify_code, code(second, fresh));
        click(second, R.id.btn_submit);
        toast("手机号修改成功");
        // Both steps finish once the change succeeds.
        assertTrue(second.isFinishing() && first.isFinishing());
        assertEquals(fresh, ConstantsForUser.getUserPhone());
        assertNull(login(fresh, "123456"));
        // The old number is no longer registered on the server.
        assertEquals("该手机号尚未注册", login(old, "123456"));
    }

    @Test
    public void passwordChangesWithACodeAndSignsOut() {
        String phone = newUser();
        SafeActivity safe = open(SafeActivity.class, null);
        click(safe, R.id.tv_modify_pwd);
        ModifyPwdActivity pwd = open(ModifyPwdActivity.class, next(safe));
        type(pwd, R.id.et_phone, phone);
        type(pwd, R.id.et_verify_code, code(pwd, phone));
        // The password is changed from 123456, which newUser sets, to 654321.
        type(pwd, R.id.et_new_pwd, "654321");
        click(pwd, R.id.btn_submit);
        // A password change leads to LoginActivity and clears the stored session.
        assertEquals(LoginActivity.class.getName(), screen(next(pwd)));
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(safe.isFinishing() && pwd.isFinishing());
        assertFalse(ConstantsForUser.checkLogin());
        assertNull(login(phone, "654321"));
    }

    @Test
    public void missingOrWrongCodesAreRefused() {
        String old = newUser();
        ModifyPhoneActivity first = open(ModifyPhoneActivity.class, null);
        click(first, R.id.btn_submit);
        assertEquals("验证码为空", ShadowToast.getTextOfLatestToast());
        // right is a real code for the old number. It is later passed to the second screen through
        // its extras as the verified first step.
        String right = code(first, old);
        type(first, R.id.et_verify_code, "12345");
        click(first, R.id.btn_submit);
        assertEquals("验证码不正确", ShadowToast.getTextOfLatestToast());

        ModifyPhoneActivity second = open(ModifyPhoneActivity.class,
                new Intent().putExtra("key_from", "from_next").putExtra("verify_code", right));
        String fresh = newPhone();
        type(second, R.id.et_phone, fresh);
        // A code is requested for fresh but not used, so the typed 12345 is compared with a real
        // issued code.
        code(second, fresh);
        type(second, R.id.et_verify_code, "12345");
        click(second, R.id.btn_submit);
        toast("新手机号验证码错误");
        // A refused change leaves the stored phone unchanged.
        assertEquals(old, ConstantsForUser.getUserPhone());

        ModifyPwdActivity pwd = open(ModifyPwdActivity.class, null);
        type(pwd, R.id.et_phone, old);
        type(pwd, R.id.et_verify_code, "12345");
        type(pwd, R.id.et_new_pwd, "654321");
        click(pwd, R.id.btn_submit);
        toast("验证码错误");
        // None of the three screens finishes on a refused code.
        assertFalse(first.isFinishing() || second.isFinishing() || pwd.isFinishing());
    }
}
