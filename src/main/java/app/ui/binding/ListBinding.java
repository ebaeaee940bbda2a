/*
 * Requires three children under fixed ids, a LinearLayout, a RecyclerView and one more view, and
 * keeps the first two. Lookups run in that order and stop at the first miss.
 */
package app.ui.binding;

import app.util.Strings;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListBinding {
   public final LinearLayout container;
   public final RecyclerView recyclerView;

   /**
    * Only the container and the list are stored as fields.
    */
   public ListBinding(ConstraintLayout rootLayout, LinearLayout containerView, RecyclerView listView, View extraView) {
      this.container = containerView;
      this.recyclerView = listView;
   }

   public static ListBinding bind(View view) {
      // id is reassigned before each lookup, so after a miss it still holds the failing id, and
      // the exception names that resource. For example, a missing RecyclerView reports the name of
      // 2131297010.
      int id = 2131296555;
      LinearLayout containerView = (LinearLayout)view.findViewById(id);
      if (containerView != null) {
         id = 2131297010;
         RecyclerView listView = (RecyclerView)view.findViewById(id);
         if (listView != null) {
            id = 2131297095;
            View extraView = view.findViewById(id);
            if (extraView != null) {
               // The root is cast to ConstraintLayout only here, after all three lookups succeed.
               return new ListBinding((ConstraintLayout)view, containerView, listView, extraView);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append(Strings.resolve(""));
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }
}
