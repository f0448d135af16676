package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.sql.AssertHelper;
import com._1c.dmf.sqlframework.SqlAssertionException;
import com._1c.dmf.sqlframework.SqlComputingException;
import com._1c.dmf.sqlframework.SqlDuplicateKeyValueException;
import com._1c.dmf.sqlframework.SqlExecutionException;
import com._1c.dmf.sqlframework.SqlLockingException;
import com._1c.dmf.sqlframework.engine.ISqlExceptionProcessor;

import java.sql.SQLException;
import java.util.List;

/**
 * Преобразование ошибок SQL для СУБД "1С:Предприятие"
 */
public class DbEngExceptionProcessor implements ISqlExceptionProcessor {

	/**
	 * The processor holds no state, so create() hands out this one shared instance.
	 */
	private static final DbEngExceptionProcessor INSTANCE = new DbEngExceptionProcessor();

	/**
	 * Код исключения для таблиц (блокировка таблицы)
	 */
	private static final int TABLE_LOCKING_EXCEPTION_CODE = 34;

	/**
	 * Код исключения для записей
	 */
	private static final int TABLE_REC_LOCKING_EXCEPTION_CODE = 36;

	/**
	 * Код исключения для полей значение не умещается
	 */
	private static final int FIELD_VALUE_CANT_FIT_EXCEPTION_CODE = 40;

	/**
	 * Код исключения sql при переполнении поля
	 */
	private static final int SQL_FIELD_OVERFLOW_EXCEPTION_CODE = 127;

	/**
	 * Код исключения sql арифметической ошибки
	 */
	private static final int SQL_ARITHMETIC_ERROR_EXCEPTION_CODE = 128;

	/**
	 * Код исключения sql "деление на ноль"
	 */
	private static final int SQL_DIVISION_BY_ZERO_EXCEPTION_CODE = 129;

	/**
	 * Код исключения от оператора assert()
	 */
	private static final int SQL_ASSERT_EXCEPTION_CODE = 130;

	/**
	 * Код исключения "Дублирование для индекса"
	 */
	private static final int INDEX_DUPLICATE_EXCEPTION_CODE = 52;

	/**
	 * Создать процессор
	 *
	 * @return процессор
	 */
	public static DbEngExceptionProcessor create() {
		return INSTANCE;
	}

	/**
	 * This method maps engine error codes to specific exception types. All the codes are distinct,
	 * so the order of the branches does not change the result.
	 */
	public SqlExecutionException processSqlException(SQLException e, List<String> sql) {
		if (e.getErrorCode() == INDEX_DUPLICATE_EXCEPTION_CODE) {
			return new SqlDuplicateKeyValueException(e, sql);
		} else if (e.getErrorCode() == SQL_ASSERT_EXCEPTION_CODE) {
			// The raw message is used both to extract the assert text and to detect whether that
			// text is JSON.
			return new SqlAssertionException(AssertHelper.parseAssertMessage(e.getMessage()),
					AssertHelper.isJsonMsg(e.getMessage()), e, sql);
		} else if (e.getErrorCode() == TABLE_LOCKING_EXCEPTION_CODE
				|| e.getErrorCode() == TABLE_REC_LOCKING_EXCEPTION_CODE) {
			return new SqlLockingException(e, sql);
		} else if (e.getErrorCode() == FIELD_VALUE_CANT_FIT_EXCEPTION_CODE
				|| e.getErrorCode() == SQL_FIELD_OVERFLOW_EXCEPTION_CODE
				|| e.getErrorCode() == SQL_ARITHMETIC_ERROR_EXCEPTION_CODE
				|| e.getErrorCode() == SQL_DIVISION_BY_ZERO_EXCEPTION_CODE) {
			return new SqlComputingException(e, sql);
		} else {
			// Null means the code is not one handled here, and callers must check for it.
			return null;
		}
	}

}
