/**
 * Treats parameters in this package as non-null unless they are marked nullable.
 */
@ParametersAreNonnullByDefault
package com._1c.dmf.internal.sqlframework.dbeng.tablesources;

import com.e1c.annotations.ParametersAreNonnullByDefault;
