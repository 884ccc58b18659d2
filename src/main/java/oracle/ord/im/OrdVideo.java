package oracle.ord.im;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.jdbc.driver.OracleCallableStatement;
import oracle.jdbc.driver.OracleConnection;
import oracle.sql.CustomDatum;
import oracle.sql.Datum;
import oracle.sql.STRUCT;

/** Oracle Multimedia VIDEO Object Type.
  *
  * This object type can represent still images and video clips in any format.
  * It provides methods to process and manipulate video data (without loading 
  * the data itself into the Java client).
  *
**/

public class OrdVideo extends OrdVideoBase {
   /**
    * Connection used to prepare the PL/SQL blocks in this class; create() sets it and copyObject()
    * fills it in only when it is still null.
    */
   OracleConnection conn = null;

   /**
    * Shared instance returned by getFactory(); it exists only so create() can be called on it, and
    * its own conn and context are never set.
    */
   static final OrdVideo _OrdVideoFactory = new OrdVideo();

   /** Check whether properties are set for the image or video.
     *
     * @return TRUE, if the image or video's properties have been set; FALSE otherwise.
    **/
   public boolean checkProperties(byte[][] ctx) throws SQLException {

   // Stays 0 unless the block runs and writes 1, so any value other than 1 comes back as false.
   int res = 0;
   // Three placeholders in order: the object in, the context as IN OUT bytes, and the integer
   // result out. A PL/SQL BOOLEAN cannot be bound over JDBC, so it is mapped to 1 or 0 here.
   String sql = 
     "declare"
     + "  obj ordsys.OrdVideo; "
     + " res INTEGER; "
     + " begin "
     + "   obj := ?; "
     + " res := 0; "
     + " if( obj.checkProperties(?) = TRUE) then "
     + "  res := 1 ; "
     + " end if; "
     + " ? := res; "
     + " end;";

   // Left null until prepareCall succeeds, so the finally block closes it only once it was opened.
   OracleCallableStatement stmt = null;
   // Runs 1, 2, 3 across the binds below. The context is bound and registered as an out parameter
   // at the same index 2, so the increment happens only on the register call.
   int stateArg = 1;
   try
   {
   stmt = (OracleCallableStatement) conn.prepareCall(sql);
   stmt.setCustomDatum(stateArg++, this);
   stmt.setBytes(stateArg, ctx[0]);
   stmt.registerOutParameter(stateArg++, java.sql.Types.VARBINARY);
   stmt.registerOutParameter(stateArg++, java.sql.Types.NUMERIC);
   stmt.execute();
   // Index 2 is the IN OUT context, written back so the caller's array holds the state the server
   // updated.
   ctx[0] = stmt.getBytes(2);
   res = stmt.getInt(3);
  } finally
    {
    // Closes the statement on both success and failure; the result was already read into res
    // inside the try block.
    if (stmt != null)
      stmt.close();
    }
   if (res == 1)
     return true;
   return false;
 }


   /** Set this BFILE or BLOB to a non-local object.
     *
     * The attribute local in the ordsys.ordsource type is cleared.
    **/
   public void clearLocal() throws SQLException {
      // 0 marks the source as not local; isLocal() treats any non-zero value as local.
      getSetSourceObject().setLocal(new BigDecimal(0.0));
   }


   /** Close a BFILE or BLOB.
     *
     * @return Status bits passed back as the function result.
    **/
   public int closeSource(byte[][] ctx) throws SQLException {
      // One-element array used as an out parameter; the base call puts the updated object in slot
      // 0.
      OrdVideoBase[] out = new OrdVideoBase[1];
      out[0] = null;
      Integer res = super._closeSource(ctx, out);
      // Takes on the object state returned by the server so later reads see the change. If the
      // base call leaves slot 0 null, this throws a NullPointerException.
      copyStruct(out[0]);
      return res.intValue();
   }


    /**
     * Shares the other object's struct by reference, and takes its context and connection only
     * when this object has none yet, so an existing binding is kept.
     */
    void copyObject(OrdVideo obj) throws SQLException {
      super._struct = obj._struct;
      if (super._ctx == null) {
	 super._ctx = obj._ctx;
      }
      if (conn == null) {
         conn = obj.conn;
      }
    }

