/*
 * Stores date-times as numbers. The type becomes NUMERIC(precision, fractional digits), and a
 * constant becomes the decimal that Datetime2DbEngType.toBigDecimal produces at the type's
 * fractional-seconds precision.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.Datetime2DbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

import org.threeten.bp.LocalDateTime;

public class Datetime2DbEngTypeEvaluator implements ISqlTypeEvaluator<Datetime2DbEngType>
{
	@Override
	public Class<Datetime2DbEngType> evaluableType()
	{
		return Datetime2DbEngType.class;
	}

	@Override
	public String evaluateTypeDefinition(Datetime2DbEngType sqlType, ISqlEvaluationContext context)
	{
		return "NUMERIC(" + sqlType.getNumericPrecision() + ", "
				+ sqlType.getFractionalSecondsPrecision() + ")";
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, Datetime2DbEngType sqlType,
			ISqlEvaluationContext context)
	{
		// Null falls back to midnight of year 1, month 1, day 1 before the conversion.
		if (value == null)
		{
			value = LocalDateTime.of(1, 1, 1, 0, 0);
		}
		// toPlainString keeps the number free of exponent notation, so the SQL text is a plain
		// decimal.
		return Datetime2DbEngType
				.toBigDecimal((LocalDateTime)value, sqlType.getFractionalSecondsPrecision())
				.toPlainString();
	}
}
