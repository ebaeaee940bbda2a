/*
 * Order list view that can also switch a loading indicator on and off.
 */
package app.vip.view;

public interface NotesView extends OrderListListener {
    void setLoading(boolean loading);
}
