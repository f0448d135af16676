/*
 * Assembles the evaluator sets that drive SQL generation for the DbEng database and hands them to
 * the SqlEvaluationContextFactory superclass. The type and expression sets are built once, at
 * class initialization, into static fields that every factory instance shares. The operator and
 * table-source sets are built again on each constructor call, since the select evaluator depends
 * on the noCheckGroupBy flag. Every set is a Guava ImmutableSet, which rejects null elements and
 * iterates in insertion order. Package-private static getters expose each set within the package.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.internal.sqlframework.dbeng.expressions.AvgSqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.expressions.CastSqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.expressions.GuardedValueSqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.expressions.IdentitySqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.expressions.LocalDateTimeConstantSqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.expressions.SizeSqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.expressions.StringLengthSqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.expressions.SumSqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.expressions.UnarySignSqlExpressionEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.operators.CombinationQueryEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.operators.DeleteOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.operators.InsertOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.operators.SelectOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.operators.UpdateOperatorEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.tablesources.DualEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.tablesources.JoinedTableEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.tablesources.MultiTableSourceEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.tablesources.SubQueryTableSourceEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.tablesources.TableReferenceEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.BinaryDataSqlTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.BinaryDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.CharDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.DateDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.Datetime2DbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.DatetimeDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.ImageDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.IntegerDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.IntegerSqlTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.LogicalDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.NCharDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.NTextDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.NVarcharDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.NumericDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.RowVersionDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.StringSqlTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.TextDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.TimeDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.VarbinaryDbEngTypeEvaluator;
import com._1c.dmf.internal.sqlframework.dbeng.types.VarcharDbEngTypeEvaluator;
import com._1c.dmf.sql.expressions.AndSqlExpression;
import com._1c.dmf.sql.expressions.AssertSqlExpression;
import com._1c.dmf.sql.expressions.BinarySqlOperatorExpression;
import com._1c.dmf.sql.expressions.ConcatSqlExpression;
import com._1c.dmf.sql.expressions.DateAddSqlExpression;
import com._1c.dmf.sql.expressions.DateDiffSqlExpression;
import com._1c.dmf.sql.expressions.DateTimePartSqlExpression;
import com._1c.dmf.sql.expressions.DivideSqlExpression;
import com._1c.dmf.sql.expressions.EqSqlExpression;
import com._1c.dmf.sql.expressions.FloorSqlExpression;
import com._1c.dmf.sql.expressions.GtSqlExpression;
import com._1c.dmf.sql.expressions.GteSqlExpression;
import com._1c.dmf.sql.expressions.IsNullSqlExpression;
import com._1c.dmf.sql.expressions.LtSqlExpression;
import com._1c.dmf.sql.expressions.LteSqlExpression;
import com._1c.dmf.sql.expressions.MaxSqlExpression;
import com._1c.dmf.sql.expressions.MinSqlExpression;
import com._1c.dmf.sql.expressions.ModuloSqlExpression;
import com._1c.dmf.sql.expressions.MultiplySqlExpression;
import com._1c.dmf.sql.expressions.NeSqlExpression;
import com._1c.dmf.sql.expressions.NotNullSqlExpression;
import com._1c.dmf.sql.expressions.NotSqlExpression;
import com._1c.dmf.sql.expressions.NvlSqlExpression;
import com._1c.dmf.sql.expressions.OrSqlExpression;
import com._1c.dmf.sql.expressions.PlusSqlExpression;
import com._1c.dmf.sql.expressions.RoundSqlExpression;
import com._1c.dmf.sql.expressions.SignSqlExpression;
import com._1c.dmf.sql.expressions.SqlExpressions;
import com._1c.dmf.sql.expressions.SubstringSqlExpression;
import com._1c.dmf.sql.expressions.SubtractSqlExpression;
import com._1c.dmf.sql.expressions.ToCaseInsensitiveSqlExpression;
import com._1c.dmf.sql.expressions.ToCaseSensitiveSqlExpression;
import com._1c.dmf.sql.expressions.TruncateSqlExpression;
import com._1c.dmf.sql.expressions.UnarySqlExpression;
import com._1c.dmf.sqlframework.engine.ISqlExpressionEvaluator;
import com._1c.dmf.sqlframework.engine.ISqlOperatorEvaluator;
import com._1c.dmf.sqlframework.engine.ISqlTypeEvaluator;
import com._1c.dmf.sqlframework.engine.ITableSourceEvaluator;
import com._1c.dmf.sqlframework.engine.SqlEvaluationContextFactory;
import com._1c.dmf.sqlframework.engine.expressions.BinaryAssociativeOperatorSqlEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.BinaryOperatorSqlEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.ColumnSqlExpressionEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.ConstantSqlExpressionEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.RawSqlExpressionEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.SqlFunctionEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.SqlFunctionSqlExpressionEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.StandardSqlCaseExpressionEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.StandardSqlCountFunctionEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.StandardSqlExistsOperatorEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.StandardSqlInOperatorEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.StandardSqlInSubQueryOperatorEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.StandardSqlLikeOperatorEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.StandardSqlNotExistsOperatorEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.SubQuerySqlExpressionEvaluator;
import com._1c.dmf.sqlframework.engine.expressions.UnaryOperatorSqlEvaluator;
import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Фабрика контекстов SQL-вычислений для СУБД "1С:Предприятие".
 */
