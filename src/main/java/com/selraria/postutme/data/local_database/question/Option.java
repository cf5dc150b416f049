/*
 * Holds an option's id, the id of the question it belongs to, and its text as a Parcelable value
 * with no setters. writeToParcel writes optionId, questionId and text in that order, and
 * OptionCreator reads them back in the same order. Session relies on this layout because it writes
 * options inline inside its own Parcel data. equals and hashCode cover all three fields and accept
 * null text.
 */
package com.selraria.postutme.data.local_database.question;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Option implements Parcelable {
   private int optionId;

   public final int getOptionId() {
      return this.optionId;
   }

   private int questionId;

   public final int getQuestionId() {
      return this.questionId;
   }

   private String optionText;

   public final String getOptionText() {
      return this.optionText;
   }

   public Option(int optionId, int questionId, String optionText) {

      this.optionId = optionId;
      this.questionId = questionId;
      this.optionText = optionText;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      // optionId is written before questionId here, the reverse of Answer's layout. The
      // constructor takes its arguments in this same order, so OptionCreator reads them back
      // correctly.
      parcel.writeInt(this.optionId);
      parcel.writeInt(this.questionId);
      parcel.writeString(this.optionText);
   }

   public final static class OptionCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         return new Option(in.readInt(), in.readInt(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new Option[size];
      }
   }

   public static final Parcelable.Creator CREATOR;

   static {
      CREATOR = new OptionCreator();
   }

   @Override
   public String toString() {
      return "Option(optionId=" + this.optionId + ", questionId=" + this.questionId + ", optionText=" + this.optionText + ")";
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.optionId);
      // Example: optionId 1, questionId 2 and null text give 1, then (1*31+2)*31 = 1023, plus 0 =
      // 1023.
      result = (result * 31 + Integer.hashCode(this.questionId)) * 31;
      String text = this.optionText;
      return result + (text != null ? text.hashCode() : 0);
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Option) {
            Option other = (Option)o;
            // Null-tolerant comparison over the same fields used in hashCode, so equal options
            // also hash alike.
            if (this.optionId == other.optionId && this.questionId == other.questionId && Intrinsics.areEqual(this.optionText, other.optionText)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