   /**
    * Replaces only the struct. The context and connection stay as they are, so this object stays
    * tied to its original connection.
    */
   private void copyStruct(OrdVideoBase img) throws SQLException {
      super._struct = img._struct;
   }


   /**
    * Factory hook the driver calls for each ORDSYS.ORDVIDEO value it reads; a null SQL value
    * becomes a null Java object.
    */
   public CustomDatum create(Datum d, int sqlType) throws SQLException{
      if (d == null) {
         return null;
      }
      OrdVideo o = new OrdVideo();
      o._struct = 
	 new oracle.jpub.runtime.MutableStruct((STRUCT) d, 
			_sqlType, _factory);
      // Builds the context from the connection of the incoming STRUCT so that server calls on the
      // new object use the same session it was read from.
      o._ctx = new _Ctx(((STRUCT) d).getConnection());
      o.conn = (OracleConnection)o._ctx.getConnection();
      return o;
   }


   /** Delete the media content of this object instance.
     *
     * Regardless of whether the source type for the object is LOCAL, INTERNAL, or EXTERNAL, 
     * any BLOB value for LOCAL sources and any external reference for EXTERNAL or FILE sources
     * is deleted, instance attributes are set to NULL, and, if the LOCAL flag is TRUE,
     * <code>SYSDATE</code> is set to the <code>UPDATETIME</code> attribute.  The source type
     * for the object itself is not reset.
     *
     * UPDATETIME for FILE type sources is set to the current file_system timestamp
     * associated with the source path and name.
     *
     * UPDATETIME is not changed by this method unless otherwise noted.
    **/
   public void deleteContent() throws SQLException {
      copyStruct(super._deleteContent());
   }


   /** Transfer the internal media content to an external source
     * (external is one of BFILE, FTP URL, or HTTP URL).
     *
     * If the external source already exists, its type, location, and name must match
     * the ones in the values supplied to this method.
     *
     * @param srcType The external source type; most often BFILE
     * @param srcLocation The directory alias associated with srcType
     * @param srcName The external file name
    **/
   public void export(byte[][] ctx, String srcType, String srcLocation, String srcName) throws SQLException {
      copyStruct(super._export(ctx, srcType, srcLocation, srcName));
   }


   /** Update all known attributes based on a class that is derived and is
     * a subclass of the <code>OrdImage</code> class.
     *
     * @return An XML attribute list that is used within the PL/SQL method to store attribute information.
    **/
   public oracle.sql.CLOB getAllAttributes(byte[][] ctx) throws SQLException {
      java.sql.CallableStatement stmt = null;
      // Makes a temporary CLOB on the server (cached, session duration 10) so the base call has a
      // LOB to write the attribute XML into.
      String sqlBuf = (new StringBuilder())
	 .append(" DECLARE ") 
	 .append(" tempClob Clob; ") 
	 .append(" BEGIN ") 
	 .append(" DBMS_LOB.CREATETEMPORARY(tempClob, true, 10); ")
	 .append(" ? := tempClob; ") 
	 .append(" END ; ") 
	 .toString();
      oracle.sql.CLOB tempClob;
      try
      {
	 stmt = 
	    conn.prepareCall(sqlBuf);
	 ((oracle.jdbc.driver.OracleCallableStatement)stmt)
	    .registerOutParameter(1, java.sql.Types.CLOB);
	 ((oracle.jdbc.driver.OracleCallableStatement)stmt).execute();
	 tempClob = ((oracle.jdbc.driver.OracleCallableStatement)stmt)
	    .getCLOB(1);
      } finally
      {
	 if (stmt != null)
	   stmt.close();
      }
      oracle.sql.CLOB[] out = new oracle.sql.CLOB[1];
      out[0] = tempClob;
      // The base call may swap the CLOB in out[0], so the slot is returned rather than the
      // original tempClob.
      copyStruct(super._getAllAttributes(ctx, out));
      return out[0];
   }

