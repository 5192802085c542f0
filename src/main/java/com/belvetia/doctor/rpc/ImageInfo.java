/*
 * Holds up to three optional binary image payloads and moves them to and from Thrift protocols.
 * The payloads live in public ByteBuffer fields, and a field counts as set exactly when it is
 * non-null, so the isSet, unset and setXIsSet helpers, equals, compareTo and both wire schemes all
 * rest on null checks. read and write look up a scheme in the static schemes map by the protocol's
 * scheme class. The standard scheme writes tagged fields with ids 1 to 3 and skips anything
 * unknown on read, while the tuple scheme writes a 3-bit presence mask followed by the present
 * payloads in id order. Java serialization takes the same path by wrapping the object stream in a
 * compact protocol.
 */
package com.belvetia.doctor.rpc;

import java.nio.ByteBuffer;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;
import org.apache.thrift.transport.TIOStreamTransport;

public class ImageInfo implements TBase<ImageInfo, ImageInfo._Fields>, java.io.Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("ImageInfo");

  /**
   * Wire descriptors used only by the standard scheme's write; their ids and STRING type must
   * match the case labels and type checks in its read switch and the ids in _Fields.
   */
  private static final TField CERTIFICATE_IMG_FIELD_DESC = new TField("certificate_img", TType.STRING, (short)1);
  private static final TField PRACTICING_IMG_FIELD_DESC = new TField("practicing_img", TType.STRING, (short)2);
  private static final TField IDENTITY_IMG_FIELD_DESC = new TField("identity_img", TType.STRING, (short)3);

  /**
   * Keyed by scheme class and filled once in the static block below; read and write index it with
   * the protocol's getScheme(), so a protocol reporting any other scheme class gets null here and
   * a NullPointerException on the chained getScheme() call.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new ImageInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new ImageInfoTupleSchemeFactory());
  }

  /**
   * Null means unset; setters and the field constructor store the caller's buffer by reference, so
   * its position, limit and backing array are shared with the caller.
   */
  public ByteBuffer certificate_img; // optional
  public ByteBuffer practicing_img; // optional
  public ByteBuffer identity_img; // optional

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    CERTIFICATE_IMG((short)1, "certificate_img"),
    PRACTICING_IMG((short)2, "practicing_img"),
    IDENTITY_IMG((short)3, "identity_img");

    /**
     * Filled from getFieldName() in the static block, so lookups use the wire names such as
     * "identity_img" rather than the enum constant names.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // Maps a wire id to its constant; fieldForId delegates here, and any id outside 1 to 3, for
      // example 4, yields null.
      switch(fieldId) {
        case 1: // CERTIFICATE_IMG
          return CERTIFICATE_IMG;
        case 2: // PRACTICING_IMG
          return PRACTICING_IMG;
        case 3: // IDENTITY_IMG
          return IDENTITY_IMG;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      _Fields fields = findByThriftId(fieldId);
      // For example an id of 7 throws with the message "Field 7 doesn't exist!".
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      return byName.get(name);
    }

    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keeps entries in the enum's id order; every entry is OPTIONAL with a STRING value
    // whose binary flag is true, which marks the string as raw bytes rather than text.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.CERTIFICATE_IMG, new FieldMetaData("certificate_img", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING , true)));
    tmpMap.put(_Fields.PRACTICING_IMG, new FieldMetaData("practicing_img", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING , true)));
    tmpMap.put(_Fields.IDENTITY_IMG, new FieldMetaData("identity_img", TFieldRequirementType.OPTIONAL, 
        new FieldValueMetaData(TType.STRING , true)));
    // Wrapped read-only before being published and then registered with FieldMetaData under this
    // class, so code holding only the class can look up its field metadata.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(ImageInfo.class, metaDataMap);
  }

  public ImageInfo() {
  }

  public ImageInfo(
    ByteBuffer certificate_img,
    ByteBuffer practicing_img,
    ByteBuffer identity_img)
  {
    this();
    this.certificate_img = certificate_img;
    this.practicing_img = practicing_img;
    this.identity_img = identity_img;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public ImageInfo(ImageInfo other) {
    // Copies only fields that are set, each through copyBinary so this instance gets its own
    // bytes; unset fields stay null, and a null other throws NullPointerException on the first
    // isSet call.
    if (other.isSetCertificate_img()) {
      this.certificate_img = org.apache.thrift.TBaseHelper.copyBinary(other.certificate_img);
    }
    if (other.isSetPracticing_img()) {
      this.practicing_img = org.apache.thrift.TBaseHelper.copyBinary(other.practicing_img);
    }
    if (other.isSetIdentity_img()) {
      this.identity_img = org.apache.thrift.TBaseHelper.copyBinary(other.identity_img);
    }
  }

  public ImageInfo deepCopy() {
    return new ImageInfo(this);
  }

  @Override
  public void clear() {
    this.certificate_img = null;
    this.practicing_img = null;
    this.identity_img = null;
  }

  public byte[] getCertificate_img() {
    // rightSize swaps the field for a buffer whose backing array holds exactly the remaining
    // bytes, so array() returns only the payload; for example a buffer over a 10-byte array with
    // position 2 and limit 6 is replaced by one over a new 4-byte array. The field itself is
    // reassigned as a side effect.
    setCertificate_img(org.apache.thrift.TBaseHelper.rightSize(certificate_img));
    return certificate_img == null ? null : certificate_img.array();
  }

  public ByteBuffer bufferForCertificate_img() {
    // Returns the stored buffer as is, without right-sizing, so its position, limit and backing
    // array may differ from what getCertificate_img returns.
    return certificate_img;
  }

  public ImageInfo setCertificate_img(byte[] certificate_img) {
    // Wraps the array without copying it, so later writes to the caller's array show up in this
    // struct; a null array unsets the field.
    setCertificate_img(certificate_img == null ? (ByteBuffer)null : ByteBuffer.wrap(certificate_img));
    return this;
  }

  public ImageInfo setCertificate_img(ByteBuffer certificate_img) {
    this.certificate_img = certificate_img;
    return this;
  }

  public void unsetCertificate_img() {
    this.certificate_img = null;
  }

  /** Returns true if field certificate_img is set (has been assigned a value) and false otherwise */
  public boolean isSetCertificate_img() {
    return this.certificate_img != null;
  }

  public void setCertificate_imgIsSet(boolean value) {
    // Presence is derived from null, so passing true does nothing and only false clears the field;
    // the schemes call this with true right after assigning a value.
    if (!value) {
      this.certificate_img = null;
    }
  }

  public byte[] getPracticing_img() {
    // Same right-sizing as getCertificate_img, reassigning practicing_img.
    setPracticing_img(org.apache.thrift.TBaseHelper.rightSize(practicing_img));
    return practicing_img == null ? null : practicing_img.array();
  }

  public ByteBuffer bufferForPracticing_img() {
    return practicing_img;
  }

  public ImageInfo setPracticing_img(byte[] practicing_img) {
    setPracticing_img(practicing_img == null ? (ByteBuffer)null : ByteBuffer.wrap(practicing_img));
    return this;
  }

  public ImageInfo setPracticing_img(ByteBuffer practicing_img) {
    this.practicing_img = practicing_img;
    return this;
  }

  public void unsetPracticing_img() {
    this.practicing_img = null;
  }

  /** Returns true if field practicing_img is set (has been assigned a value) and false otherwise */
  public boolean isSetPracticing_img() {
    return this.practicing_img != null;
  }

  public void setPracticing_imgIsSet(boolean value) {
    if (!value) {
      this.practicing_img = null;
    }
  }

  public byte[] getIdentity_img() {
    // Same right-sizing as getCertificate_img, reassigning identity_img.
    setIdentity_img(org.apache.thrift.TBaseHelper.rightSize(identity_img));
    return identity_img == null ? null : identity_img.array();
  }

  public ByteBuffer bufferForIdentity_img() {
    return identity_img;
  }

  public ImageInfo setIdentity_img(byte[] identity_img) {
    setIdentity_img(identity_img == null ? (ByteBuffer)null : ByteBuffer.wrap(identity_img));
    return this;
  }

  public ImageInfo setIdentity_img(ByteBuffer identity_img) {
    this.identity_img = identity_img;
    return this;
  }

  public void unsetIdentity_img() {
    this.identity_img = null;
  }

  /** Returns true if field identity_img is set (has been assigned a value) and false otherwise */
  public boolean isSetIdentity_img() {
    return this.identity_img != null;
  }

  public void setIdentity_imgIsSet(boolean value) {
    if (!value) {
      this.identity_img = null;
    }
  }

  /**
   * A null value unsets the field; a non-null value must be a ByteBuffer, so passing a byte[] here
   * throws ClassCastException, unlike the typed byte[] setters.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CERTIFICATE_IMG:
      if (value == null) {
        unsetCertificate_img();
      } else {
        setCertificate_img((ByteBuffer)value);
      }
      break;

    case PRACTICING_IMG:
      if (value == null) {
        unsetPracticing_img();
      } else {
        setPracticing_img((ByteBuffer)value);
      }
      break;

    case IDENTITY_IMG:
      if (value == null) {
        unsetIdentity_img();
      } else {
        setIdentity_img((ByteBuffer)value);
      }
      break;

    }
  }

  /**
   * Returns byte arrays through the typed getters rather than the stored buffers, so reading a
   * value this way also right-sizes the field.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CERTIFICATE_IMG:
      return getCertificate_img();

    case PRACTICING_IMG:
      return getPracticing_img();

    case IDENTITY_IMG:
      return getIdentity_img();

    }
    // Reached only by a _Fields constant that has no case in the switch above.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Checked up front so a null field raises IllegalArgumentException instead of the
    // NullPointerException a switch on null would throw.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CERTIFICATE_IMG:
      return isSetCertificate_img();
    case PRACTICING_IMG:
      return isSetPracticing_img();
    case IDENTITY_IMG:
      return isSetIdentity_img();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof ImageInfo)
      return this.equals((ImageInfo)that);
    return false;
  }

  /**
   * For each field, both unset counts as equal and exactly one set returns false; when both are
   * set, ByteBuffer.equals compares the remaining bytes, so equal payloads at different offsets or
   * in different arrays are equal.
   */
  public boolean equals(ImageInfo that) {
    if (that == null)
      return false;

    boolean this_present_certificate_img = true && this.isSetCertificate_img();
    boolean that_present_certificate_img = true && that.isSetCertificate_img();
    if (this_present_certificate_img || that_present_certificate_img) {
      if (!(this_present_certificate_img && that_present_certificate_img))
        return false;
      if (!this.certificate_img.equals(that.certificate_img))
        return false;
    }

    boolean this_present_practicing_img = true && this.isSetPracticing_img();
    boolean that_present_practicing_img = true && that.isSetPracticing_img();
    if (this_present_practicing_img || that_present_practicing_img) {
      if (!(this_present_practicing_img && that_present_practicing_img))
        return false;
      if (!this.practicing_img.equals(that.practicing_img))
        return false;
    }

    boolean this_present_identity_img = true && this.isSetIdentity_img();
    boolean that_present_identity_img = true && that.isSetIdentity_img();
    if (this_present_identity_img || that_present_identity_img) {
      if (!(this_present_identity_img && that_present_identity_img))
        return false;
      if (!this.identity_img.equals(that.identity_img))
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  @Override
  public int compareTo(ImageInfo other) {
    // Objects of different runtime classes are ordered by class name before any field is looked
    // at.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Fields are compared in id order, with unset sorting before set because false is less than
    // true; for example, if this has only identity_img and other has certificate_img, this step
    // returns a negative value.
    lastComparison = Boolean.valueOf(isSetCertificate_img()).compareTo(other.isSetCertificate_img());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCertificate_img()) {
      // With both set, the byte contents decide the order, and the first field that differs ends
      // the comparison.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.certificate_img, other.certificate_img);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPracticing_img()).compareTo(other.isSetPracticing_img());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPracticing_img()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.practicing_img, other.practicing_img);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIdentity_img()).compareTo(other.isSetIdentity_img());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIdentity_img()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.identity_img, other.identity_img);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The scheme is chosen on each call from the protocol's scheme class, and the factory builds a
    // new scheme object every time.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("ImageInfo(");
    boolean first = true;

    sb.append("certificate_img:");
    if (this.certificate_img == null) {
      sb.append("null");
    } else {
      // TBaseHelper renders the buffer's bytes rather than using ByteBuffer.toString, which shows
      // only position, limit and capacity.
      org.apache.thrift.TBaseHelper.toString(this.certificate_img, sb);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("practicing_img:");
    if (this.practicing_img == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.practicing_img, sb);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("identity_img:");
    if (this.identity_img == null) {
      sb.append("null");
    } else {
      org.apache.thrift.TBaseHelper.toString(this.identity_img, sb);
    }
    sb.append(")");
    return sb.toString();
  }

  /**
   * Every field is OPTIONAL, so there is nothing to check; the standard scheme calls this after
   * read and before write, and the tuple scheme does not call it.
   */
  public void validate() throws TException {
  }

  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      // Java serialization stores the compact-protocol encoding inside the object stream, with a
      // TException rethrown as IOException; readObject must decode with the same protocol.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // Deserialization does not run the constructors, so all three fields start null and only
      // those present in the stream are filled.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new java.io.IOException(te);
    }
  }

  private static class ImageInfoStandardSchemeFactory implements SchemeFactory {
    public ImageInfoStandardScheme getScheme() {
      return new ImageInfoStandardScheme();
    }
  }

  private static class ImageInfoStandardScheme extends StandardScheme<ImageInfo> {

    /**
     * Reads field headers until STOP; an id of 1 to 3 whose type is STRING is assigned, while a
     * wrong type or an unknown id is skipped, so data with other or mistyped fields still decodes.
     * A repeated id overwrites the earlier value, and fields missing from the stream keep whatever
     * value the struct already had, because read does not clear them first.
     */
    public void read(TProtocol iprot, ImageInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        if (schemeField.type == TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CERTIFICATE_IMG
            if (schemeField.type == TType.STRING) {
              struct.certificate_img = iprot.readBinary();
              struct.setCertificate_imgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // PRACTICING_IMG
            if (schemeField.type == TType.STRING) {
              struct.practicing_img = iprot.readBinary();
              struct.setPracticing_imgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // IDENTITY_IMG
            if (schemeField.type == TType.STRING) {
              struct.identity_img = iprot.readBinary();
              struct.setIdentity_imgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      struct.validate();
    }

    /**
     * Null fields are left off the wire entirely, and the trailing field stop marks the struct's
     * end for the reader's loop.
     */
    public void write(TProtocol oprot, ImageInfo struct) throws TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      if (struct.certificate_img != null) {
        oprot.writeFieldBegin(CERTIFICATE_IMG_FIELD_DESC);
        oprot.writeBinary(struct.certificate_img);
        oprot.writeFieldEnd();
      }
      if (struct.practicing_img != null) {
        oprot.writeFieldBegin(PRACTICING_IMG_FIELD_DESC);
        oprot.writeBinary(struct.practicing_img);
        oprot.writeFieldEnd();
      }
      if (struct.identity_img != null) {
        oprot.writeFieldBegin(IDENTITY_IMG_FIELD_DESC);
        oprot.writeBinary(struct.identity_img);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class ImageInfoTupleSchemeFactory implements SchemeFactory {
    public ImageInfoTupleScheme getScheme() {
      return new ImageInfoTupleScheme();
    }
  }

  private static class ImageInfoTupleScheme extends TupleScheme<ImageInfo> {

    @Override
    public void write(TProtocol prot, ImageInfo struct) throws TException {
      // The tuple scheme is chosen only when the protocol reports TupleScheme, so the cast assumes
      // a TTupleProtocol; any other protocol type throws ClassCastException.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1; for example, with only practicing_img and identity_img set,
      // bits 1 and 2 are set and two payloads follow in that order.
      BitSet optionals = new BitSet();
      if (struct.isSetCertificate_img()) {
        optionals.set(0);
      }
      if (struct.isSetPracticing_img()) {
        optionals.set(1);
      }
      if (struct.isSetIdentity_img()) {
        optionals.set(2);
      }
      // The width of 3 must equal the readBitSet(3) call in read, or the reader misreads the mask
      // and every payload after it.
      oprot.writeBitSet(optionals, 3);
      if (struct.isSetCertificate_img()) {
        oprot.writeBinary(struct.certificate_img);
      }
      if (struct.isSetPracticing_img()) {
        oprot.writeBinary(struct.practicing_img);
      }
      if (struct.isSetIdentity_img()) {
        oprot.writeBinary(struct.identity_img);
      }
    }

    @Override
    public void read(TProtocol prot, ImageInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // No field ids or types are on the wire, so the bit positions and payload order here must
      // match write exactly; a clear bit leaves the struct's current value for that field
      // untouched.
      BitSet incoming = iprot.readBitSet(3);
      if (incoming.get(0)) {
        struct.certificate_img = iprot.readBinary();
        struct.setCertificate_imgIsSet(true);
      }
      if (incoming.get(1)) {
        struct.practicing_img = iprot.readBinary();
        struct.setPracticing_imgIsSet(true);
      }
      if (incoming.get(2)) {
        struct.identity_img = iprot.readBinary();
        struct.setIdentity_imgIsSet(true);
      }
    }
  }

}
