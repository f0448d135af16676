/*
 * Renders the VARCHAR engine type. The length goes straight into VARCHAR(n), and constants use the
 * string literal helper with the false flag and no length.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.VarcharDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class VarcharDbEngTypeEvaluator implements ISqlTypeEvaluator<VarcharDbEngType> {

    public Class<VarcharDbEngType> evaluableType() {
        return VarcharDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(VarcharDbEngType type, ISqlEvaluationContext context) {
        // The length is inserted unchanged, so 20 gives VARCHAR(20).
        return "VARCHAR(" + type.getLength() + ")";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, VarcharDbEngType type , ISqlEvaluationContext context)
    {
        if (o == null) {
            o = "";
        }
        return DbEngConstantLiterals.stringLiteral((String) o, false);
    }
}
