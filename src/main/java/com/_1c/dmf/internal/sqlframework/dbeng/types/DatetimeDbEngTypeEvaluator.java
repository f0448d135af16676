/*
 * Renders the DATETIME type, and renders date-time constants in the {ts'...'} escape form built by
 * DbEngConstantLiterals.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.DatetimeDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

import org.threeten.bp.LocalDateTime;

public class DatetimeDbEngTypeEvaluator implements ISqlTypeEvaluator<DatetimeDbEngType>
{
	/**
	 * Shared fallback for null constants: midnight on day 1 of month 1, year 1.
	 */
	private static final LocalDateTime zeroDate = LocalDateTime.of(1, 1, 1, 0, 0);

	@Override
	public Class<DatetimeDbEngType> evaluableType()
	{
		return DatetimeDbEngType.class;
	}

	@Override
	public String evaluateTypeDefinition(DatetimeDbEngType sqlType, ISqlEvaluationContext context)
	{
		return "DATETIME";
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, DatetimeDbEngType sqlType,
			ISqlEvaluationContext context)
	{
		// A value that is not a LocalDateTime fails the cast with ClassCastException.
		return DbEngConstantLiterals
				.datetimeLiteral(value == null ? zeroDate : (LocalDateTime)value);
	}
}
