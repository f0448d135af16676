/*
 * Renders the NTEXT engine type: the definition is the fixed keyword NTEXT, and constants go
 * through the shared string literal helper with its flag set to true.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.NTextDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class NTextDbEngTypeEvaluator implements ISqlTypeEvaluator<NTextDbEngType> {

    public Class<NTextDbEngType> evaluableType() {
        return NTextDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(NTextDbEngType type, ISqlEvaluationContext context) {
        return "NTEXT";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, NTextDbEngType type, ISqlEvaluationContext context)
    {
        // Null becomes an empty string; TEXT and VARCHAR values pass false for the same flag
        // instead.
        return DbEngConstantLiterals.stringLiteral(o == null ? "" : (String)o, true);
    }
}
