/*
 * Seven on/off notification preferences, all true by default, that can be passed between
 * components as a Parcelable. writeToParcel packs them into one boolean array in a fixed order.
 * The Parcel constructor reads an array of the same length and assigns it back to the fields by
 * position.
 */
package gal.xunta.profesorado.activity.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Modelo para almacenar los estados de las notificaciones
 */
public class NotificationState implements Parcelable {

    /**
     * Every flag starts true, so a new instance means every notification kind is enabled.
     */
    private boolean mNotificationsActived = true;
    private boolean mMarcksNotificationActived = true;
    private boolean mAbsencesActived = true;
    private boolean mMisBehaviorsActived = true;
    private boolean mOtherNotificationsActived = true;
    private boolean mTransportActived = true;
    private boolean mTDownActived = true;

    public NotificationState() {
    }

    public NotificationState(Parcel in) {
        // The array length must match what writeToParcel wrote, because readBooleanArray rejects a
        // different length. Adding a flag means raising the length to eight and placing the new
        // value at the same index on both sides.
        boolean[] booleanArray = new boolean[7];
        in.readBooleanArray(booleanArray);
        // Indices 0 to 6 follow the element order of writeToParcel's array literal; a swap on
        // either side silently moves values between flags.
        mNotificationsActived = booleanArray[0];
        mMarcksNotificationActived = booleanArray[1];
        mAbsencesActived = booleanArray[2];
        mMisBehaviorsActived = booleanArray[3];
        mOtherNotificationsActived = booleanArray[4];
        mTransportActived = booleanArray[5];
        mTDownActived = booleanArray[6];
    }

    public static final Creator<NotificationState> CREATOR = new Creator<NotificationState>() {
        @Override
        public NotificationState[] newArray(int size) {
            return new NotificationState[size];
        }

        @Override
        public NotificationState createFromParcel(Parcel in) {
            return new NotificationState(in);
        }
    };


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The element order here defines the format that the Parcel constructor reads back.
        parcel.writeBooleanArray(new boolean[]{mNotificationsActived, mMarcksNotificationActived, mAbsencesActived, mMisBehaviorsActived, mOtherNotificationsActived, mTransportActived, mTDownActived});
    }

    /**
     * These accessors are plain field reads and writes that do not touch one another, so turning
     * off one flag leaves the other six unchanged.
     */
    public boolean ismTDownActived() {
        return mTDownActived;
    }

    public void setmTDownActived(boolean mTDownActived) {
        this.mTDownActived = mTDownActived;
    }

    public boolean ismTransportActived() {
        return mTransportActived;
    }

    public void setmTransportActived(boolean mTransportActived) {
        this.mTransportActived = mTransportActived;
    }

    public boolean isNotificationsActived() {
        return mNotificationsActived;
    }

    public void setNotificationsActived(boolean notificationsActived) {
        this.mNotificationsActived = notificationsActived;
    }

    public boolean isMarcksNotificationActived() {
        return mMarcksNotificationActived;
    }

    public void setMarcksNotificationActived(boolean marcksNotificationActived) {
        this.mMarcksNotificationActived = marcksNotificationActived;
    }

    public boolean isAbsencesActived() {
        return mAbsencesActived;
    }

    public void setAbsencesActived(boolean absencesActived) {
        this.mAbsencesActived = absencesActived;
    }

    public boolean isMisBehaviorsActived() {
        return mMisBehaviorsActived;
    }

    public void setMisBehaviorsActived(boolean misBehaviorsActived) {
        this.mMisBehaviorsActived = misBehaviorsActived;
    }

    public boolean isOtherNotificationsActived() {
        return mOtherNotificationsActived;
    }

    public void setOtherNotificationsActived(boolean otherNotificationsActived) {
        this.mOtherNotificationsActived = otherNotificationsActived;
    }
}
