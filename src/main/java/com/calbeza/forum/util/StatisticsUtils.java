/*
 * Sends home-entrance tap counts to the server through one shared instance. addItem adds the new
 * id to the waiting list and takes a copy of the whole list, emptying it, inside one lock. It then
 * sends that copy in a single request. If the request fails to start, fails in transport or gets a
 * non-2xx reply, keep puts the copied ids back at the front of the list, so they go out with the
 * next tap. For example, if [3] fails and the next tap is 5, the next body is {"ids": [3, 5]}.
 */
package com.calbeza.forum.util;

import com.calbeza.forum.apiservice.HomeService;
import com.miterix.retrofitutils.RetrofitUtils;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Counts taps on the home entrances (the count-down and text entrance modules): each tap is sent to
 * the server (HomeService#uploadEntranceClick, body {"ids": [id]}); a tap whose send fails is kept
 * and goes along with the next one.
 */
public class StatisticsUtils {

    private static final StatisticsUtils INSTANCE = new StatisticsUtils();

    /**
     * The lock guarding every read and write of the waiting ids; addItem, keep and getPending all
     * synchronize on this list.
     */
    private final List<Integer> pending = new ArrayList<>();

    public static StatisticsUtils getInstance() {
        return INSTANCE;
    }

    public void addItem(int id) {
        final List<Integer> ids;
        synchronized (pending) {
            pending.add(id);
            // The copy is taken and the list cleared together, so ids added meanwhile by another
            // thread are neither sent twice nor lost.
            ids = new ArrayList<>(pending);
            pending.clear();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("ids", ids);
        try {
            RetrofitUtils.getInstance().creatBaseApi(HomeService.class).uploadEntranceClick(params)
                    .enqueue(new Callback<BaseEntity<Void>>() {
                        @Override
                        public void onResponse(Call<BaseEntity<Void>> call, Response<BaseEntity<Void>> response) {
                            // Only the HTTP status is checked; a 2xx reply counts as delivered
                            // whatever the body says.
                            if (!response.isSuccessful()) {
                                keep(ids);
                            }
                        }

                        @Override
                        public void onFailure(Call<BaseEntity<Void>> call, Throwable t) {
                            keep(ids);
                        }
                    });
        } catch (Exception e) {
            keep(ids);
        }
    }

    private void keep(List<Integer> ids) {
        synchronized (pending) {
            // Failed ids go back at index 0, ahead of any that arrived while the request was in
            // flight, so they keep their original order.
            pending.addAll(0, ids);
        }
    }

    /** Taps not yet delivered. */
    List<Integer> getPending() {
        synchronized (pending) {
            // A copy is returned, so callers can read it without holding the lock.
            return new ArrayList<>(pending);
        }
    }
}
