package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.SqlIdentifier;
import com._1c.dmf.sqlframework.engine.ISqlIdentifierEvaluator;

/**
 * Renders an identifier as its name, unchanged, once DBENG8 is known to accept it: a letter or '_'
 * first, then letters, digits, '@', '$', '#' or '_'. Letters need not be Latin.
 */
public class DbEngSqlIdentifierEvaluator implements ISqlIdentifierEvaluator {
    private static final String SPECIAL_CHARACTERS = "@$#_";

    @Override
    public String evaluate(SqlIdentifier identifier) {
        String name = identifier.toString();
        if (name.isEmpty() || !(Character.isLetter(name.charAt(0)) || name.charAt(0) == '_')) {
            throw new UnsupportedEvaluableException(
                    IMessagesList.Messages.first_character_must_be_letter(identifier), identifier);
        }
        for (int i = 1; i < name.length(); i++) {
            char c = name.charAt(i);
            if (!Character.isLetterOrDigit(c) && SPECIAL_CHARACTERS.indexOf(c) < 0) {
                throw new UnsupportedEvaluableException(
                        IMessagesList.Messages.invalid_character(identifier, i), identifier);
            }
        }
        return name;
    }
}
