/*
 * Renders a table reference as "name alias", with the context supplying both the table name text
 * and the alias.
 */
package com._1c.dmf.internal.sqlframework.dbeng.tablesources;

import com._1c.dmf.sql.operators.TableReference;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ITableSourceEvaluator;

public final class TableReferenceEvaluator implements ITableSourceEvaluator<TableReference>
{

	@Override
	public Class<TableReference> evaluableType()
	{
		return TableReference.class;
	}

	@Override
	public String evaluateSql(TableReference sqlTableSource, ISqlEvaluationContext context)
	{
		final StringBuilder sb = new StringBuilder();
		// Temporary tables get a "#" prefix, so a temporary table T with alias t renders as "#T
		// t".
		if (sqlTableSource.getTableDescription().isTemporary())
		{
			sb.append("#");
		}
		sb.append(context.evaluate(sqlTableSource.getTableName()));
		sb.append(" ");
		sb.append(context.getSqlAlias(sqlTableSource.getAlias()));
		return sb.toString();
	}

}
