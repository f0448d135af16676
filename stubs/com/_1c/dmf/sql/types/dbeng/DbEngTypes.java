// Replacement for the framework's DbEngTypes: the type factories the plug-in calls.
package com._1c.dmf.sql.types.dbeng;

public final class DbEngTypes {
    private DbEngTypes() {
    }

    public static DatetimeDbEngType datetime() {
        return new DatetimeDbEngType();
    }

    public static ImageDbEngType image() {
        return new ImageDbEngType();
    }
}