public final class DbEngEvaluationContextFactory extends SqlEvaluationContextFactory {

	/**
	 * Набор вычислителей SQL-выражений
	 */
	private static final Set<ISqlExpressionEvaluator<?>> EXPRESSION_EVALUATORS = getExpressionEvaluators();

	/**
	 * Набор вычислителей типов данных SQL
	 */
	private static final Set<ISqlTypeEvaluator<?>> SQL_TYPE_EVALUATORS = getSqlTypeEvaluators();

	/**
	 * Создает фабрику контекста вычисления выражений в SQL на СУБД "1С:Предприятие"
	 *
	 * @param sqlIdentifierEvaluator Разрешитель SQL-идентификаторов
	 * @param noCheckGroupBy {@code True}, если не будет произведена попытка распознать ошибки использования группировок
	 */
	public DbEngEvaluationContextFactory(DbEngSqlIdentifierEvaluator sqlIdentifierEvaluator, boolean noCheckGroupBy) {
		// Passes the shared static type and expression sets, which are the same objects for every
		// instance, together with a freshly built operator set and table-source set. Because
		// getOperatorEvaluators and getTableSourceEvaluators run on each construction, two
		// factories never share operator or table-source evaluator objects. Static fields are
		// initialized before any constructor runs, so SQL_TYPE_EVALUATORS and
		// EXPRESSION_EVALUATORS are never null here. For example, a factory built with true and
		// one built with false share one expression set, but their SelectOperatorEvaluator
		// instances are built with true and false respectively.
		super(sqlIdentifierEvaluator, SQL_TYPE_EVALUATORS, EXPRESSION_EVALUATORS, getOperatorEvaluators(noCheckGroupBy),
				getTableSourceEvaluators());
	}

	/* default */ static Set<ISqlTypeEvaluator<?>> getSqlTypeEvaluators() {
		// Builds the type evaluator set in three groups. First come three generic SQL type
		// evaluators: binary data, integer and string. Next are the DbEng column types from
		// numeric through rowversion. Last come datetime2, time and a DbEng integer evaluator, so
		// integer is covered by both a generic and a DbEng-specific evaluator. ImmutableSet.of
		// iterates in this order and throws NullPointerException if any element is null. This runs
		// once at class load to fill SQL_TYPE_EVALUATORS, and each direct call from within the
		// package yields new evaluator objects rather than the shared ones.
		return ImmutableSet.of(
				new BinaryDataSqlTypeEvaluator(),
				new IntegerSqlTypeEvaluator(),
				new StringSqlTypeEvaluator(),

				new NumericDbEngTypeEvaluator(),
				new CharDbEngTypeEvaluator(),
				new NCharDbEngTypeEvaluator(),
				new VarcharDbEngTypeEvaluator(),
				new NVarcharDbEngTypeEvaluator(),
				new BinaryDbEngTypeEvaluator(),
				new VarbinaryDbEngTypeEvaluator(),
				new TextDbEngTypeEvaluator(),
				new NTextDbEngTypeEvaluator(),
				new ImageDbEngTypeEvaluator(),
				new LogicalDbEngTypeEvaluator(),
				new DateDbEngTypeEvaluator(),
				new DatetimeDbEngTypeEvaluator(),
				new RowVersionDbEngTypeEvaluator(),

				new Datetime2DbEngTypeEvaluator(),
				new TimeDbEngTypeEvaluator(),
				new IntegerDbEngTypeEvaluator());
	}

