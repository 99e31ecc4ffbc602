/*
 * Orders DocumentModel items by modifyTime, newest first; for example, 500 comes before 200, and
 * equal times compare as 0.
 */
package app.task;

import app.model.DocumentModel;

import java.util.Comparator;

public final class NewestFirstComparator<T> implements Comparator {
   public static final NewestFirstComparator INSTANCE = new NewestFirstComparator<>();

   public int compare(Object el1, Object el2) {
      DocumentModel first = (DocumentModel)el1;
      DocumentModel second = (DocumentModel)el2;

      long firstTime = first.modifyTime;
      long secondTime = second.modifyTime;
      // Comparing with < and == instead of subtracting keeps large long times from overflowing an
      // int result.
      return secondTime < firstTime ? -1 : (secondTime == firstTime ? 0 : 1);
   }
}
