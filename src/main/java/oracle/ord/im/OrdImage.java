package oracle.ord.im;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

//---------------------------------------------------------------------------
//PUBLIC INTERFACE
//---------------------------------------------------------------------------
public class OrdImage extends OrdImageBase
{
	/**
	 * Connection used by every hand-built PL/SQL call in this class. create() sets it from the
	 * fetched STRUCT, and copy() passes it on to the destination. prepareCall needs it to be
	 * non-null.
	 */
	OracleConnection conn = null;

 // Checks the metadata properties of the image stored inside 
 // @exception SQLException
 //    An error occurred while accessing the database. The exception
 //    message will include the name of the internal Oracle error.
 public boolean checkProperties( )  throws SQLException
 {
  // The PL/SQL BOOLEAN result is turned into an INTEGER: 1 for TRUE, otherwise 0. The value comes
  // back through an INTEGER out parameter.
  String cmdtxt = "declare " + " obj ordsys.OrdImage; " + " res INTEGER; " + " begin " + "   obj := ?; " + " res := 0; " +
    " if( obj.checkProperties() = TRUE) then " + "  res := 1 ; " + " end if; " + " ? := res; " + " end;";

  boolean aResult = false;
  OracleCallableStatement cstmt = null;
  try {
   // Construct the call statement and register return parameter  
   cstmt = (OracleCallableStatement)conn.prepareCall(cmdtxt);
   // Binding this sends the current attribute values, including changes made only on the Java
   // side.
   cstmt.setCustomDatum(1, this);
   cstmt.registerOutParameter(2, java.sql.Types.INTEGER);
   cstmt.execute();
	 // Reads the INTEGER out parameter as a boolean, so 1 gives true and 0 gives false.
	 aResult = cstmt.getBoolean(2);
  
  } finally {
        if (cstmt != null)
          cstmt.close();
  }
  return aResult;
 }
 
 
 // Sets the Local property to 0 (NOT local)

 public void clearLocal( ) throws SQLException
 {
	getSetSourceObject().setLocal(new java.math.BigDecimal(0));
 }
 

 // Copies the data from one OrdImage BLOB to another OrdImage BLOB.
 // @exception SQLException
 //    An error occurred while accessing the database. The exception
 //    message will include the name of the internal Oracle error.
 // @param destObj
 //    An uninitialized OrdImage which is the destination of the transfer.
 // @example
 // 	  obj.copy(Image1);

 public void copy( oracle.ord.im.OrdImage destObj)  throws SQLException
 {
	 OracleCallableStatement sqljCS = null;	
	 
	 // destObj goes in as IN parameter 2. The copy made by obj.copy comes back only through OUT
	 // parameter 3.
	 String sqljStr =  " DECLARE " +
      " obj     ORDSYS.ORDImage; " +
      " destObj ORDSYS.ORDImage; " +
      " BEGIN " +
      " obj := ?; destObj := ?; obj.copy(destObj); " +
      " ? := destObj; " +
      " END ; ";
	 try {
		sqljCS = (OracleCallableStatement) conn.prepareCall(sqljStr);
		sqljCS.setCustomDatum(1, this);
		sqljCS.setCustomDatum(2, destObj);
		sqljCS.registerOutParameter(3, Types.STRUCT, "ORDSYS.ORDIMAGE");
		sqljCS.execute();
		// Only the returned struct is taken over, so destObj keeps its own Java object and
		// context.
		destObj.copyStruct((oracle.ord.im.OrdImage)sqljCS.getCustomDatum(3, oracle.ord.im.OrdImage.getFactory()));
	 } finally {
		// This is done in finally, so destObj gets a connection even when the call fails, and
		// later calls on it can reach the database.
		destObj.conn = conn;
		if (sqljCS != null)
			sqljCS.close();
	 }
 }   

 /**
  * The struct is shared, not copied. Context and connection are taken from fromObj only where this
  * object has none yet.
  */
 void copyObject( oracle.ord.im.OrdImage fromObj) throws SQLException
 {			
			super._struct = fromObj._struct;
			if(super._ctx == null)
				super._ctx = fromObj._ctx;
			if(conn == null)
				conn = fromObj.conn;
 }

	/**
	 * Replaces only the attribute struct and leaves _ctx and conn as they were. Used after each
	 * server call that returns an updated image.
	 */
	private void copyStruct(oracle.ord.im.OrdImageBase s ) throws SQLException
 {
			super._struct = s._struct;
 }