	/**
	 * Возвращает набор используемых вычислителей SQL-выражений
	 * @return Набор вычислителей
	 */
	/* default */ static Set<ISqlExpressionEvaluator<?>> getExpressionEvaluators() {
		// Pairs each expression class with the operator token or function name it renders as.
		// Concat and Plus both use the associative "+", while Subtract and Divide use the plain
		// binary evaluator. Modulo becomes mod(left, right), and Nvl becomes two-argument ISNULL,
		// unlike the postfix IS NULL used for IsNullSqlExpression. For explicit
		// SqlFunctionEvaluator entries the lambdas fix argument order: DATEADD(part, number,
		// date), DATEDIFF(part, start, end), DATEPART(part, expression), SUBSTRING(expression,
		// start, length). The date part name comes from DatesHelper and is wrapped with
		// SqlExpressions.rawSql. Each lambda casts to the class its evaluator is registered for.
		return ImmutableSet.of(
				new BinaryAssociativeOperatorSqlEvaluator(AndSqlExpression.class, "AND"),
				new AvgSqlExpressionEvaluator(),
				SqlFunctionEvaluator.binaryFunctionEvaluator(AssertSqlExpression.class, "assert"),
				new StringLengthSqlExpressionEvaluator(),
				new SizeSqlExpressionEvaluator(),
				new StandardSqlCaseExpressionEvaluator(),
				new CastSqlExpressionEvaluator(),
				new ColumnSqlExpressionEvaluator(),
				new BinaryAssociativeOperatorSqlEvaluator(ConcatSqlExpression.class, "+"),
				new ConstantSqlExpressionEvaluator(),
				new StandardSqlCountFunctionEvaluator(),
				new SqlFunctionEvaluator(DateAddSqlExpression.class, "DATEADD",
						expr -> SqlExpressions.rawSql(DatesHelper.getSqlDatePartName((DateAddSqlExpression) expr,
								((DateAddSqlExpression) expr).getPart())),
						expr -> ((DateAddSqlExpression) expr).getNumber(),
						expr -> ((DateAddSqlExpression) expr).getDate()),
				new SqlFunctionEvaluator(DateDiffSqlExpression.class, "DATEDIFF",
						expr -> SqlExpressions.rawSql(DatesHelper.getSqlDatePartName((DateDiffSqlExpression) expr,
								((DateDiffSqlExpression) expr).getPart())),
						expr -> ((DateDiffSqlExpression) expr).getStartDate(),
						expr -> ((DateDiffSqlExpression) expr).getEndDate()),
				new SqlFunctionEvaluator(DateTimePartSqlExpression.class, "DATEPART",
						expr -> SqlExpressions.rawSql(DatesHelper.getSqlDatePartName((DateTimePartSqlExpression) expr,
								((DateTimePartSqlExpression) expr).getPart())),
						expr -> ((DateTimePartSqlExpression) expr).getExpression()),
				new BinaryOperatorSqlEvaluator(DivideSqlExpression.class, "/"),
				new BinaryOperatorSqlEvaluator(EqSqlExpression.class, "="),
				new StandardSqlExistsOperatorEvaluator(),
				new BinaryOperatorSqlEvaluator(GtSqlExpression.class, ">"),
				new BinaryOperatorSqlEvaluator(GteSqlExpression.class, ">="),
				new IdentitySqlExpressionEvaluator(),
				new StandardSqlInOperatorEvaluator(),
				new StandardSqlInSubQueryOperatorEvaluator(),
				new UnaryOperatorSqlEvaluator(IsNullSqlExpression.class,
						UnaryOperatorSqlEvaluator.UnaryOperatorType.POSTFIX, "IS NULL"),
				new StandardSqlLikeOperatorEvaluator(),
				new LocalDateTimeConstantSqlExpressionEvaluator(),
				new BinaryOperatorSqlEvaluator(LtSqlExpression.class, "<"),
				new BinaryOperatorSqlEvaluator(LteSqlExpression.class, "<="),
				SqlFunctionEvaluator.unaryFunctionEvaluator(MaxSqlExpression.class, "MAX"),
				SqlFunctionEvaluator.unaryFunctionEvaluator(MinSqlExpression.class, "MIN"),
				new SqlFunctionEvaluator(ModuloSqlExpression.class, "mod",
						expr -> ((BinarySqlOperatorExpression) expr).getLeft(),
						expr -> ((BinarySqlOperatorExpression) expr).getRight()),
				new BinaryAssociativeOperatorSqlEvaluator(MultiplySqlExpression.class, "*"),
				new BinaryOperatorSqlEvaluator(NeSqlExpression.class, "<>"),
				new UnaryOperatorSqlEvaluator(NotSqlExpression.class,
						UnaryOperatorSqlEvaluator.UnaryOperatorType.PREFIX, "NOT"),
				new UnaryOperatorSqlEvaluator(NotNullSqlExpression.class,
						UnaryOperatorSqlEvaluator.UnaryOperatorType.POSTFIX, "IS NOT NULL"),
				new StandardSqlNotExistsOperatorEvaluator(),
				SqlFunctionEvaluator.binaryFunctionEvaluator(NvlSqlExpression.class, "ISNULL"),
				new BinaryAssociativeOperatorSqlEvaluator(OrSqlExpression.class, "OR"),
				new BinaryAssociativeOperatorSqlEvaluator(PlusSqlExpression.class, "+"),
				new RawSqlExpressionEvaluator(),
				SqlFunctionEvaluator.binaryFunctionEvaluator(RoundSqlExpression.class, "ROUND"),
				SqlFunctionEvaluator.unaryFunctionEvaluator(FloorSqlExpression.class, "FLOOR"),
				SqlFunctionEvaluator.unaryFunctionEvaluator(SignSqlExpression.class, "SIGN"),
				new SqlFunctionSqlExpressionEvaluator(),
				new SubQuerySqlExpressionEvaluator(),
				new SqlFunctionEvaluator(SubstringSqlExpression.class, "SUBSTRING",
						expr -> ((SubstringSqlExpression) expr).getExpression(),
						expr -> ((SubstringSqlExpression) expr).getStart(),
						expr -> ((SubstringSqlExpression) expr).getLength()),
				new SqlFunctionEvaluator(ToCaseSensitiveSqlExpression.class, "TOCASESENSITIVE",
						expr -> ((UnarySqlExpression) expr).getOperand()),
				new SqlFunctionEvaluator(ToCaseInsensitiveSqlExpression.class, "TOCASEINSENSITIVE",
						expr -> ((UnarySqlExpression) expr).getOperand()),
				new BinaryOperatorSqlEvaluator(SubtractSqlExpression.class, "-"),
				new SumSqlExpressionEvaluator(),
				SqlFunctionEvaluator.binaryFunctionEvaluator(TruncateSqlExpression.class, "TRUNC"),
				new UnarySignSqlExpressionEvaluator(),
				new GuardedValueSqlExpressionEvaluator()
		);
	}

