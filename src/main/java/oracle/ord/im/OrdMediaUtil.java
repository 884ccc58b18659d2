/*
 * Moves media bytes between Oracle BLOBs and byte arrays, files or input streams, and runs the
 * database-side compatibility setup for two ORDSYS packages. Reads copy a BLOB's binary stream, in
 * chunks of up to 32 KiB, into a single array or into a file. Loads first trim the target BLOB to
 * zero length, then append chunks with putBytes at 1-based positions. Every method is static and
 * no state is kept between calls.
 */
package oracle.ord.im;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.sql.BLOB;

public class OrdMediaUtil
{
  public final static  int READ_MAX_CHUNKSIZE  = 32*1024;
  /**
   * Largest buffer loadData allocates, 1 MiB; files smaller than this get a buffer of exactly
   * their length.
   */
  public final static  int LOAD_MAX_CHUNKSIZE  = 1024*1024;
  /**
   * Fallback buffer size for both chunked load methods when allocating the larger buffer throws
   * OutOfMemoryError.
   */
  public final static  int DEFAULT_LOAD_MAX_CHUNKSIZE  = 32*1024; 

  public static byte[] getDataInByteArray( BLOB source) throws SQLException, IOException, OutOfMemoryError
  {
      int posB = 0;
      int readB = 0;
      int offset = 0;
      int readChunkSize = READ_MAX_CHUNKSIZE;
      // An empty BLOB yields null rather than a zero-length array, so callers must check for null.
      if( ((int)source.length() ) == 0 )
        return null;

      byte[] bArr=null;
      try{
         // The array is sized once for the whole BLOB, so the BLOB length must fit in an int and
         // in memory.
         bArr =  new byte[(int)source.length()];
      }catch(OutOfMemoryError oome)
      {
        throw oome;
      }

      InputStream is=null;
      try
      {                      
        is = source.getBinaryStream();             
        // never ask for more bytes than the array has room left for
        while ( offset < bArr.length
                && (readB = is.read(bArr, offset, Math.min(readChunkSize, bArr.length - offset))) != -1 )
        {
          // read may return fewer bytes than asked, so the loop runs until the array is full or
          // the stream ends; with full reads a 70,000-byte BLOB takes 32,768, 32,768 and then
          // 4,464 bytes.
          offset = offset + readB;           
        }
        // If the stream ends early, the tail of the array stays zero-filled.
        return bArr;
      }
      finally
      { 
        if (is != null)
          is.close();       
      }
  }


  public static boolean getDataInFile( String fileName,  BLOB source) throws SQLException, IOException
  {
    int posB = 0;
    int readB = 0;
    byte[] bArr = new byte[READ_MAX_CHUNKSIZE];
    int readChunkSize = READ_MAX_CHUNKSIZE;
    File fp = new File( fileName );
    FileOutputStream fos = null;
    InputStream is = null;
    try
    {     
     
      // An existing file is overwritten, and the stream is copied in chunks of up to 32 KiB until
      // read returns -1.
      fos = new FileOutputStream( fp );      
      is = source.getBinaryStream();                   
      while ( (readB = is.read(bArr)) != -1 )
      {
         fos.write(bArr, 0, readB);
      }		
      // Failures surface as exceptions, so the result is true whenever the method returns.
      return true;
    }
    finally
    {       
      if (fos != null)
        fos.close();     
      if (is != null)
        is.close();
    }
  }


  public static void imCompatibilityInit(OracleConnection conn)throws Exception
  {
    int status =-1;
    String errMsg="";
    String stmtStr = " DECLARE "+
                     " version VARCHAR2(40); "+ 
                     " begin "+                    
                     "   version := '9.0.0' ; "+   
                     " ? := ORDSYS.IM.compatibilityInit(version,?); "+
                     " end;";
    OracleCallableStatement stmt = null;
    try
    {
       // Placeholder 1 receives the numeric status returned by compatibilityInit and placeholder 2
       // the message it passes back as an out argument.
       stmt = (OracleCallableStatement)conn.prepareCall(stmtStr);
       stmt.registerOutParameter(1, java.sql.Types.NUMERIC);
       stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
       stmt.execute();
       status = stmt.getInt(1);
       errMsg = stmt.getString(2);    
    }
    finally
    {
       if (stmt != null)
         stmt.close();
    }

    // Any status other than 0 becomes a plain Exception carrying the database message, raised
    // after the statement has been closed.
    if( status != 0)
    {
       throw new Exception(errMsg);
    }
  }
    
