/*
 * Exercises the notes flow: the per-project note count on the notes screen, adding a note with a
 * camera picture, and viewing and then editing a note. It also covers deleting by swipe button and
 * in edit mode, paging that survives failed requests, and the title, content and nine-picture
 * checks. Server state is seeded and read directly through NotePresenter in notes(), while screens
 * are driven with the MineSteps helpers. Picture grids hold image strings plus the literal "first"
 * as the add tile, and takePicture and the assertions count around it.
 */
package com.rj.sdhs.userinfo;

import com.rj.sdhs.AppTest;
import com.rj.sdhs.R;
import com.rj.sdhs.common.constant.ConstantsForPermissions;
import com.rj.sdhs.common.constant.ConstantsForUser;
import com.rj.sdhs.ui.userinfo.activities.AddNoteActivity;
import com.rj.sdhs.ui.userinfo.activities.AddOrEditNoteActivityNew;
import com.rj.sdhs.ui.userinfo.activities.NoteListActivity;
import com.rj.sdhs.ui.userinfo.activities.NotesActivity;
import com.rj.sdhs.ui.userinfo.activities.SeeNoteActivity;
import com.rj.sdhs.ui.userinfo.adapter.BuyCourseAdapter;
import com.rj.sdhs.ui.userinfo.adapter.NotePictureAdapter;
import com.rj.sdhs.ui.userinfo.model.BuyCourse;
import com.rj.sdhs.ui.userinfo.model.Note;
import com.rj.sdhs.ui.userinfo.presenter.impl.NotePresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.rj.sdhs.userinfo.MineSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NotesTest extends AppTest {

    /** How the timetable opens the add-note screen, for lesson 1 of project 1. */
    private static final Intent FROM_LESSON = new Intent().putExtra("id", "").putExtra("cat_id", "1").putExtra("sub_id", "1");

    /** The user's notes on project curid, newest first; with title, first adds one. */
    @SuppressWarnings("unchecked")
    private static List<Note> notes(int curid, String title, String images) {
        // Only when title is given is a note added to curid, and it is awaited before listing, so
        // the returned list already holds it. images is a comma-separated list of paths, or empty
        // for none.
        PresenterView view = new PresenterView();
        NotePresenter presenter = new NotePresenter();
        presenter.attachView(view);
        if (title != null) {
            presenter.noteAdd("1", "" + curid, null, 1, title, "内容", images);
            view.next(4);
        }
        presenter.myNoteList(curid, "1", 1, 50);
        return (List<Note>) view.next(2);
    }

    /** Row of project curid on the notes screen. */
    private static int course(NotesActivity screen, String curid) {
        // row(list, 1) waits until at least two rows are bound before the adapter data is read.
        row(list(screen), 1);
        List<BuyCourse> data = ((BuyCourseAdapter) list(screen).getAdapter()).getData();
        int i = 0;
        // A linear search by curriulumid. An id that is not present runs past the end and throws
        // IndexOutOfBoundsException.
        while (!data.get(i).curriulumid.equals(curid)) {
            i++;
        }
        return i;
    }

    private static String count(NotesActivity screen, int row) {
        // Reads the note-count label of that row, which has the form 我的笔记(n).
        return text(row(list(screen), row), R.id.tv_notes);
    }

    private static List<String> grid(Activity screen) {
        return ((NotePictureAdapter) list(screen).getAdapter()).getData();
    }

    /** Taps the add tile, takes a picture and waits for its upload. */
    private static void takePicture(Activity screen, boolean ask) {
        // Counts pictures only and leaves out the "first" add tile. For example, ["first"] gives 0
        // and [picture, "first"] gives 1.
        int size = grid(screen).size() - (grid(screen).contains("first") ? 1 : 0);
        // The last grid row is the add tile, and its iv_picture starts the picture dialog.
        row(list(screen), grid(screen).size() - 1).findViewById(R.id.iv_picture).performClick();
        if (ask) {
            grant(screen);
        }
        // Picks the tv_value1 option of the dialog tagged 拍照.
        dialog(screen, "拍照", R.id.tv_value1);
        // The wait uses the same picture-only count, so it passes whether or not the add tile
        // remains after the upload.
        await(() -> grid(screen).size() - (grid(screen).contains("first") ? 1 : 0) == size + 1);
    }

    @Test
    public void coursesShowNoteCountsAndANoteIsAddedWithAPicture() {
        signIn();
        ActivityController<NotesActivity> c = Robolectric.buildActivity(NotesActivity.class).setup();
        int row = course(c.get(), "1");
        int before = notes(1, null, null).size();
        assertEquals("我的笔记(" + before + ")", count(c.get(), row));
        // The notes screen is paused while the add screen runs and resumed afterwards, and the new
        // count is awaited only after resume.
        c.pause();
        AddNoteActivity add = open(AddNoteActivity.class, FROM_LESSON);
        takePicture(add, true);
        // After one picture the grid is [picture, "first"], so the add tile sits at index 1.
        assertEquals("first", grid(add).get(1));
        click(add, R.id.tv_share);
        type(add, R.id.et_title, "定价策略");
        type(add, R.id.et_content, "先算清成本。");
        toolbarRight(add);
        toast("笔记已保存");
        // A successful save finishes the add screen once the saved toast has shown.
        assertTrue(add.isFinishing());
        c.resume();
        await(() -> count(c.get(), row).equals("我的笔记(" + (before + 1) + ")"));
        Note saved = notes(1, null, null).get(0);
        assertEquals("定价策略", saved.title);
        // One tap on tv_share leaves the saved note with isshare "0".
        assertEquals("0", saved.isshare);
        assertEquals(1, saved.images.size());
    }

    @Test
    public void aNoteIsSeenThenEditedWithAPictureDeletedAndSharingOff() {
        signIn();
        // Seeds a note on project 1 with two images, n1.png first and n2.png second.
        notes(1, "原标题", "/uploads/seed/n1.png,/uploads/seed/n2.png");
        NoteListActivity list = open(NoteListActivity.class,
                new Intent().putExtra("curriulumId", 1).putExtra("isShowAddNote", false).putExtra("cat_id", "1"));
        row(list(list), 0).findViewById(R.id.layout_content).performClick();
        SeeNoteActivity see = open(SeeNoteActivity.class, next(list));
        await(() -> text(see, R.id.tv_title).equals("原标题"));
        toolbarRight(see);
        AddOrEditNoteActivityNew editor = open(AddOrEditNoteActivityNew.class, next(see));
        // Three tiles: the two seeded images plus the add tile.
        assertEquals(3, grid(editor).size());
        // Deleting row 0 removes n1.png, which is why only n2.png remains on the server at the
        // end.
        row(list(editor), 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(2, grid(editor).size());
        click(editor, R.id.tv_share);
        type(editor, R.id.et_title, "新标题");
        toolbarRight(editor);
        toast("修改成功");
        // Saving the edit also finishes the see-note screen that opened the editor.
        assertTrue(editor.isFinishing() && see.isFinishing());
        Note saved = notes(1, null, null).get(0);
        assertEquals("新标题", saved.title);
        assertEquals("0", saved.isshare);
        assertEquals(1, saved.images.size());
        assertEquals("/uploads/seed/n2.png", saved.images.get(0).image);
    }

    @Test
    public void notesAreDeletedBySwipeAndInEditModeAndTheCountFollows() {
        signIn();
        notes(2, "甲", "");
        // Two notes are added on project 2 so its list has at least two rows. before is the total
        // after both.
        int before = notes(2, "乙", "").size();
        NotesActivity notes = open(NotesActivity.class, null);
        int row = course(notes, "2");
        row(list(notes), row).performClick();
        Intent opened = next(notes);
        NoteListActivity list = open(NoteListActivity.class, opened);
        // Row 1 is deleted through its swipe button and then the confirm dialog, which is found by
        // its question as tag.
        row(list(list), 1).findViewById(R.id.tv_delete).performClick();
        dialog(list, "是否确认删除该笔记?", R.id.btn_sure);
        toast("删除成功");
        await(() -> list(list).getAdapter().getItemCount() == before - 1);
        assertEquals("编辑", toolbarText(list).getText().toString());

        toolbarRight(list);
        assertEquals("完成", toolbarText(list).getText().toString());
        View first = row(list(list), 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_delete1).getVisibility());
        first.findViewById(R.id.tv_delete1).performClick();
        // Cleared so the next toast check cannot be met by the earlier identical 删除成功.
        ShadowToast.reset();
        dialog(list, "是否确认删除该笔记?", R.id.btn_sure);
        toast("删除成功");
        assertEquals("编辑", toolbarText(list).getText().toString());
        assertEquals(before - 2, notes(2, null, null).size());
        // The list screen's result is fed back to the notes screen as if the list had returned,
        // and the row's count must then follow.
        shadowOf(notes).receiveResult(opened, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("我的笔记(" + (before - 2) + ")", count(notes, row));
    }

    @Test
    public void aFailedLoadMoreOrRefreshLosesNoNotes() {
        signIn();
        int total = notes(1, null, null).size();
        // Adds notes until project 1 has at least twelve. Each call returns the new total, which
        // also names the next note.
        while (total < 12) {
            total = notes(1, "笔记" + total, "").size();
        }
        int all = total;
        NoteListActivity list = open(NoteListActivity.class,
                new Intent().putExtra("curriulumId", 1).putExtra("isShowAddNote", false).putExtra("cat_id", "1"));
        SmartRefreshLayout layout = list.findViewById(R.id.refreshLayout);
        // Waits for at least ten rows before paging.
        row(list(list), 9);
        String token = ConstantsForUser.getToken();
        // An unknown token makes the next load-more fail with the sign-in toast.
        ConstantsForUser.saveToken("expired");
        layout.autoLoadmore();
        toast("请先登录");
        ConstantsForUser.saveToken(token);
        assertTrue(layout.autoLoadmore());
        // Once the token is restored, the repeated load-more lists every note.
        await(() -> list(list).getAdapter().getItemCount() == all);
        ConstantsForUser.saveToken("expired");
        // Cleared so the refresh's failure toast is not matched by the load-more's earlier one.
        ShadowToast.reset();
        // This refresh fails too, and the rows already shown must stay.
        layout.autoRefresh();
        toast("请先登录");
        ConstantsForUser.saveToken(token);
        // page 3 is empty: the two pages stay as they were
        assertTrue(layout.autoLoadmore());
        await(() -> !layout.isLoading());
        assertEquals(all, list(list).getAdapter().getItemCount());
    }

    @Test
    public void aNoteNeedsTitleAndContentAndDeletingOneOfNinePicturesBringsBackTheAddTile() {
        signIn();
        // The camera permission is granted up front, so takePicture runs with ask false.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ConstantsForPermissions.CAMERA_PERMISSIONS);
        AddNoteActivity add = open(AddNoteActivity.class, FROM_LESSON);
        toolbarRight(add);
        assertEquals("笔记标题为空!!!", ShadowToast.getTextOfLatestToast());
        type(add, R.id.et_title, "标题");
        toolbarRight(add);
        assertEquals("笔记内容为空!!!", ShadowToast.getTextOfLatestToast());
        // A second picture taken before the first has uploaded shows as itself.
        add.openCameraCallBack(1);
        add.openCameraCallBack(1);
        // Two pictures plus the add tile make three entries, and the two pictures must be
        // different strings.
        await(() -> grid(add).size() == 3);
        assertFalse(grid(add).get(0).equals(grid(add).get(1)));
        // Seven more pictures, for i from 2 to 8, bring the total to nine.
        for (int i = 2; i < 9; i++) {
            takePicture(add, false);
        }
        // At nine pictures the add tile is gone, and the ninth picture has its delete button.
        assertFalse(grid(add).contains("first"));
        assertEquals(View.VISIBLE, row(list(add), 8).findViewById(R.id.iv_delete).getVisibility());
        row(list(add), 0).findViewById(R.id.iv_delete).performClick();
        assertEquals(9, grid(add).size());
        // Deleting one of nine leaves eight pictures with the add tile back at index 8, so there
        // are nine entries again.
        assertEquals("first", grid(add).get(8));
    }
}
