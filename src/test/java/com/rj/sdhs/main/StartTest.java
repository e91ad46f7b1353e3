/*
 * Robolectric tests of app start and tab switching. A first run goes splash, guide, login; a later
 * run goes to the main screen on tab 0. Signed out, tab 1 opens while tabs 2 and 3 send the user
 * to login; signed in, tabs 0 to 3 each show their fragment. next waits for a started intent that
 * names a component, and screen gives that component's class name. tap clicks a bottom-bar button
 * and idles the main looper, and shown requires a fragment to be visible and marked user-visible.
 */
package com.rj.sdhs.main;

import android.app.Activity;
import android.content.Intent;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.common.utils.SharedPre;
import com.rj.sdhs.ui.main.fragment.FriendsFragment;
import com.rj.sdhs.ui.login.activities.GuideActivity;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.login.activities.SplashActivity;
import com.rj.sdhs.ui.main.activities.MainActivity;
import com.rj.sdhs.ui.main.fragment.CourseFragment;
import com.rj.sdhs.ui.main.fragment.HomeFragment;
import com.rj.sdhs.ui.main.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartTest extends AppTest {

    /** The screen that activity started next, after waiting for it (permission requests pass by). */
    static Intent next(Activity activity) {
        // A one-element array carries the intent out of the lambda, which cannot assign a plain
        // local. Each poll takes an intent off the queue, so intents without a component are
        // dropped on the way.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null
                && started[0].getComponent() != null);
        // Each transition is printed to the test output as the source class and the target's short
        // class name.
        System.out.println(activity.getClass().getSimpleName() + " -> " + started[0].getComponent().getShortClassName());
        return started[0];
    }

    static String screen(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void firstRunGoesSplashGuideSignIn() {
        // setup runs the activity through create, start and resume, so its start logic runs before
        // next polls.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent guide = next(splash);
        assertEquals(GuideActivity.class.getName(), screen(guide));

        Activity guideScreen = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        Intent login = next(guideScreen);
        assertEquals(LoginActivity.class.getName(), screen(login));
        // The key_from extra tells the login screen it came from the splash.
        assertEquals("from_splash", login.getStringExtra("key_from"));
    }

    @Test
    public void laterRunGoesSplashMainOnTheHomeTab() {
        // With isGoGuide false the splash skips the guide. The first-run test leaves the value
        // unset and gets the guide.
        SharedPre.putBoolean("isGoGuide", false);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent main = next(splash);
        assertEquals(MainActivity.class.getName(), screen(main));

        // The intent from the splash is passed on, so the main screen starts as it would in the
        // app.
        MainActivity mainScreen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertEquals(0, mainScreen.getCurrentFragment());
        assertTrue(shown(mainScreen, HomeFragment.class));
        System.out.println("MainActivity shows tab 0, HomeFragment");
    }

    @Test
    public void signedOutUserIsSentToSignInFromTabsTwoAndThree() {
        ConstantsForUser.logout();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tab 1 opens without a sign-in and starts no screen.
        tap(main, 1);
        assertEquals(1, main.getCurrentFragment());
        assertTrue(shown(main, CourseFragment.class));
        assertNull(shadowOf(main).getNextStartedActivity());

        tap(main, 2);
        // Tab 2 keeps the current tab at 1 and starts the login screen, passing 2 as
        // main_position.
        assertEquals(1, main.getCurrentFragment());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), screen(login));
        assertEquals(2, login.getIntExtra("main_position", -1));

        tap(main, 3);
        assertEquals(LoginActivity.class.getName(), screen(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void signedInUserOpensEachTab() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] tabs = {HomeFragment.class, CourseFragment.class, FriendsFragment.class, MineFragment.class};
        // Tabs are tapped from 3 down to 0, so tab 0, which is current at the start, is reached by
        // a switch from tab 1 and not counted as shown for free.
        for (int i = 3; i >= 0; i--) {
            tap(main, i);
            assertEquals(i, main.getCurrentFragment());
            assertTrue(shown(main, tabs[i]));
        }
        // No tab started another screen, so none of them asked for a sign-in.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    static void tap(MainActivity main, int tab) {
        ((android.view.ViewGroup) main.findViewById(com.rj.sdhs.R.id.layout_bottom)).getChildAt(tab).performClick();
        // Idling the main looper runs the work the click posted before the caller checks the tab.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static boolean shown(MainActivity main, Class<?> fragment) {
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only when it is visible and its user-visible hint is set, so an
            // added but hidden tab does not pass.
            if (fragment.isInstance(f) && f.isVisible() && f.getUserVisibleHint()) {
                return true;
            }
        }
        return false;
    }
}
