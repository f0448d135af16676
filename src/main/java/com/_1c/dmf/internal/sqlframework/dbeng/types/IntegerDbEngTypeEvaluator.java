/*
 * Renders the engine integer type as NUMERIC(10, 0), and renders its constants as plain decimal
 * text.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.IntegerDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class IntegerDbEngTypeEvaluator implements ISqlTypeEvaluator<IntegerDbEngType>
{
	@Override
	public Class<IntegerDbEngType> evaluableType()
	{
		return IntegerDbEngType.class;
	}

	@Override
	public String evaluateTypeDefinition(IntegerDbEngType sqlType, ISqlEvaluationContext context)
	{
		return "NUMERIC(10, 0)";
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, IntegerDbEngType sqlType,
			ISqlEvaluationContext context)
	{
		// Null becomes 0. The cast unboxes only Integer values, so a Long or any other boxed
		// number throws ClassCastException.
		if (value == null)
		{
			value = 0;
		}
		return Integer.toString((int)value);
	}
}
