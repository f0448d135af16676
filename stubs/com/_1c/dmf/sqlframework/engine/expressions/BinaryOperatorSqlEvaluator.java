// Replacement for the framework's BinaryOperatorSqlEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.BinarySqlOperatorExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class BinaryOperatorSqlEvaluator<T extends BinarySqlOperatorExpression> implements ISqlExpressionEvaluator<T> {
    private final Class<T> type;
    protected final String operator;

    public BinaryOperatorSqlEvaluator(Class<T> type, String operator) {
        this.type = type;
        this.operator = operator;
    }

    @Override
    public Class<T> evaluableType() {
        return type;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(T expression, ISqlEvaluationContext context) {
        return EvaluatedSqlExpression.evaluateTo("(" + context.evaluate(expression.getLeft()) + " " + operator + " "
                + context.evaluate(expression.getRight()) + ")");
    }
}
