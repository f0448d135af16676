// Replacement for the framework's ResultSetDataReader: JDBC timestamps and times as threetenbp values.
package com._1c.dmf.sqlframework.engine;

import com.e1c.annotations.Nullable;

import java.sql.Time;
import java.sql.Timestamp;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public class ResultSetDataReader implements IResultSetDataReader {
    @Override
    public @Nullable LocalDateTime getLocalDateTime(@Nullable Object dateTime) {
        return dateTime == null ? null : DateTimeUtils.toLocalDateTime((Timestamp) dateTime);
    }

    @Override
    public @Nullable LocalTime getLocalTime(@Nullable Object time) {
        return time == null ? null : DateTimeUtils.toLocalTime((Time) time);
    }
}
