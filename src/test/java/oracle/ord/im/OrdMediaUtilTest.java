/*
 * Checks OrdMediaUtil's two compatibility initializers, which must run on an open connection and
 * fail on a closed one. It also checks that file copies between a BLOB and a path raise
 * FileNotFoundException when the path cannot be opened.
 */
package oracle.ord.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileNotFoundException;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleConnection;
import oracle.sql.BLOB;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OrdMediaUtilTest
{
  @Rule
  public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void compatibilityInitAcceptsTheRelease() throws Exception
  {
    // Each initializer gets its own connection from TestMedia.connect.
    OrdMediaUtil.imCompatibilityInit(TestMedia.connect());
    OrdMediaUtil.virCompatibilityInit(TestMedia.connect());
  }

  @Test
  public void compatibilityInitReportsTheDatabaseError() throws Exception
  {
    OracleConnection conn = TestMedia.connect();
    conn.close();
    try
    {
      OrdMediaUtil.imCompatibilityInit(conn);
      fail();
    }
    catch (SQLException e)
    {
      // The SQLException message from the closed connection is expected unchanged.
      assertEquals("Closed Connection", e.getMessage());
    }
    try
    {
      OrdMediaUtil.virCompatibilityInit(conn);
      fail();
    }
    catch (SQLException e)
    {
      assertEquals("Closed Connection", e.getMessage());
    }
  }

  @Test
  public void fileCopiesReportTheFileError() throws Exception
  {
    BLOB blob = new BLOB();
    blob.putBytes(1, new byte[] { 1, 2, 3 });
    try
    {
      // The parent directory "missing" does not exist, so the output file cannot be created.
      OrdMediaUtil.getDataInFile(new File(folder.getRoot(), "missing/out.bin").getPath(), blob);
      fail();
    }
    catch (FileNotFoundException e)
    {
    }
    try
    {
      // The path names the folder itself rather than a file, so reading from it fails.
      OrdMediaUtil.loadData(folder.getRoot().getPath(), blob);
      fail();
    }
    catch (FileNotFoundException e)
    {
    }
    // The failed load must leave the BLOB's three bytes in place.
    assertEquals(3, blob.length());
  }
}
