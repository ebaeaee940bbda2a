/*
 * Shows a sign-in status row whose text and icon come from the session's current UserInfo, not
 * from the bound item.
 */
package app.ui.delegate;

import app.core.model.NullChecks;
import app.ui.adapter.ItemBinder;
import app.ui.adapter.ItemViewHolder;
import app.auth.session.SessionManager;
import app.auth.session.UserInfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StatusHolder extends ItemBinder<NullChecks> {
   @Override
   public void bind(NullChecks item, ItemViewHolder holder) {
      // Read at bind time, so a sign-in change shows only once the row is bound again.
      UserInfo userInfo = SessionManager.INSTANCE.getUserInfo();
      View itemView = holder.itemView;
      TextView statusView = (TextView)itemView.findViewById(2131297314);
      // Text and icon depend on whether a user is signed in
      String statusText;
      if (userInfo == null) {
         statusText = itemView.getContext().getString(2131820830);
      } else {
         statusText = itemView.getContext().getString(2131820829);
      }

      statusView.setText(statusText);
      ImageView iconView = (ImageView)itemView.findViewById(2131296725);
      byte visibility;
      // Signed out uses GONE, which drops the icon from the layout, whereas ToggleHolder's
      // INVISIBLE keeps its space.
      if (userInfo == null) {
         visibility = View.GONE;
      } else {
         visibility = View.VISIBLE;
      }

      iconView.setVisibility(visibility);
   }

   @Override
   public int getLayoutRes() {
      return 2131492941;
   }
}
