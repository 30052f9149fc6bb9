// Stand-in for the Easemob IM SDK (io.hyphenate:hyphenate-chat, whose core is native): any file. It can be handed
// to another screen in an Intent.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody implements Parcelable {

    public static final Creator<EMNormalFileMessageBody> CREATOR = new Creator<EMNormalFileMessageBody>() {
        @Override
        public EMNormalFileMessageBody createFromParcel(Parcel in) {
            EMNormalFileMessageBody body = new EMNormalFileMessageBody(null);
            body.fileName = in.readString();
            body.localUrl = in.readString();
            body.remoteUrl = in.readString();
            body.fileSize = in.readLong();
            return body;
        }

        @Override
        public EMNormalFileMessageBody[] newArray(int size) {
            return new EMNormalFileMessageBody[size];
        }
    };

    public EMNormalFileMessageBody(File file) {
        super(file);
    }

    public long getFileSize() {
        return fileSize;
    }

    @Override
    EMMessage.Type type() {
        return EMMessage.Type.FILE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(fileName);
        out.writeString(localUrl);
        out.writeString(remoteUrl);
        out.writeLong(fileSize);
    }
}
