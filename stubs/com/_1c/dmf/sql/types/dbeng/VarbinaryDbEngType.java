// Replacement for the framework's VarbinaryDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class VarbinaryDbEngType implements SqlType {
    private final int length;

    public VarbinaryDbEngType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
