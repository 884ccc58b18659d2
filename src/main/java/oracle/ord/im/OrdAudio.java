/*
 * Wraps the database ORDSYS.ORDAUDIO object type for JDBC callers. Plain attribute getters and
 * setters delegate to the inherited get_/set_ accessors. Operations that can change the object
 * call an inherited underscore method, then adopt the struct it hands back through copyStruct, so
 * this instance mirrors the updated value. A few operations run anonymous PL/SQL blocks on conn
 * directly, either to pass an IN OUT context or to allocate a temporary LOB first. In this class
 * conn is assigned only in create and copyObject, so the methods that prepare calls need an
 * instance built through the factory or copied from one.
 */
package oracle.ord.im;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.jpub.runtime.MutableStruct;
import oracle.sql.BFILE;
import oracle.sql.BLOB;
import oracle.sql.CLOB;
import oracle.sql.CustomDatum;
import oracle.sql.CustomDatumFactory;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

/**
  * This class is the JPublisher Java wrapper class for 
  * ORDSYS.ORDAUDIO object type.  It 
  * extends the OrdAudioBase base class with additional JDBC-specific methods
  * and doesn't contain any SQLJ clause.
  */

public class OrdAudio extends OrdAudioBase {
  
  /**
   * Connection used to prepare the PL/SQL blocks; it stays null on an instance made with the
   * no-argument constructor until create or copyObject sets it, and prepareCall on a null conn
   * throws NullPointerException.
   */
  OracleConnection conn = null;
  /**
   * Shared instance returned by getFactory; the driver calls its create method to build each bound
   * OrdAudio.
   */
  static final OrdAudio _OrdAudioFactory = new OrdAudio();
  
/* constructor */
  public OrdAudio()
  {
    super();
  }
  
/* checkProperties */  
  public boolean checkProperties(byte[][] ctx)  
  throws SQLException
  { 
    String kwd;
    int res=0;
    OracleCallableStatement cs = null;

    // The block binds this object as parameter 1 and ctx[0] as parameter 2. It turns the PL/SQL
    // BOOLEAN into an INTEGER 1 or 0 so the result can come back as NUMERIC in parameter 3.
    kwd = "declare " +
            " obj ordsys.OrdAudio; " +
            " res INTEGER; " +
            " begin "+
            "   obj := ?; " +
            " res := 0; " +
            " if( obj.checkProperties(?) = TRUE) then  "+
            " res := 1 ; "+
            " end if; " +
            " ? := res; " +
            " end;"; 

    try 
    {
      // The finally block closes the statement even when prepare or execute throws; in that case
      // the exception propagates and no result is returned.
      cs = (OracleCallableStatement)conn.prepareCall(kwd);
      cs.setCustomDatum(1,this);
      cs.setBytes(2,ctx[0]);
      // Parameter 2 is IN OUT: the bytes sent from ctx[0] may come back changed, so ctx[0] is
      // overwritten after execute.
      cs.registerOutParameter(2, Types.VARBINARY);
      cs.registerOutParameter(3, Types.NUMERIC);
      cs.execute();
      ctx[0] = cs.getBytes(2);
      res = cs.getInt(3);
    } 
    finally 
    {
      if (cs != null)
        cs.close();
    }  
    // The block only ever sets 0 or 1, so true means the server-side check returned TRUE.
    if(res == 1)
    return true;
    return false;
  }

  public void clearLocal() throws SQLException
  {
    // A local flag of 0 marks the content as not held in the local BLOB; isLocal then reports
    // false.
    getSetSourceObject().setLocal(new BigDecimal(0.0));
  }

  /**
   * The base call reports the updated object through the one-element array, and adopting its
   * struct keeps this instance in step with the server-side state.
   */
  public int closeSource(byte[][] ctx) throws SQLException
  {
    OrdAudioBase[] ordaudio = { null };
    Integer res = super._closeSource(ctx, ordaudio);
    copyStruct(ordaudio[0]);
    return res;
  }

