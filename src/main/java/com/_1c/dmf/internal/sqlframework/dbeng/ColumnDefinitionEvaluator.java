package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.operators.ColumnDefinition;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;

/**
 * Renders a column of a permanent table for IDbeng8Connection.addTable: its type definition,
 * followed by NOCASE where the column has that collation. Temporary tables get identity columns
 * through DdlExecutor's SELECT INTO instead.
 */
class ColumnDefinitionEvaluator {
    private static final String NOCASE = "NOCASE";

    String evaluate(ColumnDefinition definition, ISqlEvaluationContext context) {
        if (definition.isPrimaryKey()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.primary_keys_are_not_supported(), definition);
        }
        if (definition.isIdentityColumn()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.identity_columns_supported_only_for_temp_tables(), definition);
        }
        if (definition.isComputed()) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.computed_columns_are_not_supported(), definition);
        }
        String typeDefinition = context.evaluateTypeDefinition(definition.getSqlType());
        if (definition.getCollation() == null) {
            return typeDefinition;
        }
        if (!NOCASE.equals(definition.getCollation())) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.any_collation_except_nocase_is_not_supported(), definition);
        }
        return typeDefinition + " " + NOCASE;
    }
}
