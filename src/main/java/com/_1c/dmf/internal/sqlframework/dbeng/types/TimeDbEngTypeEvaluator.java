/*
 * Stores the time engine type as a number. The definition is a NUMERIC whose precision and scale
 * come from the type, and TimeDbEngType converts each LocalTime constant to a BigDecimal at that
 * scale before it is written in plain notation.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.sql.types.dbeng.TimeDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

import org.threeten.bp.LocalTime;

public class TimeDbEngTypeEvaluator implements ISqlTypeEvaluator<TimeDbEngType> {

    public Class<TimeDbEngType> evaluableType()
    {
        return TimeDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(TimeDbEngType type, ISqlEvaluationContext context)
    {
        return "NUMERIC(" + type.getNumericPrecision() + ", " + type.getFractionalSecondsPrecision() + ")";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, TimeDbEngType type, ISqlEvaluationContext context)
    {
        // Null is treated as midnight, so it gives the same literal as 00:00.
        LocalTime value = o == null ? LocalTime.of(0, 0) : (LocalTime) o;
        return TimeDbEngType.toBigDecimal(value, type.getFractionalSecondsPrecision()).toPlainString();
    }
}
