package com.quatalia.farmxtension.util;

import java.util.UUID;

public class CodeGenerator {

    /**
     * A new unique id for a record made on this device.
     */
    public static String generateCode() {
        return UUID.randomUUID().toString();
    }
}
