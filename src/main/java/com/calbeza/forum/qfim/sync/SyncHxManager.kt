/*
 * Copies chat messages from every ".db" file under the app's files directory into the app's own
 * message store, on an IO coroutine bounded by a 20-second timeout. syncHxDB walks the directory,
 * and for each file execSync reads the group conversation ids and up to 10000 newest messages,
 * then closes the file. If groups were found, it fetches an id mapping into GroupIdsManager.
 * convert then points ImDB at that file's imId, saves the converted messages and stores the newest
 * message time in MMKV. Afterwards invokeSuccess switches back to the logged-in account and
 * reports to the listener on the main thread.
 */
package com.calbeza.forum.qfim.sync

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import com.alibaba.fastjson.JSONObject
import com.calbeza.forum.qfim.entity.EmSyncMessage
import com.calbeza.forum.util.AndroidLogSaveManager
import com.calbeza.forum.util.crash.CrashManager
import com.calbeza.forum.wedgit.Custom2btnDialog
import com.quadalio.qfim.core.ImConversationManager
import com.quadalio.qfim.db.ImDB
import com.tencent.mmkv.MMKV
import com.miterix.dbhelper.DbUtil
import com.miterix.dbhelper.model.im.QfMessage
import com.miterix.dbhelper.utils.UserDataUtils
import com.miterix.retrofitutils.RetrofitUtils
import com.miterix.utilslibrary.ApplicationUtils
import com.miterix.utilslibrary.LogUtils
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.withTimeout

object SyncHxManager {
    const val Tag = "sync_manager"

    /**
     * Only ever appended to, so it keeps the steps of every sync run in the process; its whole
     * text is what gets written out when the user chooses to upload logs.
     */
    var stepString = StringBuilder()

