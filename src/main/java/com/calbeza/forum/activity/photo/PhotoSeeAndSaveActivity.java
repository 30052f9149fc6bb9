/*
 * Shows a swipeable full-screen pager of attachments, taken either from the intent or from the
 * static photoList of album entries, with an optional save button, an "n/total" counter and a
 * caption. init picks one of three display modes (album, avatar view or general), fills mInfos
 * and, in album mode, the parallel mAlbumContents list, then registers listeners in initView
 * before setViewPager attaches the adapter. Each page selection stops any video the adapter
 * reported through mHandler and refreshes the counter, save button and caption. In album mode,
 * reaching the last pages calls getData, which appends the next batch to both lists and to the
 * adapter.
 */
package com.calbeza.forum.activity.photo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.photo.adapter.PhotoSeeAndSaveAdapter;
import com.calbeza.forum.apiservice.UserService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.AlbumContentEntity;
import com.calbeza.forum.entity.AttachesEntity;
import com.calbeza.forum.entity.pai.UserAlbumEntity;
import com.calbeza.forum.util.ImageUtils;
import com.calbeza.forum.util.MatcherStringUtils;
import com.calbeza.forum.util.Utils;
import com.calbeza.forum.wedgit.MultiTouchViewPager;
import com.calbeza.forum.wedgit.listVideo.widget.TextureVideoView;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.StringUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class PhotoSeeAndSaveActivity extends BaseActivity {

    public static final String PHOTO_LIST = "photo_list";
    public static final String POSITION = "position";
    public static final String FROMALBUM = "fromalbum";
    public static final String SHOW_SAVE = "show_save";
    public static final String SHOW_NUM = "show_num";
    public static final String VIEW_AVATOR = "view_avator";
    /**
     * Static hand-off for album entries. init reads it only when FROMALBUM is true, and
     * onBackPressed clears it. Because it is static, it outlives the activity and every instance
     * shares it.
     */
    public static List<UserAlbumEntity.DataEntity> photoList = new ArrayList<>();
    public static final String UID = "uid";
    public static final String ALBUM_LIST = "album_list";
    public static final String SHOW_HINT = "show_hint";
    @BindView(R.id.viewpager)
    MultiTouchViewPager viewpager;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * Attachments shown by the pager, in the same order as the adapter's items. getData appends
     * the same batch to both, so a pager position indexes this list.
     */
    private List<AttachesEntity> mInfos = new ArrayList<>();
    /**
     * In album mode, one entry per attachment. Each entry supplies the caption text, the side id
     * used as the paging cursor, and the jump target for a caption tap.
     */
    private List<AlbumContentEntity> mAlbumContents = new ArrayList<>();
    private PhotoSeeAndSaveAdapter adapter;
    private boolean mIsAlbum = false;
    private int mPosition = 0;
    /**
     * Keeps to one getData request at a time. It is set before the request, and onSuc, onFail and
     * onOtherRet each reset it.
     */
    private boolean mIsLoading = false;
    private boolean mIsViewAvator = false;

    @Override
    protected void setAppTheme() {
        setStatusBarIconDark(false);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_photoseeandsave);
        ButterKnife.bind(this);
        setSlideBack();
        // getExtras() is dereferenced directly, so the activity expects to be started with extras.
        isFromAlbum = getIntent().getExtras().getBoolean(FROMALBUM, false);
        List<UserAlbumEntity.DataEntity> photoList = PhotoSeeAndSaveActivity.photoList;
        mIsViewAvator = getIntent().getBooleanExtra(VIEW_AVATOR, false); // 是否点击头像的查看大图
        // Album mode needs a non-empty static list and the FROMALBUM flag; it hides the save
        // button and counter and shows the caption. Avatar viewing hides all three. Otherwise each
        // flag comes from its extra, defaulting to save and counter shown and hint hidden.
        if (photoList != null && photoList.size() > 0 && isFromAlbum) {
            for (UserAlbumEntity.DataEntity data : photoList) {
                for (AttachesEntity attachesEntity : data.getAttaches()) {
                    // One caption entry per attachment keeps mAlbumContents index-aligned with
                    // mInfos.
                    mAlbumContents.add(new AlbumContentEntity(attachesEntity.getContent(), attachesEntity.getSide_id(), attachesEntity.getDirect()));
                }
                mInfos.addAll(data.getAttaches());
            }
            mUid = getIntent().getExtras().getInt(UID, 0);
            mIsAlbum = true;
            showSaveBtn = false;
            showPhotoNum = false;
            showHintText = true;
        } else if (mIsViewAvator) {
            showSaveBtn = false;
            showPhotoNum = false;
            showHintText = false;
        } else {
            showSaveBtn = getIntent().getBooleanExtra(SHOW_SAVE, true);
            showPhotoNum = getIntent().getBooleanExtra(SHOW_NUM, true);
            showHintText = getIntent().getBooleanExtra(SHOW_HINT, false);
        }
        if (showSaveBtn) {
            btn_save.setVisibility(View.VISIBLE);
        } else {
            btn_save.setVisibility(View.GONE);
        }
        if (showPhotoNum) {
            tv_num.setVisibility(View.VISIBLE);
        } else {
            tv_num.setVisibility(View.GONE);
        }

        if (showHintText) {
            tvContent.setVisibility(View.VISIBLE);
        } else {
            tvContent.setVisibility(View.GONE);
        }

        // Falls back to the PHOTO_LIST extra only when album mode added nothing. An exception
        // while reading it shows a toast and closes the activity before any view setup.
        if (mInfos != null && mInfos.size() == 0) {
            try {
                mInfos = (List<AttachesEntity>) getIntent().getExtras().get(PHOTO_LIST);
            } catch (Exception e) {
                Toast.makeText(mContext, "图片不能为空哦……", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        mPosition = getIntent().getExtras().getInt(POSITION, 0);
        // The starting page sets the button's first visibility. It is hidden for a video, in album
        // mode or in avatar mode, and shown only when showSaveBtn allows. A null or empty list
        // after both sources ends in a toast and finish.
        if (mInfos != null && !mInfos.isEmpty()) { // 预览图片
            String videoUrl = mInfos.get(mPosition).getVideo_url();
            if (!StringUtils.isEmpty(videoUrl)) {
                btn_save.setVisibility(View.GONE);
            } else if (mIsAlbum) {
                btn_save.setVisibility(View.GONE);
            } else if (mIsViewAvator) {
                btn_save.setVisibility(View.GONE);
            } else {
                if (showSaveBtn) {
                    btn_save.setVisibility(View.VISIBLE);
                }
            }
            // initView runs before setViewPager, so the page-change listener is already registered
            // when the pager moves to mPosition.
            initView();
            setViewPager(videoUrl);
        } else {
            Toast.makeText(mContext, "图片不能为空", Toast.LENGTH_SHORT).show();
            finish();
        }
        // In album mode mAlbumContents has one entry per attachment, so mPosition indexes it as
        // well as mInfos.
        if (mIsAlbum) {
            setTvContent(mPosition);
        }
    }

    /**
     * Display flags decided in init; showSaveBtn is checked again on every page change.
     */
    boolean showSaveBtn = true;
    boolean showPhotoNum = true;
    boolean showHintText = false;
    boolean isFromAlbum = false;


    /**
     * The click listener captures postion, so each call replaces the previous listener with one
     * bound to the page just shown.
     */
    private void setTvContent(int postion) {
        tvContent.setText(MatcherStringUtils.getWeiboCommentContentAT(mContext, tvContent, mAlbumContents.get(postion).getContent() + "", false, false));
        tvContent.setOnClickListener(view -> {
            AlbumContentEntity contentEntity = mAlbumContents.get(postion);
            Utils.jumpIntent(mContext, contentEntity.getDirect(), false);
        });
    }

    private void initView() {
        // The counter is 1-based: mPosition 2 with 5 attachments reads "3/5".
        tv_num.setText((mPosition + 1) + "/" + mInfos.size());
        btn_save.setOnClickListener(view -> {
            try {
                // Saves the big_url of the page that is current at tap time, not mPosition; the
                // outcome comes back through the callback as a toast.
                ImageUtils.saveImageWithPath(mInfos.get(viewpager.getCurrentItem()).getBig_url(), new ImageUtils.SaveImageListenerCallBack() {
                    @Override
                    public void onSuccess(String message) {
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(String errMsg) {
                        Toast.makeText(mContext, errMsg, Toast.LENGTH_LONG).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stops and detaches the video view the adapter last posted through mHandler, so
                // playback does not continue on a page that has been scrolled away.
                if (currentPlatView != null) {
                    currentPlatView.stop();
                    currentPlatView.setVideoPath(null);
                    currentPlatView = null;
                }
                String videoUrl = mInfos.get(position).getVideo_url();
                if (!StringUtils.isEmpty(videoUrl)) {
                    btn_save.setVisibility(View.GONE);
                } else if (mIsAlbum) {
                    btn_save.setVisibility(View.GONE);
                } else if (mIsViewAvator) {
                    btn_save.setVisibility(View.GONE);
                } else {
                    if (showSaveBtn) {
                        btn_save.setVisibility(View.VISIBLE);
                    }
                }

                tv_num.setText((position + 1) + "/" + mInfos.size());
                // Runs after the visibility chain above and can show or hide the button again for
                // remote images, local files and videos.
                setSaveButtonState(position);
                if (mIsAlbum) {
                    setTvContent(position);
                }
                // Prefetch trigger. With 10 album entries, selecting position 8 or 9 requests the
                // next batch, using the last entry's side id as the cursor. mAlbumContents is
                // empty outside album mode, so this never fires there.
                if (mAlbumContents.size() > 0 && position >= mAlbumContents.size() - 2 && !mIsLoading) {
                    mIsLoading = true;
                    getData(mUid, mAlbumContents.get(mAlbumContents.size() - 1).getSide_id());
                }

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * Album owner's id from the UID extra; it is set only in album mode and passed to getData.
     */
    private int mUid;
    private void setViewPager(String videoUrl) {
        // The adapter gets mHandler so a page can post its video view back with what 1. videoUrl
        // is the starting page's video URL.
        adapter = new PhotoSeeAndSaveAdapter(PhotoSeeAndSaveActivity.this, this, mHandler, videoUrl);
        adapter.addItems(mInfos);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(mPosition);
        setSaveButtonState(mPosition);
    }


    /**
     * Refines the save button for one page. It returns unchanged in album or avatar mode, and when
     * position is the last index (position 4 of 5). Otherwise an http image without video shows
     * the button if showSaveBtn allows, while a /storage/ path or any video hides it.
     */
    private void setSaveButtonState(int position) {
        if (mIsAlbum) { // 只有图片才允许保存，非相册图片允许保存
            return;
        }
        if (mIsViewAvator) {
            return;
        }
        if (mInfos == null || mInfos.isEmpty() || position + 1 >= mInfos.size()) {
            return;
        }

        String bigurl = mInfos.get(position) .getBig_url();
        String videoUrl = mInfos.get(position).getVideo_url();
        // Prepending "" turns a null URL into the text "null", so the startsWith checks below
        // cannot throw.
        bigurl = "" + bigurl;
        if (bigurl.startsWith("http") && StringUtils.isEmpty(videoUrl)) {
            if (mIsViewAvator) {
                return;
            }
            if (showSaveBtn) {
                btn_save.setVisibility(View.VISIBLE);
            }
        } else {
            if (bigurl.startsWith("/storage/")) {
                btn_save.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(videoUrl)) {
                btn_save.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the album entries for uid after side id sid. On ret 0 with a non-empty list, each
     * entry's attachments are appended to mInfos and to the adapter. Each non-null attachment also
     * adds a caption entry, whose jump target is the album entry's direct rather than the
     * attachment's.
     */
    private void getData(int uid, int sid) {
        RetrofitUtils.getInstance().creatBaseApi(UserService.class).gallery(uid, sid).enqueue(new QfCallback<BaseEntity<List<UserAlbumEntity.DataEntity>>>() {

            @Override
            public void onSuc(BaseEntity<List<UserAlbumEntity.DataEntity>> data) {
                if (data.getRet() == 0 && data.getData().size() > 0) {
                    List<UserAlbumEntity.DataEntity> list = data.getData();
                    List<AttachesEntity> datelist = new ArrayList<>();
                    for (UserAlbumEntity.DataEntity userAlbumData : list) {
                        datelist.addAll(userAlbumData.getAttaches());
                        for (AttachesEntity attachesEntity : userAlbumData.getAttaches()) {
                            if (attachesEntity != null) {
                                mAlbumContents.add(new AlbumContentEntity(attachesEntity.getContent(), attachesEntity.getSide_id(), userAlbumData.getDirect()));
                            }
                        }
                    }
                    mInfos.addAll(datelist);
                    adapter.addItems(datelist);
                }
                // Reset whatever ret or list size came back, so a later near-end page can request
                // again.
                mIsLoading = false;
            }

            @Override
            public void onFail(Call<BaseEntity<List<UserAlbumEntity.DataEntity>>> call, Throwable t, int errorType) {
                mIsLoading = false;
            }

            @Override
            public void onOtherRet(BaseEntity<List<UserAlbumEntity.DataEntity>> data, int ret) {
                // A non-zero ret also re-enables loading, as onFail does.
                mIsLoading = false;
            }

            @Override
            public void onAfter() {
            }
        });
    }

    private TextureVideoView currentPlatView;
    /**
     * Receives messages from the adapter. what 1 carries the TextureVideoView now in use, which
     * onPageSelected stops on the next page change. super.dispatchMessage runs first, so normal
     * dispatch still happens.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            if (msg.what == 1) {
                currentPlatView = (TextureVideoView) msg.obj;
            }
        }
    };

    @Override
    public void onBackPressed() {
        // Emptying the static hand-off list keeps a later launch from showing these album entries
        // again.
        photoList.clear();
        finish();
    }

}
