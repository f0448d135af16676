// Replacement for the framework's StandardSqlCaseExpressionEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.expressions.CaseSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

import java.util.Map;

public class StandardSqlCaseExpressionEvaluator implements ISqlExpressionEvaluator<CaseSqlExpression> {
    @Override
    public Class<CaseSqlExpression> evaluableType() {
        return CaseSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(CaseSqlExpression expression, ISqlEvaluationContext context) {
        StringBuilder sql = new StringBuilder("CASE");
        for (Map.Entry<SqlExpression, SqlExpression> whenThen : expression.getWhenThens()) {
            sql.append(" WHEN ").append(context.evaluate(whenThen.getKey()))
                    .append(" THEN ").append(context.evaluate(whenThen.getValue()));
        }
        if (expression.getElseValue() != null) {
            sql.append(" ELSE ").append(context.evaluate(expression.getElseValue()));
        }
        return EvaluatedSqlExpression.evaluateTo(sql.append(" END").toString());
    }
}
