// Replacement for the framework's LogicalDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class LogicalDbEngType implements SqlType {
}
