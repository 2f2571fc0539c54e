/*
 * Places four corner images so that they line up with the edges of content scaled to fit the
 * screen. fitScreenImage gets the screen size, which is cached in the "screen" SPUtils store after
 * the first measurement. It compares width and height scale ratios for a design size of width by
 * height and derives a margin. setImageMargins then applies that margin either horizontally or
 * vertically. Landscape uses navHeight as the available height, and portrait swaps the screen
 * axes.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;

public class ScreenFitHelper {

    public static void fitScreenImage(Activity activity, int width, int height, int navHeight, boolean landscape, ImageView imgTL, ImageView imgTR, ImageView imgBL, ImageView imgBR, View vRoot) {
        vRoot.setFitsSystemWindows(false);
        int screenWidth = -1;
        int screenHeight = -1;
        // SPUtils.getInt returns -1 for a missing key, so the first call measures the screen and
        // stores the size, and later calls reuse it.
        if (SPUtils.getInstance("screen").getInt("screenTotalWidth") != -1 && SPUtils.getInstance("screen").getInt("screenTotalHeight") != -1) {
            screenWidth = SPUtils.getInstance("screen").getInt("screenTotalWidth");
            screenHeight = SPUtils.getInstance("screen").getInt("screenTotalHeight");
        } else {
            screenWidth = ScreenUtils.getScreenWidth();
            screenHeight = ScreenUtils.getScreenHeight();
            SPUtils.getInstance("screen").put("screenTotalWidth", screenWidth);
            SPUtils.getInstance("screen").put("screenTotalHeight", screenHeight);
        }

        int margin = 0;
        boolean flag = false;

        if (screenWidth == -1 || screenHeight == -1) {
            return;
        }

        if (landscape) {  //横屏
            // The content is scaled by the smaller ratio. For example, with screen width 2000,
            // navHeight 1000 and design 1600x900, rw is 1.25 and rh is about 1.11. Width has room
            // to spare, so each side margin is (2000 - 1600*1.11)/2, about 111 pixels.
            float rw = screenWidth / (width * 1.0f);
            float rh = navHeight / (height * 1.0f);
            if (rw > rh) {
                flag = true;
                margin = (int) (screenWidth - width * rh) / 2;
            } else {
                flag = false;
                margin = (int) (navHeight - height * rw) / 2;
            }
        } else { //竖屏
            // On API 28 and newer the window may draw into the cutout area, so the full height is
            // usable; older notched devices subtract the status bar height instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                window.setAttributes(attributes);
            } else if (NotchUtil.hasNotch(activity)) {
                int statusBarHeight = getStatusBarHeight(activity);
                if (statusBarHeight != 0) {
                    screenHeight -= statusBarHeight;
                }
            }

            // In portrait the ratios swap axes: the design width is compared with the screen
            // height, and the design height with the screen width.
            float rw = screenHeight / (width * 1.0f);
            float rh = screenWidth / (height * 1.0f);
            if (rw > rh) {
                flag = true;
                margin = (int) (screenHeight - width * rh) / 2;
            } else {
                flag = false;
                margin = (int) (screenWidth - height * rw) / 2;
            }
        }
        setImageMargins(margin, imgTL, imgTR, imgBL, imgBR, flag);
    }

    public static void setImageMargins(int margin, ImageView imgTL, ImageView imgTR, ImageView imgBL, ImageView imgBR, boolean flag) {
        // The casts require each image to be a child of a RelativeLayout.
        RelativeLayout.LayoutParams _tl = (RelativeLayout.LayoutParams) imgTL.getLayoutParams();
        RelativeLayout.LayoutParams _tr = (RelativeLayout.LayoutParams) imgTR.getLayoutParams();
        RelativeLayout.LayoutParams _bl = (RelativeLayout.LayoutParams) imgBL.getLayoutParams();
        RelativeLayout.LayoutParams _br = (RelativeLayout.LayoutParams) imgBR.getLayoutParams();
        // true puts the margin on the left and right edges, and false on the top and bottom; each
        // corner view gets the margin only on its own outer edge.
        if (flag) {
            _tl.setMargins(margin, 0, 0, 0);
            _tr.setMargins(0, 0, margin, 0);
            _bl.setMargins(margin, 0, 0, 0);
            _br.setMargins(0, 0, margin, 0);
        } else {
            _tl.setMargins(0, margin, 0, 0);
            _tr.setMargins(0, margin, 0, 0);
            _bl.setMargins(0, 0, 0, margin);
            _br.setMargins(0, 0, 0, margin);
        }
        imgTL.setLayoutParams(_tl);
        imgTR.setLayoutParams(_tr);
        imgBL.setLayoutParams(_bl);
        imgBR.setLayoutParams(_br);
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's status_bar_height dimension; if the lookup returns id 0,
        // getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }


}
