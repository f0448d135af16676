// Replacement for the framework's NCharDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class NCharDbEngType implements SqlType {
    private final int length;

    public NCharDbEngType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
