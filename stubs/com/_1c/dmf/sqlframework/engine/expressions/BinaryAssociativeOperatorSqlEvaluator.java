// Replacement for the framework's BinaryAssociativeOperatorSqlEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.expressions.BinarySqlOperatorExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com.google.common.base.Joiner;

import java.util.ArrayList;
import java.util.List;

public class BinaryAssociativeOperatorSqlEvaluator<T extends BinarySqlOperatorExpression>
        extends BinaryOperatorSqlEvaluator<T> {
    public BinaryAssociativeOperatorSqlEvaluator(Class<T> type, String operator) {
        super(type, operator);
    }

    @Override
    public EvaluatedSqlExpression evaluateSql(T expression, ISqlEvaluationContext context) {
        List<Object> operands = new ArrayList<>();
        addOperands(expression, context, operands);
        return EvaluatedSqlExpression.evaluateTo("(" + Joiner.on(" " + operator + " ").join(operands) + ")");
    }

    private void addOperands(SqlExpression expression, ISqlEvaluationContext context, List<Object> operands) {
        if (expression.getClass() == evaluableType()) {
            addOperands(((BinarySqlOperatorExpression) expression).getLeft(), context, operands);
            addOperands(((BinarySqlOperatorExpression) expression).getRight(), context, operands);
        } else {
            operands.add(context.evaluate(expression));
        }
    }
}
