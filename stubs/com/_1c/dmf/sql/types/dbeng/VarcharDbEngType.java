// Replacement for the framework's VarcharDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class VarcharDbEngType implements SqlType {
    private final int length;

    public VarcharDbEngType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
