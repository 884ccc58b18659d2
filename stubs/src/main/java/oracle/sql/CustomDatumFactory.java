// Stand-in for the JDBC driver's oracle.sql.CustomDatumFactory: builds the Java object for a SQL
// value read from the database.
package oracle.sql;

import java.sql.SQLException;

public interface CustomDatumFactory
{
  CustomDatum create(Datum datum, int sqlType) throws SQLException;
}
