/*
 * Renders fixed-length CHAR(n) types, and renders their constants as Unicode string literals
 * padded with spaces to n.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.CharDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class CharDbEngTypeEvaluator implements ISqlTypeEvaluator<CharDbEngType>
{
	@Override
	public Class<CharDbEngType> evaluableType()
	{
		return CharDbEngType.class;
	}

	@Override
	public String evaluateTypeDefinition(CharDbEngType sqlType, ISqlEvaluationContext context)
	{
		return "CHAR(" + sqlType.getLength() + ")";
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, CharDbEngType sqlType,
			ISqlEvaluationContext context)
	{
		// Null is treated as empty text, so a null CHAR(3) constant renders as N'   '. Longer
		// values are not cut, and a non-String value fails the cast.
		if (value == null)
		{
			value = "";
		}
		return DbEngConstantLiterals.unicodeStringLiteral((String)value, sqlType.getLength());
	}
}
