/*
 * Lets the user enter or clear an article summary and returns the result through a callback.
 * navToActivity stores the callback, an edit flag and the existing summary in companion statics,
 * and then starts the screen. initView reads those statics to prefill the text and to show the
 * delete button. Complete returns the trimmed text when its length is valid, and delete returns an
 * empty string; both then close the screen.
 */
package com.calbeza.forum.newforum.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivitySummaryBinding
import com.calbeza.forum.newforum.callback.GetDataListener
import com.samluys.filtertab.util.KeyboardUtils
import com.miterix.utilslibrary.StringUtils

/**
 * 类描述：文章摘要
 */
class SummaryActivity :BaseActivity(){

    private val viewBinding :ActivitySummaryBinding by binding()

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initView() {
        //如果从编辑页面过来，则设置已有的摘要
        if (Instance.isEdit) {
            //设置控件内容
            viewBinding.etSummary.setText(Instance.summary)
        }
        // The delete button follows the stored summary rather than isEdit, so it is hidden
        // whenever no earlier summary was passed in.
        if (StringUtils.isEmpty(Instance.summary))
            viewBinding.deleteToupiao.visibility = View.GONE
        else
            viewBinding.deleteToupiao.visibility = View.VISIBLE
    }


    // 设置各个按钮对应的处理函数（用到回调接口）
    private fun initListeners() {
        //直接使用lambda表达式  取消按钮
        viewBinding.tvCancel.setOnClickListener { onBackPressed() }

        //lambda表达式 完成同理
        viewBinding.tvComplete.setOnClickListener {
            //去除editText部分前后空格
            val s  = viewBinding.etSummary.text.toString().trim()

            //输入文字在指定长度的情况
            if (s.isNotEmpty() && s.length < 16){
                // "abc" (3 chars) is rejected here; an empty entry passes and comes back as "",
                // the same as delete; 16 or more characters pass.
                val toast = Toast.makeText(mContext , "摘要不得少于16个字" , Toast.LENGTH_SHORT)
                //Toast位置配置
                toast.setGravity(Gravity.CENTER , 0 , 0)
                toast.show()///弹出Toast
                // This only leaves the click lambda, so the screen stays open for more editing.
                return@setOnClickListener
            }else {
                //收起键盘
                KeyboardUtils.hideSoftInput(this)
                //启动回调传参
                Instance.callBack?.getData(s)
                finish()
            }
        }

        //删除按钮点击
        viewBinding.deleteToupiao.setOnClickListener {
            //收起键盘
            KeyboardUtils.hideSoftInput(this)
            //启动回调传参 但为空串
            Instance.callBack?.getData("")
            finish()
        }
    }

    override fun setAppTheme() {
        //空白重写
    }

    companion object Instance{
        //回调接口
        var callBack :GetDataListener<String>? = null

        var isEdit :Boolean = false

        var summary :String =""

        /**
         * 由编辑页跳转过来
         *
         * @param context   上下文
         * @param isEdit    是否已经编辑过
         * @param summary   摘要
         * @param callback  回调
         */
        @JvmStatic
        fun navToActivity(context: Context, isEdit: Boolean, summary: String, callback: GetDataListener<String>?) {
            val intent = Intent(context, SummaryActivity::class.java)
            // The statics must be set before startActivity because initView reads them; they then
            // persist until the next navToActivity call overwrites them.
            callBack = callback
            this.isEdit = isEdit
            this.summary = summary
            context.startActivity(intent)
        }
    }
}
