/*
 * Turns an affair code and its AffairEntity into feedback for the user. dealWithAffair picks, by
 * code, one of these: a task-finished dialog, a level-up dialog, a ToastExpGoldUp toast, a
 * rank-low or gold-low dialog, or a delayed failure dialog. The public helpers below build each of
 * these. Every helper reads the application and top activity from ApplicationUtils when it runs,
 * so the result depends on which activity is in front at that moment. The dialog helpers print any
 * exception and swallow it rather than passing it to the caller.
 */
package com.calbeza.forum.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.calbeza.forum.entity.gold.AffairEntity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.calbeza.forum.wedgit.ToastExpGoldUp;
import com.calbeza.forum.wedgit.ToastFail;
import com.calbeza.forum.wedgit.dialog.FinishTaskDialog;
import com.calbeza.forum.wedgit.dialog.GoldLowDialog;
import com.calbeza.forum.wedgit.dialog.LevelUpDialog;
import com.calbeza.forum.wedgit.dialog.RankLowDialog;
import com.miterix.utilslibrary.ApplicationUtils;
import com.miterix.utilslibrary.HandlerUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

public class HasAffairUtils {


    /**
     * Shows a plain system toast on the application context. Text that StringUtils reports empty
     * shows nothing, and duration is passed straight to Toast.makeText.
     */
    public static void Toast(String text, int duration) {
        if (!StringUtils.isEmpty(text)) {
            Toast.makeText(ApplicationUtils.getApp(),""+text,duration).show();
        }
    }


