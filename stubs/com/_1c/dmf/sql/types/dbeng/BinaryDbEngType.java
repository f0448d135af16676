// Replacement for the framework's BinaryDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class BinaryDbEngType implements SqlType {
    private final int length;

    public BinaryDbEngType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
