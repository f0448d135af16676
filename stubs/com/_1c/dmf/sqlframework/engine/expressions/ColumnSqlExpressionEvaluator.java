// Replacement for the framework's ColumnSqlExpressionEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.ColumnSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class ColumnSqlExpressionEvaluator implements ISqlExpressionEvaluator<ColumnSqlExpression> {
    @Override
    public Class<ColumnSqlExpression> evaluableType() {
        return ColumnSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(ColumnSqlExpression expression, ISqlEvaluationContext context) {
        String column = context.evaluate(expression.getName());
        return EvaluatedSqlExpression.evaluateTo(expression.getTableAlias() == null ? column
                : context.getSqlAlias(expression.getTableAlias()) + "." + column);
    }
}
