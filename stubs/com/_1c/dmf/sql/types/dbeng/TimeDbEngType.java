// Replacement for the framework's TimeDbEngType: a time stored as the decimal HHmmss.fff.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.threeten.bp.LocalTime;

public final class TimeDbEngType implements SqlType {
    private final int fractionalSecondsPrecision;

    public TimeDbEngType(int fractionalSecondsPrecision) {
        this.fractionalSecondsPrecision = fractionalSecondsPrecision;
    }

    public int getNumericPrecision() {
        return 6 + fractionalSecondsPrecision;
    }

    public int getFractionalSecondsPrecision() {
        return fractionalSecondsPrecision;
    }

    public static BigDecimal toBigDecimal(LocalTime value, int fractionalSecondsPrecision) {
        long time = value.getHour() * 10000L + value.getMinute() * 100 + value.getSecond();
        return BigDecimal.valueOf(time).add(BigDecimal.valueOf(value.getNano(), 9))
                .setScale(fractionalSecondsPrecision, RoundingMode.DOWN);
    }

    public static @Nullable LocalTime toLocalTime(@Nullable BigDecimal value) {
        if (value == null) {
            return null;
        }
        int time = value.intValue();
        int nano = value.subtract(BigDecimal.valueOf(time)).movePointRight(9).intValue();
        return LocalTime.of(time / 10000, time / 100 % 100, time % 100, nano);
    }
}
