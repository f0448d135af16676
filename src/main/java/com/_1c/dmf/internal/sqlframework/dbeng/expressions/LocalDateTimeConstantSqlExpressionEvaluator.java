/*
 * Renders a date-time constant as a SQL literal by asking the context to format the value as the
 * engine's datetime type.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.sql.expressions.LocalDateTimeConstantSqlExpression;
import com._1c.dmf.sql.types.dbeng.DbEngTypes;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class LocalDateTimeConstantSqlExpressionEvaluator implements ISqlExpressionEvaluator<LocalDateTimeConstantSqlExpression> {

    @Override
    public Class<LocalDateTimeConstantSqlExpression> evaluableType() {
        return LocalDateTimeConstantSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(LocalDateTimeConstantSqlExpression expression, ISqlEvaluationContext context) {

        // The type passed is fixed to the DbEng datetime type rather than taken from the
        // expression, so every constant of this kind is formatted the same way.
        return EvaluatedSqlExpression.evaluateTo(
                context.evaluateConstantLiteral(expression.getValue(), DbEngTypes.datetime()));
    }
}
