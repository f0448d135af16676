/*
 * Renders a list of table sources as a comma-separated FROM list, with each element rendered by
 * the context.
 */
package com._1c.dmf.internal.sqlframework.dbeng.tablesources;

import com._1c.dmf.sql.operators.MultiTableSource;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ITableSourceEvaluator;
import com.google.common.base.Joiner;

import java8.util.stream.StreamSupport;

public class MultiTableSourceEvaluator implements ITableSourceEvaluator<MultiTableSource>
{

	@Override
	public Class<MultiTableSource> evaluableType()
	{
		return MultiTableSource.class;
	}

	@Override
	public String evaluateSql(MultiTableSource sqlTableSource, ISqlEvaluationContext context)
	{
		// Sources keep their iteration order, so three sources give "x, y, z", and an empty list
		// gives an empty string.
		return Joiner.on(", ")
				.join(StreamSupport.stream(sqlTableSource.getTableSources()).map(context::evaluate)
						.iterator());
	}

}
