/*
 * Keeps the site-wide settings from the init/index request as one process-wide instance. The last
 * reply is cached as JSON in shared preferences and reloaded when the instance is created. That
 * gives the getters values at once, even though isInit stays false until this run fetches fresh
 * data. getDataWithObserver runs a single request at a time and queues every caller until it ends.
 * Each getter falls back to a fixed default while no data is held.
 */
package com.calbeza.forum.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.calbeza.forum.apiservice.HomeService;
import com.calbeza.forum.base.retrofit.rx.ResponseTransformer;
import com.calbeza.forum.base.retrofit.rx.RxSubscriber;
import com.calbeza.forum.base.retrofit.rx.RxTransformer;
import com.calbeza.forum.entity.InitIndexEntity;
import com.calbeza.forum.entity.QfAdEntity;
import com.calbeza.forum.myinterface.BaseSettingObserver;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The site's base settings (the init/index reply): fetched once per run on first need, kept on
 * disk so a later start has them at once, and read through the getters below. Before any reply
 * the getters give the settings' defaults.
 */
public class BaseSettingUtils {

    /**
     * Preference key holding the last reply as JSON, or "" after clearBaseSetting.
     */
    private static final String KEY_CACHE = "base_setting_init_index";
    /**
     * Preference key for the user's own web-core choice: "1", "0", or "" when the user has not
     * chosen.
     */
    private static final String KEY_USE_X5 = "use_x5_core";
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile BaseSettingUtils instance;

    /**
     * Can hold the previous run's cached reply while init is still false. null means every getter
     * returns its default.
     */
    private InitIndexEntity data;
    /**
     * Set only by updateBaseSettingInitIndex, so loading the disk cache never counts as having the
     * settings.
     */
    private boolean init = false;
    /**
     * True while a request is in flight, which stops a second parallel fetch. It is read and
     * written under the observers lock.
     */
    private boolean requesting = false;
    /**
     * Callers waiting for the current fetch. The list also serves as the lock for requesting.
     */
    private final List<BaseSettingObserver> observers = new ArrayList<>();

