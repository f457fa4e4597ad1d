/*
 * Adapts an Android SQLiteStatement to the ExecutableStatement interface by delegating the insert
 * and update-or-delete calls to it. executeInsert returns the new row id, and executeUpdateDelete
 * the number of rows affected.
 */
package app.database;

import android.database.sqlite.SQLiteStatement;

import sqlitebase.ProgramWrapper;

import sqliteapi.ExecutableStatement;

public final class CompiledSqliteStatement extends ProgramWrapper implements ExecutableStatement {

   public final SQLiteStatement statement;


   public CompiledSqliteStatement(SQLiteStatement statement) {
      // The same statement goes to ProgramWrapper and is kept here for the two execute calls.
      super(statement);
      this.statement = statement;
   }


   @Override
   public final long executeInsert() {
      return this.statement.executeInsert();
   }


   @Override
   public final int executeUpdateDelete() {
      return this.statement.executeUpdateDelete();
   }
}
