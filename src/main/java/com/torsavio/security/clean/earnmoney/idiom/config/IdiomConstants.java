package com.torsavio.security.clean.earnmoney.idiom.config;

/**
 * 成语常量类
 */
public class IdiomConstants {
    /**
     * 保存关卡数目 即最大完成的关卡 key
     * */
    public static final String KEY_FINISHED_LEVEL = "KEY_FINISHED_LEVEL";
}
