package com.quatalia.koltipaylib.util;

/**
 * Unique codes for new local records: the current time in milliseconds followed by eleven random
 * digits.
 */
public class KpCodeGenerator {

    private KpCodeGenerator() {
    }

    public static String kpGenerateCode() {
        return System.currentTimeMillis() + KpUtils.kpGenerateCodeDigit(11);
    }
}
