// Replacement for the framework's DatetimeDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class DatetimeDbEngType implements SqlType {
}