   /** Retrieve a single video attribute from the Oracle VIDEO object type.
     *
     * @return The value of the attribute requested.
    **/
   public java.lang.String getAttribute(byte[][] ctx,
                                        java.lang.String att) throws SQLException {
      return super._getAttribute(ctx,
                                 att);
   }

   /** Retrieve the BFILE pointer from the appropriate instance attribute values
     * (set using the <code>setSource</code> method) within the VIDEO object type.
     *
     * @return The BFILE pointer.
    **/
   public oracle.sql.BFILE getBFILE() throws SQLException {
      return super._getBFILE();
   }

   /** Retrieve the BITRATE attribute for this object.
     *
     * @return The integer value that is the BITRATE attribute.
    **/
   public int getBitRate() throws SQLException {
      // A null BITRATE reads as 0, so an unset value cannot be told apart from an explicit 0. The
      // other integer getters follow the same rule.
      if ((super.get_BitRate()) != null)
         return (super.get_BitRate()).intValue();

   return 0;
   }

   /** Retrieve the COMMENTS attribute for this object.
     *
     * @return A CLOB containing the comment associated
     * with this object.
    **/
   public oracle.sql.CLOB getComments() throws SQLException {
      return super.get_Comments();
   }

   /** Retrieve the COMPRESSIONTYPE attribute for this object.
     *
     * @return A String indicating the type of compression used.
    **/
   public java.lang.String getCompressionType() throws SQLException {
      return super.get_CompressionType();
   }

   /** Retrieve the content LOB inside this Java object for any
     * source type, usually after one of the set methods.
     * If the source is not LOCAL this
     * method does not read data and the contents are retrieved
     * from the source.
     * @return BLOB that has the content for read/write access.
    **/
   public oracle.sql.BLOB getContent() throws SQLException {
      // Writes the source back first so the returned BLOB belongs to the source held by this
      // object's struct.
      return (getSetSourceObject()).getLocaldata(); 
   }


   /** Retrieve the content LOB inside this Java object for any
     * source type into a temporary LOB.
     * If the source is not LOCAL this method does not read
     * data and the contents are retrieved from the source. 
     * @return BLOB that has the content for read/write access.
    **/
      public oracle.sql.BLOB getContentInLob(byte[][] ctx, java.lang.String[] mimeRet, java.lang.String[] formatRet) throws SQLException {
      java.sql.CallableStatement stmt = null;
      // Same temporary LOB pattern as getAllAttributes, here a BLOB for the content.
      String sqlBuf = (new StringBuilder())
	 .append(" DECLARE ") 
	 .append(" tempBlob Blob; ") 
	 .append(" BEGIN ") 
	 .append(" DBMS_LOB.CREATETEMPORARY(tempBlob, true, 10); ")
	 .append(" ? := tempBlob; ") 
	 .append(" END ; ") 
	 .toString();
      oracle.sql.BLOB tempBlob;
      try
      {
	 stmt = 
	    conn.prepareCall(sqlBuf);
	 ((oracle.jdbc.driver.OracleCallableStatement)stmt)
	    .registerOutParameter(1, java.sql.Types.BLOB);
	 ((oracle.jdbc.driver.OracleCallableStatement)stmt).execute();
	 tempBlob = ((oracle.jdbc.driver.OracleCallableStatement)stmt)
	    .getBLOB(1);
      } finally
      {
	 if (stmt != null)
	   stmt.close();
      }
      oracle.sql.BLOB[] out = new oracle.sql.BLOB[1];
      out[0] = tempBlob;
        // The returned LOB is out[0], because the base call may replace the temporary one.
        copyStruct(super._getContentInLob(ctx, out, mimeRet, formatRet));
        return out[0];
      }

   /** Retrieve the contentLength attribute for this object. (A local JDBC method)
     *
     * @return The length of the content blob.
    **/
   public int getContentLength() throws SQLException {
      return super._getContentLength();
   }


   /** Retrieve the contentLength attribute for this object. (A server method)
     *
     * @return The length of the content blob.
    **/
   public int getContentLength(byte[][] ctx) throws SQLException {
      return super._getContentLength(ctx);
   }


