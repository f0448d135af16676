// Replacement for the framework's StringSqlType.
package com._1c.dmf.sql.types;

import com._1c.dmf.sql.SqlType;

public final class StringSqlType implements SqlType {
}
