/*
 * Stores the state of one red packet shown in chat: the packet id, status, messages, sender,
 * reward target, reading amounts and time limit. There are two constructors. The full one sets
 * everything except the two message ids, and the empty one is for filling fields with setters.
 * Most string getters replace null with an empty string, while getEmMessageId, getAmt and
 * getRead_amt return the raw value. isNeedRead and isReadAmtEmpty turn the stored needRead int and
 * read_amt string into booleans.
 */
package com.calbeza.forum.entity.chat;

import com.calbeza.forum.entity.packet.SendPacketEntity;

public class ChatRedPacketEntity {
    //恢复红包信息的字段
    private String userName;
    private String userAvatar;
    private int uid;
    private String msg; //消息内容
    private String failureMsg; //未领取红包关闭后显示消息
    private int status;
    private int pid;
    private String emMessageId;//环信消息ID
    private String eid;//环信消息ID(后台返回)
    private SendPacketEntity.RedPacketTargetType targetType;//红包奖励发放类型
    private int targetId;//红包奖励发放目标id
    private int needRead;//是否执行过 红包领取阅读,0为false,1为true
    private String read_amt;//阅读金额
    private String amt;//红包总金额
    private int read_time_max;//阅读时间

    /**
     * Leaves eid and emMessageId null; they must be set afterwards with their setters.
     */
    public ChatRedPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int targetId,int pid,int status,String msg, String failureMsg,
                               String userName, String userAvatar, int uid, int needRead, int read_time_max, String amt, String read_amt) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.pid = pid;
        this.status = status;
        this.msg = msg;
        this.failureMsg = failureMsg;
        this.userName = userName;
        this.userAvatar = userAvatar;
        this.uid = uid;
        this.needRead = needRead;
        this.read_time_max = read_time_max;
        this.amt = amt;
        this.read_amt = read_amt;
    }

    /**
     * Leaves every int at 0 and every reference null until setters fill them.
     */
    public ChatRedPacketEntity() {

    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg!=null?msg:"";
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getFailureMsg() {
        return failureMsg!=null?failureMsg:"";
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public String getUserName() {
        return userName!=null?userName:"";
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserAvatar() {
        return userAvatar!=null?userAvatar:"";
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getEmMessageId() {
        // Unlike getEid, this has no null fallback and returns null when unset.
        return emMessageId;
    }

    public void setEmMessageId(String emMessageId) {
        this.emMessageId = emMessageId;
    }

    public String getEid() {
        return eid!=null?eid:"";
    }

    public void setEid(String eid) {
        this.eid = eid;
    }

    public int getRead_time_max() {
        return read_time_max;
    }

    public void setRead_time_max(int read_time_max) {
        this.read_time_max = read_time_max;
    }

    public int getNeedRead() {
        return needRead;
    }

    public void setNeedRead(int needRead) {
        this.needRead = needRead;
    }

    public boolean isReadAmtEmpty(){
        //true is empty
        return read_amt == null || Double.parseDouble(read_amt) == 0;
    }

    public String getRead_amt() {
        return read_amt;
    }

    public void setRead_amt(String read_amt) {
        this.read_amt = read_amt;
    }

    public String getAmt() {
        // Returned raw and may be null; only read_amt gets a numeric check in this class.
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public boolean isNeedRead(){
        // Any positive value counts as true, so 2 reads the same as 1; zero and negative values
        // give false.
        return needRead > 0;
    }

}