   /** Return the CONTENT attribute as a read-only BLOB inside this Java object.
     * This version is used internally as a quick reference to the BLOB and should
     * not be returned to applications
     *
     * @return A read-only BLOB containing the video data
    **/
    oracle.sql.BLOB getContentReadOnly() throws SQLException {
      // Reads the source without writing it back, unlike getContent().
      return (getSourceObject()).getLocaldata();
   }
   
   /** Retrieve the content LOB as a byte array.
     * This method calls getContentReadOnly followed by
     * OrdMediaUtil.getDataInByteArray.
     * @return The content as a byte array.
    **/
   public byte[] getDataInByteArray() throws SQLException, java.io.IOException, OutOfMemoryError {
 	  return OrdMediaUtil.getDataInByteArray(getContentReadOnly());
   }

   /** Retrieve the content LOB as an input stream.
     * This method calls getContentReadOnly followed by
     * getBinaryStream to prepare the InputStream.  
     * @return Input stream of a non-trimmed content LOB.
    **/
  public java.io.InputStream getDataInStream() throws SQLException {
   	return getContentReadOnly().getBinaryStream();
  }	

  public boolean getDataInFile(java.lang.String dst)
                    throws SQLException, java.io.IOException 
  {
	   return OrdMediaUtil.
                   	getDataInFile(dst,getContentReadOnly());
  }
		
   /** Retrieve the DESCRIPTION attribute for this object.
     *
     * @return A String indicating the description for this object.
    **/
   public java.lang.String getDescription() throws SQLException {
      return super.get_Description();
   }


   /** Return VIDEO factory.
    **/
   public static oracle.sql.CustomDatumFactory getFactory() {
      return _OrdVideoFactory;
   }


   /** Retrieve the FORMAT attribute for this object.
     *
     * @return A String indicating the format being used.
    **/
   public java.lang.String getFormat() throws SQLException {
      return super.get_Format();
   }

   /** Retrieve the FRAMERATE attribute for this object.
     *
     * @return The integer value that is the FRAMERATE attribute.
    **/
   public int getFrameRate() throws SQLException {
      if ((super.get_FrameRate()) != null)
         return (super.get_FrameRate()).intValue();

   return 0;
   }

   /** Retrieve the FRAMERESOLUTION attribute for this object.
     *
     * @return The integer value that is the FRAMERESOLUTION attribute.
    **/
   public int getFrameResolution() throws SQLException {
      if ((super.get_FrameResolution()) != null)
         return (super.get_FrameResolution()).intValue();

   return 0;
   }

   /** Retrieve the HEIGHT attribute for this object.
     *
     * @return The integer value that is the HEIGHT attribute.
    **/
   public int getHeight() throws SQLException {
      if ((super.get_Height()) != null)
         return (super.get_Height()).intValue();

   return 0;
   }


   /** Retrieve the MIMETYPE attribute for this object.
     *
     * @return The MIME type associated with this object.
    **/
   public java.lang.String getMimeType() throws SQLException {
      return super.get_MimeType();
   }



   /** Retrieve the NUMBEROFCOLORS attribute for this object.
     *
     * @return The integer value that is the NUMBEROFCOLORS attribute.
    **/
   public int getNumberOfColors() throws SQLException {
      if ((super.get_NumberOfColors()) != null)
         return (super.get_NumberOfColors()).intValue();

   return 0;
   }

   /** Retrieve the NUMBEROFFRAMES attribute for this object.
     *
     * @return The integer value that is the NUMBEROFFRAMES attribute.
    **/
   public int getNumberOfFrames() throws SQLException {
      if ((super.get_NumberOfFrames()) != null)
         return (super.get_NumberOfFrames()).intValue();

   return 0;
   }


   /**
    * The source is read from the struct and written straight back, so edits made to the returned
    * OrdSource apply to this object. Setters use this; plain getters use getSourceObject().
    */
   private OrdSource getSetSourceObject() throws SQLException {
      //set it back as the object could have been replaced if
      //the applications read from DB and modifies it. 
      super.set_Source(super.get_Source());
      return super.get_Source(); 
   }
   

    /** Retrieve the SOURCE attribute for this object.
      *
      * @return The source associated with this object, that is, the 
      * location of the media content.
     **/
  public java.lang.String getSource() throws SQLException {
     return super._getSource();
  }

