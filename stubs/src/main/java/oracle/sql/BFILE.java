// Stand-in for the JDBC driver's oracle.sql.BFILE: a locator naming a file outside the database,
// by its folder and its file name.
package oracle.sql;

public class BFILE extends Datum
{
  private final String dirAlias;
  private final String name;

  public BFILE(String dirAlias, String name)
  {
    this.dirAlias = dirAlias;
    this.name = name;
  }

  public String getDirAlias()
  {
    return dirAlias;
  }

  public String getName()
  {
    return name;
  }
}
