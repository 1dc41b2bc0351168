/*
 * Holds the Indonesian locale used by the currency and number formatters.
 */
package com.quatalia.farmxtension.util;

import java.util.Locale;

public class LocaleExt {
    public static final Locale INDONESIA = new Locale("in", "ID");
}