   /** Retrieve the SRCLOCATION attribute for this object.
     *
     * @return The external source location for this object.
    **/
    public java.lang.String getSourceLocation() throws SQLException {
      return (getSourceObject()).getSrclocation();
    }

   /** Retrieve the SRCNAME attribute for this object.
     *
     * @return The external source name for this object.
    **/
    public java.lang.String getSourceName() throws SQLException {
      return (getSourceObject()).getSrcname();
    }

   /**
    * Read-only access; nothing is written back to the struct.
    */
   private OrdSource getSourceObject() throws SQLException {
      return super.get_Source(); 
   }
   
   /** Retrieve the SRCTYPE attribute for this object.
     *
     * @return The type of source for this object.
    **/
   public java.lang.String getSourceType() throws SQLException {
      return (getSourceObject()).getSrctype();
   }

   /** Retrieve the UPDATETIME attribute for this object.
     *
     * @return The last time the content for this object was modified or changed.
    **/
   public java.sql.Timestamp getUpdateTime() throws SQLException {
      return (getSourceObject()).getUpdatetime();
   }

   /** Retrieve the VIDEODURATION attribute for this object.
     *
     * @return The integer value that is the VIDEODURATION attribute.
    **/
   public int getVideoDuration() throws SQLException {
      if ((super.get_VideoDuration()) != null)
         return (super.get_VideoDuration()).intValue();

   return 0;
   }

   /** Retrieve the WIDTH attribute for this object.
     *
     * @return The integer value that is the WIDTH attribute.
    **/
   public int getWidth() throws SQLException {
      if ((super.get_Width()) != null)
         return (super.get_Width()).intValue();

   return 0;
   }


   /** Transfer external data to the internal media content.
     * This function imports the current external source reference (BFILE, FTP URL, or
     * HTTP URL) to the internal representation and stores it as a BLOB in the object.  
     *
     * The object's update time and, if appropriate, local flag are modified.
    **/
   public void importData(byte[][] ctx) throws SQLException {
      copyStruct(super._importData(ctx));
   }


   /** Transfer external data to the internal media content.
     *
     * The external source is specified by the given source type, location, and name.
     *
     * In addition to updating media-related attributes, you should also consider setting
     * all relevant character set information (for character source formats) and/or 
     * known content attributes in the internal object attributes.
     *
     * @param srcType The external source type; most often BFILE
     * @param srcLocation The directory alias associated with srcType
     * @param srcName The external file name
    **/
   public void importFrom(byte[][] ctx, java.lang.String srcType, java.lang.String srcLocation, java.lang.String srcName) throws SQLException {
      copyStruct(super._importFrom(ctx, srcType,
                                  srcLocation,
                                  srcName));
   }


   /** Check if the source LOB resides locally or externally.
     *
     * @return True, if the source is internal, or false, if the source is external.
    **/
   public boolean isLocal() throws SQLException {
     // A null local flag counts as local; only a value of exactly 0 counts as external.
     java.math.BigDecimal localFlag = getSourceObject().getLocal();
      if (localFlag == null)
	 return true;
      // intValue() truncates, so a fractional flag such as 0.5 also reads as 0 and counts as
      // external.
      if (localFlag.intValue() == 0)
	 return false;
      else
	 return true;
   }

 
   /**
    * Order matters: clear the old content, mark the source local, then reset the update time. Only
    * after that is the BLOB from getContent() the one that receives the bytes.
    */
   public boolean loadDataFromByteArray(byte[] byteArray) 
                    throws SQLException, java.io.IOException{
	   // Each step here calls the server or changes the struct; if one throws, the steps before it
	   // have already taken effect.
	   deleteContent();
		setLocal();
 	   setUpdateTime(null);
		return OrdMediaUtil.loadDataFromByteArray(byteArray,getContent());
   }
 
   /**
    * Same clear, mark local, reset time order as loadDataFromByteArray, with a file path as the
    * input.
    */
   public boolean loadDataFromFile(String src) 
                    throws SQLException, java.io.IOException{
	   deleteContent();
		setLocal();
 	   setUpdateTime(null);
		return OrdMediaUtil.loadData(src,getContent());
   }
 
