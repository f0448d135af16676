/*
 * Renders the fixed-length Unicode character engine type as SQL. The type's length is used twice:
 * in the NCHAR(n) definition, and when building a constant literal through DbEngConstantLiterals.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.NCharDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class NCharDbEngTypeEvaluator implements ISqlTypeEvaluator<NCharDbEngType> {

    public Class<NCharDbEngType> evaluableType() {
        return NCharDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(NCharDbEngType type, ISqlEvaluationContext context) {
        return "NCHAR(" + type.getLength() + ")";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, NCharDbEngType type , ISqlEvaluationContext context)
    {
        // Null becomes an empty string, so the literal helper always receives a string together
        // with the type's length.
        if (o == null) {
            o = "";
        }
        return DbEngConstantLiterals.unicodeStringLiteral((String) o, type.getLength());
    }
}
