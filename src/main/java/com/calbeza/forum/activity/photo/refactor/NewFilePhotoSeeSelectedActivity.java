/*
 * Pages through the files of one album folder that the PictureSelector singleton holds, starting
 * at the tapped position, and lets the user add or remove the current file in the picker's shared
 * pick up to max_size. The pick and the original-picture flag belong to the singleton, so every
 * change here is seen by the picker at once. showState refreshes the counter, check box, done
 * button and original-picture icon after every page change and tap. The result is always
 * RESULT_OK; "close" tells the caller whether to commit the pick or only refresh.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.adapter.NewSelectPhotoAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The album's pictures one by one, from the one tapped ("position" in the folder the picker
 * handed over): each can be picked or dropped, up to "max_size". Done gives back "close" true
 * (commit the pick); leaving gives back false (the album only updates its count).
 */
public class NewFilePhotoSeeSelectedActivity extends BaseActivity implements View.OnClickListener {

    private List<FileEntity> files;
    /**
     * The same list object as the selector's pick, not a copy, so additions and removals here
     * change the picker's selection directly.
     */
    private List<FileEntity> selectFiles;
    private int maxSize;
    private ViewPager viewPager;
    private CheckBox cbSelect;
    private TextView tvCurrent;
    private Button btnCommit;
    private ImageView ivShowOriginal;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_filephotoseeselected);
        PictureSelector selector = PictureSelector.getInstance();
        // A missing folder list becomes an empty list, which every other method treats as nothing
        // to show.
        files = selector.folderFiles == null ? new ArrayList<FileEntity>() : selector.folderFiles;
        selectFiles = selector.selectFiles;
        maxSize = getIntent().getIntExtra("max_size", 9);
        // Clamped to the list: position 12 in a 10-file folder opens the last page, 9; with no
        // files, max(0, -1) gives 0.
        int position = Math.max(0, Math.min(getIntent().getIntExtra("position", 0), files.size() - 1));
        viewPager = findViewById(R.id.viewpager);
        cbSelect = findViewById(R.id.cb_seclect);
        tvCurrent = findViewById(R.id.tv_current_select);
        btnCommit = findViewById(R.id.btn_commit);
        ivShowOriginal = findViewById(R.id.iv_show_orginal);
        // The thumbnail strip and edit button of the shared layout are not used on this screen.
        findViewById(R.id.recyclerView).setVisibility(View.GONE);
        findViewById(R.id.tv_edit).setVisibility(View.GONE);
        findViewById(R.id.ll_orginal_pic).setVisibility(selector.isChooseOriginOpen ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_finish).setOnClickListener(this);
        findViewById(R.id.rel_select).setOnClickListener(this);
        findViewById(R.id.ll_orginal_pic).setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        viewPager.setAdapter(new NewSelectPhotoAdapter(this, this, files, position));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showState();
            }
        });
        viewPager.setCurrentItem(position);
        showState();
    }

    private void showState() {
        if (files.isEmpty()) {
            tvCurrent.setText("0/0");
            cbSelect.setChecked(false);
        } else {
            int current = viewPager.getCurrentItem();
            tvCurrent.setText((current + 1) + "/" + files.size());
            // Shows whether the file on the current page is already in the pick.
            cbSelect.setChecked(selectFiles.contains(files.get(current)));
        }
        int count = selectFiles.size();
        btnCommit.setEnabled(count > 0);
        // With 3 of 9 picked the button reads with (3/9); with none picked it is disabled and
        // shows no count.
        btnCommit.setText(count > 0 ? "完成(" + count + "/" + maxSize + ")" : "完成");
        // The flag is inverted: true means original pictures are off, so the icon shows
        // unselected.
        ivShowOriginal.setImageResource(PictureSelector.getInstance().isNotSelectOriginalPic
                ? R.mipmap.picture_unselected : R.mipmap.pictures_selected);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_finish) {
            onBackPressed();
        } else if (id == R.id.rel_select) {
            if (files.isEmpty()) {
                return;
            }
            FileEntity file = files.get(viewPager.getCurrentItem());
            if (selectFiles.contains(file)) {
                selectFiles.remove(file);
            } else if (selectFiles.size() >= maxSize) {
                Toast.makeText(mContext, getString(R.string.add_image_tips, "" + maxSize), Toast.LENGTH_SHORT).show();
            } else {
                selectFiles.add(file);
            }
            showState();
        } else if (id == R.id.ll_orginal_pic) {
            PictureSelector.getInstance().isNotSelectOriginalPic = !PictureSelector.getInstance().isNotSelectOriginalPic;
            showState();
        } else if (id == R.id.btn_commit) {
            // Tapping done with nothing picked picks the file on screen, so the caller never gets
            // an empty committed pick while there are files.
            if (selectFiles.isEmpty() && !files.isEmpty()) {
                selectFiles.add(files.get(viewPager.getCurrentItem()));
            }
            back(true);
        }
    }

    private void back(boolean close) {
        Intent data = new Intent();
        data.putExtra("close", close);
        // RESULT_OK is sent both when closing and when committing; only the "close" extra tells
        // them apart.
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    public void onBackPressed() {
        back(false);
    }
}
