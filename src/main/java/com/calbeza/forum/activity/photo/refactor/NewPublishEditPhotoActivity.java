/*
 * Shows a photo full screen as the edit step of publishing, with its path read from the launching
 * intent. init sets the layout, binds the views, then creates a presenter given this activity and
 * that path. Leaving by the back key or either back control asks the presenter to delete the edit
 * photo before finishing, while the next-step control hands the activity to the presenter's
 * nextStep.
 */
package com.calbeza.forum.activity.photo.refactor;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.publish.edit.photo.contract.PublishEditPhotoContract;
import com.calbeza.forum.activity.publish.edit.photo.presenter.NewPublishEditPhotoPresenter;
import com.calbeza.forum.base.BaseActivity;
import com.quadalio.qfimage.QfImage;
import com.miterix.utilslibrary.ThemeUtils;

public class NewPublishEditPhotoActivity extends BaseActivity implements PublishEditPhotoContract.View, View.OnClickListener {
    private PublishEditPhotoContract.Presenter mPresenter;

    @BindView(R.id.simpleDraweeView)
    ImageView simpleDraweeView;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.imv_back)
    ImageView imvBack;
    @BindView(R.id.imv_next_step)
    ImageView imvNextStep;

    @Override
    public void setPresenter(PublishEditPhotoContract.Presenter presenter) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The layout must be set before binding, since the binding searches the window's views for
        // each id.
        setContentView(R.layout.activity_publish_edit_photo);
        ButterKnife.bind(this);
        // Null if the intent has no such extra; it is passed to the presenter without a check.
        String path = getIntent().getStringExtra("edit_photo_path");
        mPresenter = new NewPublishEditPhotoPresenter(this, this, path);
        initListener();
    }

    @Override
    protected void setAppTheme() {
    }

    private void initListener() {
        rlBack.setOnClickListener(this);
        imvBack.setOnClickListener(this);
        imvNextStep.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        // Same cleanup as the on-screen back controls, so the back key and both controls leave the
        // screen the same way.
        mPresenter.deleteEditPhoto();
        finish();
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, not only at creation, so the system bars are
        // hidden again each time.
        ThemeUtils.hideSystemUI(this);
        super.onResume();
    }

    @Override
    public void showPhoto(String path) {
        // Loads the given path into the bound image view.
        QfImage.INSTANCE.loadImage(simpleDraweeView, path);
    }

    @Override
    public void onDestroyView() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_back:
            case R.id.imv_back:
                mPresenter.deleteEditPhoto();
                finish();
                break;
            case R.id.imv_next_step:
                mPresenter.nextStep(this);
                break;
        }
    }
}
