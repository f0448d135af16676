// Replacement for the framework's IResultSetDataReader.
package com._1c.dmf.sqlframework.engine;

import com.e1c.annotations.Nullable;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public interface IResultSetDataReader {
    @Nullable LocalDateTime getLocalDateTime(@Nullable Object dateTime);

    @Nullable LocalTime getLocalTime(@Nullable Object time);
}
