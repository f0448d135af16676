/*
 * Renders the logical engine type as SQL: the type definition is the fixed keyword LOGICAL, and
 * constant values become TRUE or FALSE literals.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.LogicalDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class LogicalDbEngTypeEvaluator implements ISqlTypeEvaluator<LogicalDbEngType> {

    public Class<LogicalDbEngType> evaluableType() {
        return LogicalDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(LogicalDbEngType type, ISqlEvaluationContext context) {
        return "LOGICAL";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, LogicalDbEngType type, ISqlEvaluationContext context)
    {
        // Both null and Boolean.FALSE yield FALSE; a value that is not a Boolean fails the cast
        // with ClassCastException.
        return o != null && (Boolean) o ? "TRUE" : "FALSE";
    }
}
