/*
 * Pairs a photo edit view, which only displays an image at a path, with a presenter that can
 * delete the edited photo or move on with it to the next step.
 */
package com.calbeza.forum.activity.publish.edit.photo.contract;

import android.app.Activity;

import com.calbeza.forum.base.mvp.BasePresenter;
import com.calbeza.forum.base.mvp.BaseView;

public class PublishEditPhotoContract {

    public interface View extends BaseView<Presenter> {
        void showPhoto(String path);
    }

    public interface Presenter extends BasePresenter {
        void deleteEditPhoto();

        void nextStep(Activity activity);
    }
}
