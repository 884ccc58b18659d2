// Stand-in for the JDBC driver's oracle.sql.CustomDatum: a Java object that turns itself into the
// SQL value bound for it.
package oracle.sql;

import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;

public interface CustomDatum
{
  Datum toDatum(OracleConnection connection) throws SQLException;
}
