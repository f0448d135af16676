/*
 * Holds one fixed lookup from ChronoField to a dialect keyword for date expression rendering, and
 * fails for any field outside it.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.SqlExpression;
import com.google.common.collect.ImmutableMap;

import org.threeten.bp.temporal.ChronoField;

/**
 * Date part keywords of DATEADD, DATEDIFF and DATEPART.
 */
final class DatesHelper {
    /**
     * Eight fields are covered; DAY_OF_WEEK becomes WEEKDAY, as RenderingTest checks with
     * DATEPART.
     */
    private static final ImmutableMap<ChronoField, String> DATE_PART_NAMES = ImmutableMap.<ChronoField, String>builder()
            .put(ChronoField.YEAR, "YEAR")
            .put(ChronoField.MONTH_OF_YEAR, "MONTH")
            .put(ChronoField.DAY_OF_MONTH, "DAY")
            .put(ChronoField.DAY_OF_YEAR, "DAYOFYEAR")
            .put(ChronoField.DAY_OF_WEEK, "WEEKDAY")
            .put(ChronoField.HOUR_OF_DAY, "HOUR")
            .put(ChronoField.MINUTE_OF_HOUR, "MINUTE")
            .put(ChronoField.SECOND_OF_MINUTE, "SECOND")
            .build();

    private DatesHelper() {
        // prevent instantiation
    }

    /**
     * Any part without a keyword is rejected, with the expression that asked for it.
     */
    static String getSqlDatePartName(SqlExpression expression, ChronoField part) {
        String name = DATE_PART_NAMES.get(part);
        // A missing key gives null, and the message then names the field, as in "Part NanoOfSecond
        // is not supported".
        if (name == null) {
            throw new UnsupportedEvaluableException(IMessagesList.Messages.unsupported_part(part), expression);
        }
        return name;
    }
}
