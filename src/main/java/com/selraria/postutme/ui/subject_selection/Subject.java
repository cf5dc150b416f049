/*
 * Immutable value for one selectable subject, holding a drawable resource id, a name and an id,
 * and able to travel between screens as a Parcelable. writeToParcel and the creator must keep the
 * same field order (drawable id, name, then id), or the values read back land in the wrong fields.
 */
package com.selraria.postutme.ui.subject_selection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Subject implements Parcelable {
    private final int drawableResId;
    private final String name;
    private final int id;

    /**
     * Android looks up this static field by name to rebuild a subject from a parcel.
     */
    public static final Creator CREATOR = new SubjectCreator();

    @Override
    public int describeContents() {
        return 0;
    }

    public final int getDrawableResId() {
        return drawableResId;
    }

    public final String getName() {
        return  name;
    }

    public Subject(int subjectDrawableResourceId, String subjectName, int subjectId) {
        drawableResId = subjectDrawableResourceId;
        this.name = subjectName;
        id = subjectId;
    }

    public final int getId() {
        return id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(drawableResId);
        parcel.writeString(name);
        parcel.writeInt(id);
    }

    @Override
    public int hashCode() {
        // Mixes the three fields with a multiplier of 31 and treats a null name as 0. For example,
        // drawable 1, a null name and id 2 give (1*31+0)*31+2 = 963.
        return (((Integer.hashCode(drawableResId) * 31) + (name != null ? name.hashCode() : 0)) * 31) + Integer.hashCode(id);
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof Subject) {
            Subject subject = (Subject) obj;
            // Objects.equals lets two subjects with null names compare equal, which stays
            // consistent with the hash.
            if ((drawableResId == subject.drawableResId) && Objects.equals(name, subject.name) && (id == subject.id)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return "Subject(subjectDrawableResourceId=" + drawableResId + ", subjectName=" + name + ", subjectId=" + id + ")";
    }


        public static final class SubjectCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the three reads follow the order in which
            // writeToParcel wrote them.
            return new Subject(in.readInt(), in.readString(), in.readInt());
        }

        @Override
        public final Object[] newArray(int size) {
            return new Subject[size];
        }
    }
}