    /**
     * Each case reads fields only after a null check, so a null entity does nothing beyond the log
     * line for any code. Code 7 and every other unlisted value fall to default and are ignored.
     * Concatenating with "" turns a null field into the text "null" rather than a null argument.
     */
    public static void dealWithAffair(int hasAffair, AffairEntity affairEntity) {
        LogUtils.d("hasaffair-->" + hasAffair + " affairEntity-->" + (affairEntity == null ? "null" : affairEntity.toString()));
        switch (hasAffair) {
            case 1:
                if (affairEntity != null) {
                    FinishTaskDialog("" + affairEntity.getTitle(), "" + affairEntity.getDesc(), "挑战成功!", "" + affairEntity.getLink());
                }
                break;
            case 2:
                if (affairEntity != null) {

                    LevelUpDialog(affairEntity.getLevel(), "" + affairEntity.getLevelname(), affairEntity.getRank(), "" + affairEntity.getLink());
                }
                break;
            // Codes 3 and 4 share the ToastSuccess path, which shows only the description.
            case 3:
            case 4:
                if (affairEntity != null) {
                    ToastSuccess("" + affairEntity.getDesc(), Toast.LENGTH_SHORT);
                }


                break;
            case 5:
                if (affairEntity != null) {
                    RankLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }

                break;
            case 6:
                if (affairEntity != null) {
                    GoldLowDialog("" + affairEntity.getDesc(), "" + affairEntity.getLink());
                }
                break;
            // The failure dialog is posted on HandlerUtils with a 3000 ms delay. The top activity
            // is read again when the runnable runs, and the dialog is skipped if none is present
            // then.
            case 8:
                if (affairEntity != null) {
                    HandlerUtils.getInstance().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (ApplicationUtils.getTopActivity() != null) {
                                publishFailDialog(affairEntity);
                            }
                        }
                    }, 3000);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the layout from the two button labels. If either label is empty, a one-button dialog
     * is used, labelled with the left text when present and otherwise the right text, so left ""
     * with right "Retry" gives a single "Retry" button. If both labels are set, a two-button
     * dialog is used.
     */
    private static void publishFailDialog(final AffairEntity affairEntity) {
        if (TextUtils.isEmpty(affairEntity.getBtn_left_text()) || TextUtils.isEmpty(affairEntity.getBtn_right_text())) {
            final CustomOneBtnDialog customOneBtnDialog = new CustomOneBtnDialog(ApplicationUtils.getTopActivity());
            customOneBtnDialog.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), TextUtils.isEmpty(affairEntity.getBtn_left_text()) ? affairEntity.getBtn_right_text() : affairEntity.getBtn_left_text());
            customOneBtnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In the one-button form the link is opened only when it is non-empty, and the
                    // dialog is dismissed either way.
                    if (!TextUtils.isEmpty(affairEntity.getLink())) {
                        Utils.jumpIntent(ApplicationUtils.getTopActivity(), affairEntity.getLink(), false);
                    }
                    customOneBtnDialog.dismiss();

                }
            });
        } else {
            final CustomTitleDialog custom2btnDialog = new CustomTitleDialog(ApplicationUtils.getTopActivity());
            // CustomTitleDialog takes the right label before the left one, so the right label goes
            // to OK and the left label to cancel.
            custom2btnDialog.showInfo(affairEntity.getTitle(), affairEntity.getDesc(), affairEntity.getBtn_right_text(), affairEntity.getBtn_left_text());
            // OK opens the link in whatever activity is on top at click time, then dismisses.
            custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.jumpIntent(ApplicationUtils.getTopActivity(), affairEntity.getLink(), false);
                    custom2btnDialog.dismiss();

                }
            });
            // Cancel only dismisses and navigates nowhere.
            custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    custom2btnDialog.dismiss();

                }
            });

        }

    }


    /**
     * 完成任务弹窗
     */
    public static void FinishTaskDialog(String title, String des, String success, String url) {
        // The guard tests the application object, while the dialog itself is built on the top
        // activity. Anything thrown while building or showing is printed and dropped, so
        // dealWithAffair never sees it.
        try {
            if (ApplicationUtils.getApp() != null) {
                LogUtils.e("FinishTaskDialog", "FinishTaskDialog");
                FinishTaskDialog create = FinishTaskDialog.Builder.create(ApplicationUtils.getTopActivity());
                create.setTaskName(title + "")
                        .setDes(des + "")
                        .setSuccess(success + "")
                        .setUrl(url + "").show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * 等级提升
     */
    public static void LevelUpDialog(int newlevel, String newlevelname, int rank, String url) {
        try {
            if (ApplicationUtils.getApp() != null) {
                LogUtils.e("LevelUpDialog", "LevelUpDialog");
                LevelUpDialog create = LevelUpDialog.Builder.create(ApplicationUtils.getTopActivity());
                // The level number and its name go in as one pair, then rank and url. url + ""
                // turns a null into the text "null".
                create.setLevel(newlevel, newlevelname)
                        .setRank(rank)
                        .setUrl( url + "").show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 等级不足弹窗
     */
    public static void RankLowDialog(String des, String url) {
        try {
            if (ApplicationUtils.getApp() != null) {
                LogUtils.e("RankLowDialog", "RankLowDialog");
                RankLowDialog create = RankLowDialog.Builder.create(ApplicationUtils.getTopActivity());

                // RankLowDialog and GoldLowDialog take the same two inputs, description and url,
                // and differ only in the dialog class they build.
                create.setDesText(des + "").setUrl(url + "").show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * 金币不足弹窗
     */
    public static void GoldLowDialog(String des, String url) {
        try {
            if (ApplicationUtils.getApp() != null) {
                LogUtils.e("GoldLowDialog", "GoldLowDialog");
                GoldLowDialog create = GoldLowDialog.Builder.create(ApplicationUtils.getTopActivity());
                create.setDesText(des + "").setUrl(url + "").show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 经验提示弹窗
     */
    public static void ToastSuccess(String text, int duration) {
        LogUtils.d("ToastSuccess=========================");
        // The emptiness check runs before any toast is created, and duration goes unchanged to
        // ToastExpGoldUp.
        if (!StringUtils.isEmpty(text)) {
            ToastExpGoldUp.makeText(ApplicationUtils.getApp(), "" + text, duration).show();
        }


    }

    /**
     * 任务失败弹窗
     *
     * duration 为1时长时间显示，否则短时间显示
     */
    public static void ToastFail(String text, int duration) {

        // The toast is created and initialised before the text check, so an empty text still
        // constructs it but never shows it.
        ToastFail toast = new ToastFail(ApplicationUtils.getApp());

        toast.init(toast,ApplicationUtils.getApp());

        if (!StringUtils.isEmpty(text)) {

            toast.setText(text);

            // Toast.LENGTH_LONG is 1 on Android, so passing that constant gives the long duration.
            // LENGTH_SHORT (0) or any other value gives the short one.
            if(duration == 1){
                toast.setDuration(Toast.LENGTH_LONG);
            }else{
                toast.setDuration(Toast.LENGTH_SHORT);
            }

            toast.show();

        }
    }

}
