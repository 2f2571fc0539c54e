/*
 * Positioned popup offering up to three definition choices as text buttons, with the current
 * choice highlighted. Callers chain setListener, setCurrentValue and setValues before showing it,
 * because onCreate reads those fields. In onCreate a button is hidden when its value is empty, and
 * the button whose value equals currentValue gets the highlight background while the others become
 * transparent. A click reports the button's value and its 1-based index to the listener, moves the
 * highlight through updateSelection, then dismisses.
 */
package com.pelratix.student.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.core.PositionPopupView;
import com.tencent.liteav.demo.play.R;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;

/**
 * 选择清晰度
 */
public class DefinitionPopup extends PositionPopupView  {
    public TextView firstButton;
    public TextView secondButton;
    public TextView thirdButton;
    public DefinitionSelectCallback listener;
    /**
     * onCreate calls equals on this value, so it must be non-null by then. When it matches none of
     * the three values, onCreate changes no background.
     */
    public String currentValue;
    public String secondValue;
    public String firstValue;
    public String thirdValue;

    public DefinitionPopup(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // View ids come from this app's R class, while the colors below use the player library's R
        // imported at the top.
        this.firstButton = this.findViewById(com.pelratix.student.R.id.definition_first_item);
        this.secondButton = this.findViewById(com.pelratix.student.R.id.definition_second_item);
        this.thirdButton = this.findViewById(com.pelratix.student.R.id.definition_third_item);
        // A button is hidden when StringUtils.isEmpty returns true for its value.
        this.firstButton.setVisibility(StringUtils.isEmpty(this.firstValue) ? View.GONE : View.VISIBLE);
        this.secondButton.setVisibility(StringUtils.isEmpty(this.secondValue) ? View.GONE : View.VISIBLE);
        this.thirdButton.setVisibility(StringUtils.isEmpty(this.thirdValue) ? View.GONE : View.VISIBLE);
        // The checks run first, second, third, so when two values are equal only the first
        // matching button is highlighted.
        if (this.currentValue.equals(this.firstValue)) {
            this.thirdButton.setBackgroundResource(R.color.transparent);
            this.secondButton.setBackgroundResource(R.color.transparent);
            this.firstButton.setBackgroundResource(2131100038);
        } else if (this.currentValue.equals(this.secondValue)) {
            this.firstButton.setBackgroundResource(R.color.transparent);
            this.thirdButton.setBackgroundResource(R.color.transparent);
            this.secondButton.setBackgroundResource(2131100038);
        } else if (this.currentValue.equals(this.thirdValue)) {
            this.firstButton.setBackgroundResource(R.color.transparent);
            this.secondButton.setBackgroundResource(R.color.transparent);
            this.thirdButton.setBackgroundResource(2131100038);
        }

        this.firstButton.setOnClickListener(view -> this.onFirstClick(view));
        this.secondButton.setOnClickListener(view -> this.onSecondClick(view));
        this.thirdButton.setOnClickListener(view -> this.onThirdClick(view));
    }

    private void onFirstClick(View view) {
        // The listener is told before the highlight moves and the popup closes. The index passed
        // is the button's position, 1 for the first button.
        this.listener.onSelect(this.firstValue, 1);
        this.updateSelection(1);
        this.dismiss();
    }

    private void onSecondClick(View view) {
        this.listener.onSelect(this.secondValue, 2);
        this.updateSelection(2);
        this.dismiss();
    }

    private void onThirdClick(View view) {
        this.listener.onSelect(this.thirdValue, 3);
        this.updateSelection(3);
        this.dismiss();
    }

    /**
     * Sets all three text colors to white, then makes the two unselected buttons transparent and
     * gives the selected one the highlight background. An index other than 1, 2 or 3 matches no
     * case and changes nothing.
     */
    public final void updateSelection(int selectedIndex) {
        switch (selectedIndex) {
            case 1:
                this.firstButton.setTextColor(this.getResources().getColor(R.color.white));
                this.secondButton.setTextColor(this.getResources().getColor(R.color.white));
                this.thirdButton.setTextColor(this.getResources().getColor(R.color.white));
                this.thirdButton.setBackgroundResource(R.color.transparent);
                this.secondButton.setBackgroundResource(R.color.transparent);
                this.firstButton.setBackgroundResource(2131100038);
                break;
            case 2:
                this.firstButton.setTextColor(this.getResources().getColor(R.color.white));
                this.secondButton.setTextColor(this.getResources().getColor(R.color.white));
                this.thirdButton.setTextColor(this.getResources().getColor(R.color.white));
                this.firstButton.setBackgroundResource(R.color.transparent);
                this.thirdButton.setBackgroundResource(R.color.transparent);
                this.secondButton.setBackgroundResource(2131100038);
                break;
            case 3:
                this.firstButton.setTextColor(this.getResources().getColor(R.color.white));
                this.secondButton.setTextColor(this.getResources().getColor(R.color.white));
                this.thirdButton.setTextColor(this.getResources().getColor(R.color.white));
                this.firstButton.setBackgroundResource(R.color.transparent);
                this.secondButton.setBackgroundResource(R.color.transparent);
                this.thirdButton.setBackgroundResource(2131100038);
        }

    }

    @Override
    public int getImplLayoutId() {
        return 2131493331;
    }

    @Override
    public int getMaxWidth() {
        // The width is capped at 40% of ScreenUtils.getScreenWidth(). For example, 1080 gives 432.
        return (int) ((double) ScreenUtils.getScreenWidth() * 0.4D);
    }

    /**
     * Returns this so the setters can be chained before the popup is shown.
     */
    public DefinitionPopup setListener(DefinitionSelectCallback listener) {
        this.listener = listener;
        return this;
    }

    public DefinitionPopup setCurrentValue(String value) {
        this.currentValue = value;
        return this;
    }

    public DefinitionPopup setValues(String first, String second, String third) {
        this.secondValue = first;
        this.firstValue = second;
        this.thirdValue = third;
        return this;
    }

    /**
     * index is 1, 2 or 3, matching the button that was clicked.
     */
    public interface DefinitionSelectCallback {
        void onSelect(String value, int index);
    }
}