  /**
   * Shares orig's MutableStruct reference rather than copying attributes, but keeps this
   * instance's own context and connection when they are already set.
   */
  void copyObject(OrdAudio orig) throws SQLException
  {
    _struct = ((OrdAudioBase)orig)._struct;
    if (_ctx == null)    
      _ctx = ((OrdAudioBase)orig)._ctx;

    if (conn == null) 
      conn = orig.conn;
  }
  
  private void copyStruct(OrdAudioBase obj) throws SQLException
  {
    // Adopts the struct by reference, so later edits through either object affect both; a null obj
    // throws NullPointerException here.
    _struct = obj._struct;
  }

  /**
   * Factory callback: wraps the STRUCT in a MutableStruct with this factory's _sqlType and
   * _factory, and binds the new instance to the STRUCT's own connection so its PL/SQL calls run
   * there. A null Datum yields a null object.
   */
  public CustomDatum create(Datum d, int sqlType) throws SQLException
  {
    if (d == null) return null;
    OrdAudio m = new OrdAudio();
    m._struct = new MutableStruct((STRUCT) d, _sqlType, _factory);
    m._ctx = new _Ctx(((STRUCT)d).getConnection());
    m.conn = (OracleConnection)m._ctx.getConnection();
    return m;
  }
  
  public void deleteContent() throws SQLException
  {
    copyStruct(super._deleteContent());
  }
  
  public void export(byte[][] ctx, String dstType, String dstLocation
                            , String dstName)throws SQLException
  {
    copyStruct(super._export(ctx, dstType, dstLocation, dstName));
  }

  public CLOB getAllAttributes(byte[][] ctx) throws SQLException
  {
    String kwd;
    OracleCallableStatement cs = null; 
    CLOB temp; 
    // A temporary CLOB is created on the server first so the base call has a LOB to write the
    // attribute text into.
    kwd = " DECLARE "      + 
         " tempClob Clob; " +
         " BEGIN " +
         " DBMS_LOB.CREATETEMPORARY(tempClob, true, 10); " +
         " ? := tempClob; "+
         " END ; ";
    try                                                 
    {                                                                                
      cs = (OracleCallableStatement)conn.prepareCall(kwd);
      cs.registerOutParameter(1,Types.CLOB);
      cs.execute();
      temp = cs.getCLOB(1);
    }
    finally
    {
      if (cs != null)
        cs.close();
    }
    CLOB[] nattribute = { temp };
    copyStruct(super._getAllAttributes(ctx, nattribute));
    // The base call may replace the array element, so the element is returned rather than temp.
    return nattribute[0];
  }

  public String getAttribute(byte[][] ctx, String name) throws SQLException
  {
    return super._getAttribute(ctx, name);
  }
  
  public int getAudioDuration() throws SQLException
  { 
    // A null duration is reported as 0, so a return of 0 does not tell unset from zero.
    if (super.get_AudioDuration() != null)
       return (int)super.get_AudioDuration(); 
    return 0;
  }  
  
  public BFILE getBFILE() throws SQLException
  {
    return super._getBFILE();
  }
  
  public CLOB getComments() throws SQLException
  { 
    return super.get_Comments();
  }

  public String getCompressionType() throws SQLException
  {
    return super.get_CompressionType();
  }

  public BLOB getContent() throws SQLException
  {
    // Goes through getSetSourceObject, so even this read marks the source attribute as modified;
    // the load methods write into the BLOB returned here.
    return getSetSourceObject().getLocaldata();
  }

  public BLOB getContentInLob(byte[][] ctx, String[] mimeType, 
                                 String[] format) throws SQLException
  {
    String kwd;
    OracleCallableStatement cs = null;  
    BLOB temp;
    // Same temporary-LOB pattern as getAllAttributes, with a BLOB the base call fills with the
    // content; the element, not temp, is returned.
    kwd = " DECLARE "      + 
         " tempBlob Blob; " +
         " BEGIN " +
         " DBMS_LOB.CREATETEMPORARY(tempBlob, true, 10); " +
         " ? := tempBlob; "+
         " END ; ";
    try
    {
      cs = (OracleCallableStatement)conn.prepareCall(kwd);     
      cs.registerOutParameter(1,Types.BLOB); 
      cs.execute();
      temp = cs.getBLOB(1);
    }
    finally
    {
      if (cs != null)
        cs.close();
    }
    BLOB[] content = { temp };
    copyStruct(super._getContentInLob(ctx, content,
                                     mimeType, format));
    return content[0];  
  }
  
