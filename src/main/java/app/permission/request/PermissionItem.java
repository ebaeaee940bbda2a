/*
 * Describes one permission-dialog row: text and icon resources, granted and denied colours, a
 * required flag, and the platform permission strings it checks.
 */
package app.permission.request;

public class PermissionItem {

    public int titleRes;
    
    public int descriptionRes;
    
    public int grantedIconRes;
    public int grantedBgColor;
    public int grantedTitleColor;
    public int grantedDescColor;

    public int deniedIconRes;
    public int deniedBgColor;
    public int deniedTitleColor;
    public int deniedDescColor;
    
    public boolean required;

    public String[] permissions;
}
