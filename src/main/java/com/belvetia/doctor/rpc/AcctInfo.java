/*
 * Holds an account record (an int id, a string account number and two double amounts) and converts
 * it to and from Thrift protocols. read and write look up a scheme factory in the static schemes
 * map by the protocol's scheme class. The standard scheme writes tagged fields ending in a stop
 * marker and skips unknown or mistyped fields when reading. The tuple scheme writes a 4-bit
 * presence mask and then only the flagged values. Presence of the three numeric fields lives in a
 * BitSet, while acct_num counts as present whenever it is non-null; Java serialization goes
 * through the same write/read over the compact protocol.
 */
package com.belvetia.doctor.rpc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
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

public class AcctInfo implements TBase<AcctInfo, AcctInfo._Fields>, Serializable, Cloneable {
  private static final TStruct STRUCT_DESC = new TStruct("AcctInfo");

  /**
   * Each descriptor pairs a wire name and type with a numeric id; ids 1 to 4 must agree with the
   * _Fields constants and with the case labels in the standard scheme's read switch.
   */
  private static final TField DOCTOR_ID_FIELD_DESC = new TField("doctor_id", TType.I32, (short)1);
  private static final TField ACCT_NUM_FIELD_DESC = new TField("acct_num", TType.STRING, (short)2);
  private static final TField TOTAL_AMOUNT_FIELD_DESC = new TField("total_amount", TType.DOUBLE, (short)3);
  private static final TField AVAILABLE_AMOUNT_FIELD_DESC = new TField("available_amount", TType.DOUBLE, (short)4);

  /**
   * Only StandardScheme and TupleScheme are registered, so schemes.get returns null for a protocol
   * reporting any other scheme class, and read/write then fail on the null.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new AcctInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new AcctInfoTupleSchemeFactory());
  }

  /**
   * These fields are public, so assigning one directly sets no presence bit; the tuple scheme
   * would then omit a numeric value unless the matching setXIsSet(true) is also called.
   */
  public int doctor_id;
  public String acct_num;
  public double total_amount;
  public double available_amount;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the same id and wire name as the matching TField descriptor above.
     */
    DOCTOR_ID((short)1, "doctor_id"),
    ACCT_NUM((short)2, "acct_num"),
    TOTAL_AMOUNT((short)3, "total_amount"),
    AVAILABLE_AMOUNT((short)4, "available_amount");