    /**
     * The listener gets true after a normal run. Any exception, including the timeout
     * cancellation, shows a dialog instead: "放弃同步" reports true, while "上传日志" writes the step log,
     * uploads errors and reports false.
     */
    fun syncHxDB(context: Context, listener: SyncMessageListener) {
        buildStepString("开始同步")
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            try {
                // The 20000 ms limit covers all database files together, not each file separately.
                withTimeout(20000) {
                    // Runs on an interruptible thread so that the timeout can interrupt blocking calls.
                    runInterruptible {
                    //从数据库中读取message相关字段
                    val file = File("${context.filesDir}/easemobDB/")
                    if (file.exists()) {
                        buildStepString("环信数据库存在")
                        val dbList = file.listFiles()
                        for (item in dbList) {
                            val itemName = item.name
                            if (itemName.endsWith(".db")){
                                val itemPath = item.path
                                // The file name minus ".db" becomes the account id, for example
                                // "user1.db" gives imId "user1".
                                val imId = itemName.replace(".db", "")
                                buildStepString("开始同步数据库：path-->$itemPath name-->$itemName imId-->$imId")
                                LogUtils.d(Tag, "path-->$itemPath name-->$itemName imId-->$imId")
                                LogUtils.d(Tag, "$itemName 开始同步")
                                execSync(itemPath, imId)
                                LogUtils.d(Tag, "$itemName 同步结束")
                            }
                        }
                    }
                    }
                    // Reached only after every file was processed without throwing; it also
                    // reports true when the directory does not exist.
                    invokeSuccess(listener, true)
                }
            } catch (e: Exception) {
                Log.d("sync", "执行超时了")
                // The dialog must be built on the main thread, so a separate Main coroutine is
                // started from the IO catch block.
                CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
                    //提示用户同步超时，用户可以选择放弃同步或上传日志
                    val tempDialog = Custom2btnDialog(ApplicationUtils.getTopActivity())
                    tempDialog.showInfo("同步消息超时", "放弃同步", "上传日志")
                    tempDialog.okButton.setOnClickListener {
                        invokeSuccess(listener, true)
                        tempDialog.dismiss()
                    }
                    tempDialog.cancelButton.setOnClickListener {
                        //用户选择上传日志，则上传日志
                        AndroidLogSaveManager.getInstance().writeLogToTextFile(stepString.toString())
                        CrashManager.getInstance().uploadError()

                        invokeSuccess(listener, false)
                        tempDialog.dismiss()
                    }
                }
            }
        }
    }

    private fun buildStepString(step: String) {
        stepString.append("\n").append("同步聊天执行步骤--------->").append(step)
    }

    private fun invokeSuccess(listener: SyncMessageListener, isSuccess: Boolean) {
        // convert leaves ImDB on the last synced file's imId, so when someone is logged in the
        // helpers are reset and the database is switched back to that account.
        if (UserDataUtils.getInstance().isLogin){
            //同步结束，如果当前已登录，数据库设置为当前登录账号
            DbUtil.resetQfConversationHelper()
            DbUtil.resetQfMessageHelper()
            ImDB.setImId(UserDataUtils.getInstance().easeAccount)
            LogUtils.d(Tag, "同步结束，如果当前已登录，数据库设置为当前登录账号")
        }
        // Posting to Main means onComplete always runs on the UI thread, whether this is called
        // from the IO coroutine or from a dialog click.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.Main) {
            listener.onComplete(isSuccess)
        }
    }

    /**
     * Reads everything first and closes the source database before the network request, so the
     * file is not held open while waiting on the server.
     */
    private fun execSync(dbPath: String, imId: String) {

        //从数据库中读取Message相关字段
        val hxdb = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        //查询所有群组
        val conversationList = getAllGroupConversation(hxdb)
        buildStepString("读取所有群组完成")

        LogUtils.d("conversationList:$conversationList")

        //查询整个数据库中的所有聊天记录
        val syncMessageList = loadAllMessage(hxdb)
        buildStepString("读取所有消息完成")

        LogUtils.d("sync message:$syncMessageList")

        //关闭数据库
        hxdb.close()
        buildStepString("关闭数据库")

        //如果存在群组，调用接口查询映射关系后，进行转换
        if (conversationList.isNotEmpty()){
            buildStepString("存在群组，开始请求群组对照表")
            // execute() blocks this IO thread; because it runs inside runInterruptible, the
            // timeout can interrupt it.
            val result = RetrofitUtils.getInstance().creatBaseApi(SyncHxService::class.java)
                .getImGroupIds(conversationList.toTypedArray()).execute()
            //构建环信id与新的imId的映射map
            val build = result.body()?.data?.list?.associateBy({
                it.eid
            },{
                it.im_group_id
            })
            GroupIdsManager.groupIdsMap = build

            buildStepString("存在群组情况下，开始转换消息")
            convert(syncMessageList, imId)
            buildStepString("存在群组情况下，转换消息完成")
        }else{
            buildStepString("不存在群组，开始转换消息")
            convert(syncMessageList, imId)
            buildStepString("不存在群组，转换消息完成")
        }

    }

    /**
     * The helpers are reset and ImDB is switched to imId before saving, so the messages land in
     * that account's store rather than the current one.
     */
    fun convert(messageList: ArrayList<EmSyncMessage>, imId: String) {
        DbUtil.resetQfConversationHelper()
        DbUtil.resetQfMessageHelper()
        ImDB.setImId(imId)
        //构建新的数据表
        val qfList = arrayListOf<QfMessage>()
        // Tracks the largest msgTime, for example times 100, 300 and 200 store 300 under
        // "sync_message_start_time_" plus imId; an empty list stores 0.
        var startTime = 0L
        messageList.forEach {
            if (it.msgTime > startTime) {
                startTime = it.msgTime
            }
            // Messages for which ConverterFactory returns null are dropped and not saved.
            val msg = ConverterFactory.convert(it)
            msg?.let { data ->
                qfList.add(data)
            }
        }

        //保存到数据库
        ImConversationManager.saveMessageList(qfList)

        //存入新的时间戳
        MMKV.defaultMMKV()?.encode("sync_message_start_time_" + imId,startTime)
    }


    /**
     * 获取所有群组
     */
    private fun getAllGroupConversation(hxDatabase: SQLiteDatabase): List<String> {
        // Any conversation row whose type column is not 0 counts as a group, and its id is
        // collected for the mapping request.
        val list = mutableListOf<String>()
        val cursor = hxDatabase.rawQuery("select * from conversation", null)
        while (cursor.moveToNext()) {
            //查询全部群会话
            val type = getColumnIntData(cursor, "type")
            if (type != 0) {
                list.add(cursor.getString(cursor.getColumnIndex("id")))
            }
        }
        cursor.close()

        return list
    }

    /**
     * 加载所有消息
     */
    private fun loadAllMessage(hxDatabase: SQLiteDatabase): ArrayList<EmSyncMessage> {
        // The query takes only the 10000 rows with the highest msgtime, so older messages are not
        // synced.
        val allMessage = arrayListOf<EmSyncMessage>()
        //读取message表的相关信息
        val cursor = hxDatabase.rawQuery(
            "SELECT * FROM message  ORDER By  msgtime DESC LIMIT 10000",
            null
        )
        //游标迭代
        while (cursor.moveToNext()) {
            //读取响应的列名的索引，并且进行解析成响应的类型
            val msgid = getColumnStringData(cursor, "msgid")
            val msgTime = getColumnLongData(cursor, "msgtime")
            val msgDirection = getColumnIntData(cursor, "msgdirection")
            val conversation = getColumnStringData(cursor, "conversation")
            val isread = getColumnIntData(cursor, "isread")
            val status = getColumnIntData(cursor, "status")
            // The msgbody column holds JSON whose from and to fields, first bodies element and ext
            // array make up each message.
            val msgbody = JSONObject.parseObject(getColumnStringData(cursor, "msgbody"))
            val from = msgbody.getString("from")
            val to = msgbody.getString("to")
            // Only the first body is kept; an empty bodies array throws here, which ends the whole
            // sync in syncHxDB's catch branch.
            val json_body = msgbody.getJSONArray("bodies")[0] as JSONObject
            val ext_list = msgbody.getJSONArray("ext").toJavaList(
                JSONObject::class.java
            )
            // The ext array of objects is merged into one object, later keys overwriting earlier
            // ones: [{"a":1},{"a":2,"b":3}] gives {"a":2,"b":3}.
            val ext = JSONObject()
            ext_list.forEach {
                ext.putAll(it)
            }
            val msgType = getColumnIntData(cursor, "msgtype")
            val bodyType = json_body.getString("type")
            //添加到list中
            allMessage.add(EmSyncMessage(msgid, msgTime, msgDirection, conversation, isread, status, from, to,
                json_body, bodyType, ext,msgType))
        }
        cursor.close()
        return allMessage
    }

    /**
     * These helpers look up the column index by name on every call, so each row repeats the
     * lookups.
     */
    private fun getColumnStringData(cursor: Cursor, columnName: String): String {
        return cursor.getString(cursor.getColumnIndex(columnName))
    }

    private fun getColumnLongData(cursor: Cursor, columnName: String): Long {
        return cursor.getLong(cursor.getColumnIndex(columnName))
    }

    private fun getColumnIntData(cursor: Cursor, columnName: String): Int {
        return cursor.getInt(cursor.getColumnIndex(columnName))
    }


    /**
     * Fills a fixed file in the same directory with generated message rows on GlobalScope, outside
     * the sync timeout.
     */
    fun addTestData(context: Context) {
        GlobalScope.launch(Dispatchers.IO) {
            val hxdb = SQLiteDatabase.openDatabase(
                "${context.filesDir}/easemobDB/127.db",
                null,
                SQLiteDatabase.NO_LOCALIZED_COLLATORS
            );

            LogUtils.d(Tag,"开始插入测试数据")
            // The range 0..10000 is inclusive, so 10001 rows are inserted, one more than
            // loadAllMessage reads; msgid and msgtime come from the current millisecond, so
            // several rows can share a value.
            for (i in 0..10000) {
                hxdb.execSQL(
                    "INSERT INTO \"main\".\"message\" " +
                            "(\"msgid\", \"msgtime\", \"msgdirection\", \"conversation\", \"isread\", \"isacked\", \"isneedgroupack\", \"isdelivered\", \"islistened\", \"status\", \"msgbody\", \"msgtype\", \"bodytype\", \"servertime\") " +
                            "VALUES ('${System.currentTimeMillis()}', '${System.currentTimeMillis()}', '0', '121708993380353', '1', '0', '0', '0', '0', '2', '{\"from\":\"127\",\"to\":\"121708993380353\",\"bodies\":[{\"type\":\"txt\",\"msg\":\"测试数据插入\"}],\"ext\":[{\"em_apns_ext\":\"{\\\"em_push_content\\\":\\\"千聊专用测试群\\\\n测试用户1111:考虑考虑\\\",\\\"extern\\\":\\\"1\\\",\\\"em_huawei_push_badge_class\\\":\\\"com.calbeza.forum.activity.StartActivity\\\"}\",\"IsJsonString\":true},{\"em_ignore_notification\":false},{\"fheadimg\":\"https://img.example/front2_0_FlXuU37uElcZKxVsRGMcAW-iiHhC.1625188285.jpg?imageslim|imageView2/1/w/100/h/100\"},{\"from\":\"测试用户1111\"},{\"fromid\":\"127\"},{\"groupimage\":\"https://img.example/group/cover/2.png\"},{\"groupname\":\"千聊专用测试群\"}]}', '1', '0', '1630049858627');"
                )
            }
            LogUtils.d(Tag,"插入测试数据结束")

            hxdb.close()
        }
    }
}
