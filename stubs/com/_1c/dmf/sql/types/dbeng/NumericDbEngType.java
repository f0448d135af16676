// Replacement for the framework's NumericDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class NumericDbEngType implements SqlType {
    private final int precision;
    private final int scale;

    public NumericDbEngType(int precision, int scale) {
        this.precision = precision;
        this.scale = scale;
    }

    public int getPrecision() {
        return precision;
    }

    public int getScale() {
        return scale;
    }
}
