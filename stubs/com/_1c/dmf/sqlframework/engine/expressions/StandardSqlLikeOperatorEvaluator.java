// Replacement for the framework's StandardSqlLikeOperatorEvaluator.
package com._1c.dmf.sqlframework.engine.expressions;

import com._1c.dmf.sql.expressions.LikeSqlExpression;

public class StandardSqlLikeOperatorEvaluator extends BinaryOperatorSqlEvaluator<LikeSqlExpression> {
    public StandardSqlLikeOperatorEvaluator() {
        super(LikeSqlExpression.class, "LIKE");
    }
}