	/* default */ static Set<ISqlOperatorEvaluator<?>> getOperatorEvaluators(boolean noCheckGroupBy) {
		// Builds the statement-level evaluators for DELETE, INSERT, UPDATE, combination queries
		// and SELECT. Only SelectOperatorEvaluator receives noCheckGroupBy; the other four take no
		// arguments. The set is rebuilt on every call, so factories constructed with different
		// flag values coexist, each holding its own SelectOperatorEvaluator. ImmutableSet.of keeps
		// the listed order for iteration.
		return ImmutableSet.of(
				new DeleteOperatorEvaluator(),
				new InsertOperatorEvaluator(),
				new UpdateOperatorEvaluator(),
				new CombinationQueryEvaluator(),
				new SelectOperatorEvaluator(noCheckGroupBy)
		);
	}

	/* default */ static Set<ITableSourceEvaluator<?>> getTableSourceEvaluators() {
		// Builds one evaluator for each table-source form handled here: DualEvaluator,
		// TableReferenceEvaluator, MultiTableSourceEvaluator, JoinedTableEvaluator and
		// SubQueryTableSourceEvaluator. The method takes no arguments, yet the constructor calls
		// it anew for each instance, so each factory owns separate table-source evaluator objects.
		return ImmutableSet.of(
				new DualEvaluator(),
				new TableReferenceEvaluator(),
				new MultiTableSourceEvaluator(),
				new JoinedTableEvaluator(),
				new SubQueryTableSourceEvaluator()
		);
	}
}
