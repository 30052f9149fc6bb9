/*
 * Creates or edits a poll held in a ForumItemEntity and returns it to whoever opened the screen.
 * navToActivity must run first, since it fills the companion's static fields that initView reads
 * when the activity starts. initView binds the option list, the deadline picker and the vote type
 * dialog to that one entity. Each of these writes into the entity as the user works. onClick then
 * validates the entity and hands it to the stored callback, or hands null when the poll is
 * deleted.
 */
package com.calbeza.forum.newforum.activity

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.calbeza.forum.R
import com.calbeza.forum.base.BaseActivity
import com.calbeza.forum.databinding.ActivityAddVotingBinding
import com.calbeza.forum.newforum.adapter.VoteOptionAdapter
import com.calbeza.forum.newforum.callback.GetDataListener
import com.calbeza.forum.newforum.entity.ForumItemEntity
import com.calbeza.forum.newforum.entity.ItemSelectEntity
import com.calbeza.forum.newforum.widget.RewardDialog
import com.samluys.filtertab.util.KeyboardUtils
import com.miterix.utilslibrary.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * 发起投票
 */

class AddVotingActivity : BaseActivity(), View.OnClickListener {

    /**
     * Calls the generated static inflate method through reflection. The first read of viewBinding
     * (in initView) also runs initExtraViews and setContentView, so the layout is attached only
     * then.
     */
    private val viewBinding by lazy {
        val binding = ActivityAddVotingBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityAddVotingBinding
        initExtraViews()
        setContentView(binding.root)
        val activity: Any = this
        if (activity is ViewDataBinding) {
            activity.setLifecycleOwner(this)
        }
        binding
    }

    /**
     * Arguments pass through static fields, not Intent extras. They keep their values until the
     * next navToActivity call, so every new instance reads whatever was stored last.
     */
    companion object Instance {
        private var callBack: GetDataListener<ForumItemEntity>? = null
        private var isEdit = false
        private var isShowDelete = false
        private var forumItemEntity = ForumItemEntity()
        @JvmStatic
        fun navToActivity(context: Context, isEdit : Boolean, isShowDelete: Boolean, forumItemEntity: ForumItemEntity, dataListener : GetDataListener<ForumItemEntity>) {
            val intent = Intent(context, AddVotingActivity::class.java)
            callBack = dataListener
            // Only the reference is stored, so this activity's writes to end_at and max land on
            // the caller's own object.
            this.forumItemEntity = forumItemEntity
            this.isEdit = isEdit
            this.isShowDelete = isShowDelete
            context.startActivity(intent)
        }
    }

