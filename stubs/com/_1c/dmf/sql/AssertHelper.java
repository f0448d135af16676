// Replacement for the framework's AssertHelper.
package com._1c.dmf.sql;

public final class AssertHelper {
    private AssertHelper() {
    }

    public static String parseAssertMessage(String message) {
        int first = message.indexOf('\'');
        int last = message.lastIndexOf('\'');
        return first < last ? message.substring(first + 1, last) : message;
    }

    public static boolean isJsonMsg(String message) {
        String text = parseAssertMessage(message).trim();
        return text.startsWith("{") && text.endsWith("}");
    }
}