   /**
    * Same order again; the stream is read straight into the content BLOB.
    */
   public boolean loadDataFromInputStream(java.io.InputStream stream) 
                    throws SQLException, java.io.IOException{
	   deleteContent();
		setLocal();
 	   setUpdateTime(null);
		return OrdMediaUtil.loadDataFromInputStream(stream,
			             getContent());
   }
 
    /** Open a file.
      *
      * @return Status bits passed back as the function result.
     **/
   public int openSource(byte[] mode, byte[][] ctx) throws SQLException {
      // Out slot for the updated object, as in closeSource.
      OrdVideoBase[] out = new OrdVideoBase[1];
      out[0] = null;
      Integer res = super._openSource(mode, ctx, out);
      copyStruct(out[0]);
      return res.intValue();
   }


    /** Process a storage manager source command.
      *
      * @param command The source command to execute.
      * @param arguments Storage manager-specific arguments.
      * @param result Receives output information from the command.
      *
      * @return Optional output information specific to the storage manager source.
     **/
    public byte[] processSourceCommand(byte[][] ctx,
                                 java.lang.String command,
                                 java.lang.String arguments,
                                 byte[][] result) throws SQLException {
        // Out slot for the updated object; if the base call leaves it null, copyStruct throws.
        OrdVideoBase[] out = new OrdVideoBase[1];
        out[0] = null;
        byte[] res =
    super._processSourceCommand(ctx,
                                command,
                                arguments,
                                result, out);
        copyStruct(out[0]);
        return res;
    }


    /**
      * Process video-specific commands. 
      *
      * @param command The video content-specific command to execute.
      * @param arguments Optional argument specific to the command. 
      * @param result Receives output information from the command.
      *
      * @return The result of the command.
    **/
   public byte[] processVideoCommand(byte[][] ctx,
                               java.lang.String command,
                               java.lang.String arguments,
                               byte[][] result) throws SQLException {
      // Same out-slot pattern as processSourceCommand.
      OrdVideoBase[] out = new OrdVideoBase[1];
      out[0] = null;
      byte[] res =
    super._processVideoCommand(ctx,
                              command,
                              arguments,
                              result, out);
      copyStruct(out[0]);
      return res;
   }


   /** Read a file to return a chunk of data.
     *
     * @param offset The offset from which to begin reading.
     * @param amount The number of bytes to read.
     * @param buffer The data read from the source.
     *
     * @return The number of bytes actually read or succeeded.
    **/
   public int readFromSource(byte[][] ctx, int offset, int amount, byte[][] buffer) throws SQLException {
      // Goes in as the requested byte count and comes back as the number actually read.
      Integer[] out = new Integer[1];
      out[0] = new Integer(amount);
      copyStruct(
        super._readFromSource(ctx,
                              new Integer(offset),
                              out,
                              buffer));
      // Returns the count written back by the server, which may be less than amount.
      return out[0].intValue();
   }


   /** Set the BITRATE attribute for this object.
     *
     * @param bitRate An integer that is the BITRATE attribute (must be zero or positive).
    **/
   public void setBitRate(int bitRate) throws SQLException {
      // No range check is done here; a negative value is passed through unchanged. The other
      // integer setters behave the same way.
      super.set_BitRate(new Integer(bitRate));
   }

   /** Set the COMMENTS attribute for this object.
     *
     * @param comments A CLOB containing the comment to associate with this object.
    **/
   public void setComments(oracle.sql.CLOB comments) throws SQLException {
      super.set_Comments(comments);
   }

   /** Set the COMPRESSIONTYPE attribute for this object.
     *
     * @param compressionType A String that indicates the type of compression used.
    **/
   public void setCompressionType(java.lang.String compressionType) throws SQLException {
      super.set_CompressionType(compressionType);
   }


   /** Set the content LOB inside this Java object for any
     * source type.
     * If the mode is set as LOCAL any data in the
     * CONTENT BLOB is the media content.  
    **/
   void setContent(oracle.sql.BLOB contentBLOB) throws SQLException {
      (getSetSourceObject()).setLocaldata(contentBLOB); 
   }
   

