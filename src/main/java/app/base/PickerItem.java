/*
 * Tab entry for FlycoTabLayout: label supplies the tab title, code the selected icon and position
 * the unselected icon.
 */
package app.base;

import com.flyco.tablayout.listener.CustomTabEntity;

public class PickerItem implements CustomTabEntity {
    public int code;
    public String label;
    public int position;

    /**
     * code and position keep their default of 0 with this constructor.
     */
    public PickerItem(String label) {
        this.label = label;
    }

    public PickerItem(String label, int code, int position) {
        this.label = label;
        this.code = code;
        this.position = position;
    }

    @Override
    public int getTabSelectedIcon() {
        return this.code;
    }

    @Override
    public String getTabTitle() {
        return this.label;
    }

    @Override
    public int getTabUnselectedIcon() {
        return position;
    }

}
