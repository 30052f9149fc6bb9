/*
 * Shows a list of explanation rows and routes each row tap to its target. The first two rows call
 * IntentUtils.goServiceProvision and goPrivacy_policy. The other two open a bundled permissions
 * page and a server-hosted SDK page in SystemWebviewActivity, and rl_finish goes back.
 */
package com.calbeza.forum.activity.Setting;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.HostManager;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.webviewlibrary.SystemWebviewActivity;

/**
 * 说明页面
 */

public class ExplainActivity extends BaseActivity implements View.OnClickListener{
	RelativeLayout rl_finish, explain_xieyi, explain_yinsi, explain_permission, explain_sdk;
	Toolbar tool_bar;

	@Override
	protected void init(final Bundle savedInstanceState) {
		setContentView(R.layout.activity_explain);
		bindView();
	}

	@Override
	protected void setAppTheme() {

	}

	private void bindView(){
		// tool_bar is looked up but gets no listener; only the five rows below react to taps.
		rl_finish = (RelativeLayout) findViewById(R.id.rl_finish);
		tool_bar = (Toolbar)findViewById(R.id.tool_bar);

		explain_xieyi = (RelativeLayout) findViewById(R.id.explain_xieyi);
		explain_yinsi = (RelativeLayout) findViewById(R.id.explain_yinsi);
		explain_permission = (RelativeLayout) findViewById(R.id.explain_permission);
		explain_sdk = (RelativeLayout) findViewById(R.id.explain_sdk);

		rl_finish.setOnClickListener(this);
		explain_xieyi.setOnClickListener(this);
		explain_yinsi.setOnClickListener(this);
		explain_permission.setOnClickListener(this);
		explain_sdk.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.rl_finish:
				onBackPressed();
				break;
			case R.id.explain_xieyi:
				IntentUtils.goServiceProvision(this);
				break;
			case R.id.explain_yinsi:
				IntentUtils.goPrivacy_policy(this);
				break;
			case R.id.explain_permission:
				// The permissions page is loaded from the app's assets folder, so it does not
				// depend on the server host.
				SystemWebviewActivity.jump(this, "file:///android_asset/apppermissiondes.html", "", false, false, true, 0,false,"");
				break;
			case R.id.explain_sdk:
				// The SDK page address is HostManager.HOST followed by a fixed path, so it follows
				// whatever host that constant holds.
				SystemWebviewActivity.jump(this, HostManager.HOST + "wap/download/third-party-sdk-instruction", "", false, false, true, 0,false,"");
				break;
			default:
				break;
		}
	}
}
