/*
 * Declares the localizable texts for errors and log entries in this package. LocalizableFactory
 * builds the shared Messages instance from the interface; each method carries its default text in
 * @DefaultString, whose numbered placeholders take the method's parameters in order.
 */
package com._1c.dmf.internal.sqlframework.dbeng;

import com._1c.dmf.sql.DbObjectType;
import com._1c.dmf.sql.DdlOperator;
import com._1c.dmf.sql.SqlIdentifier;
import com.e1c.g5.i18n.DefaultString;
import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;

import org.threeten.bp.temporal.ChronoField;

/* default */ @Localizable
interface IMessagesList {
    /**
     * The single instance the classes here call as IMessagesList.Messages.
     */
    IMessagesList Messages = LocalizableFactory.create(IMessagesList.class);

    @DefaultString("Part {0} is not supported")
    String unsupported_part(ChronoField part);

    @DefaultString("Fist character of sql identifier [{0}] must be letter or '_'")
    String first_character_must_be_letter(SqlIdentifier identifier);

    @DefaultString(
            "Character of sql identifier [{0}] at position {1} must be letter or digit or '@' or '$' or '#' or '_'"
    )
    String invalid_character(SqlIdentifier identifier, int position);

    @DefaultString("Cannot execute queries in a batch under DBEng8")
    String cannot_execute_batch();

    @DefaultString("Error has ocurred while fetching metadata")
    String error_fetching_metadata();

    /**
     * Message of the SqlConnectionException thrown when DdlExecutor cannot read or switch to
     * exclusive mode.
     */
    @DefaultString("Error has ocurred while set database exclusive mode")
    String error_set_database_exclusive_mode();

    /**
     * Logged, not thrown, when DdlExecutor cannot set SHARED access on close.
     */
    @DefaultString("Error has ocurred while release database exclusive mode")
    String error_release_database_exclusive_mode();

    @DefaultString("Rename of object with type {0} is not supported")
    String object_type_not_supported(DbObjectType objectType);

    /**
     * Shared by table drops and index drops.
     */
    @DefaultString("IF EXIST modifier is not supported for DbEng8")
    String if_exist_modifier_is_not_supported();

    /**
     * Shared by temporary and permanent table creation and by index creation.
     */
    @DefaultString("IF NOT EXIST modifier is not supported for DbEng8")
    String if_not_exist_modifier_is_not_supported();

    @DefaultString("DEFAULT values on columns are not supported in CREATE TABLE statements")
    String defaults_are_not_supported_for_create_table();

    @DefaultString("CLUSTERED indexes are not supported in DbEng8")
    String clustered_index_is_not_supported();

    @DefaultString("UNIQUE indexes on temp tables are not supported in DbEng8")
    String unique_index_on_temp_table_is_not_supported();

    @DefaultString("WITH DROP EXISTING index is not supported in DbEng8")
    String with_drop_existing_index_is_not_supported();

    @DefaultString("Table constraints are not supported")
    String unsupported_table_constraints();

    @DefaultString("Primary keys are not supported in DbEng8")
    String primary_keys_are_not_supported();

    @DefaultString("Identity columns supported only for temp tables in DbEng8")
    String identity_columns_supported_only_for_temp_tables();

    @DefaultString("Any collation except NOCASE is not supported in DbEng8")
    String any_collation_except_nocase_is_not_supported();

    @DefaultString("Compute values for columns are not supported in DbEng8")
    String computed_columns_are_not_supported();

    /**
     * DdlExecutor passes the operator's runtime class for any DDL type it has no branch for.
     */
    @DefaultString("DDL Operator {0} is not supported")
    String unsupported_ddl_operator(Class<? extends DdlOperator> operatorClass);

    /**
     * Wraps SQLExceptions raised while DbEngSqlConnection runs a DDL operator.
     */
    @DefaultString("An error occurred during execution of the DDL operator {0}")
    String ddl_operator_execution_error(DdlOperator operator);

    /**
     * Message for the SqlConnectionException thrown when unwrapping the native interface fails.
     */
    @DefaultString("Connection for DbEng must be implenent IDbeng8Connection or wrap it")
    String invalid_connection_object();

    @DefaultString("Drop index on temporary tables is not supported")
    String drop_index_on_temporary_tables_is_not_supported();
}
