@ParametersAreNonnullByDefault
package com._1c.dmf.internal.sqlframework.dbeng.types;

import com.e1c.annotations.ParametersAreNonnullByDefault;
