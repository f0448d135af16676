/*
 * Renders the variable-length IMAGE type, and renders its constants as unpadded 0x hex literals.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.ImageDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class ImageDbEngTypeEvaluator implements ISqlTypeEvaluator<ImageDbEngType>
{
	@Override
	public Class<ImageDbEngType> evaluableType()
	{
		return ImageDbEngType.class;
	}

	@Override
	public String evaluateTypeDefinition(ImageDbEngType sqlType, ISqlEvaluationContext context)
	{
		return "IMAGE";
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, ImageDbEngType sqlType,
			ISqlEvaluationContext context)
	{
		// Null becomes an empty array, which renders as just "0x". A value that is not a byte[]
		// fails the cast.
		if (value == null)
		{
			value = new byte[0];
		}
		return DbEngConstantLiterals.binaryLiteral((byte[])value);
	}
}
