/*
 * Two states only: GRANTED when every checked permission is held, DENIED otherwise.
 */
package platform.permission.state;

/** State of one permission or of a group of them. */
public enum PermissionStatus {
    GRANTED,
    DENIED
}
