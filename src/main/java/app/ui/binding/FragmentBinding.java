/*
 * Binds a ConstraintLayout root to the pager content it contains. bind looks up one child by a
 * fixed id and wraps it with PagerBinding, while inflate first inflates a fixed layout resource
 * and then calls bind. A missing child raises a NullPointerException naming its resource.
 */
package app.ui.binding;

import app.util.Strings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FragmentBinding {
   public final PagerBinding content;
   public final ConstraintLayout root;

   public FragmentBinding(ConstraintLayout rootLayout, PagerBinding contentBinding) {
      this.root = rootLayout;
      this.content = contentBinding;
   }

   /**
    * The view must itself be a ConstraintLayout, or the cast throws ClassCastException.
    * PagerBinding.bind throws in turn if any of its own children are missing.
    */
   public static FragmentBinding bind(View view) {
      int id = 2131296763;
      View contentView = view.findViewById(id);
      if (contentView != null) {
         PagerBinding contentBinding = PagerBinding.bind(contentView);
         return new FragmentBinding((ConstraintLayout)view, contentBinding);
      } else {
         // The message is a resolved prefix followed by the resource entry name of the missing id.
         String resourceName = view.getResources().getResourceName(id);
         StringBuilder message = new StringBuilder();
         message.append(Strings.resolve(""));
         message.append(resourceName);
         throw new NullPointerException(message.toString());
      }
   }

   public static FragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // The view is inflated unattached and added by hand. When attachToParent is true, parent
      // must be non-null, or addView throws NullPointerException.
      View view = inflater.inflate(2131493014, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }

   public ConstraintLayout getRoot() {
      return this.root;
   }
}
