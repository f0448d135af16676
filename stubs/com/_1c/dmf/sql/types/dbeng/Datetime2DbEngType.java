// Replacement for the framework's Datetime2DbEngType: a date-time stored as the decimal yyyyMMddHHmmss.fff.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;

import java.math.BigDecimal;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;

public final class Datetime2DbEngType implements SqlType {
    private final int fractionalSecondsPrecision;

    public Datetime2DbEngType(int fractionalSecondsPrecision) {
        this.fractionalSecondsPrecision = fractionalSecondsPrecision;
    }

    public int getNumericPrecision() {
        return 14 + fractionalSecondsPrecision;
    }

    public int getFractionalSecondsPrecision() {
        return fractionalSecondsPrecision;
    }

    public static BigDecimal toBigDecimal(LocalDateTime value, int fractionalSecondsPrecision) {
        long date = value.getYear() * 10000L + value.getMonthValue() * 100 + value.getDayOfMonth();
        return TimeDbEngType.toBigDecimal(value.toLocalTime(), fractionalSecondsPrecision)
                .add(BigDecimal.valueOf(date * 1000000L));
    }

    public static @Nullable LocalDateTime toLocalDateTime(@Nullable BigDecimal value) {
        if (value == null) {
            return null;
        }
        long date = value.longValue() / 1000000L;
        return LocalDateTime.of(LocalDate.of((int) (date / 10000), (int) (date / 100 % 100), (int) (date % 100)),
                TimeDbEngType.toLocalTime(value.subtract(BigDecimal.valueOf(date * 1000000L))));
    }
}
