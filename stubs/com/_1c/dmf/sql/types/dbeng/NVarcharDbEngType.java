// Replacement for the framework's NVarcharDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class NVarcharDbEngType implements SqlType {
    private final int length;

    public NVarcharDbEngType(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
