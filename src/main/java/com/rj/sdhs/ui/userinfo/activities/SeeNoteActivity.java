/*
 * Shows a single note read-only. `initialize` reads the "note_id" extra and asks the presenter for
 * the note's details. `success` keeps the note in `mNote` and fills the title, the content and a
 * four-column image grid. The toolbar's edit action passes the kept note to
 * `AddOrEditNoteActivityNew`.
 */
package com.rj.sdhs.ui.userinfo.activities;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rj.sdhs.R;
import com.rj.sdhs.common.IPresenter;
import com.rj.sdhs.common.base.BaseActivity;
import com.rj.sdhs.common.utils.IntentUtil;
import com.rj.sdhs.databinding.ActivitySeeNoteBinding;
import com.rj.sdhs.ui.userinfo.adapter.NotePictureForSeeAdapter;
import com.rj.sdhs.ui.userinfo.model.Note;
import com.rj.sdhs.ui.userinfo.presenter.impl.NotePresenter;
import com.softgarden.baselibrary.widget.CommonToolbar;

import java.util.ArrayList;

public class SeeNoteActivity extends BaseActivity<NotePresenter, ActivitySeeNoteBinding> implements IPresenter {


    /**
     * Null until `success` runs; the edit action uses whatever value it holds at tap time.
     */
    private Note mNote;

    private NotePictureForSeeAdapter mNotePictureForSeeAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_note;
    }

    @Override
    protected CommonToolbar setToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.mine_notes_see)
                .showTextRight(R.string.edit, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // If edit is tapped before the detail arrives, this stores null under
                        // "note".
                        bundle.putSerializable("note", mNote);
                        IntentUtil.startActivityWithBundle(SeeNoteActivity.this, AddOrEditNoteActivityNew.class, bundle, true);
                    }
                })
                .build(this);
    }

    @Override
    protected void initialize() {
        // The id arrives as a String extra; a missing or non-numeric value makes `parseInt` throw
        // before the layout is set up.
        mPresenter.noteDetail(Integer.parseInt(getIntent().getStringExtra("note_id")));
        // Images are laid out four per row.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 4);
        binding.recyclerView.setLayoutManager(layoutManager);
        mNotePictureForSeeAdapter = new NotePictureForSeeAdapter(R.layout.item_note_picture, new ArrayList<>());
        binding.recyclerView.setAdapter(mNotePictureForSeeAdapter);
    }

    @Override
    public void success(int type, Object object) {
        mNote = (Note) Note.class.cast(object);
        binding.tvTitle.setText(mNote.title);
        binding.tvContent.setText(mNote.content);
        // `addData` appends, so each `success` call adds its images after any already shown.
        mNotePictureForSeeAdapter.addData(mNote.getImages());
    }

    @Override
    public void fail(int type, Object object) {

    }
}
