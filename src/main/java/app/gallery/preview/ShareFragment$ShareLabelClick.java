/*
 * Kotlin function object of arity one that ShareFragment binds to the tv_share label. invoke casts
 * its argument to View, runs the empty onClick and returns Unit, and ShareFragment passes the
 * single shared INSTANCE.
 */
package app.gallery.preview;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Consumes the click without doing anything.
public final class ShareFragment$ShareLabelClick extends Lambda implements Function1 {
   public static final ShareFragment$ShareLabelClick INSTANCE = new ShareFragment$ShareLabelClick();

   public ShareFragment$ShareLabelClick() {
      super(1);
   }

   public final void onClick(View it) {
   }

   @Override
   public Object invoke(Object p1) {
      this.onClick((View)p1);
      return Unit.INSTANCE;
   }
}
