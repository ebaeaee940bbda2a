/*
 * Binds four required children of a ConstraintLayout root, looking them up by fixed id in this
 * order: a header view, a RecyclerView, a BarView and a ViewPager2. Only the recycler, bar and
 * pager are stored. Any missing child ends the lookups with a NullPointerException that names its
 * resource.
 */
package app.ui.binding;

import app.util.Strings;

import account.BarView;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerBinding {
   public final BarView bar;
   public final ViewPager2 pager;
   public final RecyclerView recycler;

   public PagerBinding(ConstraintLayout rootLayout, View headerView, RecyclerView recyclerView, BarView barView, ViewPager2 pagerView) {
      this.recycler = recyclerView;
      this.bar = barView;
      this.pager = pagerView;
   }

   public static PagerBinding bind(View view) {
      // Each lookup overwrites id, so the error path reports the first id not found. For example,
      // if the BarView is absent, the message names resource 2131296909.
      int id = 2131296392;
      View headerView = view.findViewById(id);
      if (headerView != null) {
         id = 2131296412;
         RecyclerView recyclerView = (RecyclerView)view.findViewById(id);
         if (recyclerView != null) {
            id = 2131296909;
            // The casts assume each id refers to a view of the expected type; a view of another
            // type throws ClassCastException.
            BarView barView = (BarView)view.findViewById(id);
            if (barView != null) {
               id = 2131297390;
               ViewPager2 pagerView = (ViewPager2)view.findViewById(id);
               if (pagerView != null) {
                  return new PagerBinding((ConstraintLayout)view, headerView, recyclerView, barView, pagerView);
               }
            }
         }
      }

      // The error message is a resolved prefix joined with the entry name of the id that failed.
      String resourceName = view.getResources().getResourceName(id);
      StringBuilder message = new StringBuilder();
      message.append(Strings.resolve(""));
      message.append(resourceName);
      throw new NullPointerException(message.toString());
   }
}
