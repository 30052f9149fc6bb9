/*
 * Gates a web page load behind a one-time, per-user confirmation dialog for configured domains.
 * confirmAndLoad searches the whiteConfirm list for the first domain that the URL contains and the
 * logged-in user has not yet accepted. It shows WhiteConfirmDialog for that domain, and on OK it
 * records the domain in an MMKV string set keyed by uid before running the load or reload
 * callback.
 */
package com.calbeza.forum.webviewlibrary

import com.calbeza.forum.entity.InitIndexEntity
import com.calbeza.forum.util.BaseSettingUtils
import com.calbeza.forum.wedgit.dialog.WhiteConfirmDialog
import com.tencent.mmkv.MMKV
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.utilslibrary.ApplicationUtils

class WebViewHelper {

    companion object {

        /**
         * Always returns true.
         */
        fun isCache() : Boolean {
            return true
        }

        /**
         * Runs exactly one of the two callbacks, chosen by reLoad. It runs either at once or after
         * the user presses OK; pressing cancel runs neither.
         */
        fun confirmAndLoad(reLoad: Boolean, url: String, loadBlock: () -> Unit, reloadBlock: () -> Unit){

            // Logged-out users never see the dialog, and the chosen callback runs immediately.
            if (!UserDataUtils.getInstance().isLogin){
                if (reLoad){
                    reloadBlock()
                }else{
                    loadBlock()
                }
                return
            }

            val whiteConfirms = BaseSettingUtils.getInstance().whiteConfirm
            var hasConfirmSet: MutableSet<String>? = MMKV.defaultMMKV().getStringSet("has_confirm_list_" + UserDataUtils.getInstance().uid, mutableSetOf())
            var needConfirm : InitIndexEntity.WhiteDomain.Confirm? = null

            // 找到第一个匹配当前url且用户尚未确认过的域名
            var i = 0
            while (i < whiteConfirms.size) {
                val confirm = whiteConfirms.get(i)
                // Matching is a plain substring test. With domains A then B, a URL containing
                // both, and A already accepted, B is selected. An empty or missing set means any
                // match needs confirmation.
                if (url.contains(confirm.domain) && (hasConfirmSet.isNullOrEmpty() || !hasConfirmSet!!.contains(confirm.domain))){
                    needConfirm = confirm
                    break
                }
                i++
            }

            if (needConfirm != null){
                val dialog = WhiteConfirmDialog(ApplicationUtils.getTopActivity()!!)
                dialog.setData(needConfirm.name, needConfirm.content)
                val finalNeedConfirm = needConfirm
                dialog.btnOk.setOnClickListener {
                    hasConfirmSet!!.add(finalNeedConfirm.domain)
                    // Writes the whole updated set back under the same per-user key, so later
                    // calls skip this domain.
                    MMKV.defaultMMKV().putStringSet("has_confirm_list_" + UserDataUtils.getInstance().uid, hasConfirmSet)
                    dialog.dismiss()
                    if (reLoad){
                        reloadBlock()
                    }else{
                        loadBlock()
                    }
                }
                dialog.btnCancel.setOnClickListener {
                    dialog.dismiss()
                }
                dialog.show()
            }else{
                if (reLoad){
                    reloadBlock()
                }else{
                    loadBlock()
                }
            }
        }

    }

}
