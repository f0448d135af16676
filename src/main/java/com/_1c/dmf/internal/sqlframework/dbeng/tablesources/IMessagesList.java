/*
 * Declares the localized error texts used by the table-source evaluators, reached through the
 * factory-built Messages instance. Each placeholder {0} or {1} lines up with the method's
 * parameters in order.
 */
package com._1c.dmf.internal.sqlframework.dbeng.tablesources;

import com._1c.dmf.sql.operators.JoinedTable;
import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

@Localizable
interface IMessagesList
{
	IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

	@DefaultString(
		"Dual table source does not support evaluation. Dual table source must be processed in up expression.")
	String dual_table_source_evaluation_not_supported();

	@DefaultString("Join Type {0} is not supported")
	String unsupported_join_type(JoinedTable.JoinType joinType);

	/**
	 * queryCount is the number of statements produced, and queries is those statements joined into
	 * one text.
	 */
	@DefaultString(
		"Cannot evaluate select operator because table source has been evaluated into {0} sql queries ({1}). Table source must evaluate into exactly 1 query.")
	String table_source_has_been_evaluated_into_several_queries(int queryCount, String queries);
}
