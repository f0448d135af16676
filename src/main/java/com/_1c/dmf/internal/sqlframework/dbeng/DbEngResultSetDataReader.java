/*
 * Reads DbEng result-set values into threeten-bp date and time types, decoding BigDecimal-encoded
 * values through the DbEng type helpers and otherwise deferring to ResultSetDataReader.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.sql.types.dbeng.Datetime2DbEngType;
import com._1c.dmf.sql.types.dbeng.TimeDbEngType;
import com._1c.dmf.sqlframework.engine.ResultSetDataReader;
import com.e1c.annotations.Nullable;

import java.math.BigDecimal;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

/**
 * Читалка для ResultSet, позволяющая получать значения в представлении типов для СУБД 1С:Предприятие.
 */
public final class DbEngResultSetDataReader extends ResultSetDataReader {

	public static final DbEngResultSetDataReader INSTANCE = new DbEngResultSetDataReader();

	private DbEngResultSetDataReader() {
	}

	@Override
	public LocalDateTime getLocalDateTime(Object dateTime) {
		if (dateTime instanceof BigDecimal) {
			return Datetime2DbEngType.toLocalDateTime((BigDecimal) dateTime);
		}
		// Anything else, including null, uses the base reader's conversion.
		return super.getLocalDateTime(dateTime);
	}

	@Override
	public @Nullable LocalTime getLocalTime(Object time) {
		if (time == null) {
			return null;
		}
		// Any non-null time must be a BigDecimal; another type fails the cast with
		// ClassCastException.
		return TimeDbEngType.toLocalTime((BigDecimal) time);
	}
}
