/*
 * Shows a WeChat-first login screen that falls back to account-and-password login when WeChat is
 * not installed, and allows the WeChat login only after a privacy-consent toggle is turned on.
 * getLayoutID picks a layout by login style and stores that style, which init and the consent
 * toggle then read to choose between a plain and a white-tinted consent icon. Clicks reach onClick
 * both from listeners set in init and from those attached by the view binding. The WeChat path
 * hands off to ThirdPlatLogin, whose progress display is dismissed in onDestroy.
 */
package com.calbeza.forum.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.base.BaseFragment;
import com.calbeza.forum.util.IntentUtils;
import com.calbeza.forum.util.LoginBgUtils;
import com.calbeza.forum.util.ThirdPlatLogin;
import com.calbeza.forum.wedgit.Button.VariableStateButton;
import com.calbeza.forum.wedgit.CusToast;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.miterix.utilslibrary.SystemUtils;
import com.miterix.utilslibrary.image.TintUtil;

public class LoginWxFragment extends BaseFragment implements View.OnClickListener {

  @BindView(R.id.btn_login)
  VariableStateButton btnLogin;
  @BindView(R.id.tv_login_more)
  TextView tvLoginMore;
  @BindView(R.id.tv_service)
  TextView tvService;
  @BindView(R.id.tv_privacy)
  TextView tvPrivacy;

  @BindView(R.id.giv_bg)
  ImageView givBg;
  @BindView(R.id.iv_select_privacy_loginwx)
  ImageView iv_privacy;
  private ThirdPlatLogin mThirdPlatLogin;
  /**
   * Consent state; it starts false, so WeChat login is refused until the user taps the consent
   * icon.
   */
  private boolean privacySelected = false;
  /**
   * Keeps the default "1" if init or onClick run before getLayoutID replaces it.
   */
  String style = "1";

  /**
   * 初始化并返回对象
   */
  public static LoginWxFragment newInstance(Bundle args) {
    LoginWxFragment fragment = new LoginWxFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutID() {
    // Stores the style for init and onClick as a side effect. Style "1" gets the layout without
    // background, and any other value, including null, gets the other layout.
    style = LoginActivity.getLoginStyle(getActivity());
    if ("1".equals(style)) {
      return R.layout.fragment_login_wx_nobg;
    }
    return R.layout.fragment_login_wx;

  }

  @Override
  protected void init() {

    // Without the WeChat app, the main button becomes a link to password login. onClick recognises
    // this mode by comparing the button text with the same string, so the two must stay equal.
    if (!SystemUtils.checkApkExist(mContext, getString(R.string.wechat_package_name))) {
      btnLogin.setText(getString(R.string.login_account_password));
      tvLoginMore.setVisibility(View.GONE);
      iv_privacy.setVisibility(View.GONE);
    } else {
      btnLogin.setText(getString(R.string.login_wx));
      tvLoginMore.setVisibility(View.VISIBLE);
      iv_privacy.setVisibility(View.VISIBLE);
      if ("1".equals(style)) {
        iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
      } else {
        iv_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
      }
    }
    LoginBgUtils.setBg(givBg);
    // These three get listeners here because the binding attaches listeners only to the privacy
    // link, the close area and the consent icon.
    btnLogin.setOnClickListener(this);
    tvLoginMore.setOnClickListener(this);
    tvService.setOnClickListener(this);

  }

  @OnClick({R.id.tv_privacy, R.id.rl_finish, R.id.iv_select_privacy_loginwx})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_login:
        // A text match means init found no WeChat app, so this goes to password login without
        // asking for consent.
        if (btnLogin.getText().equals(getString(R.string.login_account_password))) {
          jumpLoginFragment();
          return;
        }
        if (!privacySelected) {
          CusToast.getToast().ToastShow(mContext, "尚未同意底部的《服务条款》和《隐私政策》");
          return;
        }
        String algorithm = getString(R.string.support_sso_weixin);
        // Boolean.valueOf is true only for "true" in any letter case, so "true" makes
        // loginAlgoLocal false and any other text makes it true.
        boolean loginAlgoLocal = !Boolean.valueOf(algorithm);
        // Kept in a field so onDestroy can dismiss its progress display.
        mThirdPlatLogin =
            new ThirdPlatLogin(SHARE_MEDIA.WEIXIN, mContext, loginAlgoLocal, getActivity());
        mThirdPlatLogin.thirdPlatLogin();
        break;

      case R.id.iv_select_privacy_loginwx:
      // Flips consent and swaps the icon. Style "1" shows the icon as is and other styles tint it
      // white, matching init.
      if (!privacySelected) {
        privacySelected = true;
        if ("1".equals(style)) {
          iv_privacy.setImageResource(R.mipmap.ic_privacy_selected);
        } else {
          iv_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_selected), ContextCompat.getColor(mContext, R.color.white)));
        }
      } else {
        privacySelected = false;
        if ("1".equals(style)) {
          iv_privacy.setImageResource(R.mipmap.ic_privacy_noselected);
        } else {
          iv_privacy.setImageDrawable(TintUtil.getTintDrawable(ContextCompat.getDrawable(mContext, R.mipmap.ic_privacy_noselected), ContextCompat.getColor(mContext, R.color.white)));
        }
      }
      break;
      case R.id.tv_login_more:
        jumpLoginFragment();
        break;
      case R.id.tv_privacy:
        //隐私政策
        IntentUtils.goPrivacy_policy(mContext);
        break;
      case R.id.tv_service:
        //服务条款
        IntentUtils.goServiceProvision(mContext);
        break;
      case R.id.rl_finish:
        // getActivity returns null once the fragment is detached, and then the click is ignored.
        if (getActivity() != null) {
          getActivity().onBackPressed();
        }
        break;
      default:
        break;
    }

  }

  private void jumpLoginFragment() {
    // Passes this fragment's arguments unchanged to the password login fragment.
    startFragment(LoginFragment.newInstance(getArguments()));
  }

  @Override
  public void onDestroy() {
    // Null when no WeChat login was started.
    if (mThirdPlatLogin != null) {
      mThirdPlatLogin.dismissLoadProgress();
    }
    super.onDestroy();
  }

}
