/*
 * Checks that the shared reader reads engine decimals as date-times and times, hands a Timestamp
 * to its base conversion, and maps null to null.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.sql.Timestamp;

import org.junit.Test;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public class DbEngResultSetDataReaderTest {
    private final DbEngResultSetDataReader reader = DbEngResultSetDataReader.INSTANCE;

    @Test
    public void decimalsAreEngineDateTimesAndOtherValuesGoToTheBaseReader() {
        // The digits before the point hold date and time down to seconds and the three after it
        // hold milliseconds, so .123 becomes 123000000 nanoseconds.
        assertEquals(LocalDateTime.of(2026, 12, 18, 10, 30, 15, 123000000),
                reader.getLocalDateTime(new BigDecimal("20261218103015.123")));
        assertEquals(LocalDateTime.of(2026, 12, 18, 10, 30),
                reader.getLocalDateTime(Timestamp.valueOf("2026-12-18 10:30:00")));
        assertNull(reader.getLocalDateTime(null));
        // A time uses six digits for hours, minutes and seconds, so 103015.500 is 10:30:15 and a
        // half.
        assertEquals(LocalTime.of(10, 30, 15, 500000000), reader.getLocalTime(new BigDecimal("103015.500")));
        assertNull(reader.getLocalTime(null));
    }
}
