/*
 * Shows the about page: it binds itself to the layout, shows a loading view, then fetches the
 * about data through InitService and passes it to the view model's live data. The back button
 * calls onBackPressed. The loading view is closed from the request's onAfter callback, and any
 * result other than success leaves the view model unchanged.
 */
package com.calbeza.forum.activity;

import android.os.Bundle;
import android.view.View;

import com.jalnenor.AboutUsViewModel;
import com.jalnenor.ActivityAboutUsBinding;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.InitService;
import com.calbeza.forum.base.databinding.BaseBindingActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.AboutUsEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class AboutUsActivity extends BaseBindingActivity<ActivityAboutUsBinding, AboutUsViewModel> {

    @Override
    public int initVariableId() {
        return 6;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public boolean closeSlideBack() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Exposes the activity to the layout binding before anything else is set up.
        binding.setActivity(this);
        // Shown before the request is queued so it covers the whole wait for the response.
        mLoadingView.showLoading(true);
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RetrofitUtils.getInstance().creatBaseApi(InitService.class).initAbout()
                .enqueue(new QfCallback<BaseEntity<AboutUsEntity>>() {
                    @Override
                    public void onSuc(BaseEntity<AboutUsEntity> result) {
                        // The response data goes to the view model as is; a result with no data
                        // reaches the view model as null.
                        viewModel.setAboutUsLiveData(result.getData());
                    }

                    @Override
                    public void onOtherRet(BaseEntity<AboutUsEntity> baseEntity, int status) {

                    }

                    @Override
                    public void onAfter() {
                        // Dismissal sits in onAfter instead of onSuc, so closing the loading view
                        // does not depend on a successful result.
                        mLoadingView.dismissLoadingView();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<AboutUsEntity>> call, Throwable t, int errorType) {

                    }
                });
    }

}
