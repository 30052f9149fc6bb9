/*
 * Lets the user record a voice clip by holding a button, then play it back, replace it, or delete
 * it. initData picks the clip to show: the one in the intent's AudioInfoEntity, or the one whose
 * path and length are saved under "audio_record_path" and "audio_record_time". Pressing btn_record
 * starts a VoiceRecordUtil and a one-second Runnable that bumps mCount and messages mHandler.
 * Releasing the button, or reaching the 60-second cap, leads to setRecordAudio. That method either
 * saves the take directly or goes through coverBeforeRecord for an overwrite prompt. Kept takes
 * are written to SpUtils and followed by an UpLoadService start, and deletion posts a MyInfoEvent
 * on the app bus.
 */
package com.calbeza.forum.activity.My;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.entity.my.AudioInfoEntity;
import com.calbeza.forum.event.my.MyInfoEvent;
import com.calbeza.forum.service.UpLoadService;
import com.calbeza.forum.util.PermissionUtil;
import com.calbeza.forum.util.QfImageHelper;
import com.calbeza.forum.util.VoiceRecordUtil;
import com.calbeza.forum.wedgit.CustomTitleDialog;
import com.calbeza.forum.util.StaticUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.utilslibrary.DeviceUtils;
import com.miterix.utilslibrary.StringUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;

import java.io.File;
import java.io.IOException;

/**
 * State shared across the touch, timer and dialog callbacks lives in the fields below, so every
 * path that ends a take must stop mRecordAnim and remove mRunnable itself.
 */
public class RecordAudioActivity extends BaseActivity {

    @BindView(R.id.rl_finish)
    LinearLayout rl_finish;
    @BindView(R.id.btn_record)
    Button btn_record;
    @BindView(R.id.btn_play_anim)
    Button btn_play_anim;
    @BindView(R.id.ll_yuyintiao)
    LinearLayout ll_yuyintiao;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.tv_tips)
    TextView tv_tips;
/**
 * Shared confirmation dialog; coverBeforeRecord swaps in a new instance, and isDeleteVoice uses
 * whichever instance is current and sets fresh button listeners on it.
 */