   /** Set the DESCRIPTION attribute for this object.
     *
     * @param description A String that indicates the description for this object.
    **/
   public void setDescription(java.lang.String description) throws SQLException {
      super.set_Description(description);
   }


   /** Set the FORMAT attribute for this object.
     *
     * @param format A String that indicates the format being used.
    **/
   public void setFormat(java.lang.String format) throws SQLException {
      super.set_Format(format);
   }

   /** Set the FRAMERATE attribute for this object.
     *
     * @param frameRate An integer that is the FRAMERATE attribute (must be zero or positive).
    **/
   public void setFrameRate(int frameRate) throws SQLException {
      super.set_FrameRate(new Integer(frameRate));
   }

   /** Set the FRAMERESOLUTION attribute for this object.
     *
     * @param frameResolution An integer that is the FRAMERESOLUTION attribute (must be zero or positive).
    **/
   public void setFrameResolution(int frameResolution) throws SQLException {
      super.set_FrameResolution(new Integer(frameResolution));
   }

   /** Set the HEIGHT attribute for this object.
     *
     * @param height An integer that is the HEIGHT attribute (must be zero or positive).
    **/
   public void setHeight(int height) throws SQLException {
      super.set_Height(new Integer(height));
   }

   /** Set attributes for generic video without setting processing state.
    **/
    public void setKnownAttributes(java.lang.String format,
                                   int width, int height,
                                   int frameResolution,
                                   int frameRate,
                                   int numberOfColors, int bitRate,
                                   java.lang.String compressionType,
                                   int videoDuration,
                                   int numberOfFrames) throws SQLException {
	   // The server call sets all known attributes in one step, and copyStruct then takes on the
	   // resulting state.
	   copyStruct(
                  super._setKnownAttributes(
				format,
				new Integer(width), new Integer(height),
				new Integer(frameResolution),
				new Integer(frameRate),
				new Integer(numberOfColors),
				new Integer(bitRate),
				compressionType,
				new Integer(videoDuration),
				new Integer(numberOfFrames)));
    }


   /** Set this BFILE or BLOB to a local object.
     *
     * The attribute local in the ordsys.ordsource type is set to local.
    **/
   public void setLocal() throws SQLException {
      // 1 marks the source as local; this matches the non-zero check in isLocal().
      getSetSourceObject().setLocal(new BigDecimal(1.0));
   }


   /** Set the MIMETYPE attribute for this object.
     *
     * @param mimeType A String that indicates the MIME type associated with this object.
    **/
   public void setMimeType(java.lang.String mimeType) throws SQLException {
      super.set_MimeType(mimeType);
   }


   /** Set the NUMBEROFCOLORS attribute for this object.
     *
     * @param numberOfColors An integer that is the number of colors attribute (must be zero or positive).
    **/
   public void setNumberOfColors(int numberOfColors) throws SQLException {
      super.set_NumberOfColors(new Integer(numberOfColors));
   }

   /** Set the NUMBEROFFRAMES attribute for this object.
     *
     * @param numberOfFrames An integer that is the number of frames attribute (must be zero or positive).
    **/
   public void setNumberOfFrames(int numberOfFrames) throws SQLException {
      super.set_NumberOfFrames(new Integer(numberOfFrames));
   }

   /** Set properties for this OrdVideo
    **/
   public void setProperties(byte[][] ctx) throws SQLException {
      // The server sets the properties, and this object then takes on the returned state.
      copyStruct(super._setProperties(ctx));
   }


