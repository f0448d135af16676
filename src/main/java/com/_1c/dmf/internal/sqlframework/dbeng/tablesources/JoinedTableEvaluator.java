/*
 * Renders a two-sided join as "left TYPE JOIN right ON condition". The context renders both sides
 * and the join condition.
 */
package com._1c.dmf.internal.sqlframework.dbeng.tablesources;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.operators.JoinedTable;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ITableSourceEvaluator;
import com.google.common.collect.ImmutableMap;

public class JoinedTableEvaluator implements ITableSourceEvaluator<JoinedTable>
{
	/**
	 * Only these four join types can be rendered. Any other value, including null, fails
	 * containsKey and is rejected before any output is built.
	 */
	private static final ImmutableMap<JoinedTable.JoinType, String> joinTypeNames = ImmutableMap.of(
			JoinedTable.JoinType.INNER, "INNER", JoinedTable.JoinType.LEFT, "LEFT", JoinedTable.JoinType.RIGHT,
			"RIGHT", JoinedTable.JoinType.FULL, "FULL");

	@Override
	public Class<JoinedTable> evaluableType()
	{
		return JoinedTable.class;
	}

	@Override
	public String evaluateSql(JoinedTable sqlTableSource, ISqlEvaluationContext context)
	{
		if (!joinTypeNames.containsKey(sqlTableSource.getJoinType()))
		{
			throw new UnsupportedEvaluableException(
					IMessagesList.Messages.unsupported_join_type(sqlTableSource.getJoinType()), sqlTableSource);
		}

		// For example, an INNER join of sources rendered as "A a" and "B b" on "a.id = b.id"
		// yields "A a INNER JOIN B b ON a.id = b.id".
		return context.evaluate(sqlTableSource.getLeftSource()) + " "
				+ joinTypeNames.get(sqlTableSource.getJoinType()) + " JOIN "
				+ context.evaluate(sqlTableSource.getRightSource()) + " ON "
				+ context.evaluate(sqlTableSource.getJoinCondition());
	}

}
