/*
 * Checks, for each dbeng type and for the generic string, binary and integer types, the type
 * definition and the constant literals the context produces, including the literal given for null.
 * All assertions share one context built with noCheckGroupBy false. assertType bundles the three
 * checks for one type, and assertRejected covers a type whose literal is refused.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import static com._1c.dmf.internal.sqlframework.dbeng.Sql.assertRejected;
import static org.junit.Assert.assertEquals;

import com._1c.dmf.internal.sqlframework.dbeng.types.DbEngConstantLiterals;
import com._1c.dmf.sql.SqlType;
import com._1c.dmf.sql.types.BinaryDataSqlType;
import com._1c.dmf.sql.types.IntegerSqlType;
import com._1c.dmf.sql.types.StringSqlType;
import com._1c.dmf.sql.types.dbeng.BinaryDbEngType;
import com._1c.dmf.sql.types.dbeng.CharDbEngType;
import com._1c.dmf.sql.types.dbeng.DateDbEngType;
import com._1c.dmf.sql.types.dbeng.Datetime2DbEngType;
import com._1c.dmf.sql.types.dbeng.DatetimeDbEngType;
import com._1c.dmf.sql.types.dbeng.ImageDbEngType;
import com._1c.dmf.sql.types.dbeng.IntegerDbEngType;
import com._1c.dmf.sql.types.dbeng.LogicalDbEngType;
import com._1c.dmf.sql.types.dbeng.NCharDbEngType;
import com._1c.dmf.sql.types.dbeng.NTextDbEngType;
import com._1c.dmf.sql.types.dbeng.NVarcharDbEngType;
import com._1c.dmf.sql.types.dbeng.NumericDbEngType;
import com._1c.dmf.sql.types.dbeng.RowVersionDbEngType;
import com._1c.dmf.sql.types.dbeng.TextDbEngType;
import com._1c.dmf.sql.types.dbeng.TimeDbEngType;
import com._1c.dmf.sql.types.dbeng.VarbinaryDbEngType;
import com._1c.dmf.sql.types.dbeng.VarcharDbEngType;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;

import java.math.BigDecimal;

import org.junit.Test;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.LocalTime;

public class TypesTest {
    private final ISqlEvaluationContext context = Sql.context(false);

    /**
     * Checks three results in order: the definition, the literal for value, then the literal for
     * null. The first mismatch stops the test, so the types listed after it are not checked.
     */
    private void assertType(SqlType type, String definition, Object value, String literal, String nullLiteral) {
        assertEquals(definition, context.evaluateTypeDefinition(type));
        assertEquals(literal, context.evaluateConstantLiteral(value, type));
        assertEquals(nullLiteral, context.evaluateConstantLiteral(null, type));
    }

    @Test
    public void typesGiveTheirDefinitionsAndLiteralsNullsIncluded() {
        // A single byte 0x1F. Fixed-length BINARY(2) pads it with a zero byte to 0x1F00, while
        // VARBINARY and IMAGE keep it as it is.
        byte[] data = {0x1F};
        // Fixed-length character types pad with spaces up to their length: "ab" in NCHAR(3)
        // becomes N'ab ' and null gives three spaces. CHAR literals also get the N prefix in these
        // expectations.
        assertType(new NCharDbEngType(3), "NCHAR(3)", "ab", "N'ab '", "N'   '");
        assertType(new CharDbEngType(2), "CHAR(2)", "a", "N'a '", "N'  '");
        // Length -1 renders as MAX. The single quote inside a'b is doubled in the literal, and
        // null gives an empty string literal.
        assertType(new NVarcharDbEngType(-1), "NVARCHAR(MAX)", "a'b", "N'a''b'", "N''");
        // Non-Unicode VARCHAR and TEXT literals have no N prefix.
        assertType(new VarcharDbEngType(20), "VARCHAR(20)", "ab", "'ab'", "''");
        assertType(new TextDbEngType(), "TEXT", "ab", "'ab'", "''");
        assertType(new NTextDbEngType(), "NTEXT", "ab", "N'ab'", "N''");
        // The generic StringSqlType is defined as NTEXT and produces the same literals as
        // NTextDbEngType.
        assertType(new StringSqlType(), "NTEXT", "ab", "N'ab'", "N''");
        assertType(new BinaryDbEngType(2), "BINARY(2)", data, "0x1F00", "0x0000");
        assertType(new VarbinaryDbEngType(-1), "VARBINARY(MAX)", data, "0x1F", "0x");
        assertType(new ImageDbEngType(), "IMAGE", data, "0x1F", "0x");
        // The generic BinaryDataSqlType is defined as IMAGE, with the same literals as
        // ImageDbEngType.
        assertType(new BinaryDataSqlType(), "IMAGE", data, "0x1F", "0x");
        // 1E+3 is written in plain notation as 1000, with no scale digits even though the type has
        // scale 2; null gives 0.
        assertType(new NumericDbEngType(10, 2), "NUMERIC(10, 2)", new BigDecimal("1E+3"), "1000", "0");
        // With precision and scale both 0, the definition has no parentheses.
        assertEquals("NUMERIC", context.evaluateTypeDefinition(new NumericDbEngType(0, 0)));
        // Called directly with length -1, the helper gives N'a' with no padding.
        assertEquals("N'a'", DbEngConstantLiterals.unicodeStringLiteral("a", -1));
        // IntegerDbEngType is defined as NUMERIC(10, 0), while the generic IntegerSqlType on the
        // next line is NUMERIC(10). Both write 42 as it is and null as 0.
        assertType(new IntegerDbEngType(), "NUMERIC(10, 0)", 42, "42", "0");
        assertType(new IntegerSqlType(), "NUMERIC(10)", 42, "42", "0");
        // Null for a logical type gives FALSE rather than a NULL literal.
        assertType(new LogicalDbEngType(), "LOGICAL", true, "TRUE", "FALSE");
        // Dates use the {d'...'} escape form, and null becomes the minimum date 0001-01-01.
        assertType(new DateDbEngType(), "DATE", LocalDate.of(2026, 12, 18), "{d'2026-12-18'}", "{d'0001-01-01'}");
        // The half second is written as .5 with trailing zeros dropped. Null gives midnight of
        // 0001-01-01 with no fraction.
        assertType(new DatetimeDbEngType(), "DATETIME", LocalDateTime.of(2026, 12, 18, 10, 30, 15, 500000000),
                "{ts'2026-12-18 10:30:15.5'}", "{ts'0001-01-01 00:00:00'}");
        // Datetime2 with precision 3 is written as NUMERIC(17, 3): 14 digits of yyyyMMddHHmmss
        // plus 3 fraction digits, so 123456789 nanoseconds become .123. Null's 00010101000000
        // loses its leading zeros and becomes 10101000000.000.
        assertType(new Datetime2DbEngType(3), "NUMERIC(17, 3)", LocalDateTime.of(2026, 12, 18, 10, 30, 15, 123456789),
                "20261218103015.123", "10101000000.000");
        // Time with precision 3 is NUMERIC(9, 3): 6 digits of HHmmss plus 3 fraction digits. So
        // 10:30:15.5 gives 103015.500, with the fraction padded to 3 digits, and null gives 0.000.
        assertType(new TimeDbEngType(3), "NUMERIC(9, 3)", LocalTime.of(10, 30, 15, 500000000), "103015.500", "0.000");
        // ROWVERSION has a definition, but asking for its null literal is rejected with the exact
        // message given below.
        assertEquals("ROWVERSION", context.evaluateTypeDefinition(new RowVersionDbEngType()));
        assertRejected("Evaluation constant literal value for type int identity is not supported",
                () -> context.evaluateConstantLiteral(null, new RowVersionDbEngType()));
    }
}