private com.calbeza.forum.wedgit.CustomTitleDialog tipsDialog;
    @BindView(R.id.tv_yuyin_time)
    TextView tv_yuyin_time;
    @BindView(R.id.tv_description)
    TextView tv_description;
    @BindView(R.id.ll_time)
    LinearLayout ll_time;
    @BindView(R.id.tv_second)
    TextView tv_second;
    @BindView(R.id.tv_text_time)
    TextView tv_text_time;
    @BindView(R.id.img_head)
    ImageView img_head;
    /**
     * Path or URL of the clip currently on screen; empty or null means no clip is shown, and a
     * non-empty value makes a new take go through the overwrite prompt.
     */
    private String lastDisplayPath;
    private String mAudioPath;
    private AnimationDrawable mRecordAnim;
    private AnimationDrawable mPlayAnim;
    private MediaPlayer mediaPlayer;
    /**
     * Seconds counter for the current take; it is set to 1 on press, so the display reads 1'' at
     * once and 2'' after the first tick.
     */
    private int mCount = 0;
    /**
     * Press time in milliseconds; ACTION_UP compares against it to treat releases under 3000 ms as
     * too short.
     */
    private long mTime;
    /**
     * Set on each press from the permission check; ACTION_CANCEL and the short-release toast both
     * read it.
     */
    private boolean permissionFlag;
    /**
     * Receives one message per tick from mRunnable. Example: the press sets mCount to 1 and 59
     * ticks bring it to 60, so the check below fires and the take is saved without waiting for
     * release.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            tv_second.setText(mCount + "''");
            if (mCount > 59)
            {
                // Stopping the timer here keeps the counter at 60, which ACTION_UP and
                // ACTION_CANCEL then use to skip a second save or a discard.
                mRecordAnim.stop();
                mHandler.removeCallbacks(mRunnable);

                setRecordAudio();
            }
            super.handleMessage(msg);
        }
    };
    private Runnable mRunnable;
    private VoiceRecordUtil voiceRecord;
    private AudioInfoEntity entity;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_audio);
        setSlideBack();
        ButterKnife.bind(this);
        initData();
        setListener();
    }

    /**
     * Chooses the clip to show and sets the bar width, the length label and the delete button to
     * match.
     */
    private void initData() {
        // The user row and the intent extra may be null, so both are guarded.
        UserDataEntity user_entity = UserDataUtils.getInstance().getUserDataEntity();
        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
        tipsDialog = new com.calbeza.forum.wedgit.CustomTitleDialog(this);
        entity = (AudioInfoEntity) getIntent().getSerializableExtra("audio");
        if(entity != null) {
            tv_tips.setText(entity.getTxt());
        }
        if(user_entity != null){
            QfImageHelper.INSTANCE.loadAvatar(img_head, Uri.parse(user_entity.getAvatar()));
        }
        // A URL from the intent takes priority and is written back to the preferences, so
        // playVoice, which only reads the preference, plays that URL.
        if(entity == null || StringUtils.isEmpty(entity.getUrl())) {
            mAudioPath = SpUtils.getInstance().getString("audio_record_path", "");
            if (!StringUtils.isEmpty(mAudioPath)) {

                File f = new File(mAudioPath);

                // A saved path whose file no longer exists is treated like no clip: the hint is
                // shown and playback and delete are hidden.
                if (!f.exists()) {
                    tv_description.setVisibility(View.VISIBLE);
                    ll_yuyintiao.setVisibility(View.GONE);
                    ll_delete.setVisibility(View.GONE);
                } else {
                    tv_description.setVisibility(View.GONE);

                    ll_yuyintiao.setVisibility(View.VISIBLE);
                    // The saved length defaults to 0, which setAudioLenth turns into 78dp minus
                    // 2dp, a 76dp bar.
                    setAudioLenth(SpUtils.getInstance().getInt("audio_record_time", 0));
                    tv_yuyin_time.setText(SpUtils.getInstance().getInt("audio_record_time", 0) + "''");
                    ll_delete.setVisibility(View.VISIBLE);
                    lastDisplayPath = mAudioPath;
                }

            } else {
                tv_description.setVisibility(View.VISIBLE);
                ll_yuyintiao.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
            }
        }else{
            mAudioPath = entity.getUrl();
            SpUtils.getInstance().putString("audio_record_path", entity.getUrl());
            SpUtils.getInstance().putInt("audio_record_time", entity.getAttach_time());
            tv_description.setVisibility(View.GONE);
            ll_yuyintiao.setVisibility(View.VISIBLE);
            lastDisplayPath = mAudioPath;
            setAudioLenth(entity.getAttach_time());
            ll_delete.setVisibility(View.VISIBLE);
            tv_yuyin_time.setText(entity.getAttach_time() + "''");
        }
    }

    private void setListener() {

        // The listener always returns false, so the Button's own touch handling still runs after
        // it.
        btn_record.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // The press time is taken before the permission check, so a denied press
                        // still has a start time for ACTION_UP.
                        mTime = System.currentTimeMillis();
                        // A new recorder is made on each press and given mHandler.
                        voiceRecord = new VoiceRecordUtil(mHandler);
                        if (PermissionUtil.checkVoicePermission(RecordAudioActivity.this)){
                            btn_record.setBackgroundResource(R.drawable.record_audio_anim);
                            mRecordAnim = (AnimationDrawable) btn_record.getBackground();
                            permissionFlag = true;
                        }else{
                            permissionFlag = false;
                            // On denial the method returns before mCount, the animation or the
                            // timer are touched.
                            return false;
                        }
                        mCount = 1;
                        mRecordAnim.start();
                        ll_time.setVisibility(View.VISIBLE);
                        tv_text_time.setVisibility(View.GONE);
                        tv_second.setText(mCount + "''");
                        // If startRecording throws, the catch below discards the partial take and
                        // returns the controls to idle.
                        try {
                            voiceRecord.startRecording("", System.currentTimeMillis() + "");

                            // 每秒累加一次计时并通知界面刷新
                            mRunnable = new Runnable() {

                                @Override
                                public void run() {
                                    mCount += 1;
                                    mHandler.postDelayed(this, 1000);
                                    mHandler.sendEmptyMessage(1);
                                }
                            };
                            // The first tick fires one second after the press; the Runnable then
                            // reposts itself every second until removeCallbacks is called.
                            mHandler.postDelayed(mRunnable, 1000);

                        } catch (Exception e) {
                            e.printStackTrace();
                            v.setPressed(false);
                            if (voiceRecord != null) {
                                voiceRecord.discardRecording();

                            }
                            Toast.makeText(RecordAudioActivity.this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                            if (mRecordAnim != null)
                                mRecordAnim.stop();
                            ll_time.setVisibility(View.GONE);
                            tv_text_time.setVisibility(View.VISIBLE);
                            tv_text_time.setText("0s/60s");
                            btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                            mHandler.removeCallbacks(mRunnable);

                            return false;
                        }

                        break;
                    // A cancelled gesture stops the animation and the counter, and discards the
                    // take that is still recording.
                    case MotionEvent.ACTION_CANCEL:
                        // A take is discarded only if permission was granted and the cap was not
                        // hit; at 60 the handler has already saved it.
                        if (voiceRecord != null && permissionFlag && mCount < 60)
                            voiceRecord.discardRecording();
                        if (mRecordAnim != null && mRecordAnim.isRunning())
                            mRecordAnim.stop();
                        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                        mHandler.removeCallbacks(mRunnable);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Releases under three seconds never save a take; they only stop the
                        // recorder and report why.
                        if (System.currentTimeMillis() - mTime < 3000L) {
                            try {

                                // stopRecoding returning -1011, or a file that MediaPlayer cannot
                                // take as a source, both lead to the permission-failure toast.
                                int voiceTime = voiceRecord.stopRecoding();
                                boolean isVoice = isRightVoice();
                                if(voiceTime == -1011 || !isVoice) {
                                    ll_time.setVisibility(View.GONE);
                                    tv_text_time.setVisibility(View.VISIBLE);
                                    tv_text_time.setText("0s/60s");
                                    Toast.makeText(RecordAudioActivity.this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                                    if (mRecordAnim != null)
                                        mRecordAnim.stop();
                                    btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                                    mHandler.removeCallbacks(mRunnable);
                                    return false;
                                }
                                if(permissionFlag) {
                                    Toast.makeText(RecordAudioActivity.this, "录制时间太短", Toast.LENGTH_LONG).show();
                                }else{
                                    Toast.makeText(RecordAudioActivity.this,getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                                }
                                // The earlier clip, if any, stays visible after a rejected short
                                // take; only with no clip path is the hint brought back.
                                if(StringUtils.isEmpty(mAudioPath)){
                                    ll_yuyintiao .setVisibility(View.GONE);
                                    tv_description.setVisibility(View.VISIBLE);
                                }
                                ll_time.setVisibility(View.GONE);
                                tv_text_time.setVisibility(View.VISIBLE);
                                tv_text_time.setText("0s/60s");
                            } catch (Exception e) {
                                e.printStackTrace();
                                resetUi();
                                Toast.makeText(RecordAudioActivity.this,"录制时间太短", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            // Skipped at 60, because the handler already called setRecordAudio
                            // when the counter crossed 59.
                            if(mCount < 60)
                            setRecordAudio();
                        }
                        // This cleanup runs after either branch, so the button icon and timer are
                        // reset even when a take is saved.
                        if (mRecordAnim != null)
                            mRecordAnim.stop();
                        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                        mHandler.removeCallbacks(mRunnable);

                        break;
                }

                return false;
            }
        });
    }

    /**
     * Returns the recording controls to idle without touching the displayed clip or saved
     * preferences.
     */
    private void resetUi(){
        ll_time.setVisibility(View.GONE);
        tv_text_time.setVisibility(View.VISIBLE);
        tv_text_time.setText("0s/60s");
        if (mRecordAnim != null)
            mRecordAnim.stop();
        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * Finishes a take held for at least three seconds, or one cut off at the 60-second cap. An
     * existing remote clip (the path contains "http") or an existing local file goes to the
     * overwrite prompt. A local path whose file is gone is replaced directly, and with no clip at
     * all the length check below applies.
     */
    private void setRecordAudio() {
        if(!StringUtils.isEmpty(lastDisplayPath)) {
            if (lastDisplayPath.contains("http")) {
                coverBeforeRecord();
            } else {
                File localFile = new File(lastDisplayPath);
                if (localFile.exists()) {
                    coverBeforeRecord();
                } else {

                    // This branch checks only the -1011 result and isRightVoice; it has no
                    // minimum-length test.
                    int voiceTime = voiceRecord.stopRecoding();
                    boolean isVoice = isRightVoice();
                    if(voiceTime == -1011 || !isVoice) {
                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText("0s/60s");
                        Toast.makeText(this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                        return ;
                    }
                    tv_description.setVisibility(View.GONE);

                    ll_yuyintiao.setVisibility(View.VISIBLE);
                    tv_yuyin_time.setText(mCount + "''");
                    setAudioLenth(mCount);
                    ll_delete.setVisibility(View.VISIBLE);
                    // The new path is read from the recorder and stored with mCount before the
                    // service is started, so the preferences already hold the new clip.
                    mAudioPath = voiceRecord.getVoiceFilePath();
                    lastDisplayPath = mAudioPath;
                    SpUtils.getInstance().putString("audio_record_path", mAudioPath);
                    SpUtils.getInstance().putInt("audio_record_time", mCount);
                    // The service receives only the "type" extra, set to 6.
                    Intent pullUpServiceIntent = new Intent(mContext, UpLoadService.class);
                    pullUpServiceIntent.putExtra("type", 6);
                    startService(pullUpServiceIntent);
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText(mCount + "s/60s");
                }
            }
        }else {
            // With no displayed clip, the recorder is stopped here, and the take is kept only if
            // it passes the checks that follow.
            if(voiceRecord != null) {
                int voiceTime = voiceRecord.stopRecoding();
                if(voiceTime == -1011){
                    ll_time.setVisibility(View.GONE);

                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText("0s/60s");
                    Toast.makeText(this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                }else if(voiceTime > 3 && mCount > 3) {
                    tv_description.setVisibility(View.GONE);

                    ll_yuyintiao.setVisibility(View.VISIBLE);
                    tv_yuyin_time.setText(mCount + "''");
                    setAudioLenth(mCount);
                    ll_delete.setVisibility(View.VISIBLE);
                    mAudioPath = voiceRecord.getVoiceFilePath();
                    lastDisplayPath = mAudioPath;
                    SpUtils.getInstance().putString("audio_record_path", voiceRecord.getVoiceFilePath());
                    SpUtils.getInstance().putInt("audio_record_time", mCount);
                    Intent pullUpServiceIntent = new Intent(mContext, UpLoadService.class);
                    pullUpServiceIntent.putExtra("type", 6);
                    startService(pullUpServiceIntent);
                    ll_time.setVisibility(View.GONE);

                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText(mCount + "s/60s");
                }else{
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText("0s/60s");
                    Toast.makeText(this, "录制时间太短", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only forwards to the superclass; no request code is handled here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void setAppTheme() {

    }

    /**
     * Probes the recorded file by setting it as a data source only, without preparing or decoding
     * it. Any exception means false, and the temporary player is released in every case.
     */
    private boolean isRightVoice() {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.reset();
            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mp.setDataSource(voiceRecord.getVoiceFilePath());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally {
            mp.release();
        }
    }

    /**
     * The recorder is stopped before the prompt, so the dialog only decides which file survives.
     * Cancel deletes the new take and leaves lastDisplayPath on the old clip, while OK deletes the
     * old local file and switches to the new one.
     */
    private void coverBeforeRecord() {
        if(voiceRecord != null) {
            try {
                final int voiceTime = voiceRecord.stopRecoding();
                boolean isVoice = isRightVoice();
                if(voiceTime == -1011 || !isVoice) {
                    ll_time.setVisibility(View.GONE);
                    tv_text_time.setVisibility(View.VISIBLE);
                    tv_text_time.setText("0s/60s");
                    Toast.makeText(this, getResources().getString(R.string.Recording_without_permission), Toast.LENGTH_SHORT).show();
                    if (mRecordAnim != null)
                        mRecordAnim.stop();
                    btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
                    mHandler.removeCallbacks(mRunnable);
                    return ;
                }
                    // A new dialog replaces the shared one, so listeners set by an earlier prompt
                    // are not carried over.
                    tipsDialog= new CustomTitleDialog(mContext);
                tipsDialog.showInfo("提示", "确定覆盖之前的录音吗？", "确定", "取消");
                tipsDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        tipsDialog .dismiss();
                        // mAudioPath is pointed at the new take here, and it is cleared only if
                        // that file existed and was deleted.
                        mAudioPath = voiceRecord.getVoiceFilePath();
                        if(!StringUtils.isEmpty(mAudioPath)) {
                            File localFile = new File(mAudioPath);
                            if (localFile.exists()) {
                                localFile.delete();
                                mAudioPath = "";
                            }
                        }

                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText("0s/60s");
                    }
                });
                tipsDialog.getOkButton() .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        tipsDialog .dismiss();
                        tv_description.setVisibility(View.GONE);
                        ll_yuyintiao.setVisibility(View.VISIBLE);
                        tv_yuyin_time.setText(mCount + "''");
                        setAudioLenth(mCount);
                        ll_delete.setVisibility(View.VISIBLE);
                        // The old file is deleted before mAudioPath is switched; reversing the
                        // order would delete the new take instead. A remote URL yields a File that
                        // does not exist, so nothing is removed for it.
                        File localFile = new File(mAudioPath);
                        if (localFile.exists()){
                            localFile.delete();
                        }

                        mAudioPath = voiceRecord.getVoiceFilePath();
                        lastDisplayPath = mAudioPath;
                        SpUtils.getInstance().putString("audio_record_path", mAudioPath);
                        SpUtils.getInstance().putInt("audio_record_time", mCount);
                        Intent pullUpServiceIntent = new Intent(mContext, UpLoadService.class);
                        pullUpServiceIntent.putExtra("type", 6);
                        startService(pullUpServiceIntent);
                        ll_time.setVisibility(View.GONE);
                        tv_text_time.setVisibility(View.VISIBLE);
                        tv_text_time.setText(mCount + "s/60s");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                resetUi();
                Toast.makeText(this, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }

    @OnClick({R.id.rl_finish, R.id.ll_delete, R.id.ll_yuyintiao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_yuyintiao:
                playVoice();
                break;
            case R.id.ll_delete:
                isDeleteVoice();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Asks before deleting, then hides the clip and tells listeners on the app bus through a
     * MyInfoEvent carrying a new AudioInfoEntity.
     */
    private  
	void isDeleteVoice() {

        tipsDialog .showInfo("提示", "确定删除这段录音吗？", "确定", "取消");
        tipsDialog .getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tipsDialog .dismiss();
            }
        });
        tipsDialog .getOkButton() .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                tipsDialog .dismiss();
                tv_description.setVisibility(View.VISIBLE);
                ll_yuyintiao.setVisibility(View.GONE);
                ll_delete.setVisibility(View.GONE);
                // A new local entity, separate from the field of the same name. If lastDisplayPath
                // is empty, it is posted with its fields unset.
                AudioInfoEntity entity = new AudioInfoEntity();
                if(!StringUtils.isEmpty(lastDisplayPath)) {
                    // A remote clip is marked with is_delete 1 and is not touched locally; a local
                    // clip is removed from disk and marked 0.
                    if (lastDisplayPath.contains("http")) {
                        entity.setIs_delete(1);
                    }else{
                        File localFile = new File(lastDisplayPath);
                        if (localFile.exists()) {
                            localFile.delete();
                        }
                        entity.setIs_delete(0);
                    }
                    // Only the path preference is cleared; audio_record_time keeps its value, and
                    // initData reads it only when a path is present.
                    SpUtils.getInstance().putString("audio_record_path", "");
                    lastDisplayPath = null;
                    tv_text_time.setText("0s/60s");
                }
                MyInfoEvent event = new MyInfoEvent();
                event.setType(StaticUtil.EditPersonInfoActivity.STATE_SET_AUDIO);
                event.setAudioEntity(entity);
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * Plays whatever path or URL is saved in the preference, not mAudioPath, using a new player on
     * each click. The completion listener releases that player, nulls the field and restores the
     * static icon.
     */
    private void playVoice() {
        mediaPlayer = new MediaPlayer();
        btn_play_anim.setBackgroundResource(R.drawable.play_audio_anim);
        mPlayAnim = (AnimationDrawable) btn_play_anim.getBackground();
        mPlayAnim.start();
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(SpUtils.getInstance().getString("audio_record_path", ""));
            // prepare is synchronous, so setup finishes before start; an IOException only stops
            // the play animation.
            mediaPlayer.prepare();
            mediaPlayer.start();
        } catch (IOException e) {
            e.printStackTrace();
            mPlayAnim.stop();
        }
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.release();
                mediaPlayer = null;
                mPlayAnim.stop();
                btn_play_anim.setBackgroundResource(R.mipmap.icon_yuyin3);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        btn_record.setBackgroundResource(R.mipmap.icon_recording_off);
        // The field is non-null only while a playback has not completed, so just an active player
        // is stopped and released here.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /*
 * 按录音秒数设置声音播放条的长度
 */
    void setAudioLenth(int l) {
        // Width grows 2dp per second from a 78dp base. Example: 10 s gives 78 + 9 × 2 = 96dp, 59 s
        // gives 194dp, and any length of 60 or more is fixed at 78 + 120 = 198dp.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) ll_yuyintiao.getLayoutParams();
        if (l < 60) {
            lp.width = DeviceUtils.dp2px(this, 78) + (l - 1) * DeviceUtils.dp2px(this, 2);
        } else {
            lp.width = DeviceUtils.dp2px(this, 78) + DeviceUtils.dp2px(this, 2) * 60;
        }
        ll_yuyintiao.setLayoutParams(lp);
    }
}
