package app.base;

import e.h.a.a.a_2;

/**
 * a returns code, b returns label and c returns position. The one-argument constructor leaves code
 * and position at 0.
 */
public class PickerItem implements a_2 {
    public int code;
    public String label;
    public int position;

    public PickerItem(String label) {
        this.label = label;
    }

    public PickerItem(String label, int code, int position) {
        this.label = label;
        this.code = code;
        this.position = position;
    }

    @Override
    public int a() {
        return this.code;
    }

    @Override
    public String b() {
        return this.label;
    }

    @Override
    public int c() {
        return position;
    }

}
