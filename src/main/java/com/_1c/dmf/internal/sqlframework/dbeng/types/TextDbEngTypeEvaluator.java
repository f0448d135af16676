/*
 * Renders the TEXT engine type: the definition is the fixed keyword TEXT, and constants go through
 * the shared string literal helper with its flag set to false.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.TextDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class TextDbEngTypeEvaluator implements ISqlTypeEvaluator<TextDbEngType> {

    public Class<TextDbEngType> evaluableType() {
        return TextDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(TextDbEngType type, ISqlEvaluationContext context) {
        return "TEXT";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, TextDbEngType type, ISqlEvaluationContext context)
    {
        // Null is written as an empty string literal rather than passed to the helper.
        return DbEngConstantLiterals.stringLiteral(o == null ? "" : (String) o, false);
    }
}
