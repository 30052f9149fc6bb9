/*
 * Keeps account data in three places. The user data table holds only the logged-in user. The user
 * login table holds the saved accounts for switching. SpUtils holds, per uid, the logout time and
 * the JSON for a social login. After a login, updateAccountData_v5 installs the user and one
 * save*Account call records how the account can sign in again. login() switches accounts by
 * logging the current user out and then installing the reply. logout() clears the session; with
 * removeAccount it also removes the saved account.
 */
package com.calbeza.forum.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.activity.LoginActivity;
import com.calbeza.forum.apiservice.LoginService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.js.system.SystemCookieUtil;
import com.calbeza.forum.wedgit.CustomOneBtnDialog;
import com.miterix.dbhelper.DbUtil;
import com.miterix.dbhelper.model.UserDataEntity;
import com.miterix.dbhelper.model.UserLoginEntity;
import com.miterix.dbhelper.utils.UserDataUtils;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.qianfanyun.base.entity.BaseEntity;
import com.quadalio.qfim.core.ImAccountVerifier;
import com.quadalio.qfim.core.ImCore;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * The logged-in account and the accounts saved for switching: saving them after a login,
 * switching between them, logging out.
 */
public class AccountUtils {

    /** At most this many accounts are kept for switching. */
    public static final int MAX_ACCOUNT = 5;
    /** A saved password is offered for this long after its account logged out. */
    public static final long PASSWORD_VALID_MILLIS = 30L * 24 * 60 * 60 * 1000;

    /**
     * The uid is appended; the value is the logout time in milliseconds, or 0 while the account is
     * logged in.
     */
    private static final String KEY_LOGOUT_TIME = "account_logout_time_";
    /**
     * The uid is appended; the value is the type/openid/unionid JSON, or "" once the account is
     * deleted.
     */
    private static final String KEY_THIRD = "account_third_login_";

    /** Makes the user of a login reply the logged-in user. */
    public static void updateAccountData_v5(UserDataEntity data) {
        if (data == null) {
            return;
        }
        // The table is emptied first, so afterwards it holds only this user.
        DbUtil.getUserDataEntityHelper().deleteAll();
        data.setId(null);
        DbUtil.getUserDataEntityHelper().saveOrUpdate(data);
        // Only an account already saved is refreshed; a new account is added by one of the save
        // methods.
        UserLoginEntity saved = getEntityById(data.getUser_id());
        if (saved != null) {
            saved.setUserName(data.getUsername());
            saved.setAvatar(data.getAvatar());
            saved.setPhone(data.getPhone());
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(saved);
        }
        // A logout time of 0 makes checkDeadline false, so the account's saved password counts as
        // current again.
        SpUtils.getInstance().putLong(KEY_LOGOUT_TIME + data.getUser_id(), 0L);
    }

    /** Counts the sign-in in the analytics, by the way the user signed in (SMS, a social account). */
    public static void mobSignIn(String type, int uid) {
        // An empty type is counted as "account".
        MobclickAgent.onProfileSignIn(TextUtils.isEmpty(type) ? "account" : type, String.valueOf(uid));
    }

    /** Keeps the account with its password for switching. */
    public static void savePasswordAccount(UserDataEntity data, String password) {
        // saveAccount returns null only for null data; the returned entity is already stored and
        // is saved again with the password.
        UserLoginEntity entity = saveAccount(data);
        if (entity != null) {
            entity.setUserPassword(password);
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(entity);
        }
    }

    /** Keeps an account that signed in by SMS; switching to it asks for a new code. */
    public static void saveSmsAccount(UserDataEntity data, String phone) {
        UserLoginEntity entity = saveAccount(data);
        if (entity != null) {
            entity.setPhone(phone);
            entity.setPassword(null);
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(entity);
        }
    }

    /** Keeps an account that signed in with a social account, with what signs it in again. */
    public static void saveThirdAccount(UserDataEntity data, String type, String openId, String unionId) {
        UserLoginEntity entity = saveAccount(data);
        if (entity == null) {
            return;
        }
        entity.setPassword(null);
        DbUtil.getUserLoginEntityHelper().saveOrUpdate(entity);
        // In login() these keys are copied as they are into the thirdlogin request parameters.
        JSONObject third = new JSONObject();
        third.put("type", type);
        third.put("openid", openId);
        third.put("unionid", unionId);
        SpUtils.getInstance().putString(KEY_THIRD + data.getUser_id(), third.toJSONString());
    }

    /** Keeps the logged-in user of an older version (no password known). */
    public static void saveOldAccount(UserDataEntity data) {
        saveAccount(data);
    }

