/*
 * Renders the variable-length binary engine type. The VARBINARY definition is sized from the
 * type's length, and byte array constants are written through the shared binary literal helper.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.VarbinaryDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class VarbinaryDbEngTypeEvaluator implements ISqlTypeEvaluator<VarbinaryDbEngType> {

    public Class<VarbinaryDbEngType> evaluableType() {
        return VarbinaryDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(VarbinaryDbEngType type, ISqlEvaluationContext context) {
        // A length of -1 selects VARBINARY(MAX); any other length, such as 16, gives
        // VARBINARY(16).
        return "VARBINARY(" + (type.getLength() == -1 ? "MAX" : type.getLength()) + ")";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, VarbinaryDbEngType type, ISqlEvaluationContext context) {
        if (o == null) {
            // Null becomes an empty byte array.
            o = new byte[0];
        }
        return DbEngConstantLiterals.binaryLiteral((byte[]) o);
    }
}
