/*
 * Renders the row version engine type, which has a type definition but no literal form. The
 * definition is the fixed keyword ROWVERSION, and every request for a constant literal is
 * rejected.
 */
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.types.dbeng.RowVersionDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com.e1c.annotations.Nullable;

public class RowVersionDbEngTypeEvaluator implements ISqlTypeEvaluator<RowVersionDbEngType> {
    public Class<RowVersionDbEngType> evaluableType() {
        return RowVersionDbEngType.class;
    }

    @Override
    public String evaluateTypeDefinition(RowVersionDbEngType type, ISqlEvaluationContext context) {
        return "ROWVERSION";
    }

    @Override
    public String evaluateConstantLiteral(@Nullable Object o, RowVersionDbEngType type, ISqlEvaluationContext context) {
        // Every call throws, null included, so no row version constant can be written inline
        // through this evaluator.
        throw new UnsupportedEvaluableException(IMessagesList.Messages.evaluation_constant_literal_not_supported(), type);
    }
}
