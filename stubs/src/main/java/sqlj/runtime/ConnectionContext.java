// Stand-in for the SQLJ runtime's ConnectionContext: a JDBC connection with the execution context
// that runs profile statements on it.
package sqlj.runtime;

import java.sql.Connection;

public interface ConnectionContext
{
  ExecutionContext getExecutionContext();

  Connection getConnection();
}
