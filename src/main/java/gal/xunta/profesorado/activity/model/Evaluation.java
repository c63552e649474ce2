/*
 * Parcelable holder for an evaluation's code, title and read flag, where only the read flag can
 * change after creation.
 */
package gal.xunta.profesorado.activity.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Evaluation implements Parcelable{

    private final long evaluationCode;
    private String title;

    private boolean read;

    public static final Creator<Evaluation> CREATOR = new Creator<Evaluation>() {
        @Override
        public Evaluation[] newArray(int size) {
            return new Evaluation[size];
        }

        @Override
        public Evaluation createFromParcel(Parcel in) {
            return new Evaluation(in);
        }
    };
    public Evaluation(long evaluationCode, String title, boolean read) {
        this.evaluationCode = evaluationCode;
        this.title = title;
        this.read = read;
    }

    public Evaluation (Parcel in) {
        // Reads in the same order writeToParcel writes (long, string, then a byte), so changing
        // one side means changing the other.
        evaluationCode = in.readLong();
        title = in.readString();
        read = in.readByte() != 0;
    }

    public long getEvaluationCode() {
        return evaluationCode;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns a boxed Boolean, which cannot be null here because it wraps the primitive field.
     */
    public Boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(evaluationCode);
        parcel.writeString(title);
        // The flag travels as a single byte: 1 for true and 0 for false.
        parcel.writeByte((byte) (read ? 1 : 0));
    }
}