   /** Set properties for this OrdVideo
    **/
   public void setProperties(byte[][] ctx, boolean setComments) throws SQLException {
      {
         // Binds in order: object in, flag as 1 or 0, context IN OUT, object out. The integer is
         // turned into a PL/SQL BOOLEAN because JDBC cannot bind BOOLEAN.
         String sql =
           "declare"
           + "  obj ordsys.OrdVideo; "
           + " res BOOLEAN; "
           + " setComments INTEGER; "
           + "  begin "
           + "   obj := ?; "
           + " setComments := ? ; "
           + " if setComments = 1 then "
           + " res := TRUE; "
           + " else "
           + "  res := FALSE; "
           + " end "
           + " if; "
           + "  obj.setProperties(?,res); "
           + " ? := obj; "
           + " end;";

         OracleCallableStatement stmt = null;
         int stateArg = 1;
         try
         {
         stmt = (OracleCallableStatement) conn.prepareCall(sql);
         stmt.setCustomDatum(stateArg++, this);
         // Index 2 is set here, and the increment moves stateArg on to the context index 3.
         if (setComments == true) stmt.setInt(stateArg++,1);
         else                 stmt.setInt(stateArg++,0);
         stmt.setBytes(stateArg, ctx[0]);
         // The context is registered as an out parameter at the same index it was bound at, so it
         // is IN OUT.
         stmt.registerOutParameter(stateArg++, java.sql.Types.VARBINARY);
         stmt.registerOutParameter(stateArg++, java.sql.Types.STRUCT,
                                   "ORDSYS.ORDVIDEO");
         stmt.execute();
         // Index 3 is the updated context and index 4 the updated object, which is read through
         // the factory so it comes back as an OrdVideo.
         ctx[0] = stmt.getBytes(3);
      copyStruct((OrdVideo) stmt.getCustomDatum(4, OrdVideo.getFactory()));
        } finally 
           {
            if (stmt != null)
              stmt.close();
           }
        }

     }


   /** Set the source type, location, and name for this object.
     *
     * @param srcType The source associated with this object, that is, the location of the media content.
     * @param srcLocation The source location
     * @param srcName The external file name
    **/
    public void setSource(java.lang.String srcType,
                        java.lang.String srcLocation,
                        java.lang.String srcName) throws SQLException {
      // getSetSourceObject writes the source back into the struct, so the three setters below
      // change this object's source.
      OrdSource obj = getSetSourceObject();
      obj.setSrctype(srcType);
      obj.setSrclocation(srcLocation);
      obj.setSrcname(srcName);
   }


   /** Set the source object inside this Java object for any
     * source type.
    **/
    void setSourceObject(OrdSource sourceObj) throws SQLException {
        super.set_Source(sourceObj); 
    }


   /** Set the UPDATETIME attribute for this object.
     *
     * @param updateTime The last time the content for this object was modified or changed.
    **/
   public void setUpdateTime(java.sql.Timestamp updateTime) throws SQLException {
      // The server computes the time, so a null argument can still produce a value, as the load
      // methods rely on.
      copyStruct(super._setUpdateTime(updateTime));
   }


   /** Set the VIDEODURATION attribute for this object.
     *
     * @param videoDuration An integer that is the VIDEODURATION attribute (must be zero or positive).
    **/
   public void setVideoDuration(int videoDuration) throws SQLException {
      super.set_VideoDuration(new Integer(videoDuration));
   }

   /** Set the WIDTH attribute for this object.
     *
     * @param width An integer that is the WIDTH attribute (must be zero or positive).
    **/
   public void setWidth(int width) throws SQLException {
      super.set_Width(new Integer(width));
   }
   

   /** Trim a file.
     *
     * @param length The new length of the file.
     *
     * @return The new length of the file.
    **/
   public int trimSource(byte[][] ctx, int length) throws SQLException {
      OrdVideoBase[] out = new OrdVideoBase[1];
      out[0] = null;
      Integer res =
        super._trimSource(ctx,
                          new Integer(length), out);
      copyStruct(out[0]);
      return res.intValue();
   }


   /** Write a chunk of data to the file.
     *
     * @param offset The offset to which to begin writing.
     * @param amount The number of bytes to write.
     * @param buffer The data write to the source.
     *
     * @return The number of bytes actually written or succeeded.
    **/
   public int writeToSource(byte[][] ctx, int offset, int amount, byte[] buffer) throws SQLException {
      Integer[] out = new Integer[1];
      // Goes in as the requested byte count and comes back as the number actually written.
      out[0] = new Integer(amount);
      copyStruct(
        super._writeToSource(ctx,
                             new Integer(offset),
                             out,
                             buffer));
      return out[0].intValue();
   }

} /* @@ OrdVideo */
