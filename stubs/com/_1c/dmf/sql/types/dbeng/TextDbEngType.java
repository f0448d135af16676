// Replacement for the framework's TextDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class TextDbEngType implements SqlType {
}
