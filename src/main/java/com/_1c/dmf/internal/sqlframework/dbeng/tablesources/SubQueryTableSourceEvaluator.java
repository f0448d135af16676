/*
 * Renders a subquery as a derived table "(query) AS alias". The context must turn the inner query
 * into exactly one SQL statement.
 */
package com._1c.dmf.internal.sqlframework.dbeng.tablesources;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.operators.SubQueryTableSource;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ITableSourceEvaluator;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;

import java.util.List;

public class SubQueryTableSourceEvaluator implements ITableSourceEvaluator<SubQueryTableSource>
{

	@Override
	public Class<SubQueryTableSource> evaluableType()
	{
		return SubQueryTableSource.class;
	}

	@Override
	public String evaluateSql(SubQueryTableSource sqlTableSource, ISqlEvaluationContext context)
	{
		final List<String> sql = context.evaluate(sqlTableSource.getQuery());
		// Zero statements or several statements cannot form one FROM item, so the error reports
		// their count and the statements joined by "; ".
		if (sql.size() != 1)
		{
			throw new UnsupportedEvaluableException(
					IMessagesList.Messages.table_source_has_been_evaluated_into_several_queries(sql.size(),
							Joiner.on("; ").join(sql)),
					sqlTableSource);
		}
		// The alias text comes from the context's alias mapping, not from the subquery itself.
		return "(" + Iterables.getOnlyElement(sql) + ") AS "
				+ context.getSqlAlias(sqlTableSource.getAlias());
	}

}
