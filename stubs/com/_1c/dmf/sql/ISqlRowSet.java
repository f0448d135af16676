// Replacement for the framework's ISqlRowSet.
package com._1c.dmf.sql;

import java.math.BigDecimal;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public interface ISqlRowSet extends AutoCloseable {
    boolean next();

    String getString(int columnIndex);

    BigDecimal getBigDecimal(int columnIndex);

    LocalDateTime getLocalDateTime(int columnIndex);

    LocalTime getLocalTime(int columnIndex);

    @Override
    void close();
}
