/*
 * Shows a search entry row: a header configured from the entity and a hint text. A tap on the root
 * frame opens a search target chosen by search_mode. Mode 3 hands search_url to Utils.jumpIntent,
 * mode 2 opens PowerfulSearchActivity, and any other value opens ForumSearchActivity. Only one row
 * is reported.
 */
package com.calbeza.forum.activity.infoflowmodule

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.calbeza.forum.R
import com.calbeza.forum.activity.Forum.ForumSearchActivity
import com.calbeza.forum.activity.infoflowmodule.commonview.ModuleTopView.ModuleTopConfig
import com.calbeza.forum.base.module.QfModuleAdapter
import com.calbeza.forum.entity.infoflowmodule.InfoFlowNewSearchEntity
import com.calbeza.forum.powerfusearch.activity.PowerfulSearchActivity
import com.calbeza.forum.util.Utils

class InfoFlowNewSearchAdapter(val mContext: Context, val mEntity: InfoFlowNewSearchEntity) :
    QfModuleAdapter<InfoFlowNewSearchEntity, InfoFlowNewSearchHolder>() {
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoFlowNewSearchHolder {
        return InfoFlowNewSearchHolder(
            LayoutInflater.from(mContext).inflate(
                R.layout.layout_search_module,
                parent,
                false
            )
        )
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun getBindData(): InfoFlowNewSearchEntity? {
        return mEntity
    }

    override fun onQfBindViewHolder(holder: InfoFlowNewSearchHolder, position: Int, offsetTotal: Int) {
        holder.topView.setConfig(
            ModuleTopConfig.Builder()
                .title(mEntity.title)
                .show_title(mEntity.show_title)
                .desc_status(mEntity.desc_status)
                .desc_content(mEntity.desc_content)
                .desc_direct(mEntity.direct)
                .build()
        )
        // A null tips value is replaced with an empty string before it is shown.
        holder.tvText.setText(mEntity.tips ?: "")
        // A new listener is set on each bind, replacing the previous one. It reads mEntity when
        // tapped, not at bind time.
        holder.flRoot.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent()
                when (mEntity.search_mode) {
                    // Mode 3 returns early, so the empty Intent is never started.
                    3 -> {
                        Utils.jumpIntent(mContext, mEntity.search_url, false)
                        return
                    }
                    2 -> intent.setClass(mContext, PowerfulSearchActivity::class.java)
                    else -> intent.setClass(mContext, ForumSearchActivity::class.java)
                }
                // Only mode 2 and the default branch reach here, with the target class set and no
                // extras.
                mContext.startActivity(intent)
            }

        })
    }
}
