/*
 * A callback that reports a chosen item string and its position.
 */
package app.ui.dialog.listener;

public interface ItemSelectListener {
    void onItemSelected(String item,int position);
}