    /**
     * Double-checked locking: the lock is taken only while no instance exists yet.
     */
    public static BaseSettingUtils getInstance() {
        if (instance == null) {
            synchronized (BaseSettingUtils.class) {
                if (instance == null) {
                    instance = new BaseSettingUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Runs once, on first getInstance. Unparsable cached JSON leaves data null, so the getters
     * give their defaults.
     */
    private BaseSettingUtils() {
        String cache = SpUtils.getInstance().getString(KEY_CACHE, "");
        if (!TextUtils.isEmpty(cache)) {
            try {
                data = JSON.parseObject(cache, InitIndexEntity.class);
            } catch (Exception e) {
                data = null;
            }
        }
    }

    /** Whether this run has the server's settings. */
    public boolean isInit() {
        return init;
    }

    /**
     * Calls the observer once the settings are there: at once when this run has them, else after
     * they are fetched (true) or the fetch failed (false).
     */
    public void getDataWithObserver(BaseSettingObserver observer) {
        // Fast path without the lock. Once init is true the observer is answered synchronously
        // with true and no request is made.
        if (init) {
            if (observer != null) {
                observer.onBaseSettingReceived(true);
            }
            return;
        }
        // The observer is queued and only the first caller flips requesting and starts the
        // request. Callers arriving during it just wait in the list.
        synchronized (observers) {
            if (observer != null) {
                observers.add(observer);
            }
            if (requesting) {
                return;
            }
            requesting = true;
        }
        RetrofitUtils.getInstance().creatBaseApiWithRxAdapter(HomeService.class).getInitIndex()
                .compose(ResponseTransformer.<InitIndexEntity>handleResult())
                .compose(RxTransformer.<InitIndexEntity>transform())
                .subscribe(new RxSubscriber<InitIndexEntity>() {
                    @Override
                    protected void onSuccess(InitIndexEntity entity) {
                        // The settings are stored before observers are told, so a callback already
                        // sees init true and the new values.
                        updateBaseSettingInitIndex(entity);
                        notifyObservers(true);
                    }

                    @Override
                    protected void onFail(Throwable t, int errorNo) {
                        // On failure, waiting observers get false. data keeps whatever it held
                        // before, including the disk cache.
                        notifyObservers(false);
                    }

                    @Override
                    protected void onOtherRet(BaseEntity baseEntity, int errorCode) {
                        notifyObservers(false);
                    }

                    @Override
                    protected void onAfter() {
                        // Clears requesting once the request ends, so a later call can start a new
                        // fetch.
                        synchronized (observers) {
                            requesting = false;
                        }
                    }
                });
    }

    /**
     * Answers every waiting observer exactly once, then empties the list.
     */
    private void notifyObservers(boolean success) {
        List<BaseSettingObserver> waiting;
        synchronized (observers) {
            // Copies and clears under the lock but calls outside it. An observer can therefore
            // call getDataWithObserver again without changing the list being iterated.
            waiting = new ArrayList<>(observers);
            observers.clear();
            requesting = false;
        }
        for (BaseSettingObserver observer : waiting) {
            observer.onBaseSettingReceived(success);
        }
    }

    /** Takes a fresh init/index reply as the settings of this run. */
    public void updateBaseSettingInitIndex(InitIndexEntity entity) {
        // A null reply is ignored, so the previous data and init state stay.
        if (entity == null) {
            return;
        }
        data = entity;
        init = true;
        // Written to disk so the next process start loads these values in the constructor.
        SpUtils.getInstance().putString(KEY_CACHE, JSON.toJSONString(entity));
    }

    /** Forgets the settings of this run, so the next need fetches them again. */
    public void clearBaseSetting() {
        // Only the flag and the disk cache are cleared. data stays in memory, so the getters keep
        // returning the old values until the next successful fetch.
        init = false;
        SpUtils.getInstance().putString(KEY_CACHE, "");
    }

    /** Whether pages open in the alternative web core: the user's choice, else the site's. */
    public boolean getUse_x5_core() {
        // A stored user choice wins: "1" means true and any other non-empty value, such as "0",
        // means false.
        String choice = SpUtils.getInstance().getString(KEY_USE_X5, "");
        if (!TextUtils.isEmpty(choice)) {
            return "1".equals(choice);
        }
        // Without a user choice, the site flag decides, and only the value 1 counts as on.
        return data != null && data.getUse_x5_core() == 1;
    }

    public void setUse_x5_core(boolean useX5) {
        SpUtils.getInstance().putString(KEY_USE_X5, useX5 ? "1" : "0");
    }

    /** Whether the user must verify their identity before an action of this type. */
    public boolean isFaceAuthRequired(int type) {
        // contains(type) boxes the int, so it compares by value. With no data or no list the
        // answer is false.
        List<Integer> types = data == null ? null : data.getFace_auth_types();
        return types != null && types.contains(type);
    }

    /** Whether the site asks for a bound phone before an action of this type. */
    public boolean isBindPhoneRequired(int type) {
        List<Integer> types = data == null ? null : data.getBind_phone_types();
        return types != null && types.contains(type);
    }

    public int getOpen_national() {
        return data == null ? 0 : data.getOpen_national();
    }

    public int getIs_admin() {
        return data == null ? 0 : data.getIs_admin();
    }

    public int getIn_review() {
        return data == null ? 0 : data.getIn_review();
    }

    public int getPublishModel() {
        return data == null ? 0 : data.getPublish_model();
    }

    public int getAdmin_Uid() {
        return data == null ? 0 : data.getAdmin_uid();
    }

    public int getOpen_phone_reg() {
        return data == null ? 0 : data.getOpen_phone_reg();
    }

    public int getIs_enterprise() {
        return data == null ? 0 : data.getIs_enterprise();
    }

    /**
     * Defaults to 9 until settings exist.
     */
    public int getBbs_Upload_Num() {
        return data == null ? 9 : data.getBbs_upload_num();
    }

    public int getTitle_Must() {
        return data == null ? 0 : data.getTitle_must();
    }

    public int getOpen_pay() {
        return data == null ? 0 : data.getOpen_pay();
    }

    public int getIs_Open_Rename() {
        return data == null ? 0 : data.getIs_open_rename();
    }

    /**
     * Defaults to 15 until settings exist.
     */
    public int getVideo_Time_Max() {
        return data == null ? 15 : data.getVideo_time_max();
    }

    public String getForum_Compress_Rate() {
        // The rate is turned into text, and "" is returned while no data is held.
        return data == null ? "" : String.valueOf(data.getForum_compress_rate());
    }

    public String getSide_Compress_Rate() {
        return data == null ? "" : String.valueOf(data.getSide_compress_rate());
    }

    public int getOpen_Reward() {
        return data == null ? 0 : data.getOpen_reward();
    }

    public int getFollow_feed_recommend() {
        return data == null ? 0 : data.getFollow_feed_recommend();
    }

    public int getTag_Limit() {
        return data == null ? 0 : data.getTag_limit();
    }

    public int getCreate_side_need_tag() {
        return data == null ? 0 : data.getCreate_side_need_tag();
    }

    public int getPackage_share_status() {
        return data == null ? 0 : data.getPackage_share_status();
    }

    public int getChat_group_create() {
        return data == null ? 0 : data.getChat_group_create();
    }

    public int getStart_ad_show_again() {
        return data == null ? 0 : data.getStart_ad_show_again();
    }

    public int getStart_ad_show_again_time() {
        return data == null ? 0 : data.getStart_ad_show_again_time();
    }

    public int getLogin_status() {
        return data == null ? 0 : data.getLogin_status();
    }

    public int getOpen_site() {
        // Defaults to 1, unlike most flags here, which default to 0.
        return data == null ? 1 : data.getOpen_site();
    }

    public int isOpen_Radar() {
        return data == null ? 0 : data.getOpen_radar();
    }

    public int getOpen_one_click_login() {
        return data == null ? 0 : data.getOpen_one_click_login();
    }

    /** 1: chats show whether the other side has read a message. */
    public int getInformation_is_show_call() {
        return data == null ? 0 : data.getInformation_is_show_call();
    }

    /** The domains whose pages the user confirms before they open (none when not set). */
    public List<InitIndexEntity.WhiteDomain.Confirm> getWhiteConfirm() {
        // Never returns null: a fresh empty list is returned when any link in the chain is
        // missing.
        if (data == null || data.getWhite_domain() == null || data.getWhite_domain().getConfirm() == null) {
            return new ArrayList<>();
        }
        return data.getWhite_domain().getConfirm();
    }

    public int getSearchMode() {
        return data == null ? 0 : data.getSearch_mode();
    }

    public String getGold_Name() {
        String value = data == null ? null : data.getGold_name();
        // The string getters fall back only on null, so an empty string from the server is passed
        // through as is.
        return value == null ? "金币" : value;
    }

    public String getDefault_national_prefix() {
        String value = data == null ? null : data.getDefault_national_prefix();
        // Defaults to the fixed prefix and country shown when the server sends none.
        return value == null ? "+86" : value;
    }

    public String getDefault_national_country() {
        String value = data == null ? null : data.getDefault_national_country();
        return value == null ? "中国" : value;
    }

    public String getGuide_reply_tip() {
        String value = data == null ? null : data.getGuide_reply_tip();
        return value == null ? "" : value;
    }

    public String getThird_App_Token() {
        String value = data == null ? null : data.getThird_app_token();
        return value == null ? "" : value;
    }

    public String getWap_Token() {
        String value = data == null ? null : data.getWap_token();
        return value == null ? "" : value;
    }

    public String getTodayHotAccount() {
        String value = data == null ? null : data.getToday_hot_account();
        return value == null ? "" : value;
    }

    public String getSetting_Mode() {
        String value = data == null ? null : data.getSetting_mode();
        return value == null ? "" : value;
    }

    public String getDefault_Fid() {
        String value = data == null ? null : data.getDefault_fid();
        return value == null ? "" : value;
    }

    public String getDefault_Fname() {
        String value = data == null ? null : data.getDefault_fname();
        return value == null ? "" : value;
    }

    public String getSearch_Url() {
        String value = data == null ? null : data.getSearch_url();
        return value == null ? "" : value;
    }

    /**
     * Returns the same value as getSearch_Url.
     */
    public String getSearch_url() {
        String value = data == null ? null : data.getSearch_url();
        return value == null ? "" : value;
    }

    public String getAdmin_username() {
        String value = data == null ? null : data.getAdmin_username();
        return value == null ? "" : value;
    }

    public String getAdmin_icon() {
        String value = data == null ? null : data.getAdmin_icon();
        return value == null ? "" : value;
    }

    public String getAdmin_easemob_id() {
        String value = data == null ? null : data.getAdmin_easemob_id();
        return value == null ? "" : value;
    }

    public String getBbs_post_tip() {
        String value = data == null ? null : data.getBbs_post_tip();
        return value == null ? "" : value;
    }

    public String getDefault_Feedback_direct() {
        String value = data == null ? null : data.getDefault_feedback_direct();
        return value == null ? "" : value;
    }

    public String getRetrieve_password_tip() {
        String value = data == null ? null : data.getRetrieve_password_tip();
        return value == null ? "" : value;
    }

    public String getRed_package_rank_url() {
        String value = data == null ? null : data.getRed_package_rank_url();
        return value == null ? "" : value;
    }

    public String getRename_Card_Url() {
        String value = data == null ? null : data.getRename_card_url();
        return value == null ? "" : value;
    }

    public String getClose_site_tip() {
        String value = data == null ? null : data.getClose_site_tip();
        return value == null ? "" : value;
    }

    public float getMaxPicSize() {
        // Defaults to 10 until settings exist.
        return data == null ? 10f : data.getMax_pic_size();
    }

    public List<String> getHijack_hosts() {
        List<String> value = data == null ? null : data.getHijack_hosts();
        // Empty list instead of null, so callers can iterate without a check.
        return value == null ? new ArrayList<String>() : value;
    }

    public List<String> getAllow_domain() {
        List<String> value = data == null ? null : data.getAllow_domain();
        return value == null ? new ArrayList<String>() : value;
    }

    public List<QfAdEntity> getShare_layer_top_ad() {
        List<QfAdEntity> value = data == null ? null : data.getShare_layer_top_ad();
        return value == null ? new ArrayList<QfAdEntity>() : value;
    }
}
