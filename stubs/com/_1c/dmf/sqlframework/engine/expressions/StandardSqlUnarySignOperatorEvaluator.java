// Replacement for the framework's StandardSqlUnarySignOperatorEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.UnarySignSqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class StandardSqlUnarySignOperatorEvaluator implements ISqlExpressionEvaluator<UnarySignSqlExpression> {
    @Override
    public Class<UnarySignSqlExpression> evaluableType() {
        return UnarySignSqlExpression.class;
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(UnarySignSqlExpression expression, ISqlEvaluationContext context) {
        String sign = expression.getSign() == UnarySignSqlExpression.Sign.MINUS ? "-" : "+";
        return EvaluatedSqlExpression.evaluateTo("(" + sign + context.evaluate(expression.getOperand()) + ")");
    }
}
