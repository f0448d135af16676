/*
 * Maps the generic binary-data type onto the engine's image type and delegates both the type
 * definition and constant literals to an image evaluator.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.BinaryDataSqlType;
import com._1c.dmf.sql.types.dbeng.DbEngTypes;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public final class BinaryDataSqlTypeEvaluator implements ISqlTypeEvaluator<BinaryDataSqlType>
{
	/**
	 * The sqlType argument is ignored and DbEngTypes.image() is passed in its place. The result is
	 * therefore always IMAGE, with constants as unpadded hex literals.
	 */
	private final ImageDbEngTypeEvaluator evaluator = new ImageDbEngTypeEvaluator();

	@Override
	public Class<BinaryDataSqlType> evaluableType()
	{
		return BinaryDataSqlType.class;
	}

	@Override
	public String evaluateTypeDefinition(BinaryDataSqlType sqlType, ISqlEvaluationContext context)
	{
		return evaluator.evaluateTypeDefinition(DbEngTypes.image(), context);
	}

	@Override
	public String evaluateConstantLiteral(@Nullable Object value, BinaryDataSqlType sqlType,
			ISqlEvaluationContext context)
	{
		return evaluator.evaluateConstantLiteral(value, DbEngTypes.image(), context);
	}
}
