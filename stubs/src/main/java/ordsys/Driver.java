// Stand-in for the database server and its JDBC driver: connections for jdbc:oracle: URLs that run
// the library's PL/SQL blocks in this JVM (PlSql) on one in-memory database whose values are the
// objects and LOBs themselves. Connections and statements are proxies that answer only the calls
// the library makes. Every parameter is a cell read back after execution, so OUT and IN OUT
// parameters need no registration.
package ordsys;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Types;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.logging.Logger;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;

public class Driver implements java.sql.Driver
{
  static
  {
    try
    {
      DriverManager.registerDriver(new Driver());
    }
    catch (SQLException e)
    {
      throw new ExceptionInInitializerError(e);
    }
  }

  public Connection connect(String url, Properties info)
  {
    if (!acceptsURL(url))
      return null;
    boolean[] closed = { false };
    return (OracleConnection) Proxy.newProxyInstance(Driver.class.getClassLoader(),
      new Class<?>[] { OracleConnection.class }, (proxy, method, args) -> {
        switch (method.getName())
        {
          case "prepareCall":
            if (closed[0])
              throw new SQLException("Closed Connection");
            return statement((OracleConnection) proxy, (String) args[0]);
          case "close": closed[0] = true; return null;
          // Every Connection method except prepareCall and close throws
          // SQLFeatureNotSupportedException in this stub; that includes commit, createStatement
          // and isClosed, which a JDBC driver's connection answers.
          default: throw new SQLFeatureNotSupportedException(method.getName());
        }
      });
  }

  public boolean acceptsURL(String url)
  {
    return url.startsWith("jdbc:oracle:");
  }

  public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
  {
    return new DriverPropertyInfo[0];
  }

  public int getMajorVersion()
  {
    return 1;
  }

  public int getMinorVersion()
  {
    return 0;
  }

  public boolean jdbcCompliant()
  {
    return false;
  }

  public Logger getParentLogger() throws SQLFeatureNotSupportedException
  {
    throw new SQLFeatureNotSupportedException();
  }

  private static OracleCallableStatement statement(OracleConnection connection, String sql)
  {
    Map<Integer, Cell> binds = new HashMap<>();
    return (OracleCallableStatement) Proxy.newProxyInstance(Driver.class.getClassLoader(),
      new Class<?>[] { OracleCallableStatement.class }, (proxy, method, args) -> {
        String name = method.getName();
        if (name.equals("execute") || name.equals("executeUpdate"))
        {
          try
          {
            new PlSql(sql, binds).run();
          }
          catch (RuntimeException e)
          {
            throw new SQLException(e.getMessage(), e);
          }
          return name.equals("execute") ? (Object) false : (Object) 0;
        }
        // The stub ignores registerOutParameter, so any parameter can be read back without being
        // registered. Its close marks nothing, so the statement still runs afterwards. JDBC
        // instead requires OUT registration before a read and makes calls on a closed statement
        // throw.
        if (name.equals("registerOutParameter") || name.equals("close"))
          return null;
        Cell cell = binds.computeIfAbsent((Integer) args[0], k -> new Cell(null));
        if (name.startsWith("set"))
        {
          Object value = args[1] instanceof CustomDatum ? ((CustomDatum) args[1]).toDatum(connection) : args[1];
          cell.value = Cell.copy(value, null);
          return null;
        }
        Object value = Cell.copy(cell.value, connection);
        switch (name)
        {
          case "getCustomDatum":
            return value == null ? null : ((CustomDatumFactory) args[1]).create((Datum) value, Types.STRUCT);
          case "getObject":
            Class<?> type = (Class<?>) args[1];
            if (value != null && CustomDatum.class.isAssignableFrom(type))
              return ((CustomDatumFactory) type.getMethod("getFactory").invoke(null)).create((Datum) value, Types.STRUCT);
            return type == Integer.class && value != null ? ((Number) value).intValue() : type.cast(value);
          case "getInt": return value == null ? 0 : ((Number) value).intValue();
          case "getFloat": return value == null ? 0f : ((Number) value).floatValue();
          case "getBoolean": return value != null && ((Number) value).intValue() != 0;
          default: return value;
        }
      });
  }
}
