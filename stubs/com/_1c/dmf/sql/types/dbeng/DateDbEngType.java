// Replacement for the framework's DateDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class DateDbEngType implements SqlType {
}
