/*
 * Adapts date-time and time reads for DbEng8 result sets by converting decimal column values
 * through the DbEng type helpers; all other reads use SqlRowSet unchanged.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.sql.types.dbeng.Datetime2DbEngType;
import com._1c.dmf.sql.types.dbeng.TimeDbEngType;
import com._1c.dmf.sqlframework.engine.IResultSetDataReader;
import com._1c.dmf.sqlframework.engine.ISqlExceptionProcessor;
import com._1c.dmf.sqlframework.engine.ISqlIdentifierEvaluator;
import com._1c.dmf.sqlframework.engine.ISqlStatement;
import com._1c.dmf.sqlframework.engine.SqlRowSet;

import java.sql.Types;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public final class DbEngSqlRowSet extends SqlRowSet {

    public DbEngSqlRowSet(IResultSetDataReader resultSetDataReader, ISqlIdentifierEvaluator identifierEvaluator,
            ISqlStatement statement, ISqlExceptionProcessor exceptionProcessor, String sql) {
        super(resultSetDataReader, identifierEvaluator, statement, exceptionProcessor, sql);
    }

    @Override
    public LocalDateTime getLocalDateTime(int columnIndex) {
        // Only DECIMAL columns are converted from their numeric form; any other column type goes
        // to the base reader.
        if (getColumnType(columnIndex) == Types.DECIMAL) {
            return Datetime2DbEngType.toLocalDateTime(getBigDecimal(columnIndex));
        }
        return super.getLocalDateTime(columnIndex);
    }

    @Override
    public LocalTime getLocalTime(int columnIndex) {
        // Unlike getLocalDateTime there is no type check: the value is always read as BigDecimal
        // before conversion.
        return TimeDbEngType.toLocalTime(getBigDecimal(columnIndex));
    }
}
