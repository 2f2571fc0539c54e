package app.util;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 汉字转拼音(不带声调)，用于成员搜索和按首字母排序
 */
public class PinyinUtil {
    private static Transliterator transliterator;

    private static synchronized Transliterator getTransliterator() {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin/Names; Latin-ASCII");
        }
        return transliterator;
    }

    /**
     * 全拼，小写，字与字之间不留空格，例如"张三"得到"zhangsan"；非汉字原样保留
     */
    public static String toPinyin(String text) {
        if (text == null || text.length() == 0) {
            return "";
        }
        // 系统的汉字转拉丁字母从API 29起才有，更低版本原样返回
        if (Build.VERSION.SDK_INT < 29) {
            return text;
        }
        Transliterator transliterator = getTransliterator();
        StringBuilder pinyin = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (StringUtil.isChineseChar(c)) {
                pinyin.append(transliterator.transliterate(String.valueOf(c)).trim().toLowerCase());
            } else {
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }

    /**
     * 名字的拼音，取首字母分组用
     */
    public static String getPinyin(String name) {
        return toPinyin(name);
    }
}
