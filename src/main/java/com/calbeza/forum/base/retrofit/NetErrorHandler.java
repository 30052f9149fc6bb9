/*
 * Maps the ret code of a response body, together with the request path, to a reaction for the
 * user. Some codes do nothing and some are passed to RetHandler. Others open a dialog or a toast
 * on the activity currently on top, and several of those start another activity from a button. Any
 * code not listed falls to the default branch, which toasts the body text unless the path is on
 * the quiet list, the text is empty, or a verification-code request fails on the phone
 * registration page. Nothing is stored between calls.
 */
package com.calbeza.forum.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Chat.ChatActivity;
import com.calbeza.forum.activity.My.PayForMakeFriendsActivity;
import com.calbeza.forum.activity.My.PersonDetailActivity;
import com.calbeza.forum.activity.My.identification.IdentificationInfoActivity;
import com.calbeza.forum.util.AccountUtils;
import com.calbeza.forum.util.BaseSettingUtils;
import com.calbeza.forum.util.PrivacyUtils;
import com.calbeza.forum.util.RetHandler;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.calbeza.forum.wedgit.DialogRegistBindPhone;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.utilslibrary.ApplicationUtils;

public class NetErrorHandler {

    /**
     * Matched as substrings of the request path in the default branch, so any path containing one
     * of these fragments stays silent for unlisted codes.
     */
    private static final String[] noToastPath = {"user/account-del", "evnelope/consume-v2", "encourage/view-counts"};

