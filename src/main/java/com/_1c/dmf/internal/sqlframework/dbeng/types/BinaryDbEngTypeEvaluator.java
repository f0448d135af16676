/*
 * Renders fixed-length BINARY(n) types, and renders their constants as hex literals padded to the
 * type's length.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.BinaryDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class BinaryDbEngTypeEvaluator implements ISqlTypeEvaluator<BinaryDbEngType>
{
	@Override
	public Class<BinaryDbEngType> evaluableType()
	{
		return BinaryDbEngType.class;
	}

	@Override
	public String evaluateTypeDefinition(BinaryDbEngType sqlType, ISqlEvaluationContext context)
	{
		return "BINARY(" + sqlType.getLength() + ")";
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, BinaryDbEngType sqlType,
			ISqlEvaluationContext context)
	{
		// Null becomes an empty array, so a null BINARY(2) constant renders as 0x0000.
		if (value == null)
		{
			value = new byte[0];
		}
		// A value that is not a byte[] fails the cast with ClassCastException, and data longer
		// than the length is not cut.
		return DbEngConstantLiterals.binaryLiteral((byte[])value, sqlType.getLength());
	}
}
