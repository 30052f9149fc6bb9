// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): error codes.
package com.hyphenate;

public final class EMError {

    public static final int GENERAL_ERROR = 1;
    public static final int INVALID_PARAM = 101;
    public static final int USER_NOT_LOGIN = 201;
    /** The password (or the session's token) is wrong. */
    public static final int USER_AUTHENTICATION_FAILED = 202;
    /** No such account: it has to be registered first. */
    public static final int USER_NOT_FOUND = 204;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
    public static final int USER_REMOVED = 207;
    public static final int USER_KICKED_BY_CHANGE_PASSWORD = 216;
    public static final int USER_KICKED_BY_OTHER_DEVICE = 217;
    public static final int SERVER_NOT_REACHABLE = 300;
    public static final int SERVER_SERVICE_RESTRICTED = 305;
    public static final int CONNECTION_CONFLICT = 206;
    public static final int MESSAGE_SEND_FAILED = 500;
    public static final int FILE_NOT_FOUND = 401;
    public static final int GROUP_INVALID_ID = 600;

    private EMError() {
    }
}
