// Replacement for the framework's IntegerSqlType.
package com._1c.dmf.sql.types;

import com._1c.dmf.sql.SqlType;

public final class IntegerSqlType implements SqlType {
}
