/*
 * Downloads the file attachment of a chat message, passed in the "msgbody" extra, to its local
 * path through the chat SDK while a progress bar tracks it. Each SDK callback hands its work to
 * runOnUiThread before touching views or finishing. On success the file is opened and the activity
 * closes. On error, any file at the local path is deleted, a toast shows the failure text followed
 * by the SDK's error string, and the activity closes.
 */
package com.calbeza.forum.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.util.FileUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ShowNormalFileActivity extends BaseActivity {
    @BindView(R.id.ll_showfile)
    View ll_showfile;

    private File file;
    private ProgressBar progressBar;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_file);
        setSlideBack();
        ButterKnife.bind(this);
        progressBar = findViewById(R.id.progressBar);
        // The extra is required, because getLocalUrl is called on the result without a null check.
        EMNormalFileMessageBody messageBody = getIntent().getParcelableExtra("msgbody");
        // Built from the same local path that downloadFile writes to, so the callbacks open or
        // delete the downloaded file itself.
        file = new File(messageBody.getLocalUrl());
        Map<String, String> mapParams = new HashMap<>();
        // The "share-secret" header is sent only when the message carries a non-empty secret;
        // otherwise the map goes out empty.
        if (!TextUtils.isEmpty(messageBody.getSecret())) {
            mapParams.put("share-secret", messageBody.getSecret());
        }
        EMClient.getInstance().chatManager().downloadFile(messageBody.getRemoteUrl(), messageBody.getLocalUrl(), mapParams, new EMCallBack() {
            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        FileUtils.openFile(file, ShowNormalFileActivity.this);
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(final int progress, String statuts) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onError(int i, final String string) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Removes whatever was written to the local path so a failed download does
                        // not leave a file behind there.
                        if (file != null && file.exists() && file.isFile()) {
                            file.delete();
                        }
                        String st1 = getResources().getString(R.string.Failed_to_download_file);
                        // The message is the Failed_to_download_file string with the SDK's error
                        // text appended directly, with no separator.
                        Toast.makeText(ShowNormalFileActivity.this, st1 + string, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void setAppTheme() {
        // 不需要换肤
    }
}
