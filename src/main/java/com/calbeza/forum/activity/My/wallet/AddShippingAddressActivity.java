/*
 * Lets the user create a new shipping address, or edit or delete an existing one, with the mode
 * chosen by a boolean intent extra. One shared address object collects the data: the region and
 * default flag are written into it as soon as they change, and the name, phone and detail text are
 * copied in only when save is pressed. The object is then sent through WalletService with
 * Retrofit, and a reused progress dialog stays up until the callback returns. A text watcher on
 * the four inputs enables or disables the save button and marks the form as changed, which makes
 * leaving the screen ask for confirmation. On success the activity sets result 101 for a save or
 * 106 for a delete and finishes; a successful edit also posts a refresh event on the application
 * bus.
 */
package com.calbeza.forum.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.calbeza.forum.MyApplication;
import com.calbeza.forum.R;
import com.calbeza.forum.apiservice.WalletService;
import com.calbeza.forum.base.BaseActivity;
import com.calbeza.forum.base.retrofit.QfCallback;
import com.calbeza.forum.entity.wallet.MyShippingAddressEntity;
import com.calbeza.forum.event.PayAddressRefreshEvent;
import com.calbeza.forum.wedgit.Custom2btnDialog;
import com.calbeza.forum.wedgit.dialog.BaseProgressDialogFactory;
import com.qianfanyun.base.entity.BaseEntity;
import com.miterix.retrofitutils.RetrofitUtils;

import retrofit2.Call;