    /**
     * Filled from getFieldName, so findByName matches wire names such as "doctor_id" and returns
     * null for constant names such as "DOCTOR_ID".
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
      // Any id outside 1 to 4 yields null; fieldForId hands that null on unchanged.
      switch(fieldId) {
        case 1: // DOCTOR_ID
          return DOCTOR_ID;
        case 2: // ACCT_NUM
          return ACCT_NUM;
        case 3: // TOTAL_AMOUNT
          return TOTAL_AMOUNT;
        case 4: // AVAILABLE_AMOUNT
          return AVAILABLE_AMOUNT;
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
      // For example, findByThriftIdOrThrow(7) gets null from findByThriftId and throws with the
      // message "Field 7 doesn't exist!".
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

  // isset id assignments
  private static final int __DOCTOR_ID_ISSET_ID = 0;
  private static final int __TOTAL_AMOUNT_ISSET_ID = 1;
  private static final int __AVAILABLE_AMOUNT_ISSET_ID = 2;
  /**
   * Bits 0, 1 and 2 mark doctor_id, total_amount and available_amount. acct_num has no bit, so
   * these indexes differ from the tuple mask, where acct_num takes bit 1.
   */
  private BitSet __isset_bit_vector = new BitSet(3);
  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // EnumMap keyed by _Fields keeps entries in id order; every field is registered with DEFAULT
    // requirement.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DOCTOR_ID, new FieldMetaData("doctor_id", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ACCT_NUM, new FieldMetaData("acct_num", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.TOTAL_AMOUNT, new FieldMetaData("total_amount", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.AVAILABLE_AMOUNT, new FieldMetaData("available_amount", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    // Callers get a read-only view, and the same map is registered globally under AcctInfo.class.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(AcctInfo.class, metaDataMap);
  }

  /**
   * Sets no presence bits, so a fresh instance reports the three numeric fields as unset, while
   * acct_num "" counts as set because it is non-null.
   */
  public AcctInfo() {
    this.doctor_id = 0;

    this.acct_num = "";

    this.total_amount = 0.0;

    this.available_amount = 0.0;

  }

  /**
   * The bits are copied with clear then or, so this object's presence matches other's. This
   * constructor does not call this(), so acct_num stays null when other's is null.
   */
  public AcctInfo(AcctInfo other) {
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    this.doctor_id = other.doctor_id;
    if (other.isSetAcct_num()) {
      this.acct_num = other.acct_num;
    }
    this.total_amount = other.total_amount;
    this.available_amount = other.available_amount;
  }

  /**
   * Runs the no-arg constructor first, then marks the three numeric fields present; acct_num's
   * presence follows from its value, so passing null leaves it unset.
   */
  public AcctInfo(int doctor_id, String acct_num, double total_amount, double available_amount) {
    this();
    this.doctor_id = doctor_id;
    setDoctor_idIsSet(true);
    this.acct_num = acct_num;
    this.total_amount = total_amount;
    setTotal_amountIsSet(true);
    this.available_amount = available_amount;
    setAvailable_amountIsSet(true);
  }

  /**
   * Only the String is shared, and Java Strings are immutable; the BitSet is a separate instance
   * built by the copy constructor.
   */
  public AcctInfo deepCopy() {
    return new AcctInfo(this);
  }

  /**
   * Restores the same values as the no-arg constructor but leaves the presence bits as they were.
   */
  public void clear() {
    this.doctor_id = 0;

    this.acct_num = "";

    this.total_amount = 0.0;

    this.available_amount = 0.0;

  }

  public int getDoctor_id() {
    return this.doctor_id;
  }

  /**
   * Returns this so setters can be chained; the value and its presence bit are updated together.
   */
  public AcctInfo setDoctor_id(int doctor_id) {
    this.doctor_id = doctor_id;
    setDoctor_idIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored number is kept and still appears in equals, toString
   * and the standard scheme's output.
   */
  public void unsetDoctor_id() {
    __isset_bit_vector.clear(__DOCTOR_ID_ISSET_ID);
  }

  /** Returns true if field doctor_id is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctor_id() {
    return __isset_bit_vector.get(__DOCTOR_ID_ISSET_ID);
  }

  public void setDoctor_idIsSet(boolean value) {
    __isset_bit_vector.set(__DOCTOR_ID_ISSET_ID, value);
  }

  public String getAcct_num() {
    return this.acct_num;
  }

  /**
   * Passing null here also marks acct_num unset, since its presence is just a null check.
   */
  public AcctInfo setAcct_num(String acct_num) {
    this.acct_num = acct_num;
    return this;
  }

  public void unsetAcct_num() {
    this.acct_num = null;
  }

  /** Returns true if field acct_num is set (has been assigned a value) and false otherwise */
  public boolean isSetAcct_num() {
    return this.acct_num != null;
  }

  /**
   * Only false has an effect, by nulling the string; true changes nothing because presence is the
   * non-null value.
   */
  public void setAcct_numIsSet(boolean value) {
    if (!value) {
      this.acct_num = null;
    }
  }

  public double getTotal_amount() {
    return this.total_amount;
  }

  public AcctInfo setTotal_amount(double total_amount) {
    this.total_amount = total_amount;
    setTotal_amountIsSet(true);
    return this;
  }

  public void unsetTotal_amount() {
    __isset_bit_vector.clear(__TOTAL_AMOUNT_ISSET_ID);
  }

  /** Returns true if field total_amount is set (has been assigned a value) and false otherwise */
  public boolean isSetTotal_amount() {
    return __isset_bit_vector.get(__TOTAL_AMOUNT_ISSET_ID);
  }

  public void setTotal_amountIsSet(boolean value) {
    __isset_bit_vector.set(__TOTAL_AMOUNT_ISSET_ID, value);
  }

  public double getAvailable_amount() {
    return this.available_amount;
  }

  public AcctInfo setAvailable_amount(double available_amount) {
    this.available_amount = available_amount;
    setAvailable_amountIsSet(true);
    return this;
  }

  public void unsetAvailable_amount() {
    __isset_bit_vector.clear(__AVAILABLE_AMOUNT_ISSET_ID);
  }

  /** Returns true if field available_amount is set (has been assigned a value) and false otherwise */
  public boolean isSetAvailable_amount() {
    return __isset_bit_vector.get(__AVAILABLE_AMOUNT_ISSET_ID);
  }

  public void setAvailable_amountIsSet(boolean value) {
    __isset_bit_vector.set(__AVAILABLE_AMOUNT_ISSET_ID, value);
  }

  /**
   * null unsets the field, and any other value is cast to the field's boxed type, so for example
   * an Integer given for TOTAL_AMOUNT throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DOCTOR_ID:
      if (value == null) {
        unsetDoctor_id();
      } else {
        setDoctor_id((Integer)value);
      }
      break;

    case ACCT_NUM:
      if (value == null) {
        unsetAcct_num();
      } else {
        setAcct_num((String)value);
      }
      break;

    case TOTAL_AMOUNT:
      if (value == null) {
        unsetTotal_amount();
      } else {
        setTotal_amount((Double)value);
      }
      break;

    case AVAILABLE_AMOUNT:
      if (value == null) {
        unsetAvailable_amount();
      } else {
        setAvailable_amount((Double)value);
      }
      break;

    }
  }

  /**
   * Numeric values are boxed and returned whether or not their presence bit is set.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DOCTOR_ID:
      return Integer.valueOf(getDoctor_id());

    case ACCT_NUM:
      return getAcct_num();

    case TOTAL_AMOUNT:
      return Double.valueOf(getTotal_amount());

    case AVAILABLE_AMOUNT:
      return Double.valueOf(getAvailable_amount());

    }
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // A null field is rejected before the switch; every enum constant has a case, so the
    // IllegalStateException below is reached only if a constant is added without one.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DOCTOR_ID:
      return isSetDoctor_id();
    case ACCT_NUM:
      return isSetAcct_num();
    case TOTAL_AMOUNT:
      return isSetTotal_amount();
    case AVAILABLE_AMOUNT:
      return isSetAvailable_amount();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof AcctInfo)
      return this.equals((AcctInfo)that);
    return false;
  }

  /**
   * The present flags for the numeric fields are constant true, so those values are always
   * compared and presence bits are ignored. acct_num must be null on both sides or equal by
   * String.equals.
   */
  public boolean equals(AcctInfo that) {
    if (that == null)
      return false;

    boolean this_present_doctor_id = true;
    boolean that_present_doctor_id = true;
    if (this_present_doctor_id || that_present_doctor_id) {
      if (!(this_present_doctor_id && that_present_doctor_id))
        return false;
      if (this.doctor_id != that.doctor_id)
        return false;
    }

    boolean this_present_acct_num = true && this.isSetAcct_num();
    boolean that_present_acct_num = true && that.isSetAcct_num();
    if (this_present_acct_num || that_present_acct_num) {
      if (!(this_present_acct_num && that_present_acct_num))
        return false;
      if (!this.acct_num.equals(that.acct_num))
        return false;
    }

    boolean this_present_total_amount = true;
    boolean that_present_total_amount = true;
    if (this_present_total_amount || that_present_total_amount) {
      if (!(this_present_total_amount && that_present_total_amount))
        return false;
      // Doubles are compared with !=, so a NaN amount never equals another NaN, while 0.0 and -0.0
      // compare equal.
      if (this.total_amount != that.total_amount)
        return false;
    }

    boolean this_present_available_amount = true;
    boolean that_present_available_amount = true;
    if (this_present_available_amount || that_present_available_amount) {
      if (!(this_present_available_amount && that_present_available_amount))
        return false;
      if (this.available_amount != that.available_amount)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Objects of different classes are ordered by class name. Otherwise fields are compared in id
   * order, first by presence and then, when present, by value, and the first nonzero result wins.
   */
  public int compareTo(AcctInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts unset before set; for example an object without doctor_id sorts before
    // one with it, whatever the values.
    lastComparison = Boolean.valueOf(isSetDoctor_id()).compareTo(other.isSetDoctor_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctor_id()) {
      lastComparison = TBaseHelper.compareTo(this.doctor_id, other.doctor_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAcct_num()).compareTo(other.isSetAcct_num());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAcct_num()) {
      // Reached only when both sides have acct_num, because a mismatch in presence has already
      // returned.
      lastComparison = TBaseHelper.compareTo(this.acct_num, other.acct_num);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTotal_amount()).compareTo(other.isSetTotal_amount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTotal_amount()) {
      lastComparison = TBaseHelper.compareTo(this.total_amount, other.total_amount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAvailable_amount()).compareTo(other.isSetAvailable_amount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAvailable_amount()) {
      lastComparison = TBaseHelper.compareTo(this.available_amount, other.available_amount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * The protocol's getScheme picks the standard or tuple path; both fill this object in place.
   */
  public void read(TProtocol iprot) throws TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // Every field is printed whether or not it is marked present, and a null acct_num prints as
    // "null".
    StringBuilder sb = new StringBuilder("AcctInfo(");
    boolean first = true;

    sb.append("doctor_id:");
    sb.append(this.doctor_id);
    first = false;
    if (!first) sb.append(", ");
    sb.append("acct_num:");
    if (this.acct_num == null) {
      sb.append("null");
    } else {
      sb.append(this.acct_num);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("total_amount:");
    sb.append(this.total_amount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("available_amount:");
    sb.append(this.available_amount);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Checks nothing, which matches every field having DEFAULT requirement in metaDataMap.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization writes the Thrift compact encoding to the stream, and a TException is
   * wrapped in an IOException.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Deserialization does not run this class's constructors or field initializers, so the BitSet
   * must exist before read sets bits; the size passed is only an initial capacity.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      __isset_bit_vector = new BitSet(1);
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  private static class AcctInfoStandardSchemeFactory implements SchemeFactory {
    public AcctInfoStandardScheme getScheme() {
      return new AcctInfoStandardScheme();
    }
  }

  private static class AcctInfoStandardScheme extends StandardScheme<AcctInfo> {

    /**
     * Fields missing from the input keep whatever values this object already holds.
     */
    public void read(TProtocol iprot, AcctInfo struct) throws TException {
      TField schemeField;
      iprot.readStructBegin();
      while (true) {
        schemeField = iprot.readFieldBegin();
        // The STOP marker ends the struct, so the loop runs once per field present on the wire.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // A known id with an unexpected type is skipped rather than read, so the field keeps its
        // previous value and presence.
        switch (schemeField.id) {
          case 1: // DOCTOR_ID
            if (schemeField.type == TType.I32) {
              struct.doctor_id = iprot.readI32();
              struct.setDoctor_idIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // ACCT_NUM
            if (schemeField.type == TType.STRING) {
              struct.acct_num = iprot.readString();
              struct.setAcct_numIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // TOTAL_AMOUNT
            if (schemeField.type == TType.DOUBLE) {
              struct.total_amount = iprot.readDouble();
              struct.setTotal_amountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // AVAILABLE_AMOUNT
            if (schemeField.type == TType.DOUBLE) {
              struct.available_amount = iprot.readDouble();
              struct.setAvailable_amountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids this struct does not know are skipped, so input with extra fields still reads.
          default:
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs after the whole struct has been consumed.
      struct.validate();
    }

    public void write(TProtocol oprot, AcctInfo struct) throws TException {
      // The three numeric fields are always written, set or not; only acct_num is left out, when
      // it is null.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      oprot.writeFieldBegin(DOCTOR_ID_FIELD_DESC);
      oprot.writeI32(struct.doctor_id);
      oprot.writeFieldEnd();
      if (struct.acct_num != null) {
        oprot.writeFieldBegin(ACCT_NUM_FIELD_DESC);
        oprot.writeString(struct.acct_num);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(TOTAL_AMOUNT_FIELD_DESC);
      oprot.writeDouble(struct.total_amount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(AVAILABLE_AMOUNT_FIELD_DESC);
      oprot.writeDouble(struct.available_amount);
      oprot.writeFieldEnd();
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  private static class AcctInfoTupleSchemeFactory implements SchemeFactory {
    public AcctInfoTupleScheme getScheme() {
      return new AcctInfoTupleScheme();
    }
  }

  private static class AcctInfoTupleScheme extends TupleScheme<AcctInfo> {

    @Override
    public void write(TProtocol prot, AcctInfo struct) throws TException {
      // The cast throws ClassCastException unless the tuple scheme was reached through a
      // TTupleProtocol.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit 0 is doctor_id, 1 acct_num, 2 total_amount and 3 available_amount. For example, if
      // only doctor_id and acct_num are set, bits 0 and 1 are written, then one I32 and one
      // string.
      BitSet optionals = new BitSet();
      if (struct.isSetDoctor_id()) {
        optionals.set(0);
      }
      if (struct.isSetAcct_num()) {
        optionals.set(1);
      }
      if (struct.isSetTotal_amount()) {
        optionals.set(2);
      }
      if (struct.isSetAvailable_amount()) {
        optionals.set(3);
      }
      // Exactly 4 bits are written, matching the readBitSet(4) on the read side.
      oprot.writeBitSet(optionals, 4);
      // Values follow the mask in bit order, and read consumes them in this same order.
      if (struct.isSetDoctor_id()) {
        oprot.writeI32(struct.doctor_id);
      }
      if (struct.isSetAcct_num()) {
        oprot.writeString(struct.acct_num);
      }
      if (struct.isSetTotal_amount()) {
        oprot.writeDouble(struct.total_amount);
      }
      if (struct.isSetAvailable_amount()) {
        oprot.writeDouble(struct.available_amount);
      }
    }

    @Override
    public void read(TProtocol prot, AcctInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // Fields whose bit is clear are not read and keep their prior values and presence.
      BitSet incoming = iprot.readBitSet(4);
      if (incoming.get(0)) {
        struct.doctor_id = iprot.readI32();
        struct.setDoctor_idIsSet(true);
      }
      if (incoming.get(1)) {
        struct.acct_num = iprot.readString();
        struct.setAcct_numIsSet(true);
      }
      if (incoming.get(2)) {
        struct.total_amount = iprot.readDouble();
        struct.setTotal_amountIsSet(true);
      }
      if (incoming.get(3)) {
        struct.available_amount = iprot.readDouble();
        struct.setAvailable_amountIsSet(true);
      }
    }
  }

}
