/*
 * Rejects every dual table source. evaluateSql never returns and always throws, so whatever
 * encloses a dual source must deal with it before asking the context to render it.
 */
package com._1c.dmf.internal.sqlframework.dbeng.tablesources;

import com._1c.dmf.common.evaluation.UnsupportedEvaluableException;
import com._1c.dmf.sql.operators.Dual;
import com._1c.dmf.sqlframework.engine.ISqlEvaluationContext;
import com._1c.dmf.sqlframework.engine.ITableSourceEvaluator;

public class DualEvaluator implements ITableSourceEvaluator<Dual>
{

	@Override
	public Class<Dual> evaluableType()
	{
		return Dual.class;
	}

	@Override
	public String evaluateSql(Dual sqlTableSource, ISqlEvaluationContext context)
	{
		throw new UnsupportedEvaluableException(
				IMessagesList.Messages.dual_table_source_evaluation_not_supported(), sqlTableSource);
	}

}