public class AddShippingAddressActivity extends BaseActivity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView tv_title;
    private Button btn_save;
    private EditText et_name;
    private EditText et_phone;
    private TextView tv_area;
    private EditText et_detail;
    private LinearLayout ll_name;
    private LinearLayout ll_phone;
    private LinearLayout ll_area;
    private LinearLayout ll_default;
    private LinearLayout ll_delete;
    private ImageView iv_default;

    /**
     * In edit mode this comes from the intent; in add mode it is created empty. Its aid is what
     * lets edit and delete target an existing record.
     */
    private MyShippingAddressEntity.MyShippingAddressData addressData;//新增或编辑的地址对象
    /**
     * Read from the "type_address_edit" extra. It decides whether save calls editAddress or
     * insertAddress and whether the delete row is shown.
     */
    boolean type_edit;

    /**
     * Shared by the delete confirmation and the unsaved-exit prompt. Each use rebinds both buttons
     * before showing, so the handlers set by the last caller are the ones that run.
     */
    private Custom2btnDialog dialog;//删除确认及修改后返回用的dialog
    /**
     * Set by changeButtonStatus on any watched text change and never cleared. The back handlers
     * read it to decide whether to prompt.
     */
    private boolean isChanged;

    private ProgressDialog progressDialog;
    private InputMethodManager manager;

    /**
     * One instance is attached to the three edit texts and to tv_area, so any change to them
     * reruns the save-button check.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changeButtonStatus();
        }
    };

    @Override
    protected void init(Bundle savedInstanceState) {
        // Must come before initParam, because findViewById only finds views once the layout is
        // inflated.
        setContentView(R.layout.activity_add_shipping_address);
        setSlideBack();
        initParam();
        toolbar.setContentInsetsAbsolute(0,0);

        if (getIntent() != null) {
            type_edit = getIntent().getBooleanExtra("type_address_edit", false);//通过此变量判断是新增or编辑
        }

        // In edit mode save is left enabled and orange instead of starting disabled, because the
        // fields are filled from the passed object.
        if (type_edit) {
            tv_title.setText("收货地址");
            btn_save.setBackgroundResource(R.drawable.corner_orange);
            addressData = (MyShippingAddressEntity.MyShippingAddressData) getIntent().getSerializableExtra("data_address_edit");//获取要编辑的地址对象。
            if (addressData != null) {
                et_name.setText(addressData.getName());
                et_phone.setText(addressData.getMobile());
                // Joins province, city and area with single spaces, for example "A B C". Each
                // getter must return non-null, or concat throws a NullPointerException.
                tv_area.setText(addressData.getProvince().concat(" ").concat(addressData.getCity()).concat(" ").concat(addressData.getArea()));
                et_detail.setText(addressData.getDetail());
                // Only the chosen icon is set here; otherwise the image from the layout stays.
                if (addressData.getIs_default() == 1) {
                    iv_default.setImageResource(R.mipmap.icon_address_choose);
                }
                ll_delete.setVisibility(View.VISIBLE);//编辑才出现删除
            }

        } else {//新建地址
            btn_save.setBackgroundResource(R.drawable.corner_gray);
            btn_save.setEnabled(false);//新建时不可保存，等待四项都不为空再变为可点击状态
            // A fresh object with is_default 0, so the first tap on the default row switches it to
            // 1.
            addressData = new MyShippingAddressEntity.MyShippingAddressData();//新建地址先new一个对象，传递用
            addressData.setIs_default(0);//默认状态是0
        }
        // Listeners are attached last, so the setText calls above do not fire the watcher or set
        // isChanged.
        initEvent();
    }

    private void initParam() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        tv_title = (TextView) findViewById(R.id.tv_title);
        btn_save = (Button) findViewById(R.id.btn_save);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_detail = (EditText) findViewById(R.id.et_detail);
        tv_area = (TextView) findViewById(R.id.tv_area);
        ll_name = (LinearLayout) findViewById(R.id.ll_name);
        ll_phone = (LinearLayout) findViewById(R.id.ll_phone);
        ll_area = (LinearLayout) findViewById(R.id.ll_area);
        ll_default = (LinearLayout) findViewById(R.id.ll_default);
        ll_delete = (LinearLayout) findViewById(R.id.ll_delete);
        iv_default = (ImageView) findViewById(R.id.iv_default);


    }

    private void initEvent() {
        ll_area.setOnClickListener(this);
        ll_default.setOnClickListener(this);
        ll_delete.setOnClickListener(this);
        btn_save.setOnClickListener(this);

        et_name.addTextChangedListener(watcher);
        et_phone.addTextChangedListener(watcher);
        et_detail.addTextChangedListener(watcher);
        tv_area.addTextChangedListener(watcher);

        // These touch listeners hide the keyboard when the toolbar or the name and phone rows are
        // tapped.
        toolbar.setOnTouchListener(onTouchListener);
        ll_name.setOnTouchListener(onTouchListener);
        ll_phone.setOnTouchListener(onTouchListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save:
                // Text is copied into the object only here. The region was already stored by
                // onActivityResult, and the default flag by the ll_default branch.
                addressData.setName(et_name.getText().toString());
                addressData.setMobile(et_phone.getText().toString());
                addressData.setDetail(et_detail.getText().toString());//去保存前设置对象值，想用对象传递到接口
                if (type_edit) {
                    editAddress();
                } else {
                    insertAddress();
                }
                break;

            case R.id.ll_area:
                // Request code 100 is passed, but onActivityResult matches only on result code
                // 103.
                startActivityForResult(new Intent(mContext, AddressProvinceActivity.class), 100);//跳转到省级地址选择页面
                break;

            case R.id.ll_default:
                // Toggles between 0 and 1 and swaps the icon. It does not set isChanged, so
                // changing only the default flag does not trigger the exit prompt.
                if (addressData.getIs_default() == 0) {
                    addressData.setIs_default(1);//点击默认收获地址条目后状态改变
                    iv_default.setImageResource(R.mipmap.icon_address_choose);
                } else {
                    addressData.setIs_default(0);
                    iv_default.setImageResource(R.mipmap.icon_address_unchoose);
                }
                break;

            case R.id.ll_delete:
                //删除地址
                if(dialog == null){
                    dialog = new Custom2btnDialog(mContext);
                }
                dialog.showInfo(getString(R.string.address_delete_notes),"确定","取消");
                // Rebinds OK to dismiss and then delete, replacing any exit handler that
                // finishActivty left on the shared dialog.
                dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        deleteAddress();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                break;

        }
    }

    //新建地址
    private void insertAddress() {
        // Created lazily once and then reused by insertAddress, editAddress and deleteAddress.
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        // Here province comes before is_default, while editAddress passes is_default before
        // province. Each order has to match its WalletService method's parameters.
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class)
                .insertAddress(addressData.getName(),
                        addressData.getMobile(),
                        addressData.getProvince(),
                        addressData.getIs_default(),
                        addressData.getCity(),
                        addressData.getArea(),
                        addressData.getDetail()).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "新增成功", Toast.LENGTH_SHORT).show();
                // 101 tells the calling screen that an address was saved.
                setResult(101);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onAfter() {

            }
        });
    }

    //编辑地址
    private void editAddress() {

        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        // getAid identifies which stored address to update.
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).editAddress(addressData.getAid(),
                addressData.getName(),
                addressData.getMobile(),
                addressData.getIs_default(),
                addressData.getProvince(),
                addressData.getCity(),
                addressData.getArea(),
                addressData.getDetail()).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                // The event carries the same addressData instance that was just sent, with the
                // values copied from the form.
                PayAddressRefreshEvent payAddressRefreshEvent = new PayAddressRefreshEvent();//支付界面刷新
                payAddressRefreshEvent.setAddressData(addressData);
                MyApplication.getBus().post(payAddressRefreshEvent);
                Toast.makeText(mContext, "编辑成功", Toast.LENGTH_SHORT).show();
                setResult(101);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }

            }

            @Override
            public void onAfter() {

            }
        });


    }

    //删除地址
    private void deleteAddress() {

        // With aid 0 the method returns before any dialog or request, so the user sees no
        // feedback.
        int aid =addressData.getAid();
        if (aid==0){
            return;
        }
        if (progressDialog == null) {
            progressDialog = BaseProgressDialogFactory.getProgressDialog(mContext);
            progressDialog.setMessage("正在加载中");
        }
        progressDialog.show();
        RetrofitUtils.getInstance().creatBaseApi(WalletService.class).deteleAddress(aid).enqueue(new QfCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> data) {
                progressDialog.dismiss();
                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                // 106 tells the caller that a deletion happened, as opposed to the 101 used for
                // saves.
                setResult(106);
                finish();
            }

            @Override
            public void onOtherRet(BaseEntity<String> data, int code) {
                progressDialog.dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                if(progressDialog != null){
                    progressDialog.dismiss();
                }
                // Of the three requests, only a failed delete shows a network error toast.
                Toast.makeText(mContext, "网络错误，请稍后再试", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAfter() {

            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //接受省级选择后的回调
        if ((resultCode == 103) && (data != null)) {
            addressData.setProvince(data.getStringExtra("address_province_name"));//设置省名
            addressData.setCity(data.getStringExtra("address_city_name"));//设置市名
            addressData.setArea(data.getStringExtra("address_area_name"));//设置区名
            // setText on tv_area fires the watcher. That rechecks the save button and sets
            // isChanged, so changing the region also triggers the exit prompt.
            tv_area.setText(addressData.getProvince().concat(" ").concat(addressData.getCity()).concat(" ").concat(addressData.getArea()));//显示“省 市 区”三级名称

        }
    }

    //四项都不为空时保存按钮可点击
    private void changeButtonStatus() {
        // TextUtils.isEmpty treats null or zero length as empty. A value of only spaces counts as
        // filled, so a name of "  " still enables save.
        if (TextUtils.isEmpty(et_name.getText()) ||
                TextUtils.isEmpty(et_phone.getText()) ||
                TextUtils.isEmpty(et_detail.getText()) ||
                TextUtils.isEmpty(tv_area.getText())) {
            btn_save.setBackgroundResource(R.drawable.corner_gray);
            btn_save.setEnabled(false);
        } else {
            btn_save.setBackgroundResource(R.drawable.corner_orange);
            btn_save.setEnabled(true);
        }
        // Set on every watched change, even if the button state stays the same.
        isChanged = true;//输入内容有变动
    }

    //返回按钮
    public void finish(View view) {
        if (!isChanged) {
            finish();
        } else {
            finishActivty();
        }
    }
    //点击返回键时
    @Override
    public void onBackPressed() {
        if (!isChanged) {
            finish();
        } else {
            finishActivty();
        }
    }

    //改动内容后点击返回
    private void finishActivty() {
        // Reuses the dialog from the delete flow and overwrites its button handlers, so OK now
        // exits instead of deleting.
        if (dialog == null) {
            dialog = new Custom2btnDialog(mContext);
        }
        dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish is called before dismiss. The dismiss still runs, because finish does not
                // stop this handler.
                finish();
                dialog.dismiss();
            }
        });
        dialog.showInfo("内容已经修改，是否继续退出？", "确定", "取消");
    }

    //点击屏幕其它区域会隐藏键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is handled. The keyboard is hidden using the token of the focused
        // view's window, and both the focus and the token are checked for null first.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                if (manager == null) {
                    manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is still passed to the superclass, so hiding the keyboard does not consume the
        // touch.
        return super.onTouchEvent(event);
    }

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN){
                if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                    if (manager == null) {
                        manager = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
            // Returning false leaves the touch unconsumed, so the touched view still handles it
            // normally after the keyboard is hidden.
            return false;

        }
    };

    /**
     * Overridden with an empty body, so this activity applies no theme change here.
     */
    @Override
    protected void setAppTheme() {

    }
}
