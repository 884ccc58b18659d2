// Stand-in for the SQLJ runtime's ExecutionContext: registerStatement prepares one profile entry
// on the context's connection, execute and executeUpdate run it, releaseStatement closes it.
package sqlj.runtime;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleCallableStatement;
import sqlj.runtime.profile.Profile;
import sqlj.runtime.profile.RTStatement;

public class ExecutionContext
{
  private OracleCallableStatement statement;

  public RTStatement registerStatement(ConnectionContext context, Object profileKey, int entry)
    throws SQLException
  {
    String sql = ((Profile) profileKey).getEntry(entry);
    statement = (OracleCallableStatement) context.getConnection().prepareCall(sql);
    return new RTStatement(statement);
  }

  public boolean execute() throws SQLException
  {
    return statement.execute();
  }

  public int executeUpdate() throws SQLException
  {
    return statement.executeUpdate();
  }

  public void releaseStatement() throws SQLException
  {
    statement.close();
    statement = null;
  }
}
