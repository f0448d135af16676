// Replacement for the framework's ImageDbEngType.
package com._1c.dmf.sql.types.dbeng;

import com._1c.dmf.sql.SqlType;

public final class ImageDbEngType implements SqlType {
}
