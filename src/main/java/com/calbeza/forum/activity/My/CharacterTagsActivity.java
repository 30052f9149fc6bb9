/*
 * Lets the user choose character tags from a LabelLayout and keeps the choices in the shared
 * MyApplication.mTags list. The list outlives this screen, so earlier picks show again on the next
 * visit. GetTagsData fetches all tags, copies text color and background from any picked tag with
 * the same name, and passes the list to the layout. The selection listener adds or removes entries
 * in mTags. SetTags sends the picked ids to the server on the finish click and on back, then the
 * screen closes without waiting for the reply.
 */
package com.calbeza.forum.activity.My;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.my.TagsData;
import com.calbeza.forum.wedgit.labelLayout.LabelLayout;
import com.calbeza.forum.wedgit.labelLayout.OnLabelSelectStateChangedListener;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class CharacterTagsActivity extends BaseActivity{
	@BindView(R.id.lab_tags)
	LabelLayout lab_tags;
	@BindView(R.id.rl_finish)
	LinearLayout rl_finish;

	/**
	 * Tags from the latest successful fetch, after the colors of picked tags have been copied onto
	 * them.
	 */
	private List<TagsData> mDatas;
	
	@Override
	protected void init(Bundle savedInstanceState) {
		setContentView(R.layout.activity_character_tags);
		setSlideBack();
		ButterKnife.bind(this);
		initData();
	}
	
	private void initData(){
		getTagsData();

		lab_tags.setOnLabelSelectedStateChangedListener(new OnLabelSelectStateChangedListener() {
			@Override
			public void onSelected(int id, String name, int textColor, int background) {
				// A selection adds a new entry built from the event's values; no check is made for
				// an entry with the same name.
				TagsData tag = new TagsData();
				tag.setId(id);
				tag.setBackground(background);
				tag.setName(name);
				tag.setTextColor(textColor);
				MyApplication.mTags.add(tag);
			}

			@Override
			public void onUnSelected(int id, String name, int textColor, int background) {
				// Matching is by name, not id, and the loop stops at the first match, so at most
				// one entry is removed per event.
				List<TagsData> temp = new ArrayList<TagsData>();
				for(int i=0;i<MyApplication.mTags.size();i++){
					TagsData tag = MyApplication.mTags.get(i);
					if(tag.getName().equals(name)){
						temp.add(tag);
						break;
					}
				}
				MyApplication.mTags.removeAll(temp);
			}
		});
	}
	
	private void getTagsData(){
		if (mLoadingView != null) {
			mLoadingView.showLoading(true);
		}
		RetrofitUtils.getInstance().creatBaseApi(UserService.class).tagsInfo().enqueue(new QfCallback<BaseEntity<List<TagsData>>>() {
			@Override
			public void onSuc(BaseEntity<List<TagsData>> entity) {
				// The loader is dismissed before ret is checked, so a success with a non-zero ret
				// leaves an empty screen.
				mLoadingView.dismissLoadingView();
				if(entity.getRet()==0){
					mDatas = entity.getData();
					if (mDatas != null) {
						for(int i=0;i<mDatas.size();i++){
							TagsData tag = mDatas.get(i);
							String tagName = tag.getName();
							for(int j=0;j<MyApplication.mTags.size();j++){
								TagsData chosenTag = MyApplication.mTags.get(j);
								String chosenTagName = chosenTag.getName();
								// Tags are matched by name. A fetched tag named like a picked one
								// takes that pick's text color and background before the labels
								// are drawn.
								if(tagName.equals(chosenTagName)){
									tag.setTextColor(chosenTag.getTextColor());
									tag.setBackground(chosenTag.getBackground());
								}
							}
						}
						
						lab_tags.setLabels(mDatas, true);
					}
				}
			}
			
			@Override
			public void onOtherRet(BaseEntity<List<TagsData>> entity, int ret) {
				mLoadingView.showFailed(entity.getRet());
				mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getTagsData();
					}
				});
			}

			@Override
			public void onFail(Call<BaseEntity<List<TagsData>>> call, Throwable t, int errorCode) {
				mLoadingView.showFailed(errorCode);
				mLoadingView.setOnFailedClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						getTagsData();
					}
				});
			}

			@Override
			public void onAfter() {

			}
		});
	}

	
	/**
	 * The finish click and back both save and then close, so the tags are sent whichever way the
	 * user leaves.
	 */
	@OnClick(R.id.rl_finish)
	public void onClick(View v) {
		setTags();
		finish();
	}
	
	private void setTags(){
		// Ids are joined with commas and no trailing comma. For example, picks with ids 3, 7 and 9
		// give "3,7,9". With no picks the string stays empty and is still sent.
		StringBuilder ids = new StringBuilder();
		if(MyApplication.mTags.size() > 0){
			for(int i=0;i<MyApplication.mTags.size();i++){
				if(i==MyApplication.mTags.size()-1){
					ids.append(MyApplication.mTags.get(i).getId());//如果是最后一项就不再跟上“，”了
				}else{
					ids.append(MyApplication.mTags.get(i).getId()).append(",");
				}						
			}
		}
		// Every callback is empty, so a failed save is not reported, and the activity finishes
		// right after this call.
		RetrofitUtils.getInstance().creatBaseApi(UserService.class).setTags(ids.toString()).enqueue(new QfCallback<BaseEntity<String>>() {
			@Override
			public void onSuc(BaseEntity<String> entity) {

			}

			@Override
			public void onOtherRet(BaseEntity<String> entity, int ret) {

			}

			@Override
			public void onFail(Call<BaseEntity<String>> call, Throwable t, int errorCode) {

			}

			@Override
			public void onAfter() {

			}
		});
	}

	@Override
	public void onBackPressed() {
		setTags();
		finish();
	}

	@Override
	protected void setAppTheme() {

	}

}
