/*
 * Renders the numeric engine type: precision and scale form the NUMERIC definition, and BigDecimal
 * constants are written in plain decimal notation.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.NumericDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

import java.math.BigDecimal;

public class NumericDbEngTypeEvaluator implements ISqlTypeEvaluator<NumericDbEngType> {

    public Class<NumericDbEngType> evaluableType()
    {
        return NumericDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(NumericDbEngType type, ISqlEvaluationContext context)
    {
        // A precision of zero or less drops the parentheses, so precision 10 with scale 2 gives
        // NUMERIC(10, 2) and precision 0 gives bare NUMERIC.
        return "NUMERIC" + (type.getPrecision() > 0 ? "(" + type.getPrecision() + ", " + type.getScale() + ")" : "");
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, NumericDbEngType type, ISqlEvaluationContext context)
    {
        if (o == null) {
            o = BigDecimal.ZERO;
        }
        // Null has already become zero; toPlainString avoids exponent form, so 1E+3 is written as
        // 1000.
        return ((BigDecimal) o).toPlainString();
    }
}