 /**
  * Factory hook: a null datum gives null. The connection is taken from the STRUCT so the new
  * object can run its own PL/SQL calls.
  */
 public  CustomDatum create(Datum dt,int un) throws SQLException 
 {
  if (dt == null) return null;

	oracle.ord.im.OrdImage obj = new oracle.ord.im.OrdImage();

  obj._struct = new MutableStruct((STRUCT)dt, oracle.ord.im.OrdImageBase._sqlType,  oracle.ord.im.OrdImageBase._factory);
	obj._ctx    = new oracle.ord.im.OrdImageBase._Ctx(((STRUCT)dt).getConnection());
  obj.conn = (OracleConnection)obj._ctx.getConnection();
	return obj;
 }

 // Deletes the media data from the media data column
 // of the table. Sets the <b>ORDImage.source</b> attribute's <i>local</i> property to be <b>false</b>

 public void deleteContent( ) throws SQLException
 {
  // Keeps the image returned by the server so the local attributes match the database.
  copyStruct(super._deleteContent());
 }

 
 public void export(byte[][] ctx,String dstType,String dstLocation,String dstName) throws SQLException
 {
  copyStruct(super._export(ctx,dstType,dstLocation,dstName));
 }
 
 // Fetches the media data of the image as a BFILE.
 // @exception SQLException
 //    An error occurred while accessing the database. The exception
 //    message will include the name of the internal Oracle error.
 public oracle.sql.BFILE getBFILE( ) throws SQLException
 {

  return super._getBFILE();
 }

 
 // Returns the compression format
 // @exception SQLException
 //    An error occurred while accessing the database. The exception
 //    message will include the name of the internal Oracle error.
 // @return the compression format
 public String getCompressionFormat( ) throws SQLException 
 {
  return super.get_CompressionFormat();
 }
 
 // Fetches the local content of the image.
 // @exception SQLException
 //    An error occurred while accessing the database. The exception
 //    message will include the name of the internal Oracle error.
 // @return local content in the image object as a BLOB locator

 public oracle.sql.BLOB getContent( ) throws SQLException
 {

  return getSetSourceObject().getLocaldata();
 }

 // Returns the data format of the local content
 // of the image object.
 // @exception SQLException
 //    An error occurred while accessing the database. The exception
 //    message will include the name of the internal Oracle error.
 // @return the format of the local content in the image object
 
 public String getContentFormat( ) throws SQLException
 {
  return super.get_ContentFormat();
 }

 // Returns the size of the content, in bytes.
 // If no length is set, this method returns zero.
 // @exception SQLException
 //    An error occurred while accessing the database. The exception
 //    message will include the name of the internal Oracle error.
 // @return the number of bytes of the content
 

		 
		 public int getContentLength( ) throws SQLException 
		 {
    // An unset (null) length is reported as 0.
    Integer l = super.get_ContentLength();
    if( l != null ) {
     return l.intValue();
    } else {
     return 0;
    }

   }

		 // @exception SQLException
		 //    An error occurred while accessing the database. The exception
		 //    message will include the name of the internal Oracle error.
		 // @return the media data from the image as a BLOB locator
		oracle.sql.BLOB getContentReadOnly( ) throws SQLException
		{
     // Goes through getSourceObject, which does not write the source attribute back, unlike
     // getContent.
     return getSourceObject().getLocaldata();
		}		 

 

	/**
	 * The whole content is returned as one array, so a large image can exhaust the heap.
	 */
	public byte[] getDataInByteArray( ) throws SQLException, IOException,OutOfMemoryError 
	{
  return OrdMediaUtil.getDataInByteArray(getContentReadOnly());
	}
		 
//Fetches the media data pointed to by this object
//as a byte[] array, writes the data into the named
// local file.
// @exception SQLException
//    An error occurred while accessing the database. The exception
//    message will include the name of the internal Oracle error.

	public boolean getDataInFile(String fileName) throws SQLException, IOException 
	{
  return OrdMediaUtil.getDataInFile(fileName, getContentReadOnly());
	}


//Fetches the media data as an InputStream
// @return Input stream of the media data
// @exception SQLException
//    An error occurred while accessing the database. The exception
//    message will include the name of the internal Oracle error.
	 public InputStream getDataInStream( ) throws SQLException
	{
		 return getContentReadOnly().getBinaryStream();
	}
		 