    /**
     * Finds the saved account by uid or creates one, refreshes its name and avatar, and stores it.
     * The entity is returned so callers can add credentials and save again.
     */
    private static UserLoginEntity saveAccount(UserDataEntity data) {
        if (data == null) {
            return null;
        }
        UserLoginEntity entity = getEntityById(data.getUser_id());
        if (entity == null) {
            entity = new UserLoginEntity();
            entity.setUid(data.getUser_id());
        }
        entity.setUserName(data.getUsername());
        entity.setAvatar(data.getAvatar());
        // The phone is only overwritten by a non-empty value, so a reply without a phone keeps the
        // number saved from an SMS login.
        if (!TextUtils.isEmpty(data.getPhone())) {
            entity.setPhone(data.getPhone());
        }
        DbUtil.getUserLoginEntityHelper().saveOrUpdate(entity);
        return entity;
    }

    /** The saved accounts, the logged-in one first (the account list shows its first row as current). */
    public static List<UserLoginEntity> getAllAccount() {
        List<UserLoginEntity> all = DbUtil.getUserLoginEntityHelper().queryAll();
        int uid = UserDataUtils.getInstance().getUid();
        // Example: saved uids [7, 3, 9] with 9 logged in become [9, 7, 3]; the others keep their
        // order. With no matching uid the list is unchanged.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getUid() == uid) {
                all.add(0, all.remove(i));
                break;
            }
        }
        return all;
    }

    public static UserLoginEntity getEntityById(int uid) {
        // A linear search over getAllAccount(); returns null when no saved account has this uid.
        for (UserLoginEntity entity : getAllAccount()) {
            if (entity.getUid() == uid) {
                return entity;
            }
        }
        return null;
    }

    public static void deleteUserLoginData(int uid) {
        UserLoginEntity entity = getEntityById(uid);
        if (entity != null) {
            DbUtil.getUserLoginEntityHelper().delete(entity);
        }
        // Blanking the entry makes login() skip the social-login branch for this uid.
        SpUtils.getInstance().putString(KEY_THIRD + uid, "");
    }

    /** The saved account takes the logged-in user's new avatar. */
    public static void updateAvatar() {
        // Does nothing when no user is logged in.
        UserDataEntity user = UserDataUtils.getInstance().getUserDataEntity();
        if (user == null) {
            return;
        }
        UserLoginEntity entity = getEntityById(user.getUser_id());
        if (entity != null) {
            entity.setAvatar(user.getAvatar());
            DbUtil.getUserLoginEntityHelper().saveOrUpdate(entity);
        }
    }

    /** Notes when the account logged out, from when its saved password ages. */
    public static void markLogoutTime(int uid) {
        SpUtils.getInstance().putLong(KEY_LOGOUT_TIME + uid, System.currentTimeMillis());
    }

    /** True when the account's saved password is too old to be filled in. */
    public static boolean checkDeadline(int uid) {
        // Example: a logout 31 days ago gives 2,678,400,000 ms elapsed, more than the
        // 2,592,000,000 allowed, so true. A missing time reads as 0, which never counts as
        // expired.
        long logoutTime = SpUtils.getInstance().getLong(KEY_LOGOUT_TIME + uid, 0L);
        return logoutTime > 0 && System.currentTimeMillis() - logoutTime > PASSWORD_VALID_MILLIS;
    }

    /** True (with a message) when no further account can be saved. */
    public static boolean checkAccountFull(Context context) {
        // The count includes the logged-in account.
        if (getAllAccount().size() >= MAX_ACCOUNT) {
            Toast.makeText(context, "最多只能保存" + MAX_ACCOUNT + "个账号", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /** True (with a message) when logging in this new user name would need one account too many. */
    public static boolean checkPasswordFull(Context context, String userName) {
        // A name that is already saved needs no new slot, so the limit is not checked. A null name
        // never matches and goes to the limit check.
        for (UserLoginEntity entity : getAllAccount()) {
            if (userName != null && userName.equals(entity.getUserName())) {
                return false;
            }
        }
        return checkAccountFull(context);
    }

    /** As {@link #checkPasswordFull}, for a login by SMS to this phone. */
    public static boolean checkSmsFull(Context context, String phone) {
        for (UserLoginEntity entity : getAllAccount()) {
            // Same rule as checkPasswordFull, matched by phone.
            if (phone != null && phone.equals(entity.getPhone())) {
                return false;
            }
        }
        return checkAccountFull(context);
    }

    /**
     * Switches to a saved account: by its saved password, or its social account; an account with
     * neither must log in by SMS again.
     */
    public static void login(final Context context, final UserLoginEntity entity, final LoginStateListener listener) {
        Map<String, Object> params = new HashMap<>();
        Call<BaseEntity<UserDataEntity>> call;
        // Order of choice: a saved password not past its deadline, then a saved social login, then
        // SMS. Example: a password saved 40 days after logout, plus social JSON, goes to
        // thirdlogin.
        String third = SpUtils.getInstance().getString(KEY_THIRD + entity.getUid(), "");
        if (!TextUtils.isEmpty(entity.getDecodeUserPassword()) && !checkDeadline(entity.getUid())) {
            params.put("username", entity.getUserName());
            params.put("password", entity.getDecodeUserPassword());
            call = RetrofitUtils.getInstance().creatBaseApi(LoginService.class).pwdlogin(params);
        } else if (!TextUtils.isEmpty(third)) {
            // fastjson's JSONObject is a Map, so its keys become request parameters directly.
            params.putAll(JSON.parseObject(third));
            call = RetrofitUtils.getInstance().creatBaseApi(LoginService.class).thirdlogin(params);
        } else {
            // No request is made; the listener is told to send the user to SMS login.
            listener.onJumpSmsLogin();
            return;
        }
        call.enqueue(new QfCallback<BaseEntity<UserDataEntity>>() {
            @Override
            public void onSuc(BaseEntity<UserDataEntity> data) {
                // A success reply without a user is reported as a failure with the server's text.
                if (data.getData() == null) {
                    listener.onFailure(data.getText());
                    return;
                }
                // Must come before updateAccountData_v5: logout clears the user data and uid, so
                // in the other order it would erase the new user. The old account stays saved,
                // with its logout time marked.
                logout(false);
                updateAccountData_v5(data.getData());
                LoginActivity.getImAccount(false, data.getData().getUser_id());
                mobSignIn("switch", data.getData().getUser_id());
                listener.onSuccess();
            }

            @Override
            public void onFail(Call<BaseEntity<UserDataEntity>> call, Throwable t, int code) {
                listener.onFailure("网络请求失败");
            }

            @Override
            public void onOtherRet(BaseEntity<UserDataEntity> data, int ret) {
                // A null reply gives an empty message.
                listener.onFailure(data == null ? "" : data.getText());
            }

            @Override
            public void onAfter() {
            }
        });
    }

    /**
     * Logs the current user out here: the user data, the web cookies and the chat connection go;
     * with removeAccount the saved account goes too.
     */
    public static void logout(boolean removeAccount) {
        int uid = UserDataUtils.getInstance().getUid();
        // Only with a logged-in uid is the logout time marked or the saved account removed. The
        // clearing below always runs.
        if (uid > 0) {
            markLogoutTime(uid);
            if (removeAccount) {
                deleteUserLoginData(uid);
            }
        }
        UserDataUtils.getInstance().deleterUserData();
        UserDataUtils.getInstance().forgetUid();
        SystemCookieUtil.removeCookie();
        ImCore.INSTANCE.logout();
        ImAccountVerifier.INSTANCE.removeToken();
        MobclickAgent.onProfileSignOff();
    }

    /** Logs the current user out, telling the listener. */
    public static void logout(LogoutStateListener listener) {
        // onStart always comes first, then exactly one of onFailure or onSuccess.
        listener.onStart();
        try {
            logout(false);
        } catch (Exception e) {
            // String.valueOf turns a null exception message into "null".
            listener.onFailure(String.valueOf(e.getMessage()));
            return;
        }
        listener.onSuccess();
    }

    /** The session expired: the user is told, logged out and asked to log in again. */
    public static void showOverdueDialog(final Activity activity, String text) {
        // No dialog is shown for a missing or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final CustomOneBtnDialog dialog = new CustomOneBtnDialog(activity);
        // Outside touches do not close it, which leaves the button as the way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.showInfo("登录已过期", TextUtils.isEmpty(text) ? "请重新登录" : text, "重新登录");
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The logout happens only when the button is pressed, not when the dialog is
                // shown.
                logout(false);
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
    }

    /**
     * login() calls onJumpSmsLogin without making a request; otherwise the result comes from the
     * request callbacks.
     */
    public interface LoginStateListener {
        void onSuccess();

        /** The account can only log in again by SMS. */
        void onJumpSmsLogin();

        void onFailure(String msg);
    }

    public interface LogoutStateListener {
        void onStart();

        void onSuccess();

        void onFailure(String msg);
    }
}