  public int getContentLength() throws SQLException
  {
    return super._getContentLength();
  }

  public int getContentLength(byte[][] ctx) throws SQLException
  {
    return super._getContentLength(ctx);
  }

  /**
   * Reads the source without re-setting it, unlike getContent, so the three getDataIn methods
   * leave the object unmodified.
   */
  BLOB getContentReadOnly() throws SQLException
  {
    return getSourceObject().getLocaldata();
  }

  public byte [] getDataInByteArray() throws SQLException,IOException,OutOfMemoryError
  {
    return OrdMediaUtil.getDataInByteArray(getContentReadOnly());
  }

  public boolean getDataInFile(String filename) throws SQLException,IOException
  {
    return OrdMediaUtil.getDataInFile(filename, getContentReadOnly());
  }

  public InputStream getDataInStream() throws SQLException
  {
    return getContentReadOnly().getBinaryStream();
  }

  public String getDescription() throws SQLException
  {
    return super.get_Description();
  }

  public String getEncoding() throws SQLException
  {
    return super.get_Encoding();
  }

  public static CustomDatumFactory getFactory()
  {
    return _OrdAudioFactory;
  }

  public String getFormat() throws SQLException
  {
    return super.get_Format();
  }

  public String getMimeType() throws SQLException
  {
    return super.get_MimeType();
  }

  public int getNumberOfChannels() throws SQLException
  { 
    // Null channel count, sample size and sampling rate all map to 0, as for the duration.
    if (super.get_NumberOfChannels() != null) 
       return (int)super.get_NumberOfChannels();
    return 0;
  }  
  
  public int getSampleSize() throws SQLException
  {
    if (super.get_SampleSize() != null) 
       return (int)super.get_SampleSize();
    return 0;
  }

  public int getSamplingRate() throws SQLException
  {
    if (super.get_SamplingRate() != null) 
       return (int)super.get_SamplingRate();
    return 0;
  }
  
  private OrdSource getSetSourceObject() throws SQLException
  {
    OrdSource os = super.get_Source();
    // set the source object back so the attribute is marked as modified
    super.set_Source(os);
    // Fetches again after the set rather than returning os, so the caller gets whatever instance
    // the setter stored.
    return super.get_Source();
  }

  public String getSource() throws SQLException
  { 
    return super._getSource();  
  }
  
  public String getSourceLocation() throws SQLException
  {
      return getSourceObject().getSrclocation();
  }

  public String getSourceName() throws SQLException
  {
      return getSourceObject().getSrcname();
  }

  private OrdSource getSourceObject() throws SQLException
  {
      return super.get_Source();
  }

  public String getSourceType() throws SQLException
  {
      return getSourceObject().getSrctype();
  }
  
  public java.sql.Timestamp getUpdateTime() throws SQLException
  {
      return getSourceObject().getUpdatetime();
  }

  public void importData(byte[][] ctx) throws SQLException
  {     
    copyStruct(super._importData(ctx));
  }
  
  public void importFrom(byte[][] ctx, String srcType, 
                       String srcLocation, String srcName) throws SQLException
  {
    copyStruct(super._importFrom(ctx, srcType, srcLocation, srcName));
  }
  
  public boolean isLocal() throws SQLException
  {
    // A null flag counts as local. Only a value whose integer part is 0 means not local: 0.5 gives
    // intValue 0 and returns false, while 1.0 or 2 return true.
    BigDecimal local = getSourceObject().getLocal();
    if(local == null)
    {            
        return true;
    }
    else
    {
    if(local.intValue() == 0 )
      return false;
    }
    return true;
  }  