 /**
  * Shared instance passed to getCustomDatum. Its create() builds new OrdImage objects with conn
  * set.
  */
 public static CustomDatumFactory getFactory()
 {
        return _OrdImageFactory;
 }

	 
 // Returns the data format of the full image.		 
	 public String getFormat( ) throws SQLException
	 {
		 return super.get_Format();
	 }
	 
		 
	public int getHeight( )throws SQLException 
	{
    // An unset height reads as 0.
    Integer i = super.get_Height();
    if( i != null ) {
     return i.intValue();
    } else {
     return 0;
    }
   }

	
	 // Gets the MIME type of the source data of the image
	 public String getMimeType( ) throws SQLException
	 {
		 return super.get_MimeType();
	 }

	
	// Writes the source attribute back into the object and returns it
	private OrdSource getSetSourceObject() throws SQLException
	{
			 // The source attribute is assigned through the setter first. Callers then change the
			 // returned OrdSource in place, and getSourceObject is used where nothing is changed.
			 set_Source(get_Source());
      return super.get_Source();
		}
		
  
		 // @exception SQLException
		 //    An error occurred while accessing the database. The exception
		 //    message will include the name of the internal Oracle error.
		 // @return the source
		 public String getSource( ) throws SQLException
		{		 
			 return super._getSource();
		}
		
	 public String getSourceLocation( ) throws SQLException
	 {
     return getSourceObject().getSrclocation();
	 }
	 
	 
	 public String getSourceName( ) throws SQLException
	 {
     return getSourceObject().getSrcname();
	 }
	 
	 private OrdSource getSourceObject() throws SQLException
	 {
    return super.get_Source();
	 }
	 
		
	 public String getSourceType( ) throws SQLException
	 {
     return getSourceObject().getSrctype();
	 }
	 
	
	 public java.sql.Timestamp getUpdateTime( ) throws SQLException
	 {
     return getSourceObject().getUpdatetime();
	 }
	
	 public int getWidth( )throws SQLException 
	 {
    // An unset width reads as 0.
    Integer i = super.get_Width();
    if( i != null ) {
     return i.intValue();
    } else {
     return 0;
    }
   }

	
 // Imports the image data into the object.

public void importData(byte[][] ctx) throws SQLException
{
 // Parameter 2 is IN OUT. ctx[0] is sent, and whatever the server leaves there is written back
 // into ctx[0].
 String cmdtxt = "declare " + " obj ordsys.OrdImage; " + " begin " + "   obj := ?; " + " obj.import(?); " + " ? := obj; " + " end;";

 OracleCallableStatement cstmt = null;
 try {
  // Construct the call statement and register return parameter  
  cstmt = (OracleCallableStatement)conn.prepareCall(cmdtxt);
  cstmt.setCustomDatum(1, this);
		// Only ctx[0] is used, so ctx must have at least one element.
		cstmt.setBytes(2,ctx[0]);
		cstmt.registerOutParameter(2, Types.VARBINARY);
		cstmt.registerOutParameter(3, Types.STRUCT, "ORDSYS.ORDIMAGE");
		cstmt.execute();
		
		
		ctx[0] = cstmt.getBytes(2);
		copyStruct((oracle.ord.im.OrdImage)cstmt.getCustomDatum(3, oracle.ord.im.OrdImage.getFactory()));

 } finally 
	{
        if (cstmt != null)
          cstmt.close();
 }
}
	 

public void importFrom(byte[][] ctx,String srcType,String srcLocation,String srcName) throws SQLException
	  {
    copyStruct(super._importFrom(ctx,srcType,srcLocation,srcName));
	  }

 public boolean isLocal(  )throws SQLException
 {
  java.math.BigDecimal temp = getSourceObject().getLocal();
  // A null local flag counts as local; only an explicit 0 means not local.
  if( temp == null ) {
   return true;
  } else if( temp.intValue() == 0 ) {
   return false;
  } else {
   return true;
  }
 }
 
/**
 * Loads data into the object from a  byte array
 * @param b
 *    is the byte array
 * @exception SQLException
 */
public boolean loadDataFromByteArray(byte[] b) throws SQLException, IOException
{
		// Order matters. deleteContent empties the content, setLocal then marks the source local,
		// and getContent is read last so the data goes into the locator of the emptied content.
		deleteContent();
		setLocal();
		setUpdateTime(null);
		return OrdMediaUtil.loadDataFromByteArray(b, getContent());
}
	 
		 // Loads data into the object from the named file
		 // @param fileName
		 //    is the file to read
		 // @exception SQLException
		 //    An error occurred while accessing the database. The exception
		 //    message will include the name of the internal Oracle error.

public boolean loadDataFromFile(String fileName) throws SQLException, IOException
 {
		// Same sequence as loadDataFromByteArray.
		deleteContent();
		setLocal();
		setUpdateTime(null);
			return OrdMediaUtil.loadData(fileName, getContent());
 }

