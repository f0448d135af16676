/*
 * Generates one INSERT statement: the target name, prefixed with '#' for a temporary table, then
 * the evaluated column list, then a VALUES list and a source query's SQL, each added only when
 * present.
 */
package com._1c.dmf.internal.sqlframework.dbeng.operators;

import com._1c.dmf.sql.operators.InsertOperator;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlOperatorEvaluator;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import java.util.List;

import java8.util.stream.StreamSupport;

public class InsertOperatorEvaluator implements ISqlOperatorEvaluator<InsertOperator> {

    @Override
    public Class<InsertOperator> evaluableType() {
        return InsertOperator.class;
    }

    @Override
    public List<String> evaluateSql(InsertOperator operator, ISqlEvaluationContext context) {
        StringBuilder sb = new StringBuilder();
        sb.append("INSERT INTO ");
        if (operator.getIntoTable().isTemporary()) {
            sb.append("#");
        }
        sb.append(context.evaluate(operator.getIntoTableName()));
        sb.append(" (");
        // Columns and values are joined with ', ' in list order, so values line up with columns by
        // position; columns a, b with values 1, 2 give INSERT INTO t (a, b) VALUES (1, 2).
        sb.append(Joiner.on(", ").join(StreamSupport.stream(operator.getColumns()).map(context::evaluate).iterator()));
        sb.append(") ");
        if (operator.getValues() != null) {
            sb.append("VALUES (");
            sb.append(
                    Joiner.on(", ").join(StreamSupport.stream(operator.getValues()).map(context::evaluate).iterator()));
            sb.append(")");
        }
        if (operator.getDmlTableSource() != null) {
            // The source is an operator, so its evaluation is a list that must hold exactly one
            // statement, placed right after the space that follows the column list.
            sb.append(Iterables.getOnlyElement(context.evaluate(operator.getDmlTableSource())));
        }
        return ImmutableList.of(sb.toString());
    }
}
