/*
 * Builds one Custom2btnDialog per notice and remembers it in a static field that isShowing checks,
 * so a notice arriving while another is on screen is dropped rather than queued. A null or
 * finishing activity also gets no notice. Any ret other than 80001 takes the refused branch.
 * Server text that is empty or the literal "null" is replaced by built-in wording.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.text.TextUtils;

import com.calbeza.forum.wedgit.Custom2btnDialog;

/**
 * Notices about privacy that the server or a web page asks for.
 * <ul>
 * <li>ret 80001: the privacy policy changed and must be read again — the server's text, with a
 * button that opens the policy;</li>
 * <li>ret 80002: the action is refused for privacy reasons — the server's text with one button;</li>
 * <li>showUnTrust: a web page of a host the site does not trust asked for app functions.</li>
 * </ul>
 * Only one such notice shows at a time.
 */
public class PrivacyUtils {

    public static final int RET_PRIVACY_UPDATED = 80001;
    public static final int RET_PRIVACY_REFUSED = 80002;

    /**
     * isShowing asks this dialog whether it is still on screen; dismissing does not reset the
     * field.
     */
    private static Custom2btnDialog showing;

    private PrivacyUtils() {
    }

    public static void checkPrivacy(final Activity activity, int ret, String text) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        showing = dialog;
        if (ret == RET_PRIVACY_UPDATED) {
            String content = TextUtils.isEmpty(text) || "null".equals(text) ? "隐私政策已更新，请阅读后继续使用" : text;
            dialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                    // Confirm leads on to the privacy policy page through IntentUtils, while
                    // cancel only closes the dialog.
                    IntentUtils.goPrivacy_policy(activity);
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            dialog.showInfo(content, "查看隐私政策", "知道了");
        } else {
            String content = TextUtils.isEmpty(text) || "null".equals(text) ? "因隐私设置，暂时无法进行该操作" : text;
            dialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
                @Override
                public void onConfirm() {
                    dialog.dismiss();
                }

                @Override
                public void onCancel() {
                    dialog.dismiss();
                }
            });
            // There is only one button, and both listener methods just close the dialog, so either
            // route ends the same way.
            dialog.showOneBtn(content, "知道了");
        }
    }

    public static void showUnTrust(Activity activity, String host) {
        if (activity == null || activity.isFinishing() || isShowing()) {
            return;
        }
        final Custom2btnDialog dialog = new Custom2btnDialog(activity);
        showing = dialog;
        dialog.setOpereationListener(new Custom2btnDialog.OperationLisenter() {
            @Override
            public void onConfirm() {
                dialog.dismiss();
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });
        // A missing host gives generic wording; otherwise the host is named in the message.
        String name = TextUtils.isEmpty(host) ? "该网页" : "网页 " + host;
        dialog.showOneBtn(name + " 不是可信任的站点，无法使用此功能", "知道了");
    }

    /**
     * False when no notice has been made yet or when the last one is no longer on screen.
     */
    static boolean isShowing() {
        return showing != null && showing.isShowing();
    }
}
