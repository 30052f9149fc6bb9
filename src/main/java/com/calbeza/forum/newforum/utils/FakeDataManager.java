/*
 * Keeps, in one process-wide instance, the post being sent in either its new or old page-data
 * form, along with the entry code, send status and thread id. getStateText turns the send status
 * into a label. resetData clears the post and status before the next send.
 */
package com.calbeza.forum.newforum.utils;

import com.calbeza.forum.newforum.entity.OldPublishForumPageData;
import com.calbeza.forum.newforum.entity.PublishForumPageData;

public class FakeDataManager {

    private static FakeDataManager fakeDataManager = null;

    /**
     * Null until resetData first runs, which sets it to -1.
     */
    public Integer publishEnter;

    public PublishForumPageData fakeData;
    public OldPublishForumPageData oldPublishForumPageData;

    public int mSendStatus = 0;
    public int tid = 0;


    private FakeDataManager() {

    }

    /**
     * Status 0 gives the sending label, 1 an empty string, and any other value the failure label.
     */
    public String getStateText() {
        if(mSendStatus == 0) {
            return "发送中...";
        }

        if(mSendStatus == 1) {
            return "";
        }

        return "发送失败";
    }

    /**
     * Creates the instance lazily on the first call; later calls return the same object.
     */
    public static FakeDataManager getInstance() {
        if (null == fakeDataManager) {
            fakeDataManager = new FakeDataManager();
        }
        return fakeDataManager;
    }

    /**
     * Drops both data forms and returns to the sending status; tid is left unchanged.
     */
    public void resetData() {
        fakeData = null;
        oldPublishForumPageData = null;
        publishEnter = -1;
        mSendStatus = 0;
    }
}
