// Stand-in for the SQLJ runtime's ConnectionContextImpl: holds the JDBC connection that a
// generated context class runs its profiles on, opened through DriverManager when given a URL.
package sqlj.runtime.ref;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import sqlj.runtime.ConnectionContext;
import sqlj.runtime.ExecutionContext;
import sqlj.runtime.error.RuntimeRefErrors;

public abstract class ConnectionContextImpl implements ConnectionContext
{
  private final Connection connection;
  private final ExecutionContext executionContext = new ExecutionContext();

  protected ConnectionContextImpl(ProfileGroup profiles, Connection connection) throws SQLException
  {
    if (connection == null)
      RuntimeRefErrors.raise_NULL_CONN_CTX();
    this.connection = connection;
  }

  protected ConnectionContextImpl(ProfileGroup profiles, ConnectionContext other) throws SQLException
  {
    this(profiles, other == null ? null : other.getConnection());
  }

  /**
   * The autoCommit flag is ignored here, so the connection keeps the driver's default, while the
   * SQLJ runtime sets the new connection's auto-commit mode from it.
   */
  protected ConnectionContextImpl(ProfileGroup profiles, String url, String user, String password,
                                  boolean autoCommit) throws SQLException
  {
    this(profiles, DriverManager.getConnection(url, user, password));
  }

  protected ConnectionContextImpl(ProfileGroup profiles, String url, Properties info, boolean autoCommit)
    throws SQLException
  {
    this(profiles, DriverManager.getConnection(url, info));
  }

  protected ConnectionContextImpl(ProfileGroup profiles, String url, boolean autoCommit) throws SQLException
  {
    this(profiles, DriverManager.getConnection(url));
  }

  public Connection getConnection()
  {
    return connection;
  }

  public ExecutionContext getExecutionContext()
  {
    return executionContext;
  }
}
