/*
 * Renders the DATE type, and renders date constants in the brace escape form built by
 * DbEngConstantLiterals.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.DateDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

import org.threeten.bp.LocalDate;

public class DateDbEngTypeEvaluator implements ISqlTypeEvaluator<DateDbEngType>
{
	@Override
	public Class<DateDbEngType> evaluableType()
	{
		return DateDbEngType.class;
	}

	@Override
	public String evaluateTypeDefinition(DateDbEngType sqlType, ISqlEvaluationContext context)
	{
		return "DATE";
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, DateDbEngType sqlType,
			ISqlEvaluationContext context)
	{
		// Null falls back to LocalDate.of(1, 1, 1), whose year is zero-padded to four digits. Any
		// value that is not a LocalDate fails the cast.
		return DbEngConstantLiterals
				.dateLiteral(value == null ? LocalDate.of(1, 1, 1) : (LocalDate)value);
	}
}
