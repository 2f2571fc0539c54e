/*
 * Shows six chat functions as a four-column grid of icon-and-label cells and turns a tap into an
 * event on the default EventBus. NAMES and ICONS are parallel arrays that the adapter reads by the
 * same position, and the tapped position plus one becomes the PermissionEvent type. Cells are
 * built once and then reused through convertView, with only their icon and label rewritten.
 */
package com.pelratix.student.view.chat;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import app.module.im.event.PermissionEvent;

/**
 * 聊天功能面板（"+"）：a grid of the chat's functions. A tap posts a PermissionEvent with the
 * function's type, which the chat screen handles: 1 相册, 2 拍照, 3 位置, 4 文件, 5 视频, 6 名片.
 */
public class SimpleAppsGridView extends GridView {

    /**
     * Index i here, ICONS[i] and the event type i + 1 all describe one function. getCount uses
     * only this array's length, so ICONS must have at least as many entries or getView throws.
     */
    public static final String[] NAMES = {"相册", "拍照", "位置", "文件", "视频", "名片"};
    public static final int[] ICONS = {
            android.R.drawable.ic_menu_gallery,
            android.R.drawable.ic_menu_camera,
            android.R.drawable.ic_menu_mylocation,
            android.R.drawable.ic_menu_save,
            android.R.drawable.ic_media_play,
            android.R.drawable.ic_menu_myplaces
    };

    public SimpleAppsGridView(Context context) {
        super(context);
        setNumColumns(4);
        // Twelve dp serves as both the padding and the vertical spacing; horizontal spacing keeps
        // the GridView default.
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        setVerticalSpacing(padding);
        setAdapter(new AppsAdapter());
        setOnItemClickListener((parent, view, position, id) -> onAppClick(position));
    }

    /** The event type is the position plus one. */
    public void onAppClick(int position) {
        // Example: a tap on 拍照 at position 1 posts type 2. The grid keeps no record of the choice;
        // only subscribers of the default bus act on it.
        EventBus.getDefault().post(new PermissionEvent(position + 1));
    }

    private int dp(int value) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 12 dp at density
        // 2.625 gives 31.5 + 0.5 = 32 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public class AppsAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return NAMES.length;
        }

        @Override
        public Object getItem(int position) {
            return NAMES[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout item;
            // A recycled cell is reused only if it is a LinearLayout. Its children are then
            // rewritten below by index, so the else branch must keep the ImageView at index 0 and
            // the TextView at index 1.
            if (convertView instanceof LinearLayout) {
                item = (LinearLayout) convertView;
            } else {
                item = new LinearLayout(getContext());
                item.setOrientation(LinearLayout.VERTICAL);
                item.setGravity(Gravity.CENTER_HORIZONTAL);
                item.addView(new ImageView(getContext()), new LinearLayout.LayoutParams(dp(48), dp(48)));
                TextView name = new TextView(getContext());
                name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                name.setGravity(Gravity.CENTER);
                item.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            ((ImageView) item.getChildAt(0)).setImageResource(ICONS[position]);
            ((TextView) item.getChildAt(1)).setText(NAMES[position]);
            return item;
        }
    }
}