  public boolean loadDataFromByteArray(byte [] content) throws SQLException,IOException
  {
    // The order matters: each of the first three calls may replace the struct, so getContent must
    // run last to fetch the BLOB from the final state. Content is cleared, the local flag set to 1
    // and the update time set with null before the bytes are written.
    deleteContent(); 
    setLocal(); 
    setUpdateTime(null);
    return OrdMediaUtil.loadDataFromByteArray(content,getContent());
  }

  public boolean loadDataFromFile(String filename) throws SQLException,IOException
  {
    deleteContent(); 
    setLocal(); 
    setUpdateTime(null);
    return OrdMediaUtil.loadData(filename,getContent());
  }

  public boolean loadDataFromInputStream(InputStream input) throws SQLException,IOException
  {
    deleteContent(); 
    setLocal(); 
    setUpdateTime(null);
    return OrdMediaUtil.loadDataFromInputStream(input,getContent());
  }
  
  public int openSource(byte[] openMode, byte[][] ctx) throws SQLException
  {
    OrdAudioBase[] ordaudio = { null };  
    // As in closeSource, the updated object arrives in the array and replaces this struct; the
    // Integer result is unboxed on return.
    Integer res = super._openSource(openMode, ctx, ordaudio);
    copyStruct(ordaudio[0]);
    return res;
  }

  public byte[] processAudioCommand(byte[][] ctx, String command, 
                                       String arg, byte[][] result) 
                                       throws SQLException
  { 
    OrdAudioBase[] ordaudio = { null };
    // The command's output bytes come back through result, and the updated object comes back
    // through the array.
    byte[] res = super._processAudioCommand(ctx, command, arg, 
                                              result, ordaudio);
    copyStruct(ordaudio[0]);
    return res;
  }

  public byte[] processSourceCommand(byte[][] ctx, String command, 
                                     String arg, byte[][] result) 
                                     throws SQLException
  { 
    OrdAudioBase[] ordaudio = { null };
    byte[] res = super._processSourceCommand(ctx, command, arg, 
                                                result, ordaudio);
    copyStruct(ordaudio[0]);
    return res;
  }
  
  public int readFromSource(byte[][] ctx, int startPosition, 
                            int length, byte[][] buffer) throws SQLException
  {  
    // The length travels in a one-element array so the base call can rewrite it; the returned
    // count is read from that element after the call, not from length.
    Integer[] buflen = { new Integer(length) };
    copyStruct(super._readFromSource(ctx, new Integer(startPosition), 
                                       buflen, buffer));
    return buflen[0].intValue();                                
  }
  
  public void setAudioDuration(int audioDuration) throws SQLException
  {
    super.set_AudioDuration(new Integer(audioDuration));
  }

  public void setComments(CLOB comments) throws SQLException
  {
    super.set_Comments(comments);
  }

  public void setCompressionType(String compressionType) throws SQLException
  { 
    super.set_CompressionType(compressionType);
  }

  void setContent(BLOB content) throws SQLException
  {
    getSetSourceObject().setLocaldata(content);
  }

  public void setDescription(String description) throws SQLException
  {
    super.set_Description(description);
  }

  public void setEncoding(String encoding) throws SQLException
  {
    super.set_Encoding(encoding);
  }

  public void setFormat(String format) throws SQLException
  {
    super.set_Format(format);
  }

  public void setKnownAttributes(String format, String encoding, int numberOfChannels,
                                    int sampleSize, int samplingRate, String compressionType,
                                    int audioDuration)
                                    throws SQLException
  {      
    // The ints are boxed because the base method takes Integer values; the object it returns
    // replaces this struct in one step.
    copyStruct(super._setKnownAttributes(format,encoding, 
               new Integer(numberOfChannels), new Integer(sampleSize),
              new Integer(samplingRate), compressionType, 
              new Integer(audioDuration)));
  }

  public void setLocal() throws SQLException
  {
    // A local flag of 1 marks the content as held in the local BLOB that getContent returns.
    getSetSourceObject().setLocal(new BigDecimal(1.0));
  }

