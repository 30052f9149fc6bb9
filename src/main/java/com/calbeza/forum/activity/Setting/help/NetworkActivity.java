/*
 * Runs a network diagnostic against an address passed in the intent and lists each result as it
 * arrives. debugUrl starts the screen. init checks connectivity, sets up the result list and the
 * progress bar, and then starts the asynchronous tests through HttpModelHelper. Its listener
 * inserts one row for each completed test type and hides the progress bar at the end. The isFinish
 * flag is shared by the back row, the back key and the listener, and while it is false, leaving
 * asks for confirmation first.
 */
package com.calbeza.forum.activity.Setting.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.Setting.help.adapter.NetworkResultAdapter;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.NetworkResultBean;
import com.calbeza.forum.util.QfNetworkUtils;
import com.calbeza.forum.wedgit.Custom2btnDialog;

import fairy.easy.httpmodel.HttpModelHelper;
import fairy.easy.httpmodel.resource.HttpListener;
import fairy.easy.httpmodel.resource.HttpType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络测试结果
 */
public class NetworkActivity extends BaseActivity {
    //toolbar
    private Toolbar toolbar;
    //loading
    private ContentLoadingProgressBar clpbLoading;
    //返回按钮
    private RelativeLayout rlFinish;
    //结果区域
    private RecyclerView rvResult;

    /**
     * True means the screen can close without asking. It is set false only when a test run starts,
     * and set true again on failure, on finish, or when the user confirms the exit.
     */
    private boolean isFinish = true;

    /**
     * The url is stored in the address extra, which init reads back when it starts the tests.
     */
    public static void debugUrl(Context context, String url) {
        Intent intent = new Intent(context, NetworkActivity.class);
        intent.putExtra("address", url);
        context.startActivity(intent);
    }

    @Override
    protected void setAppTheme() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_network);
        setSlideBack();
        toolbar = findViewById(R.id.tool_bar);
        clpbLoading = findViewById(R.id.result_activity_pb);
        rlFinish = findViewById(R.id.rl_finish);
        rvResult = findViewById(R.id.result_activity_rv);

        toolbar.setContentInsetsAbsolute(0, 0);
        rlFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isFinish) {
                    finish();
                } else {
                    showConfirmDialog();
                }
            }
        });

        // Without a network the failure view is shown and init returns before the list is built,
        // leaving isFinish true so back closes the screen at once.
        if (!QfNetworkUtils.isNetworkAvailable(mContext)) {
            mLoadingView.showFailed(true, "未连接网络");
            return;
        } else {
            isFinish = false;
        }

        // Raised above the list so the spinner stays visible over the result rows.
        clpbLoading.bringToFront();

        rvResult.setHasFixedSize(true);
        final NetworkResultAdapter resultAdapter = new NetworkResultAdapter(getApplicationContext(), R.layout.item_activity_result_rv);
        rvResult.setAdapter(resultAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        rvResult.setLayoutManager(layoutManager);

        clpbLoading.show();
        // Configures the helper, adds every test type through addAll, and starts them on the
        // address extra; results come back through the listener.
        HttpModelHelper.getInstance().init(getApplicationContext())
                .setChina(true)
                .setModelLoader(new OkHttpUrlLoader())
                .setFactory()
                .addAll()
                .build()
                .startAsync(getIntent().getStringExtra("address"), new HttpListener() {
                    @Override
                    public void onSuccess(HttpType httpType, JSONObject response) {
                        // The toast for each type shows only while the run is active, so after a
                        // failure or a confirmed exit no more toasts appear, although rows are
                        // still inserted.
                        if (!isFinish)
                            Toast.makeText(getApplicationContext(), httpType.getName() + " " + "评测成功",
                                    Toast.LENGTH_SHORT).show();
                        resultAdapter.insertData(new NetworkResultBean(httpType.getName(), response.toString()));
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failure ends the run state so back closes the screen without asking;
                        // the spinner is hidden only in onFinish.
                        isFinish = true;
                        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish(JSONObject response) {
                        clpbLoading.hide();
                        try {
                            // totalTime is read from the final response; if it is missing, the
                            // JSONException is printed and the toast is skipped, but isFinish is
                            // still set to true below.
                            if (!isFinish)
                                Toast.makeText(getApplicationContext(), "评测成功" + " 总耗时" + response.getString("totalTime"),
                                        Toast.LENGTH_SHORT).show();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        isFinish = true;
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back key event is handled here; repeats from a held key fall through to
        // the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            if (!isFinish)
                showConfirmDialog();
            else
                return super.onKeyDown(keyCode, event);

            // Returning true consumes the press, so the activity stays open behind the dialog.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showConfirmDialog() {
        final Custom2btnDialog custom2btnDialog = new Custom2btnDialog(mContext);
        custom2btnDialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFinish is set before finish so that any later listener callbacks skip their
                // toasts.
                isFinish = true;
                finish();
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                custom2btnDialog.dismiss();
            }
        });
        custom2btnDialog.showInfo("测试正在进行，确定退出？", "确定", "取消");
    }
}
