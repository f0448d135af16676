// Replacement for the framework's BinaryDataSqlType.
package com._1c.dmf.sql.types;

import com._1c.dmf.sql.SqlType;

public final class BinaryDataSqlType implements SqlType {
}
