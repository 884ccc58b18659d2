// Stand-in for the JDBC driver's oracle.jdbc.driver.OracleTypes: the same codes under the older
// package name.
package oracle.jdbc.driver;

public class OracleTypes extends oracle.jdbc.OracleTypes
{
}
