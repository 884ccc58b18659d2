// Stand-in for the JDBC driver's oracle.sql.Datum: the common type of the SQL values below.
package oracle.sql;

public abstract class Datum
{
}
