/*
 * Binds a screen layout whose ConstraintLayout root holds four TextViews and a RecyclerView under
 * fixed ids, and can inflate that layout itself. bind checks title, subtitle, a third text view,
 * status and list in that order. It throws a NullPointerException naming the first missing
 * resource. inflate inflates without attaching, attaches by hand if asked, then binds.
 */
package app.ui.binding;

import app.util.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ScreenBinding {
   public final ConstraintLayout root;
   public final RecyclerView list;
   public final TextView status;
   public final TextView subtitle;
   public final TextView title;

   /**
    * textView must be present for bind to succeed but is not kept as a field; the root and the
    * other four views are.
    */
   public ScreenBinding(ConstraintLayout rootLayout, TextView titleView, TextView subtitleView, TextView textView, TextView statusView, RecyclerView listView) {
      this.root = rootLayout;
      this.title = titleView;
      this.subtitle = subtitleView;
      this.status = statusView;
      this.list = listView;
   }

   public static ScreenBinding bind(View view) {
      // id tracks the current lookup so the error path can name it. If the status view is missing,
      // the message uses the name of 2131297004.
      int id = 2131296436;
      TextView titleView = (TextView)view.findViewById(id);
      if (titleView != null) {
         id = 2131296558;
         TextView subtitleView = (TextView)view.findViewById(id);
         if (subtitleView != null) {
            id = 2131296688;
            TextView textView = (TextView)view.findViewById(id);
            if (textView != null) {
               id = 2131297004;
               TextView statusView = (TextView)view.findViewById(id);
               if (statusView != null) {
                  // This is the same id that ListBinding uses for its RecyclerView lookup.
                  id = 2131297010;
                  RecyclerView listView = (RecyclerView)view.findViewById(id);
                  if (listView != null) {
                     // The root cast happens only after all five lookups succeed.
                     return new ScreenBinding((ConstraintLayout)view, titleView, subtitleView, textView, statusView, listView);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append(Strings.resolve(""));
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }

   /**
    * With no parent, the view is inflated unattached and bound directly.
    */
   public static ScreenBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static ScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      View view = inflater.inflate(2131493015, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ConstraintLayout getRoot() {
      return this.root;
   }
}
