/*
 * One shared instance holds at most one running visit. A new startPreview before stopTime replaces
 * it, and the earlier visit is then dropped without being stored. Stored visits build up as a JSON
 * array string in SpUtils until an upload the server accepts removes the ones it carried, and
 * failed uploads leave them for the next try. The synchronized blocks serialise every
 * read-modify-write of that string, so a visit stored while an upload is in flight survives.
 */
package com.calbeza.forum.util;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calbeza.forum.apiservice.HomeService;
import com.miterix.retrofitutils.RetrofitUtils;
import com.miterix.utilslibrary.sharedpreferences.SpUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * How long the user reads a thread: startPreview when the page has loaded, stopTime when it
 * closes; each visit ({type, id, fid, seconds}) is kept in SP "preview_data" and sent to the server
 * on the next start (HomeService#uploadViewDuration, body {"list": [...]}), then forgotten.
 */
public class PreviewDataManager {

    static final String KEY_PREVIEW_DATA = "preview_data";

    private static final PreviewDataManager INSTANCE = new PreviewDataManager();

    private int type;
    private int id;
    private int fid;
    /**
     * -1 means no visit is running; elapsedRealtime is never negative, so a started visit always
     * has startAt >= 0.
     */
    private long startAt = -1;

    public static PreviewDataManager getInstance() {
        return INSTANCE;
    }

    /** A visit of the given kind (1: thread) to id in forum fid begins now. */
    public synchronized void startPreview(int type, Integer id, int fid) {
        this.type = type;
        // A null id is stored as 0.
        this.id = id == null ? 0 : id;
        this.fid = fid;
        // elapsedRealtime does not follow changes to the wall clock, so setting the clock cannot
        // make a duration negative.
        this.startAt = SystemClock.elapsedRealtime();
    }

    /** The visit ends: it is stored unless none was running. */
    public synchronized void stopTime() {
        if (startAt < 0) {
            return;
        }
        // Whole seconds, rounded down: a 2,999 ms visit counts as 2 seconds, and a visit under one
        // second is stored as 0.
        long seconds = (SystemClock.elapsedRealtime() - startAt) / 1000;
        // Cleared before storing, so a second stopTime for the same visit returns early instead of
        // adding it twice.
        startAt = -1;
        JSONArray list = stored();
        JSONObject item = new JSONObject();
        item.put("type", type);
        item.put("id", id);
        item.put("fid", fid);
        item.put("seconds", seconds);
        list.add(item);
        SpUtils.getInstance().putString(KEY_PREVIEW_DATA, list.toJSONString());
    }

    private JSONArray stored() {
        String json = SpUtils.getInstance().getString(KEY_PREVIEW_DATA, "");
        // Empty, unparsable or non-array content yields a fresh empty array, so the next stopTime
        // overwrites unreadable data.
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = JSON.parseArray(json);
                if (array != null) {
                    return array;
                }
            } catch (Exception ignored) {
            }
        }
        return new JSONArray();
    }

    /** Sends the stored visits; they are forgotten once the server took them. */
    public void uploadPreviewDate() {
        final JSONArray list;
        synchronized (this) {
            // Only the read is locked and the network call runs outside the lock; the snapshot's
            // size records how many entries were sent.
            list = stored();
        }
        if (list.isEmpty()) {
            return;
        }
        final int count = list.size();
        Map<String, Object> params = new HashMap<>();
        params.put("list", list);
        RetrofitUtils.getInstance().creatBaseApi(HomeService.class).uploadViewDuration(params)
                .enqueue(new Callback<BaseEntity<Void>>() {
                    @Override
                    public void onResponse(Call<BaseEntity<Void>> call, Response<BaseEntity<Void>> response) {
                        // Only HTTP success with a body and ret 0 removes anything; any other
                        // reply, and onFailure, keep the visits for the next upload.
                        if (response.isSuccessful() && response.body() != null && response.body().getRet() == 0) {
                            synchronized (PreviewDataManager.this) {
                                JSONArray now = stored();
                                JSONArray rest = new JSONArray();
                                // Visits stored during the upload were appended after the sent
                                // ones, so skipping the first count entries keeps them: with 3
                                // sent and 5 stored now, entries 3 and 4 remain.
                                for (int i = count; i < now.size(); i++) {
                                    rest.add(now.get(i));
                                }
                                // An empty rest is written as an empty string, which stored()
                                // reads back as an empty array.
                                SpUtils.getInstance().putString(KEY_PREVIEW_DATA, rest.isEmpty() ? "" : rest.toJSONString());
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseEntity<Void>> call, Throwable t) {
                    }
                });
    }
}
