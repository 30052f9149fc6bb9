/*
 * Shows the shared PictureSelector selection in a pager for editing. On commit it saves the edits
 * and then moves on to the next step. After a successful save, a single file with cropping
 * requested opens NewCropImageActivity, and any other case commits the selection through
 * PictureSelector. A failed save only shows a toast and keeps the user on this screen.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.NewCropImageActivity;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.photo.FileEntity;
import com.calbeza.forum.newforum.callback.GetDataListener;
import com.calbeza.forum.wedgit.EditPicViewPager;

import java.util.List;

public class NewEditPicListActivity extends BaseActivity {


    EditPicViewPager viewpager;
    EditPicListViewPageAdapter editPicViewPageAdapter;
    Button btn_commit;
    RelativeLayout rl_finish;

    /**
     * No extras are passed; the files come from the PictureSelector singleton, so its selection
     * must be filled before this is called.
     */
    public static void naveToActivity(Context context) {
        Intent intent = new Intent(context, NewEditPicListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_edit_pic_list);

        viewpager = findViewById(R.id.viewpager);
        btn_commit = findViewById(R.id.btn_commit);
        rl_finish = findViewById(R.id.rl_finish);
        List<FileEntity> fileEntities = PictureSelector.getInstance().selectFiles;

        // The offscreen limit equals the file count, so every page gets instantiated and kept,
        // which clickFinish needs because it reads every cached view.
        viewpager.setOffscreenPageLimit(fileEntities.size());
        editPicViewPageAdapter = new EditPicListViewPageAdapter(this, fileEntities, viewpager);
        viewpager.setAdapter(editPicViewPageAdapter);

        btn_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPicViewPageAdapter.clickFinish(new GetDataListener<Boolean>() {
                    @Override
                    public void getData(Boolean data) {
                        if (data) {
                            // Example: with isNeedCrop true and one file selected, the crop screen
                            // opens; with two files selected, the selection is committed directly.
                            if (PictureSelector.getInstance().isNeedCrop && PictureSelector.getInstance().selectFiles.size() == 1) {
                                startActivity(new Intent(NewEditPicListActivity.this.mContext, NewCropImageActivity.class));
                            } else {
                                PictureSelector.getInstance().commitAndCallBack();
                            }
                        } else {
                            showToast("保存编辑图片失败");
                        }
                    }
                });
            }
        });

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control behaves the same as the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Left empty, so this activity applies no theme of its own here.
     */
    @Override
    protected void setAppTheme() {

    }

}
