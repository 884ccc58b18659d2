// Stand-in for the JDBC driver's oracle.sql.CLOB: a character LOB held in this JVM's in-memory
// database. Positions start at 1.
package oracle.sql;

public class CLOB extends Datum
{
  private final StringBuilder text = new StringBuilder();

  public long length()
  {
    return text.length();
  }

  public String getSubString(long pos, int length)
  {
    int from = (int) pos - 1;
    return text.substring(from, Math.min(text.length(), from + length));
  }

  public int setString(long pos, String str)
  {
    int from = (int) pos - 1;
    text.setLength(Math.max(text.length(), from));
    text.replace(from, Math.min(text.length(), from + str.length()), str);
    return str.length();
  }
}
