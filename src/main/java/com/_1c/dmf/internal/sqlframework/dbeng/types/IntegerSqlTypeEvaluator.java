/*
 * Renders the generic integer type as NUMERIC(10), and renders constants as decimal text: 42 gives
 * "42" and null gives "0".
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.IntegerSqlType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class IntegerSqlTypeEvaluator implements ISqlTypeEvaluator<IntegerSqlType>
{

	@Override
	public Class<IntegerSqlType> evaluableType()
	{
		return IntegerSqlType.class;
	}

	@Override
	public String evaluateTypeDefinition(IntegerSqlType sqlType, ISqlEvaluationContext context)
	{
		return "NUMERIC(10)";
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, IntegerSqlType sqlType,
			ISqlEvaluationContext context)
	{
		// The (int) cast needs an Integer, so other numeric boxes throw ClassCastException.
		return Integer.toString(value == null ? 0 : (int)value);
	}

}
