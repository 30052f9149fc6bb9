/*
 * Pages through the files picked so far, held in the PictureSelector singleton, starting at
 * "position". The pages come from a copy of the pick taken at opening, while selection changes
 * write straight to the singleton's list, so a dropped file keeps its page and can be picked
 * again. Done posts a CommitPhotoEvent on the app's bus and closes; the close button just
 * finishes. showState refreshes the counter, check box, done button and original-picture icon
 * after every page change and tap.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.adapter.NewSelectPhotoAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.event.CommitPhotoEvent;
import com.calbeza.forum.wedgit.MultiTouchViewPager;
import com.miterix.recyclerview_drag.DragRecyclerView;
import com.qianfanyun.qfui.rlayout.RTextView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The files picked so far, one by one (from "position"): each can be dropped from the pick or
 * taken back; done commits the pick through the album.
 */
public class NewPreviewPhotoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.rl_finish)
    RelativeLayout rl_finish;
    @BindView(R.id.btn_commit)
    Button btn_commit;
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    @BindView(R.id.tv_current_select)
    TextView tv_current_select;
    @BindView(R.id.rel_select)
    RelativeLayout rel_select;
    @BindView(R.id.cb_seclect)
    CheckBox cb_seclect;
    @BindView(R.id.recyclerView)
    DragRecyclerView recyclerView;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.ll_orginal_pic)
    LinearLayout ll_orginal_pic;
    @BindView(R.id.iv_show_orginal)
    ImageView iv_show_orginal;
    @BindView(R.id.tv_edit)
    RTextView tv_edit;
    @BindView(R.id.tv_select)
    TextView tv_select;

    /** The files shown: the pick when the screen opened; dropping one keeps its page. */
    private List<FileEntity> shown;
    /**
     * The selector's own list: removals and additions here change the picker's pick directly.
     */
    private List<FileEntity> selectFiles;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_previewphoto);
        ButterKnife.bind(this);
        selectFiles = PictureSelector.getInstance().selectFiles;
        // Copied so removing a file from the pick does not remove its page or shift the pager's
        // positions.
        shown = new ArrayList<>(selectFiles);
        // Clamped so an out-of-range position opens the last page, or page 0 when nothing is
        // picked.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), shown.size() - 1));
        recyclerView.setVisibility(View.GONE);
        tv_edit.setVisibility(View.GONE);
        ll_orginal_pic.setVisibility(PictureSelector.getInstance().isChooseOriginOpen ? View.VISIBLE : View.GONE);
        rl_finish.setOnClickListener(this);
        rel_select.setOnClickListener(this);
        btn_commit.setOnClickListener(this);
        ll_orginal_pic.setOnClickListener(this);
        viewpager.setAdapter(new NewSelectPhotoAdapter(this, this, shown, position));
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showState();
            }
        });
        viewpager.setCurrentItem(position);
        showState();
    }

    private void showState() {
        if (shown.isEmpty()) {
            tv_current_select.setText("0/0");
            cb_seclect.setChecked(false);
        } else {
            // The counter counts pages of the opening pick, not the current pick.
            tv_current_select.setText((viewpager.getCurrentItem() + 1) + "/" + shown.size());
            cb_seclect.setChecked(selectFiles.contains(shown.get(viewpager.getCurrentItem())));
        }
        btn_commit.setEnabled(!selectFiles.isEmpty());
        // The count shows the current pick's size; with nothing picked the button is disabled.
        btn_commit.setText(selectFiles.isEmpty() ? "完成" : "完成(" + selectFiles.size() + ")");
        iv_show_orginal.setImageResource(PictureSelector.getInstance().isNotSelectOriginalPic
                ? R.mipmap.picture_unselected : R.mipmap.pictures_selected);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            finish();
        } else if (id == R.id.rel_select) {
            if (shown.isEmpty()) {
                return;
            }
            FileEntity file = shown.get(viewpager.getCurrentItem());
            if (selectFiles.contains(file)) {
                // Re-adding appends the file at the end of the pick, so a file taken back moves to
                // the last place in the order. The pick can only regain files from the copy, and
                // contains rules out duplicates, so it never grows past its size at opening; no
                // limit check is needed.
                selectFiles.remove(file);
            } else {
                selectFiles.add(file);
            }
            showState();
        } else if (id == R.id.ll_orginal_pic) {
            PictureSelector.getInstance().isNotSelectOriginalPic = !PictureSelector.getInstance().isNotSelectOriginalPic;
            showState();
        } else if (id == R.id.btn_commit) {
            // The pick is committed by whoever handles the event; this screen only closes after
            // posting it.
            MyApplication.getBus().post(new CommitPhotoEvent());
            finish();
        }
    }
}
