/*
 * Tests the EDP card detail screen. Buying a chosen card starts the order screen with its ids, an
 * unknown id shows a not-found toast, and a signed-out buy starts the login screen. openCard opens
 * the detail and waits until both tabs exist.
 */
package com.rj.sdhs.course;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.course.activity.EdpDetailActivity;
import com.rj.sdhs.ui.login.activities.LoginActivity;
import com.rj.sdhs.ui.order.activity.PrepareOrderActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class EdpTest extends CourseScreens {

    /** Opened as an order's detail opens it. */
    private static EdpDetailActivity openCard(String id) {
        EdpDetailActivity edp = open(EdpDetailActivity.class, "id", id);
        TabLayout tabs = edp.findViewById(R.id.layout_tab);
        // The tabs fill in only after the detail's data arrives, so the test waits for them
        // instead of checking at once.
        await(() -> tabs.getTabCount() == 2);
        assertEquals("项目特色", tabs.getTabAt(1).getText().toString());
        return edp;
    }

    @Test
    public void edpCardBuysTheChosenCard() {
        signIn();
        EdpDetailActivity edp = openCard("1");
        click(edp, R.id.tv_buy);
        View cards = dialog(edp, "EDP学习卡选择");
        // Row 2 is the third card; both its category id and its id reach the order as 3.
        tapRow(cards.findViewById(R.id.recyclerView), 2);
        click(cards, R.id.tv_sure);
        Intent order = opens(edp, PrepareOrderActivity.class);
        assertEquals("3", order.getStringExtra("cat_id"));
        assertEquals("3", order.getStringExtra("id"));
    }

    @Test
    public void edpDetailAsksForTheCardItWasGivenAndSignedOutBuyAsksToSignIn() {
        signIn();
        EdpDetailActivity missing = open(EdpDetailActivity.class, "id", "99");
        await(() -> "学习卡不存在".equals(toast()));
        // Share on a card that never loaded is only required not to throw.
        click(missing, R.id.iv_right);

        // Signed out, the card still loads; only buying redirects to login.
        ConstantsForUser.logout();
        EdpDetailActivity edp = openCard("1");
        click(edp, R.id.tv_buy);
        opens(edp, LoginActivity.class);
    }
}
