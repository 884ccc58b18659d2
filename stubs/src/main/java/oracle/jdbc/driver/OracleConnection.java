// Stand-in for the JDBC driver's connection type. The in-process database (package ordsys) hands
// these out.
package oracle.jdbc.driver;

import java.sql.Connection;

public interface OracleConnection extends Connection
{
}
