// Replacement for the framework's ISqlEvaluationContext.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sql.SqlExpression;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sql.SqlOperator;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.operators.SqlTableSource;
import com.e1c.annotations.Nullable;

import java.util.List;

public interface ISqlEvaluationContext {
    EvaluatedSqlExpression evaluate(SqlExpression expression);

    String evaluate(SqlIdentifier identifier);

    List<String> evaluate(SqlOperator operator);

    String evaluate(SqlTableSource tableSource);

    String getSqlAlias(String alias);

    String evaluateTypeDefinition(SqlType type);

    String evaluateConstantLiteral(@Nullable Object value, SqlType type);
}
