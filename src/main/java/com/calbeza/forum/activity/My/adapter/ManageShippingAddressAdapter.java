/*
 * Shows the user's shipping addresses in a RecyclerView and lets each row be made the default,
 * edited or deleted. Each row shows name, phone, the joined address and a default icon. Edits open
 * AddShippingAddressActivity for a result. Set-default and delete go through WalletService, share
 * one lazily built progress dialog, and on success change the in-memory list, refresh it and call
 * the registered ClickAddressListener. The host fills the list through addData and can refresh
 * single fields through the payload bind, where each Bundle key names a changed field.
 */
package com.calbeza.forum.activity.My.adapter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbeza.forum.R;
import com.calbeza.forum.activity.My.wallet.AddShippingAddressActivity;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.wallet.MyShippingAddressEntity;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Description: 管理地址适配器
 */
public class ManageShippingAddressAdapter extends RecyclerView.Adapter {
    private static final String TAG = "ManageShippingAddressAdapter";

    /**
     * Must be an Activity, not a plain Context, because goToEdit calls startActivityForResult on
     * it.
     */
    Activity mContext;
    /**
     * Replaced by addData, emptied by cleanData, and changed in place by the delete and
     * set-default callbacks.
     */
    List<MyShippingAddressEntity.MyShippingAddressData> infos;
    private LayoutInflater layoutInflater;
    /**
     * Built on the first delete tap and reused for every later row; its button listeners are
     * rebound on each show, so OK acts on the row tapped last.
     */
    private Custom2btnDialog dialog;
    /**
     * Shared by the delete and set-default requests and built once with a loading message.
     */
    private ProgressDialog progressDialog;
    private ClickAddressListener mListener;

