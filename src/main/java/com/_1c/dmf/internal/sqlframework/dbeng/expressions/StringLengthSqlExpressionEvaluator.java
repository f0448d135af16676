/*
 * Maps a length expression to the char_length function: the operand is evaluated through the
 * context first, and its SQL text then becomes the single argument.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.sql.expressions.LengthSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class StringLengthSqlExpressionEvaluator implements ISqlExpressionEvaluator<LengthSqlExpression> {

    @Override
    public EvaluatedSqlExpression evaluateSql(LengthSqlExpression expression, ISqlEvaluationContext context) {
        String value = context.evaluate(expression.getOperand()).getSql();
        // An operand that evaluates to name yields char_length(name), with the function name
        // emitted in lowercase exactly as written.
        return EvaluatedSqlExpression.evaluateTo("char_length(" + value + ")");
    }

    @Override
    public Class<LengthSqlExpression> evaluableType() {
        return LengthSqlExpression.class;
    }

}
