// Replacement for the framework's RawSqlExpressionEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.RawSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class RawSqlExpressionEvaluator implements ISqlExpressionEvaluator<RawSqlExpression> {
    @Override
    public Class<RawSqlExpression> evaluableType() {
        return RawSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(RawSqlExpression expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo(expression.getSql());
    }
}
