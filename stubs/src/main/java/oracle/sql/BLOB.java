// Stand-in for the JDBC driver's oracle.sql.BLOB: a binary LOB whose bytes live in this JVM's
// in-memory database, shared by every object that holds the locator. Positions start at 1.
package oracle.sql;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Arrays;

public class BLOB extends Datum
{
  private byte[] data = new byte[0];

  public long length()
  {
    return data.length;
  }

  public InputStream getBinaryStream()
  {
    return new ByteArrayInputStream(data);
  }

  public int putBytes(long pos, byte[] bytes)
  {
    int at = (int) pos - 1;
    if (at + bytes.length > data.length)
      data = Arrays.copyOf(data, at + bytes.length);
    System.arraycopy(bytes, 0, data, at, bytes.length);
    return bytes.length;
  }

  public void trim(long newLength)
  {
    data = Arrays.copyOf(data, (int) newLength);
  }
}
