/*
 * Renders an update operator as a single UPDATE alias SET ... FROM ... statement, adding WHERE
 * when there is a condition; the evaluation context renders each column, expression, table source
 * and condition.
 */
package com._1c.dmf.internal.sqlframework.dbeng.operators;

import com._1c.dmf.sql.operators.UpdateOperator;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlOperatorEvaluator;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;

import java.util.List;

import java8.util.stream.StreamSupport;

public class UpdateOperatorEvaluator implements ISqlOperatorEvaluator<UpdateOperator>
{

	@Override
	public Class<UpdateOperator> evaluableType()
	{
		return UpdateOperator.class;
	}

	@Override
	public List<String> evaluateSql(UpdateOperator sqlOperator, ISqlEvaluationContext context)
	{
		StringBuilder sb = new StringBuilder("UPDATE ");
		sb.append(context.getSqlAlias(sqlOperator.getUpdateTableReference()
				.getAlias()));
		sb.append(" SET ");
		// Assignments are joined with commas in the order getColumnAssignments yields them, so two
		// assignments give "c1 = e1, c2 = e2".
		sb.append(Joiner.on(", ")
				.join(StreamSupport.stream(sqlOperator.getColumnAssignments())
						.map(ca -> context.evaluate(ca.getColumnName()) + " = "
								+ context.evaluate(ca.getExpression()))
						.iterator()));
		sb.append(" FROM ");
		// When there is no separate table source, the updated table itself fills the FROM clause.
		sb.append(context.evaluate(sqlOperator.getTableSource() != null
				? sqlOperator.getTableSource()
				: sqlOperator.getUpdateTableReference()));
		if (sqlOperator.getWhere() != null)
		{
			sb.append(" WHERE ");
			sb.append(context.evaluate(sqlOperator.getWhere()));
		}

		return ImmutableList.of(sb.toString());
	}

}