    /**
     * No code follows the switch, so break and return have the same effect in every branch.
     */
    public static void handleRet(BaseEntity body, String path) {
        int ret = body.getRet();
        switch (ret) {
            // An empty case like this one silences its code on purpose; without the case, the code
            // would reach the default branch and could raise a toast.
            case 2:
                break;
            case 4:
                // The top activity itself is checked because it is used directly below.
                if (ApplicationUtils.getTopActivity() != null) {
                    //账号被冻结
                    ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs inside runOnUiThread, so the dialog is built on the UI thread
                            // whatever thread called handleRet, and the top activity is read again
                            // at that moment.
                            Activity activity = ApplicationUtils.getTopActivity();
                            CustomOneBtnDialog builder = new CustomOneBtnDialog(activity);
                            builder.setCanceledOnTouchOutside(false);
                            // With no unfreeze text, only the fixed notice is shown. Otherwise a
                            // bold heading and the server text are appended below it as HTML, so
                            // any markup in that text is rendered.
                            Spanned content = TextUtils.isEmpty(body.getText() + "") ? Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录")
                                    : Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>" + body.getText());
                            builder.showInfo("账号已被冻结", content, "知道了");
                            // The single button only dismisses the dialog; nothing else follows
                            // the frozen-account notice.
                            builder.getOkButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    builder.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            case 5:
                if (ApplicationUtils.getTopActivity() != null) {
                    ApplicationUtils.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = ApplicationUtils.getTopActivity();
                            // The toast's own view is replaced by the toast_login layout, so the
                            // message is set again on that layout's toastTv view, which is the
                            // text that appears, and the toast is centered.
                            Toast toast = Toast.makeText(activity, body.getText(), Toast.LENGTH_SHORT);
                            toast.setView(LayoutInflater.from(activity).inflate(R.layout.toast_login, null, false));
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            TextView textView = toast.getView().findViewById(R.id.toastTv);
                            textView.setText(body.getText());
                            toast.show();
                        }
                    });
                }
                break;
            case 401:
                // Codes 401, 2005, 2006 and 2007 are all forwarded unchanged to
                // RetHandler.dealWithRet.
                RetHandler.dealWithRet(ret);
                break;
            case 1560:
                if (ApplicationUtils.getTopActivity() != null) {
                    // Unlike codes 4 and 5, this dialog and the ones for 1561, 712, 1009 and 2008
                    // are built directly on the calling thread without runOnUiThread.
                    Custom2btnDialog mTipDialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
                    mTipDialog.showInfo(body.getText() + "", "开通会员", "取消");
                    mTipDialog.getOkButton().getPaint().setFakeBoldText(true); //设置为粗体 主按钮
                    mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mTipDialog.dismiss();
                        }
                    });
                    // Opens PayForMakeFriendsActivity from the application context, which needs
                    // FLAG_ACTIVITY_NEW_TASK because it is not an activity. If no application
                    // object is available, the dialog just closes.
                    mTipDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = ApplicationUtils.getApp();
                            if (context != null) {
                                Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            mTipDialog.dismiss();
                        }
                    });
                }
                break;
            case 1561:
                if (ApplicationUtils.getTopActivity() != null) {
                    // Same dialog and actions as 1560, except that the main button is made bold
                    // before showInfo rather than after it.
                    Custom2btnDialog mCurrentTipsDialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
                    mCurrentTipsDialog.getOkButton().getPaint().setFakeBoldText(true); //设置为粗体 主按钮
                    mCurrentTipsDialog.showInfo(body.getText() + "", "开通会员", "取消");
                    mCurrentTipsDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mCurrentTipsDialog.dismiss();
                        }
                    });
                    mCurrentTipsDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Context context = ApplicationUtils.getApp();
                            if (context != null) {
                                Intent intent = new Intent(context, PayForMakeFriendsActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            mCurrentTipsDialog.dismiss();
                        }
                    });
                }
                break;
            case 10001:
                break;
            case 10002:
                // Hands the top activity and the body text to AccountUtils.showOverdueDialog once
                // the application object is available.
                if (ApplicationUtils.getApp() != null) {
                    AccountUtils.showOverdueDialog(ApplicationUtils.getTopActivity(), body.getText() + "");
                }
                break;
            case 2005:
                RetHandler.dealWithRet(ret);
                break;
            case 2006:
                RetHandler.dealWithRet(ret);
                break;
            case 2007:
                RetHandler.dealWithRet(ret);
                break;
            case 1202:
                break;
            case 1203:
                break;
            case 1204:
                break;
            case 1205:
                break;
            case 705:
                break;
            case 712:
                if (ApplicationUtils.getTopActivity() != null) {
                    //提示去完善个人资料
                    Custom2btnDialog dialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
                    dialog.showInfo(body.getText() + "", "去完善", "取消");
                    // Confirm opens PersonDetailActivity in a new task from the application
                    // context, and cancel only dismisses.
                    dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Context context = ApplicationUtils.getApp();
                            if (context != null) {
                                Intent intent = new Intent(context, PersonDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            dialog.dismiss();
                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                }
                break;
            case 70004:
                break;
            case 815:
                break;
            case 1211:
                break;
            case 1008:
                // 1008 returns with no reaction at all, so it is silenced in the same way as the
                // empty cases.
                return;
            case 80001:
                // 80001 and 80002 both go to PrivacyUtils.checkPrivacy, which receives the code
                // itself, so the two cases differ only in that argument.
                PrivacyUtils.checkPrivacy(ApplicationUtils.getTopActivity(), 80001, body.getText() + "");
                return;
            case 80002:
                PrivacyUtils.checkPrivacy(ApplicationUtils.getTopActivity(), 80002, body.getText() + "");
                return;
            case 1009:
                if (ApplicationUtils.getTopActivity() != null) {
                    // In this dialog the confirm button only dismisses, and the second button
                    // opens a chat with the configured admin.
                    DialogRegistBindPhone hasBindPhoneDialog = new DialogRegistBindPhone(ApplicationUtils.getTopActivity());
                    hasBindPhoneDialog.showInfo(body.getText() + "", "知道了", "联系管理员");
                    hasBindPhoneDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                    hasBindPhoneDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            int uid = BaseSettingUtils.getInstance().getAdmin_Uid();
                            // With a uid of zero or below, no chat is opened and the dialog only
                            // closes. Otherwise the uid goes in as a String with the admin's name
                            // and icon, and the chat starts from the top activity, so no new-task
                            // flag is set.
                            if (uid > 0) {
                                Intent intent = new Intent(ApplicationUtils.getTopActivity(), ChatActivity.class);
                                intent.putExtra("uid", String.valueOf(uid));
                                intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdmin_username());
                                intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdmin_icon());
                                ApplicationUtils.getTopActivity().startActivity(intent);
                            }
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }
                return;
            case 1301:
                break;
            case 404:  //不全局拦截这个状态码
                break;
            case 2008:
                if (ApplicationUtils.getTopActivity() != null) {
                    //提示去实名认证
                    Custom2btnDialog faceDialog = new Custom2btnDialog(ApplicationUtils.getTopActivity());
                    // The confirm button is made bold and colored before showInfo. Pressing it
                    // closes the dialog first and then opens IdentificationInfoActivity in a new
                    // task.
                    faceDialog.getOkButton().getPaint().setFakeBoldText(true); //设置为粗体 主按钮
                    faceDialog.getOkButton().setTextColor(Color.parseColor("#4B8DFF"));
                    faceDialog.showInfo(body.getText() + "", "去实名", "取消");
                    faceDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            faceDialog.dismiss();
                            Context context = ApplicationUtils.getApp();
                            if (context != null) {
                                Intent intent = new Intent(context, IdentificationInfoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            default: {//如果接口在noToastPath内，直接返回，不提示错误信息
                // Example: a path containing "user/account-del" matches the first entry, so the
                // method returns before any toast.
                for (String quietPath : noToastPath) {
                    if (path.contains(quietPath)) {
                        return;
                    }
                }
                //注册验证手机号页面发送验证码出错时不在这里提示
                if (path.contains("user/send-verify-code") && ApplicationUtils.getTopActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")) {
                    // This empty statement is taken when a send-verify-code request fails while
                    // the top activity's class name contains RegistIdentifyPhoneActivity, so
                    // nothing is shown here.
                    ;
                } else if (TextUtils.isEmpty(body.getText())) {
                    return;
                } else {
                    // The toast uses the application context, so it does not depend on an activity
                    // being on top.
                    Toast.makeText(ApplicationUtils.getApp(), body.getText() + "", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
