// Stand-in for the Tencent GDT ad SDK (com.qq.e): string helper.
package com.qq.e.comm.util;

public class StringUtil {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
