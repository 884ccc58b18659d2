// Stand-in for the JDBC driver's prepared statement type: binds a CustomDatum as its SQL value.
package oracle.jdbc.driver;

import java.sql.PreparedStatement;
import java.sql.SQLException;

import oracle.sql.CustomDatum;

public interface OraclePreparedStatement extends PreparedStatement
{
  void setCustomDatum(int parameterIndex, CustomDatum value) throws SQLException;
}
