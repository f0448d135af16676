// Replacement for the framework's ISqlTypeEvaluator.
package com._1c.dmf.sqlframework.engine;

import com._1c.dmf.sql.SqlType;
import com.e1c.annotations.Nullable;

public interface ISqlTypeEvaluator<T extends SqlType> {
    Class<T> evaluableType();

    String evaluateTypeDefinition(T sqlType, ISqlEvaluationContext context);

    String evaluateConstantLiteral(@Nullable Object value, T sqlType, ISqlEvaluationContext context);
}
