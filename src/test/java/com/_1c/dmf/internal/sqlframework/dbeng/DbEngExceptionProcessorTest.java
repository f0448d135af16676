/*
 * Checks how DbEngExceptionProcessor picks an exception class for a SQLException by its vendor
 * error code and how it extracts an assertion message; a code it does not know yields null.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com._1c.dmf.sqlframework.SqlAssertionException;
import com._1c.dmf.sqlframework.SqlComputingException;
import com._1c.dmf.sqlframework.SqlDuplicateKeyValueException;
import com._1c.dmf.sqlframework.SqlExecutionException;
import com._1c.dmf.sqlframework.SqlLockingException;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DbEngExceptionProcessorTest {
    private static final List<String> SQL = ImmutableList.of("SELECT 1");

    /**
     * Each case builds a SQLException with SQLState HY000 and the given vendor code, paired with a
     * one-statement SQL list.
     */
    private static SqlExecutionException process(int code, String message) {
        return DbEngExceptionProcessor.create().processSqlException(new SQLException(message, "HY000", code), SQL);
    }

    @Test
    public void engineCodesMapToTheirExceptions() {
        // Several codes share a class: 34 and 36 both give locking, and 40, 127, 128 and 129 all
        // give computing.
        Map<Integer, Class<?>> groups = ImmutableMap.<Integer, Class<?>>builder()
                .put(52, SqlDuplicateKeyValueException.class)
                .put(34, SqlLockingException.class).put(36, SqlLockingException.class)
                .put(40, SqlComputingException.class).put(127, SqlComputingException.class)
                .put(128, SqlComputingException.class).put(129, SqlComputingException.class)
                .build();
        for (Map.Entry<Integer, Class<?>> group : groups.entrySet()) {
            assertSame(group.getValue(), process(group.getKey(), "failed").getClass());
        }
        // A code outside these groups, such as 42102, gives null instead of an exception.
        assertNull(process(42102, "Table not found"));
    }

    @Test
    public void assertMessagesAreTakenFromTheQuotesAndFlaggedWhenJson() {
        // For code 130 the message is the text between the first and last single quotes, so the
        // inner 'E1' quotes stay; that text is flagged as JSON, while plain text is not.
        SqlAssertionException json = (SqlAssertionException) process(130, "Assertion: '{\"code\": 'E1'}' failed");
        assertEquals("{\"code\": 'E1'}", json.getMessage());
        assertTrue(json.isJson());
        SqlAssertionException text = (SqlAssertionException) process(130, "Assertion: 'not json' failed");
        assertEquals("not json", text.getMessage());
        assertFalse(text.isJson());
    }
}
