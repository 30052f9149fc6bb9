/*
 * Base for info-flow module adapters inside a vlayout DelegateAdapter. Binding arrives through
 * onBindViewHolderWithOffset, which saves the offset and hands off to the subclass's
 * onQfBindViewHolder. On the first attach of any of its views, an adapter reports one exposure
 * event with its view type, pv id and saved offset, unless a subclass handles it in
 * extraDealWithPv. Helpers remove this module, or the pai modules of one user, from a module list.
 */
package com.calbeza.forum.base.module;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.calbeza.forum.activity.infoflowmodule.InfoFlowPaiAdapter;
import com.calbeza.forum.util.UmengAnalyticsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 信息流模块的基础Adapter
 */
public abstract class QfModuleAdapter<T, VH extends RecyclerView.ViewHolder> extends DelegateAdapter.Adapter<VH> {
    public boolean exposure = false; //模块是否曝光
    private int dividerType = 0;
    private int offsetTotal;

    public abstract void onQfBindViewHolder(@NonNull VH holder, int position, int offsetTotal);

    @Override
    protected void onBindViewHolderWithOffset(@NonNull VH holder, int position, int offsetTotal) {
        // Saved so the exposure report in onViewAttachedToWindow sends the offset from the latest
        // bind.
        this.offsetTotal = offsetTotal;
        onQfBindViewHolder(holder, position, offsetTotal);
    }

    /**
     * Left empty because binding goes through the offset variant above.
     */
    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        // exposure belongs to the adapter instance and is public, so the event fires once until
        // something resets the field to false.
        if (!exposure) {
            //友盟 module曝光次数
            if (!extraDealWithPv(holder, getBindData())) {
                UmengAnalyticsUtils.umengModulePv(getItemViewType(0), getModulePvId(), offsetTotal);
            }
            exposure = true;
        }
    }

    /**
     * 处理其他特殊的pv曝光逻辑，默认发送模块pv统计
     *
     * @param holder 当前的ViewHolder
     * @param data   绑定的数据
     * @return 如果return true，表示已经处理了pv，不再进行默认的pv统计
     * <p>
     * 子类需要额外处理则进行重写
     */
    public boolean extraDealWithPv(@NonNull VH holder, T data) {
        return false;
    }

    /**
     * 获取绑定数据
     */
    public abstract T getBindData();

    // 各模块获取各自的模块pv id
    public Object getModulePvId() {
        return 0;
    }

    //获取内容模块帖子类型
    public int getModuleType() {
        return getItemViewType(0);
    }

    public int getDividerType() {
        return dividerType;
    }

    public QfModuleAdapter<T, VH> setDividerType(int dividerType) {
        this.dividerType = dividerType;
        return this;
    }

    public int getOffsetTotal() {
        return offsetTotal;
    }

    /**
     * 删除当前模块数据
     */
    public void deleteThisAdapter(BaseQfDelegateAdapter qfDelegateAdapter, List<QfModuleAdapter> list, QfModuleAdapter adapter) {
        // A null list is ignored. Otherwise the shortened list is pushed back into the delegate
        // adapter and the whole adapter is refreshed.
        if (list != null) {
            list.remove(adapter);
            qfDelegateAdapter.setQfAdapters(list);
            qfDelegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 根据userId删除派模块数据，列表为空时返回null
     */
    public List<QfModuleAdapter> deleteWithUserId(List<QfModuleAdapter> datas, int userId) {
        if (datas == null || datas.size() == 0) {
            return null;
        }
        // Matches are collected first and removed with one removeAll, so the loop's indexes never
        // shift. Example: [pai of user 7, other, pai of user 7] with userId 7 becomes [other]. The
        // same list object is returned, and it is empty rather than null if every entry was
        // removed.
        List<InfoFlowPaiAdapter> paiAdapters = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) instanceof InfoFlowPaiAdapter) {
                InfoFlowPaiAdapter adapter = (InfoFlowPaiAdapter) datas.get(i);
                if (adapter.getEntity().getUser_id() == userId) {
                    paiAdapters.add(adapter);
                }
            }
        }
        datas.removeAll(paiAdapters);
        return datas;
    }
}