    private lateinit var voteOptionAdapter: VoteOptionAdapter
    private lateinit var pvTime: TimePickerView
    private lateinit var bottomdialog: RewardDialog

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListeners()
    }

    private fun initView() {
        // The delete button appears only when both flags are set; editing alone does not show it.
        if (isShowDelete && isEdit) {
            viewBinding.deleteToupiao.visibility = View.VISIBLE
        } else {
            viewBinding.deleteToupiao.visibility = View.GONE
        }

        viewBinding.rlvVoting.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        voteOptionAdapter = VoteOptionAdapter(mContext, forumItemEntity)
        voteOptionAdapter.setOptionListener(object : VoteOptionAdapter.OptionListener {
            override fun syncVotion(voteEntity: ForumItemEntity) {
            }
        })
        viewBinding.rlvVoting.adapter = voteOptionAdapter
        //时间选择器
        val selectedDate = Calendar.getInstance()//系统当前时间
        val endDate = Calendar.getInstance()
        // Calendar months are zero-based, so month 1 here is February; the picker's upper bound is
        // February 1 of that year.
        endDate.set(2099, 1, 1)
        //时间选择器
        val builder = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, v: View?) {//选中事件回调
                viewBinding.tvEndAt.text = SimpleDateFormat("yyyy-MM-dd HH:mm")
                        .format(date!!)
                // The picker yields milliseconds but end_at holds seconds; for example,
                // 1700000000000 ms is stored as 1700000000.
                forumItemEntity.end_at = date.time / 1000
            }
        })
                .setRangDate(selectedDate, endDate) //起始终止年月日设定
                .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
                .setType(booleanArrayOf(true, true, true, true, true, false))  //分别对应年月日时分秒
                .setLabel("年", "月", "日", "时", "分", "秒") //年月日时分秒单位
                .isCenterLabel(false)
        // A positive end_at means a deadline already exists. It is scaled back to milliseconds to
        // preset both the label and the picker's initial date; 0 leaves the layout's default
        // label.
        if (forumItemEntity.end_at > 0) {
            viewBinding.tvEndAt.text = SimpleDateFormat("yyyy-MM-dd HH:mm")
                    .format(forumItemEntity.end_at.times(1000))
            val selectedDates = Calendar.getInstance()
            selectedDates.time = Date(forumItemEntity.end_at.times(1000))
            builder.setDate(selectedDates)
        }
        pvTime = builder.build()

        // 投票类型选择弹窗
        bottomdialog = RewardDialog(mContext)
        bottomdialog.setCenterTitle("请选择投票类型")

        // Editing loads the existing options and shows their type. A new poll starts with two
        // option rows and max forced to 1, which shows as single choice.
        if (isEdit) {
            voteOptionAdapter.setData(forumItemEntity)
            viewBinding.tvMax.text = getVoteType(forumItemEntity)
        } else {
            voteOptionAdapter.setOptionCount(2)
        }

        if (!isEdit) {
            forumItemEntity.max = 1
            viewBinding.tvMax.text = getVoteType(forumItemEntity)
        }
    }

    private fun initListeners() {
        viewBinding.tvFinish.setOnClickListener(this)
        viewBinding.tvComplete.setOnClickListener(this)
        viewBinding.llAddOption.setOnClickListener(this)
        viewBinding.llExpirationDate.setOnClickListener(this)
        viewBinding.llVoteType.setOnClickListener(this)
        viewBinding.deleteToupiao.setOnClickListener(this)
        bottomdialog.setListener(object : RewardDialog.DialogClickListener {
            override fun onItemClick(data: ItemSelectEntity) {//点击事件相关
            }

            override fun onConfirmClick(data: List<ItemSelectEntity>) {//确定按钮相关
                // Only the first confirmed item is used, and its count becomes max; an empty
                // confirmation leaves max and the label unchanged.
                if (data.size != 0) {
                    forumItemEntity.max = data[0].count
                    viewBinding.tvMax.text = data[0].content
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_finish -> {
                finish()
            }
            // Checks run in order: at least two options, a title, no blank option, then a deadline
            // not in the past. The first failure shows a toast and stops, and the callback fires
            // only if all pass.
            R.id.tv_complete -> {
                if (forumItemEntity.options.size < 2) {
                    Toast.makeText(mContext, "选项不得低于两个", Toast.LENGTH_SHORT).show()
                    return
                }
                if (forumItemEntity.title.isNullOrEmpty()) {
                    Toast.makeText(mContext, "请输入投票主题", Toast.LENGTH_SHORT).show()
                    return
                }
                if (hasEmptyOption()) {
                    return
                }
                // end_at is in seconds, so it is scaled to milliseconds before comparing with the
                // current time; end_at 0 means no deadline and skips this check.
                if (forumItemEntity.end_at > 0 && forumItemEntity.end_at.times(1000) < Date().time) {
                    Toast.makeText(mContext, "请输入正确的时间", Toast.LENGTH_SHORT).show()
                    return
                }
                KeyboardUtils.hideSoftInput(this)
                callBack?.getData(forumItemEntity)
                finish()
            }
            R.id.ll_add_option -> {
                voteOptionAdapter.addVoteOption()
            }
            R.id.ll_expiration_date -> {
                KeyboardUtils.hideSoftInput(this)
                pvTime.show()
            }
            R.id.ll_vote_type -> {
                // The type list is rebuilt on each open, so it tracks the current option count and
                // max.
                bottomdialog.initData(getVoteTypes(forumItemEntity))
                if (!bottomdialog.isShowing) {
                    bottomdialog.show()
                }
            }
            R.id.delete_toupiao -> {
                KeyboardUtils.hideSoftInput(this)
                // Passing null tells the caller to remove the poll rather than save it.
                callBack?.getData(null)
                finish()
            }
        }
    }

    /**
     * 判断是否有空选项
     */
    private fun hasEmptyOption(): Boolean {
        // Reports only the first blank option, using a one-based number; a blank at index 2 shows
        // "选项3".
        if (forumItemEntity.options.size > 0) {
            val count: Int = forumItemEntity.options.size
            for (i in 0 until count) {
                if (StringUtils.isEmpty(forumItemEntity.options[i].content)) {
                    Toast.makeText(mContext, "选项${i + 1}内容为空，请完善", Toast.LENGTH_SHORT).show()
                    return true
                }
            }
        }
        return false
    }

    override fun onResume() {
        // Requests a media scan of the external storage root on every resume, before the base
        // class's onResume.
        MediaScannerConnection.scanFile(mContext,
                arrayOf(Environment.getExternalStorageDirectory().absolutePath), null, null)
        super.onResume()
    }

    override fun onDestroy() {
        // Closes any open picker or dialog so that none of their windows outlive the activity.
        if (pvTime.isShowing) {
            pvTime.dismiss()
        }
        if (bottomdialog.isShowing) {
            bottomdialog.dismiss()
        }
        super.onDestroy()
    }

    override fun setAppTheme() {
    }

    private fun getVoteType(forumItemEntity: ForumItemEntity): String {
        // max encodes the choice rule: 1 is single choice, 0 is unlimited multiple choice, and any
        // other n is multiple choice capped at n.
        return when (forumItemEntity.max) {
            1 -> {
                "单选"
            }
            0 -> {
                "多选（无限制）"
            }
            else -> {
                "多选（最多" + forumItemEntity.max + "项）"
            }
        }
    }

    /**
     * 获取投票类型
     */
    private fun getVoteTypes(forumItemEntity: ForumItemEntity): ArrayList<ItemSelectEntity> {
        // Builds one entry per option. The first entry is single (1), the second is unlimited (0),
        // and entry i ≥ 3 is capped at i − 1. With four options this gives single, unlimited, max
        // 2 and max 3; with no options the list is empty. The entry whose count equals the current
        // max is marked selected.
        val titles = ArrayList<ItemSelectEntity>()
        for (i in 1..forumItemEntity.options.size) { // 根据选项数目生成类型
            val objTemp = when (i) {
                1 -> {
                    ItemSelectEntity("单选", 1)
                }
                2 -> {
                    ItemSelectEntity("多选（无限制）", 0)
                }
                else -> {
                    ItemSelectEntity("多选（最多" + (i - 1) + "项）", i - 1)
                }
            }
            if (objTemp.count == forumItemEntity.max) {
                objTemp.isSelect = true
            }
            titles.add(objTemp)
        }
        return titles
    }

    /* 上下滑动超过50像素时收起软键盘 */
    var x1 = 0f
    var x2 = 0f
    var y1 = 0f
    var y2 = 0f
    /**
     * A vertical drag of more than 50 px in either direction between down and up hides a visible
     * soft keyboard. For example, y1 300 and y2 200 gives 100, which is more than 50. The event is
     * always passed on to super, so views still receive it.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        if (event != null) {
            if (event.action == MotionEvent.ACTION_DOWN) {
                x1 = event.x
                y1 = event.y
            }
            if (event.action == MotionEvent.ACTION_UP) {
                x2 = event.x
                y2 = event.y
                if (y1 - y2 > 50) {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this)
                    }
                } else if (y2 - y1 > 50) {
                    if (KeyboardUtils.isSoftInputVisible(this)) {
                        KeyboardUtils.hideSoftInput(this)
                    }
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }
}