  public void setMimeType(String mimeType) throws SQLException
  {
    super.set_MimeType(mimeType);
  }

  public void setNumberOfChannels(int numberOfChannels) throws SQLException
  {
    super.set_NumberOfChannels(new Integer(numberOfChannels));
  }
  
  public void setProperties(byte[][] ctx) throws SQLException
  {
    copyStruct(super._setProperties(ctx));
  }
  
  public void setProperties(byte[][] ctx, boolean retComments) throws SQLException
  {
    String kwd;
    OracleCallableStatement cs = null;

    // The Java boolean is bound as INTEGER 1 or 0 and converted to a PL/SQL BOOLEAN inside the
    // block, because the flag is passed in that form. Parameter 4 returns the modified object.
    kwd = "declare " +
          " obj ordsys.OrdAudio; " +
          " res BOOLEAN; " +
          " setComments INTEGER;  "  + 
          " begin "+
          "   obj := ?; " +
          " setComments := ? ; " +
          " if setComments = 1 then " +
          " res := TRUE; " +
          " else  " +
          " res := FALSE; " +
          " end  if;  " +
          " obj.setProperties(?,res); "+
          " ? := obj; " + 
          " end;";
    try
    {
      cs = (OracleCallableStatement)conn.prepareCall(kwd);
      cs.setCustomDatum(1,this);
      if( retComments == true)
          cs.setInt(2,1);
      else
          cs.setInt(2,0);
      cs.setBytes(3,ctx[0]);
      // ctx bytes are IN OUT; the updated object comes back as parameter 4 and replaces this
      // struct.
      cs.registerOutParameter(3, Types.VARBINARY);
      cs.registerOutParameter(4, Types.STRUCT,"ORDSYS.ORDAUDIO");
      cs.execute();
      ctx[0] = cs.getBytes(3);
      // The object returned through the factory replaces this struct, so attributes the server
      // filled in become visible here.
      copyStruct((OrdAudio)cs.getCustomDatum(4,getFactory()));   
    }
    finally
    {
      if (cs != null)
        cs.close();
    }
  }

  public void setSampleSize(int sampleSize) throws SQLException
  {
    super.set_SampleSize(new Integer(sampleSize));
  }

  public void setSamplingRate(int samplingRate) throws SQLException
  {
    super.set_SamplingRate(new Integer(samplingRate));
  }

  public void setSource(String srcType, String srcLocation, 
                        String srcName) throws SQLException
  {
    // All three fields are edited on the object returned by getSetSourceObject, so the changes
    // register on the source attribute.
    OrdSource os = getSetSourceObject();
    os.setSrctype(srcType);
    os.setSrclocation(srcLocation);
    os.setSrcname(srcName);
  }
   
  void setSourceObject(OrdSource source) throws SQLException
  {
    // Replaces the whole source attribute, whereas setSource edits fields of the existing one.
    super.set_Source(source);
  }
  
  public void setUpdateTime(java.sql.Timestamp updateTime) 
                             throws SQLException
  {
    // The time is applied by the base call, and the object it returns replaces this struct.
    copyStruct(super._setUpdateTime(updateTime));
  }
  
  public int trimSource(byte[][] ctx, int trimLength) throws SQLException
  {
    OrdAudioBase[] ordaudio = { null };
    // The trim length is boxed for the base call, and the updated object arrives through the array
    // like the other source operations.
    Integer res = super._trimSource(ctx, new Integer(trimLength), ordaudio);
    copyStruct(ordaudio[0]);
    return res;
  }

  
  public int writeToSource(byte[][] ctx, int startPosition, 
                            int length, byte[] buffer) throws SQLException
  {
    // Mirrors readFromSource: the count of bytes reported by the base call is read back from the
    // array element after the call.
    Integer[] buflen = { new Integer(length) };
    copyStruct(super._writeToSource(ctx, new Integer(startPosition), 
                                     buflen, buffer));
    return buflen[0].intValue();                                   
  }

}
