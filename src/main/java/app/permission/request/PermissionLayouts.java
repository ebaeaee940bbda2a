/*
 * Exposes the permission dialog's layout id under the name the permission code uses.
 */
package app.permission.request;

import com.ai.app.R;

/** R.layout ids of the permission screens, by the names the code uses. */
public final class PermissionLayouts {
    public static final int permission_item_dialog = R.layout.permission_item_dialog;
}