	public boolean loadDataFromInputStream(java.io.InputStream instr) throws SQLException, IOException
	{		deleteContent();
				setLocal();
				setUpdateTime(null);
				return OrdMediaUtil.loadDataFromInputStream(instr, getContent());
	}
	 
 // Performs the specified image processing operation on the <b>ORDImage</b>. 		 
public void process(String processCommand) throws SQLException
{
 copyStruct(super._process(processCommand));
}
	
 // Performs the specified image processing operation on the source <b>ORDImage</b>. 
	//Stores the resulting image on the destination <b>ORDImage</b> object.		 
		
public void processCopy(String processCommand,oracle.ord.im.OrdImage dstImg)  throws SQLException
 
{
	
 OracleCallableStatement ps = null;	
 // Same shape as copy(): dstImg goes in as parameter 2, the command is parameter 3, and the
 // processed image returns through OUT parameter 4.
 String cmdtxt = new StringBuffer(" DECLARE ")
							.append(" obj     ORDSYS.ORDImage; ")
							.append(" destObj ORDSYS.ORDImage; ")
							.append(" BEGIN ")
							.append(" obj := ?; destObj := ?; obj.processCopy(?, destObj); ")
							.append(" ? := destObj; ")
							.append(" END ; ").toString(); 
 try {
		
		ps = (OracleCallableStatement) conn.prepareCall(cmdtxt);
		ps.setCustomDatum(1, this);
		ps.setCustomDatum(2, dstImg);
		ps.setString(3, processCommand);
		ps.registerOutParameter(4, Types.STRUCT, "ORDSYS.ORDIMAGE");
		ps.execute();
		dstImg.copyStruct((oracle.ord.im.OrdImage)ps.getCustomDatum(4, oracle.ord.im.OrdImage.getFactory()));

 } finally {
	
				if (ps != null)
					ps.close();
 }
 }
	 
				 
 // Sets the compression format of the image.

	 public void setCompressionFormat(String compressionFormat)  throws SQLException
	{
			super.set_CompressionFormat(compressionFormat);
	}

	
 void setContent(oracle.sql.BLOB content) throws SQLException
 {
  getSetSourceObject().setLocaldata(content);
 }

	 // Sets the data format of the image.
	 public void setContentFormat(String contentFormat) throws SQLException
	 {
			super.set_ContentFormat(contentFormat);
	 }


	 // Sets the content length of the image.
		 
	 public void setContentLength(int contentLength) throws SQLException 
   {
    super.set_ContentLength(new Integer(contentLength));
   }

		 
	 // Sets the data format of the full image.

	public void setFormat(String format) throws SQLException
	{
    super.set_Format(format);
	}

	
	 // Sets the height of the image.		 
	 public void setHeight(int h)  throws SQLException
   {
    super.set_Height(new Integer(h));
   }
	
	 //Sets the Local property to 1 (local) 

 public void setLocal(  )throws SQLException
 {
		// BigDecimal(1.0) is exactly 1, so isLocal reads intValue 1 and returns true.
		getSetSourceObject().setLocal(new java.math.BigDecimal(1.0));
 }
 
	
		 // Sets the MIME type of the source data of the image
		public void setMimeType(String mimeType) throws SQLException
		{
				super.set_MimeType(mimeType);
		}

		
 public void setProperties( ) throws SQLException
 {
  copyStruct(super._setProperties());
 } 		 

 public void setProperties(String description) throws SQLException
 {
  copyStruct(super._setProperties(description));
 }  
		 
		 
 public void setSource(String _srcType,String _srcLocation,String _srcName) throws SQLException 
 {
  // The fields are changed on the OrdSource held in the struct. Nothing reaches the server until
  // the image is bound again.
  OrdSource sOd = getSetSourceObject() ;
  sOd.setSrctype(_srcType);
  sOd.setSrclocation(_srcLocation);
  sOd.setSrcname(_srcName);
 }
 
 void setSourceObject( OrdSource aSrc)
					throws SQLException
	 	{
				set_Source(aSrc);
	 	}
  

	// Sets the update time of the image.		 
 public void  setUpdateTime(Timestamp aTime) throws SQLException 
 {

  copyStruct(super._setUpdateTime(aTime));

 } 

		 // Sets the image width in pixels.

	 public void setWidth(int w)throws SQLException
	 {
		 super.set_Width(new Integer(w));
	 }

	

	

/**
 * Instance returned by getFactory, created once when the class loads.
 */
static final oracle.ord.im.OrdImage _OrdImageFactory= new oracle.ord.im.OrdImage();
}
