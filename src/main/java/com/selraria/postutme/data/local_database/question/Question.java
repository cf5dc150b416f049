/*
 * Holds a question's id, text, subject id, year tags and explanation as a Parcelable value with no
 * setters. writeToParcel alternates ints and strings (int, string, int, string, string), and
 * QuestionCreator must read them in that same sequence. A Parcel carries no field names, so a
 * mismatch would shift every later read. equals and hashCode cover all five fields and accept null
 * strings.
 */
package com.selraria.postutme.data.local_database.question;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Question implements Parcelable {
   private int qId;

   public final int getQId() {
      return this.qId;
   }

   private String question;

   public final String getQuestion() {
      return this.question;
   }

   private int subjectId;

   public final int getSubjectId() {
      return this.subjectId;
   }

   private String yearTags;

   public final String getYearTags() {
      return this.yearTags;
   }

   private String explanation;

   public final String getExplanation() {
      return this.explanation;
   }

   public Question(int qId, String question, int subjectId, String yearTags, String explanation) {
      super();
      this.qId = qId;
      this.question = question;
      this.subjectId = subjectId;
      this.yearTags = yearTags;
      this.explanation = explanation;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.qId);
      parcel.writeString(this.question);
      parcel.writeInt(this.subjectId);
      parcel.writeString(this.yearTags);
      parcel.writeString(this.explanation);
   }

   public final static class QuestionCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         // Arguments are evaluated left to right, so this read sequence mirrors the write order in
         // writeToParcel exactly.
         return new Question(in.readInt(), in.readString(), in.readInt(), in.readString(), in.readString());
      }

      @Override
      public final Object[] newArray(int size) {
         return new Question[size];
      }
   }

   public static final Parcelable.Creator CREATOR;

   static {
      CREATOR = new QuestionCreator();
   }

   @Override
   public String toString() {
      return "Question(qId=" + this.qId + ", question=" + this.question + ", subjectId=" + this.subjectId + ", yearTags=" + this.yearTags + ", explanation=" + this.explanation + ")";
   }

   @Override
   public int hashCode() {
      // Each field is folded in with a multiply by 31, and the trailing *31 on each step prepares
      // for the next field. With qId 1, subjectId 2 and all strings null: (1*31+0)*31 = 961, then
      // (961+2)*31 = 29853, then (29853+0)*31 = 925443, plus 0 = 925443.
      int result = Integer.hashCode(this.qId);
      String text = this.question;
      result = (result * 31 + (text != null ? text.hashCode() : 0)) * 31;
      result = (result + Integer.hashCode(this.subjectId)) * 31;
      text = this.yearTags;
      result = (result + (text != null ? text.hashCode() : 0)) * 31;
      text = this.explanation;
      return result + (text != null ? text.hashCode() : 0);
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Question) {
            Question other = (Question)o;
            // Compares the same five fields that hashCode uses, so equal questions produce equal
            // hashes.
            if (this.qId == other.qId && Intrinsics.areEqual(this.question, other.question) && this.subjectId == other.subjectId && Intrinsics.areEqual(this.yearTags, other.yearTags) && Intrinsics.areEqual(this.explanation, other.explanation)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }
}
