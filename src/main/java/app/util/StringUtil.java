/*
 * Static string helpers for Chinese character checks, empty and mobile number checks, and URL
 * fragment extraction. Others highlight keywords in a TextView, escape text to unicode, trim
 * characters, create UUIDs and copy to the clipboard. Several of them return an empty string for
 * empty input and use isEmpty as that guard.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public class StringUtil {
    /**
     * 是否是中文字符
     *
     * @param c 字符
     * @return 是否为中文
     */
    public static boolean isChineseChar(char c) {
        // Covers only the range 0x4E00 through 0x9FA5 of the CJK Unified Ideographs block, so
        // punctuation and ideographs outside that range return false.
        return c >= 0x4E00 && c <= 0x9FA5;// 根据字节码判断
    }

    /**
     * 字符串中是否包含中文
     *
     * @param str 待校验字符串
     * @return 是否为中文
     * @warn 不能校验是否为中文标点符号
     */
    public static boolean containsChinese(String str) {
        if (str == null) {
            return false;
        }
        char[] ch = str.toCharArray();
        for (char c : ch) {
            if (isChineseChar(c)) {
                return true;
            }
        }

        return false;
    }

    /**
     * 是否是空
     *
     *
     */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0;
    }


    /**
     * 是否是手机号码
     *
     * @param string 字符串
     *
     */
    public static boolean isPhoneNumber(String string) {
        boolean reg = false;
        try {
            // Matches exactly eleven digits that start with 1 and have 3 to 9 as the second digit:
            // 13800000000 matches but 12800000000 does not. A null input throws inside matcher,
            // and the catch returns false.
            Pattern pattern = Pattern.compile("^1[3-9]\\d{9}$");
            reg = pattern.matcher(string).matches();
        } catch (Exception ex) {
            ex.printStackTrace();
            reg = false;
        }
        return reg;
    }

    /**
     * 获取URL中#之后的字符
     */
    public static String getUrlFragment(String url) {
        if (isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        // Uri.getFragment returns the decoded part after #, or null when the URL has none.
        String substring = uri.getFragment();
        return substring;
    }

    /**
     * 根据指定的字符替换文字为指定的颜色
     *
     * @param tv          要修改的textView
     * @param text        要修改的字符串
     * @param matcherText 有这个文字就替换
     * @param color       颜色
     */
    public static void highlightText(TextView tv, String text, String matcherText, int color) {
        // 做空判断
        if (isEmpty(matcherText)) {
            tv.setText(text);
            return;
        }

        int keyWordIndex;
        int preIndex = 0;
        List<Integer> indexList = new ArrayList<>();
        String tempText = text;

        // 找到所有关键词的位置
        do {
            // Each search runs on the text that remains after the previous match, and preIndex
            // turns the found index back into a position in the full text. For example, with text
            // abab and matcher ab, the first match is at 0 and preIndex becomes 2. The remaining
            // ab then matches at 0, which gives 2. Matches never overlap.
            keyWordIndex = tempText.indexOf(matcherText);
            if (keyWordIndex != -1) {
                keyWordIndex += preIndex;
                preIndex = keyWordIndex + matcherText.length();
                tempText = text.substring(preIndex);
                indexList.add(keyWordIndex);
            }
        } while (keyWordIndex != -1);
        //将所有关键词变成高亮
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        for (Integer integer : indexList) {
            // Each range gets its own ForegroundColorSpan, because setting one span object again
            // would move it rather than add a second range.
            style.setSpan(new ForegroundColorSpan(color), integer, integer + matcherText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        //设置修改后字符串
        tv.setText(style);
    }

    /**
     * 字符串转unicode
     *
     *
     */
    public static String toUnicodeEscape(String string) {
        StringBuilder unicode = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            String s = Integer.toHexString(c);
            unicode.append("\\u" + s);
        }
        return unicode.toString();
    }

    /**
     * 删除字符串最后一个字符
     */
    public static String removeLastChar(String string) {
        if (isEmpty(string)) {
            return "";
        }
        string = string.substring(0, string.length() - 1);
        return string;
    }


    /**
     * 返回最后一个"."的位置的字符串
     */
    public static String substringBeforeLastDot(String string) {
        if (isEmpty(string)) {
            return "";
        }
        // Keeps the text before the last dot, so a.b.txt gives a.b.
        string = string.substring(0, string.lastIndexOf("."));
        return string;
    }

    /**
     * uuid
     */
    public static String generateUuid() {
        String uuid = UUID.randomUUID().toString();
        return uuid;
    }

    public static boolean copyToClipboard(Context context, String text) {
        if (context == null) {
            return false;
        }
        if (isEmpty(text)) {
            return false;
        }
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Sets the text as a plain-text clip; any exception from the clipboard service gives
            // false.
            ClipData clip = ClipData.newPlainText("Label", text);
            clipboard.setPrimaryClip(clip);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
