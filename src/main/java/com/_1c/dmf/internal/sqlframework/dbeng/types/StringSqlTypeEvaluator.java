/*
 * Maps the generic string SQL type onto this engine, defining it as NTEXT and writing its
 * constants as Unicode string literals.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.StringSqlType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class StringSqlTypeEvaluator implements ISqlTypeEvaluator<StringSqlType> {

    public Class<StringSqlType> evaluableType() {
        return StringSqlType.class;
    }

    @Override
    public String evaluateTypeDefinition(StringSqlType type, ISqlEvaluationContext context) {
        // No property of the type is read, so every generic string type is defined as NTEXT.
        return "NTEXT";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, StringSqlType type, ISqlEvaluationContext context)
    {
        if (o == null) {
            o = "";
        }
        return DbEngConstantLiterals.unicodeStringLiteral((String) o);
    }
}
