// Replacement for the framework's IntegerDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class IntegerDbEngType implements SqlType {
}