    /**
     * The list starts empty, so getItemCount is 0 until addData is called.
     */
    public ManageShippingAddressAdapter(Activity context) {
        mContext = context;
        infos = new ArrayList<>();
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return infos.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(layoutInflater.inflate(R.layout.item_manage_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyShippingAddressEntity.MyShippingAddressData data = infos.get(position);
            MyViewHolder viewHolder = (MyViewHolder) holder;
            viewHolder.tv_name.setText(data.getName());
            viewHolder.tv_phone.setText(data.getMobile());
            // The parts are joined with no separator: province "A", city "B", area "C" and detail
            // "D" give "ABCD"; a null part makes concat throw.
            viewHolder.tv_address_detail.setText(data.getProvince().concat(data.getCity()).concat(data.getArea()).concat(data.getDetail()));
            // Only 0 shows the unselected icon; any other value shows the selected one.
            if (data.getIs_default() == 0) {
                viewHolder.iv_default.setImageResource(R.mipmap.icon_address_unchoose);
            } else {
                viewHolder.iv_default.setImageResource(R.mipmap.icon_address_choose);
            }
            // Listeners are rebound on every bind because recycled holders move between positions
            // and must not keep an older row's data.
            onBindClickEvent(position, data, viewHolder);
        }
    }

    /**
     * The position and entity are captured when the row is bound, and the delete and default
     * requests later use that position.
     */
    private void onBindClickEvent(final int position, final MyShippingAddressEntity.MyShippingAddressData info, MyViewHolder holder) {
        holder.ll_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row that is already the default sends no request.
                if (info.getIs_default() == 0) {
                    setDefaultAddress(info.getAid(), position);
                }
            }
        });
        holder.ll_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToEdit(info);
            }
        });
        holder.ll_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToEdit(info);
            }
        });
        holder.ll_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog == null) {
                    dialog = new Custom2btnDialog(mContext);
                }
                // The dialog text comes from a string resource; the two buttons read "确定"
                // (confirm) and "取消" (cancel).
                dialog.showInfo(mContext.getString(R.string.address_delete_notes), "确定", "取消");
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the request starts, so only the progress
                        // dialog stays on screen.
                        dialog.dismiss();
                        deleteAddress(info.getAid(), position);
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    /**
     * Partial rebind. An empty payload list falls back to the full bind. Otherwise only the first
     * payload is read, as a Bundle whose keys say which views to refresh: a Bundle holding only
     * "mobile" resets just the phone text.
     */
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position, List payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            Bundle payload = (Bundle) payloads.get(0);
            if (holder instanceof MyViewHolder) {
                final MyShippingAddressEntity.MyShippingAddressData data = infos.get(position);
                MyViewHolder viewHolder = (MyViewHolder) holder;
                for (String key : payload.keySet()) {
                    switch (key) {
                        case "name":
                            viewHolder.tv_name.setText(data.getName());
                            break;
                        case "mobile":
                            viewHolder.tv_phone.setText(data.getMobile());
                            break;
                        // Any of the four address keys rebuilds the whole joined address line.
                        case "detail":
                        case "city":
                        case "area":
                        case "province":
                            viewHolder.tv_address_detail.setText(data.getProvince().concat(data.getCity()).concat(data.getArea()).concat(data.getDetail()));
                            break;
                        case "is_default":
                            if (data.getIs_default() == 0) {
                                viewHolder.iv_default.setImageResource(R.mipmap.icon_address_unchoose);
                            } else {
                                viewHolder.iv_default.setImageResource(R.mipmap.icon_address_choose);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Rebinding the listeners keeps them tied to this position and to the current
                // entity object.
                onBindClickEvent(position, data, viewHolder);
            }
        }
    }


    /**
     * Passes the row entity with the edit flag and uses request code 100, so the edited result
     * comes back through the host activity's onActivityResult.
     */
    private void goToEdit(MyShippingAddressEntity.MyShippingAddressData data) {
        Intent intent = new Intent(mContext, AddShippingAddressActivity.class);
        intent.putExtra("type_address_edit", true);
        intent.putExtra("data_address_edit", data);
        mContext.startActivityForResult(intent, 100);
    }


    /**
     * An id of 0 returns at once, with no dialog and no request.
     */
    private void deleteAddress(int address_id, final int position) {
        if (address_id == 0)
            return;
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).deteleAddress(address_id).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                // Removes the row by its bind-time position and then redraws the whole list.
                infos.remove(position);
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onClickDeteleAddressListener();
                }
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int i) {

            }

            @Override
            public void onAfter() {
                // The progress dialog is dismissed here, not in onSuc.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Package-private. Unlike deleteAddress it has no zero-id check, so every tap that reaches it
     * shows the dialog and sends the request.
     */
    void setDefaultAddress(int address_id, final int position) {
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).defultAddress(address_id).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> baseEntity) {
                progressDialog.dismiss();
                // 将之前的清除默认,设置新的为默认
                for (MyShippingAddressEntity.MyShippingAddressData data : infos) {
                    if (data.getIs_default() == 1) {
                        data.setIs_default(0);
                    }
                }
                infos.get(position).setIs_default(1);
                // Two rows change, so the whole list is redrawn instead of a single item.
                notifyDataSetChanged();
                if (mListener != null) {
                    mListener.onClickListener();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<String> baseEntity, int i) {
                // Other server returns close the dialog and show no message.
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int i) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAfter() {
            }
        });

    }


    /**
     * Replaces the current rows with the given list instead of appending to them.
     */
    public void addData(List<MyShippingAddressEntity.MyShippingAddressData> list) {
        infos.clear();
        infos.addAll(list);
        notifyDataSetChanged();
    }

    public void cleanData() {
        infos.clear();
        notifyDataSetChanged();
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address_detail;
        LinearLayout ll_default;
        LinearLayout ll_edit;
        LinearLayout ll_delete;
        LinearLayout ll_address;
        ImageView iv_default;

        MyViewHolder(View root) {
            super(root);
            tv_name = (TextView) root.findViewById(R.id.tv_name);
            tv_phone = (TextView) root.findViewById(R.id.tv_phone);
            tv_address_detail = (TextView) root.findViewById(R.id.tv_address_detail);
            ll_default = (LinearLayout) root.findViewById(R.id.ll_default);
            ll_edit = (LinearLayout) root.findViewById(R.id.ll_edit);
            ll_delete = (LinearLayout) root.findViewById(R.id.ll_delete);
            ll_address = (LinearLayout) root.findViewById(R.id.ll_address);
            iv_default = (ImageView) root.findViewById(R.id.iv_default);
        }
    }

    /**
     * Returns the live backing list, so any change the caller makes shows up only after a notify
     * call.
     */
    public List<MyShippingAddressEntity.MyShippingAddressData> getInfos() {
        if (infos == null) {
            infos = new ArrayList<>();
        }
        return infos;
    }

    /**
     * Swaps the backing list without notifying the view, so the caller must trigger a refresh.
     */
    public void setInfos(List<MyShippingAddressEntity.MyShippingAddressData> infos) {
        this.infos = infos;
    }

    /**
     * One listener receives both the delete and the set-default success callbacks.
     */
    public void setOnClickDeteleAddressListener(ClickAddressListener listener) {
        mListener = listener;
    }

    /**
     * onClickDeteleAddressListener runs after a delete succeeds; onClickListener runs after a
     * set-default succeeds.
     */
    public interface ClickAddressListener {
        void onClickDeteleAddressListener();

        void onClickListener();

    }
}
