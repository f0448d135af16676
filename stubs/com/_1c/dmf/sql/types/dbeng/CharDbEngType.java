// Replacement for the framework's CharDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class CharDbEngType implements SqlType {
    private final int length;

    public CharDbEngType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
