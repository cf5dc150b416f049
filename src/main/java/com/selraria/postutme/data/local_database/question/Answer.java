/*
 * Pairs a question id with an option id, that option's text and an explanation, as a value with no
 * setters that can be passed between Android components through a Parcel. writeToParcel and
 * AnswerCreator form a matched pair: the creator reads two ints and two strings back in the order
 * they were written, so the two must change together. equals and hashCode compare all four fields
 * and allow null strings.
 */
package com.selraria.postutme.data.local_database.question;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Answer implements Parcelable {
    private int questionId;

    public final int getQuestionId() {
        return this.questionId;
    }

    private int optionId;

    public final int getOptionId() {
        return this.optionId;
    }

    private String optionText;

    public final String getOptionText() {
        return this.optionText;
    }

    private String explanation;

    public final String getExplanation() {
        return this.explanation;
    }

    public Answer(int questionId, int optionId, String optionText, String explanation) {
        super();
        this.questionId = questionId;
        this.optionId = optionId;
        this.optionText = optionText;
        this.explanation = explanation;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.questionId);
        parcel.writeInt(this.optionId);
        parcel.writeString(this.optionText);
        parcel.writeString(this.explanation);
    }

    public final static class AnswerCreator implements Parcelable.Creator {
       @Override
       public final Object createFromParcel(Parcel in) {
         // Java evaluates arguments left to right, so the two readInt calls fill questionId and
         // then optionId, matching writeToParcel.
         return new Answer(in.readInt(), in.readInt(), in.readString(), in.readString());
       }

       @Override
       public final Object[] newArray(int size) {
         return new Answer[size];
       }
    }

    /**
     * Android looks up this static field by name to rebuild instances from a Parcel; it is
     * assigned in the static block below.
     */
    public static final Parcelable.Creator CREATOR;

    static {
        AnswerCreator creator = new AnswerCreator();
        CREATOR = creator;
    }

    @Override
    public String toString() {
        return "Answer(questionId=" + this.questionId + ", optionId=" + this.optionId + ", optionText=" + this.optionText + ", explanation=" + this.explanation + ")";
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual multiply-by-31 pattern. For example, questionId 1,
        // optionId 2 and both strings null give 1*31+2 = 33, then (33*31+0)*31 = 31713, plus 0 =
        // 31713.
        int questionIdHash = Integer.hashCode(this.questionId);
        int result = questionIdHash * 31 + Integer.hashCode(this.optionId);
        String text = this.optionText;
        result = (result * 31 + (text != null ? text.hashCode() : 0)) * 31;
        text = this.explanation;
        return result + (text != null ? text.hashCode() : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
           if (o instanceof Answer) {
              Answer other = (Answer)o;
              // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, matching
              // the null handling in hashCode.
              if (this.questionId == other.questionId && this.optionId == other.optionId && Intrinsics.areEqual(this.optionText, other.optionText) && Intrinsics.areEqual(this.explanation, other.explanation)) {
                 return true;
              }
           }

           return false;
        } else {
           return true;
        }
    }
}
