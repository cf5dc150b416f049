/*
 * Records one question as presented: its id, text, list of options, the id of the selected option
 * and the correct answer. Every field has a setter, so it is mutable. The no-argument constructor
 * goes through the mask constructor to fill in non-null defaults, so a fresh Session can be filled
 * in step by step. Parceling nests the other types: a count of options, then each Option's fields,
 * then the selected id, then the Answer's fields. SessionCreator reads these back through
 * Option.CREATOR and Answer.CREATOR in that same order.
 */
package com.selraria.postutme.data.local_database.question;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class Session implements Parcelable {
   private int questionId;

   public final int getQuestionId() {
      return this.questionId;
   }

   private String question;

   public final String getQuestion() {
      return this.question;
   }

   private List<Option> questionOptions;

   public final List<Option> getQuestionOptions() {
      return this.questionOptions;
   }

   private int selected_option_id;

   public final int getSelectedOptionId() {
      return this.selected_option_id;
   }

   private Answer correctAnswer;

   public final Answer getCorrectAnswer() {
      return this.correctAnswer;
   }

   public Session(int questionId, String question, List<Option> questionOptions, int selected_option_id, Answer correctAnswer) {

      super();
      this.questionId = questionId;
      this.question = question;
      // The list reference is stored as given, so later changes to the caller's list show through
      // getQuestionOptions.
      this.questionOptions = questionOptions;
      this.selected_option_id = selected_option_id;
      this.correctAnswer = correctAnswer;
   }

   // Each set bit in mask replaces the matching argument with its default value
   public Session(int questionId, String question, List questionOptions, int selectedOptionId, Answer correctAnswer, int mask, DefaultConstructorMarker marker) {
      // Mask 31 (binary 11111) sets all five bits, so every argument is replaced; mask 2 would
      // replace only question, with an empty string. A new list and a new Answer are created for
      // each call that needs them.
      this((mask & 1) != 0 ? 0 : questionId,
            (mask & 2) != 0 ? "" : question,
            (mask & 4) != 0 ? new ArrayList() : questionOptions,
            (mask & 8) != 0 ? 0 : selectedOptionId,
            (mask & 16) != 0 ? new Answer(0, 0, "", "") : correctAnswer);
   }

   public Session() {
      // With mask 31 the nulls and zeros passed here are never used, so the result holds an empty
      // ArrayList and an Answer of (0, 0, "", "") rather than nulls.
      this(0, (String)null, (List)null, 0, (Answer)null, 31, (DefaultConstructorMarker)null);
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.questionId);
      parcel.writeString(this.question);
      Collection<Option> options = this.questionOptions;
      // The count written first tells SessionCreator how many Option records follow.
      // questionOptions must be non-null here, and the same holds for correctAnswer below.
      parcel.writeInt(options.size());
      Iterator<Option> iterator = options.iterator();

      while(iterator.hasNext()) {
         Option option = iterator.next();
         // Each Option is written inline with no type marker, so the reader must call
         // Option.CREATOR directly.
         option.writeToParcel(parcel, 0);
      }

      parcel.writeInt(this.selected_option_id);
      this.correctAnswer.writeToParcel(parcel, 0);
   }

   public final static class SessionCreator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         int questionId = in.readInt();
         String question = in.readString();
         int optionCount = in.readInt();
         ArrayList<Option> options = new ArrayList<>(optionCount);

         // A count of 0 skips the loop, so no Option records are read.
         for(int index = 0; index != optionCount; ++index) {
            Object option = Option.CREATOR.createFromParcel(in);
            options.add((Option)option);
         }

         int selectedOptionId = in.readInt();
         // The Answer's fields follow selectedOptionId in the stream, matching the last step of
         // writeToParcel.
         Answer answer = (Answer) Answer.CREATOR.createFromParcel(in);
         return new Session(questionId, question, options, selectedOptionId, answer);
      }

      @Override
      public final Object[] newArray(int size) {
         return new Session[size];
      }
   }

   public static final Parcelable.Creator CREATOR;

   static {
      CREATOR = new SessionCreator();
   }

   @Override
   public String toString() {
      return "Session(questionId=" + this.questionId + ", question=" + this.question + ", questionOptions=" + this.questionOptions + ", selected_option_id=" + this.selected_option_id + ", correctAnswer=" + this.correctAnswer + ")";
   }

   @Override
   public int hashCode() {
      int result = Integer.hashCode(this.questionId);
      String text = this.question;
      result = (result * 31 + (text != null ? text.hashCode() : 0)) * 31;
      List<Option> options = this.questionOptions;
      // List hashCode and equals depend on the order of the options, so the same options in a
      // different order make an unequal Session.
      result = (result + (options != null ? options.hashCode() : 0)) * 31;
      result = (result + Integer.hashCode(this.selected_option_id)) * 31;
      Answer answer = this.correctAnswer;
      return result + (answer != null ? answer.hashCode() : 0);
   }

   @Override
   public boolean equals(Object o) {
      if (this != o) {
         if (o instanceof Session) {
            Session other = (Session)o;
            if (this.questionId == other.questionId && Intrinsics.areEqual(this.question, other.question) && Intrinsics.areEqual(this.questionOptions, other.questionOptions) && this.selected_option_id == other.selected_option_id && Intrinsics.areEqual(this.correctAnswer, other.correctAnswer)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public final void setQuestionId(int questionId) {
      this.questionId = questionId;
   }

   public final void setQuestion(String question) {
      this.question = question;
   }

   public final void setQuestionOptions(List<Option> questionOptions) {
      this.questionOptions = questionOptions;
   }

   public final void setSelectedOptionId(int selectedOptionId) {
      this.selected_option_id = selectedOptionId;
   }

   public final void setCorrectAnswer(Answer correctAnswer) {
      this.correctAnswer = correctAnswer;
   }
}
