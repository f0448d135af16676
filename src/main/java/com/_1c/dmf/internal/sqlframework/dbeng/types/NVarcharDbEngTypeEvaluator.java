/*
 * Renders the variable-length Unicode string engine type. Its length becomes part of the NVARCHAR
 * definition, and constants become Unicode string literals without any length passed.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.NVarcharDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class NVarcharDbEngTypeEvaluator implements ISqlTypeEvaluator<NVarcharDbEngType> {

    public Class<NVarcharDbEngType> evaluableType() {
        return NVarcharDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(NVarcharDbEngType type, ISqlEvaluationContext context) {
        // A length of -1 marks the unbounded form, so -1 gives NVARCHAR(MAX) while 50 gives
        // NVARCHAR(50).
        return "NVARCHAR(" + (type.getLength() == -1 ? "MAX" : type.getLength()) + ")";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, NVarcharDbEngType type, ISqlEvaluationContext context)
    {
        if (o == null) {
            o = "";
        }
        return DbEngConstantLiterals.unicodeStringLiteral((String) o);
    }
}