  public static boolean loadData( String fileName, BLOB dest) throws SQLException, IOException
  {
    int totalSize = 0, readB = 0, readChunkSize = 0;
    FileInputStream fis = null;
	File fp  = null;
    byte[] bArr=null;
    try
    { 
	  fp = new File(fileName);
	  if( !fp.exists() )
	    throw  new FileNotFoundException();
      // The file length only sizes the buffer; the copy loop below runs until end of file,
      // whatever the length.
      totalSize = (int)fp.length();
      // an empty buffer would make read() return 0 forever
      if( totalSize < LOAD_MAX_CHUNKSIZE )
        readChunkSize = Math.max(totalSize, 1);
      else
        readChunkSize = LOAD_MAX_CHUNKSIZE;
      bArr = new byte[readChunkSize];
	}
	catch( OutOfMemoryError oome )
	{
      try
      {
        // One retry is made with a 32 KiB buffer; if that allocation also fails, the error is
        // rethrown.
        readChunkSize = DEFAULT_LOAD_MAX_CHUNKSIZE;
        bArr = new byte[readChunkSize];
      }
      catch(OutOfMemoryError e)
      {
        throw e;
      }
	}

    try
	{
      fis = new FileInputStream(fp);   
      // Trimming first means a shorter file leaves no old bytes at the end of the BLOB.
      dest.trim(0);
      // From here on this holds the 1-based BLOB write position.
      totalSize=1;
      while(  (readB = fis.read(bArr)) != -1  )
      { 
        // putBytes writes the whole array, so a short read is copied into an exact-size array to
        // keep stale buffer bytes out; for a 1,500,000-byte file, 1,048,576 bytes go to position
        // 1, then 451,424 are copied and written at 1,048,577.
        if( readB < readChunkSize )
        {
          byte[] lessArr = new byte[readB];
          for(int i=0;i<readB;i++)
            lessArr[i]=bArr[i];
          dest.putBytes( totalSize, lessArr);
        }
        else
          dest.putBytes( totalSize, bArr);          
        totalSize = totalSize + readB;
      }
      return true;
    }
    finally
    {
      if (fis != null)
        fis.close();      
    }
  }


  public static boolean loadDataFromByteArray(byte[] sourceByteArray, BLOB dest) throws SQLException, IOException
  {
     dest.trim(0);
     // Writing the whole array at position 1 after the trim leaves the BLOB holding exactly these
     // bytes.
     dest.putBytes( 1, sourceByteArray);
     return true;
  }

  public static boolean loadDataFromInputStream( InputStream sourceInputStream, BLOB dest) throws SQLException, IOException, OutOfMemoryError
  {
    int totalSize = 0, readB = 0, readChunkSize = 0;
    byte[] bArr=null;
    try
    {
      // Starts with a 256 KiB buffer because the stream's length is not known in advance.
      readChunkSize = 256*1024;
      bArr = new byte[readChunkSize];
    }
    catch( OutOfMemoryError oome )
    {
      try
      {
        readChunkSize = DEFAULT_LOAD_MAX_CHUNKSIZE;
        bArr = new byte[readChunkSize];
      }
      catch(OutOfMemoryError e)
      {
        throw e;
      }
    }
    try
	{
      dest.trim(0);
      totalSize=1;
      while(  (readB = sourceInputStream.read(bArr)) != -1  )
      { 
        if( readB < readChunkSize )
        {
          byte[] lessArr = new byte[readB];
          for(int i=0;i<readB;i++)
          lessArr[i]=bArr[i];
          dest.putBytes( totalSize, lessArr);
        }
        else
          dest.putBytes( totalSize, bArr);          
        totalSize = totalSize + readB;
      }
      return true;
    }
    finally
    {
      // The caller's stream is closed here whether or not the copy succeeds, so it cannot be used
      // afterwards.
      sourceInputStream.close();
    }
  }

  public static void virCompatibilityInit(OracleConnection conn)throws Exception
  {
     int status = -1;
     String errMsg = "";
     // Same steps and error handling as imCompatibilityInit, but calls the ORDSYS.VIR package.
     String stmtStr = " DECLARE "+
                      " version VARCHAR2(40); "+
                      " begin "+
                      "   version := '9.0.0'; "+
                      " ? := ORDSYS.VIR.compatibilityInit(version,?); "+
                      " end;" ;
     OracleCallableStatement stmt = null;

     try
     {
        stmt = (OracleCallableStatement)conn.prepareCall(stmtStr);
        stmt.registerOutParameter(1, java.sql.Types.NUMERIC);
        stmt.registerOutParameter(2, java.sql.Types.VARCHAR);
        stmt.execute();
        status = stmt.getInt(1);
        errMsg = stmt.getString(2);
    }
    finally
    {
       if (stmt != null)
         stmt.close();
    }
    if( status != 0)
    {
       throw new Exception( errMsg);
    }
 }
}
