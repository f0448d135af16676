/*
 * Builds SQL constant text for the engine: quoted strings, optionally N-prefixed, with doubled
 * quotes; 0x hex binary literals with optional zero padding; and date and timestamp literals in
 * brace escape syntax. The type evaluators call these static helpers. The overloads that take no
 * length pass 0, which means no padding.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com.google.common.base.Strings;
import com.google.common.io.BaseEncoding;

import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.temporal.ChronoField;

public final class DbEngConstantLiterals
{
	/**
	 * Produces {d'yyyy-MM-dd'}, with the year zero-padded to four digits.
	 */
	private static final DateTimeFormatter DATE_FORMATTER = new DateTimeFormatterBuilder()
			.appendLiteral("{d'").appendValue(ChronoField.YEAR, 4).appendLiteral('-')
			.appendValue(ChronoField.MONTH_OF_YEAR, 2).appendLiteral('-')
			.appendValue(ChronoField.DAY_OF_MONTH, 2).appendLiteral("'}").toFormatter();
	/**
	 * Produces {ts'yyyy-MM-dd HH:mm:ss'}, adding a fraction only when the nanoseconds are
	 * non-zero.
	 */
	private static final DateTimeFormatter DATE_TIME_FORMATTER = new DateTimeFormatterBuilder()
			.appendLiteral("{ts'").appendValue(ChronoField.YEAR, 4).appendLiteral('-')
			.appendValue(ChronoField.MONTH_OF_YEAR, 2).appendLiteral('-')
			.appendValue(ChronoField.DAY_OF_MONTH, 2).appendLiteral(" ").append(DateTimeFormatter.ISO_TIME)
			.appendLiteral("'}").toFormatter();

	private DbEngConstantLiterals()
	{
		// prevent instantiation
	}

	public static String unicodeStringLiteral(String str)
	{
		return stringLiteral(str, true, 0);
	}

	public static String unicodeStringLiteral(String str, int fixedLength)
	{
		return stringLiteral(str, true, fixedLength);
	}

	public static String stringLiteral(String str, boolean unicode)
	{
		return stringLiteral(str, unicode, 0);
	}

	public static String stringLiteral(String str, boolean unicode, int fixedLength)
	{
		// This is only a capacity hint, because escaping can make the result longer.
		final int expectedLength = 2 + (unicode ? 1 : 0) + (fixedLength > 0 ? fixedLength : str.length());
		StringBuilder sb = new StringBuilder(expectedLength);
		sb.append(unicode ? "N'" : "'");
		// Padding happens before escaping, so fixedLength counts characters rather than escaped
		// output: O'K padded to 4 gives N'O''K '. Text longer than fixedLength is kept whole.
		sb.append(escape(fixedLength > 0 ? Strings.padEnd(str, fixedLength, ' ') : str));
		sb.append("'");
		return sb.toString();
	}

	public static String binaryLiteral(byte[] data)
	{
		return binaryLiteral(data, 0);
	}

	public static String binaryLiteral(byte[] data, int fixedLength)
	{
		final int expectedLength = fixedLength > 0 ? fixedLength * 2 + 2: data.length * 2 + 2;
		StringBuilder sb = new StringBuilder(expectedLength);
		sb.append("0x");
		sb.append(BaseEncoding.base16().encode(data));
		// Bytes are written as uppercase hex, and short data is padded with 00 pairs: {0x0A} at
		// length 3 gives 0x0A0000. Longer data is not truncated.
		if (fixedLength > 0 && data.length < fixedLength)
		{
			sb.append(Strings.repeat("00", fixedLength - data.length));
		}
		return sb.toString();
	}

	public static String datetimeLiteral(LocalDateTime dateTime)
	{
		return dateTime.format(DATE_TIME_FORMATTER);
	}

	public static String dateLiteral(LocalDate date)
	{
		return date.format(DATE_FORMATTER);
	}

	private static String escape(String str)
	{
		// Doubling each single quote keeps embedded quotes inside the literal.
		return str.replace("'", "''");
	}

}
