/*
 * Shows a short toast from either a literal string or a string resource id, and silently does
 * nothing when the context is null.
 */
package com.pelratix.student.TBSFile;

import android.content.Context;
import android.widget.Toast;

public class AndroidUtils {
    public static void showToast(Context context, String message) {
        if (context == null)return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int message) {
        if (context == null)return;
        Toast.makeText(context,context.getResources().getString(message) , Toast.LENGTH_SHORT).show();
    }
}
