/*
 * Emits a fixed identity-column expression for the DbEng engine, ignoring both the expression's
 * content and the context.
 */
package com._1c.dmf.internal.sqlframework.dbeng.expressions;

import com._1c.dmf.sql.expressions.IdentitySqlExpression;
import com._1c.dmf.sqlframework.engine.EvaluatedSqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;

public class IdentitySqlExpressionEvaluator implements ISqlExpressionEvaluator<IdentitySqlExpression> {

    @Override
    public EvaluatedSqlExpression evaluateSql(IdentitySqlExpression expression, ISqlEvaluationContext context) {
        // Seed and increment are both 1, so the generated values start at 1 and rise by 1 per row.
        return EvaluatedSqlExpression.evaluateTo("IDENTITY(int, 1, 1)");
    }

    @Override
    public Class<IdentitySqlExpression> evaluableType() {
        return IdentitySqlExpression.class;
    }
}
