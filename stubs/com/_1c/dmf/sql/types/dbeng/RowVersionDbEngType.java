// Replacement for the framework's RowVersionDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class RowVersionDbEngType implements SqlType {
}
