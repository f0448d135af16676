/*
 * Produces one DELETE statement for DbEng from a delete operator, using either a direct table
 * target or an alias-plus-FROM form depending on whether a separate table source is present. An
 * optional WHERE clause evaluated by the context is appended to either form.
 */
package com._1c.dmf.internal.sqlframework.dbeng.operators;

import com._1c.dmf.sql.operators.DeleteOperator;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlOperatorEvaluator;
import com.google.common.collect.ImmutableList;

import java.util.List;

public class DeleteOperatorEvaluator implements ISqlOperatorEvaluator<DeleteOperator> {

    @Override
    public Class<DeleteOperator> evaluableType() {
        return DeleteOperator.class;
    }

    @Override
    public List<String> evaluateSql(DeleteOperator operator, ISqlEvaluationContext context) {
        StringBuilder sb = new StringBuilder();
        sb.append("DELETE FROM ");

        // Without a table source, the target table is named directly, with '#' before a temporary
        // one. Its alias is added only when a WHERE clause is present.
        if (operator.getTableSource() == null) {
            if (operator.getDeleteTableReference().getTableDescription().isTemporary()) {
                sb.append("#");
            }
            sb.append(context.evaluate(operator.getDeleteTableReference().getTableName()));
            if (operator.getWhere() != null) {
                sb.append(" AS ");
                sb.append(context.getSqlAlias(operator.getDeleteTableReference().getAlias()));
            }
        } else {
            // With a table source, the target is identified by its alias and the rows come from
            // the evaluated source, so alias t gives DELETE t FROM <source>.
            sb.append(context.getSqlAlias(operator.getDeleteTableReference().getAlias()));
            sb.append(" FROM ");
            sb.append(context.evaluate(operator.getTableSource()));
        }

        // The WHERE clause is shared by both forms; in the direct form the alias was emitted for
        // it, since the condition may refer to the table through that alias.
        if (operator.getWhere() != null) {
            sb.append(" WHERE ");
            sb.append(context.evaluate(operator.getWhere()));
        }

        return ImmutableList.of(sb.toString());
    }
}
