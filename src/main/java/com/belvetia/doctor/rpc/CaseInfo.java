/*
 * Holds one case record as a Thrift struct: integer ids and times, plus free-text patient
 * measurements, history, findings and notes. Callers fill it through chained setters or the
 * all-field constructor. read() and write() then pick a serializer from the protocol's scheme
 * class: the standard scheme writes tagged fields and skips unknown or mistyped ones, and the
 * tuple scheme writes a 22-bit presence mask followed by bare values. Presence is tracked in two
 * ways, with a BitSet for the five int fields and non-null for the seventeen string fields.
 * equals, compareTo, toString and Java serialization all walk the same 22 fields in field-id
 * order.
 */
package com.belvetia.doctor.rpc;

import java.util.BitSet;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Carries 22 fields numbered 1 to 22. Ids 1, 2, 20, 21 and 22 are 32-bit ints and ids 3 through 19
 * are strings. The class implements TBase, so any Thrift protocol can serialize it, and
 * java.io.Serializable, which it routes through the same Thrift encoding in writeObject and
 * readObject. The numeric ids, not the Java names, identify fields on the wire, so changing an id
 * or a type breaks compatibility with data already written.
 */
public class CaseInfo implements org.apache.thrift.TBase<CaseInfo, CaseInfo._Fields>, java.io.Serializable, Cloneable {
  /**
   * Struct header passed to writeStructBegin by the standard scheme. Only protocols that record
   * struct names make use of the name in it.
   */
  private static final org.apache.thrift.protocol.TStruct STRUCT_DESC = new org.apache.thrift.protocol.TStruct("CaseInfo");

  /**
   * Per-field wire descriptors holding the name, the Thrift type and the numeric id. The standard
   * scheme writes these before each value, and its reader switches on the same ids, so the id and
   * type here must match the case labels in CaseInfoStandardScheme.read.
   */
  private static final org.apache.thrift.protocol.TField CASE_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("case_id", org.apache.thrift.protocol.TType.I32, (short)1);
  private static final org.apache.thrift.protocol.TField TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("time", org.apache.thrift.protocol.TType.I32, (short)2);
  private static final org.apache.thrift.protocol.TField DOCTOR_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("doctor_name", org.apache.thrift.protocol.TType.STRING, (short)3);
  private static final org.apache.thrift.protocol.TField PATIENT_NAME_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_name", org.apache.thrift.protocol.TType.STRING, (short)4);
  private static final org.apache.thrift.protocol.TField PATIENT_SEX_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_sex", org.apache.thrift.protocol.TType.STRING, (short)5);
  private static final org.apache.thrift.protocol.TField PATIENT_AGE_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_age", org.apache.thrift.protocol.TType.STRING, (short)6);
  private static final org.apache.thrift.protocol.TField PATIENT_HEIGHT_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_height", org.apache.thrift.protocol.TType.STRING, (short)7);
  private static final org.apache.thrift.protocol.TField PATIENT_WEIGHT_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_weight", org.apache.thrift.protocol.TType.STRING, (short)8);
  private static final org.apache.thrift.protocol.TField PATIENT_HIGH_PRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_high_press", org.apache.thrift.protocol.TType.STRING, (short)9);
  private static final org.apache.thrift.protocol.TField PATIENT_LOW_PRESS_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_low_press", org.apache.thrift.protocol.TType.STRING, (short)10);
  private static final org.apache.thrift.protocol.TField PATIENT_HEART_RATE_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_heart_rate", org.apache.thrift.protocol.TType.STRING, (short)11);
  private static final org.apache.thrift.protocol.TField PATIENT_RISK_FACTOR_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_risk_factor", org.apache.thrift.protocol.TType.STRING, (short)12);
  private static final org.apache.thrift.protocol.TField PATIENT_NOW_SYMPTOMS_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_now_symptoms", org.apache.thrift.protocol.TType.STRING, (short)13);
  private static final org.apache.thrift.protocol.TField PATIENT_HISTORY_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_history", org.apache.thrift.protocol.TType.STRING, (short)14);
  private static final org.apache.thrift.protocol.TField REMARK_FIELD_DESC = new org.apache.thrift.protocol.TField("remark", org.apache.thrift.protocol.TType.STRING, (short)15);
  private static final org.apache.thrift.protocol.TField PRELIMINARY_ANALYSIS_FIELD_DESC = new org.apache.thrift.protocol.TField("preliminary_analysis", org.apache.thrift.protocol.TType.STRING, (short)16);
  private static final org.apache.thrift.protocol.TField PERFECTION_CHECK_FIELD_DESC = new org.apache.thrift.protocol.TField("perfection_check", org.apache.thrift.protocol.TType.STRING, (short)17);
  private static final org.apache.thrift.protocol.TField DIAGNOSIS_FIELD_DESC = new org.apache.thrift.protocol.TField("diagnosis", org.apache.thrift.protocol.TType.STRING, (short)18);
  private static final org.apache.thrift.protocol.TField MANAGEMENT_FIELD_DESC = new org.apache.thrift.protocol.TField("management", org.apache.thrift.protocol.TType.STRING, (short)19);
  private static final org.apache.thrift.protocol.TField DOCTOR_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("doctor_id", org.apache.thrift.protocol.TType.I32, (short)20);
  private static final org.apache.thrift.protocol.TField PATIENT_ID_FIELD_DESC = new org.apache.thrift.protocol.TField("patient_id", org.apache.thrift.protocol.TType.I32, (short)21);
  private static final org.apache.thrift.protocol.TField MODIFY_TIME_FIELD_DESC = new org.apache.thrift.protocol.TField("modify_time", org.apache.thrift.protocol.TType.I32, (short)22);

  /**
   * Maps a protocol's scheme class to the factory that builds the matching serializer. read() and
   * write() look up the entry by iprot.getScheme() or oprot.getScheme(), so only the two
   * registered scheme classes can be used.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // Registered once in the static initializer, before any instance can be read or written. Each
    // getScheme() call on these factories returns a new scheme object, so no serializer state is
    // shared between calls.
    schemes.put(StandardScheme.class, new CaseInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new CaseInfoTupleSchemeFactory());
  }

  /**
   * Public fields, so callers may assign them directly. A direct assignment to an int field skips
   * the isset bit that setCase_id, setTime and the other int setters maintain. After such an
   * assignment, isSetCase_id can stay false, and the tuple scheme would then leave the value out.
   */
  public int case_id;
  public int time;
  /**
   * String fields count as set whenever they are non-null; they have no separate flag. Assigning
   * null is the same as calling the matching unset method, and the standard writer then omits the
   * field.
   */
  public String doctor_name;
  public String patient_name;
  public String patient_sex;
  public String patient_age;
  public String patient_height;
  public String patient_weight;
  public String patient_high_press;
  public String patient_low_press;
  public String patient_heart_rate;
  public String patient_risk_factor;
  public String patient_now_symptoms;
  public String patient_history;
  public String remark;
  public String preliminary_analysis;
  public String perfection_check;
  public String diagnosis;
  public String management;
  /**
   * Like case_id and time, these three int fields rely on bits 2, 3 and 4 of __isset_bit_vector to
   * record whether a value was assigned, because an int cannot be null.
   */
  public int doctor_id;
  public int patient_id;
  public int modify_time;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements org.apache.thrift.TFieldIdEnum {
    /**
     * Each constant pairs the wire id with the wire name. The constants are declared in id order,
     * which is the order toString, compareTo and both schemes also follow.
     */
    CASE_ID((short)1, "case_id"),
    TIME((short)2, "time"),
    DOCTOR_NAME((short)3, "doctor_name"),
    PATIENT_NAME((short)4, "patient_name"),
    PATIENT_SEX((short)5, "patient_sex"),
    PATIENT_AGE((short)6, "patient_age"),
    PATIENT_HEIGHT((short)7, "patient_height"),
    PATIENT_WEIGHT((short)8, "patient_weight"),
    PATIENT_HIGH_PRESS((short)9, "patient_high_press"),
    PATIENT_LOW_PRESS((short)10, "patient_low_press"),
    PATIENT_HEART_RATE((short)11, "patient_heart_rate"),
    PATIENT_RISK_FACTOR((short)12, "patient_risk_factor"),
    PATIENT_NOW_SYMPTOMS((short)13, "patient_now_symptoms"),
    PATIENT_HISTORY((short)14, "patient_history"),
    REMARK((short)15, "remark"),
    PRELIMINARY_ANALYSIS((short)16, "preliminary_analysis"),
    PERFECTION_CHECK((short)17, "perfection_check"),
    DIAGNOSIS((short)18, "diagnosis"),
    MANAGEMENT((short)19, "management"),
    DOCTOR_ID((short)20, "doctor_id"),
    PATIENT_ID((short)21, "patient_id"),
    MODIFY_TIME((short)22, "modify_time");

    /**
     * Name-to-constant index filled once by the static block below. findByName reads it, and it is
     * never modified afterwards.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // Indexes every constant by its wire name, such as "patient_id" to PATIENT_ID. The names are
      // unique, so no entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch rather than a map, so lookup by id needs no boxing. Any id outside 1 to 22 falls
      // to the default and yields null. For example, 23 returns null, and fieldForId passes that
      // null straight back to its caller.
      switch(fieldId) {
        case 1: // CASE_ID
          return CASE_ID;
        case 2: // TIME
          return TIME;
        case 3: // DOCTOR_NAME
          return DOCTOR_NAME;
        case 4: // PATIENT_NAME
          return PATIENT_NAME;
        case 5: // PATIENT_SEX
          return PATIENT_SEX;
        case 6: // PATIENT_AGE
          return PATIENT_AGE;
        case 7: // PATIENT_HEIGHT
          return PATIENT_HEIGHT;
        case 8: // PATIENT_WEIGHT
          return PATIENT_WEIGHT;
        case 9: // PATIENT_HIGH_PRESS
          return PATIENT_HIGH_PRESS;
        case 10: // PATIENT_LOW_PRESS
          return PATIENT_LOW_PRESS;
        case 11: // PATIENT_HEART_RATE
          return PATIENT_HEART_RATE;
        case 12: // PATIENT_RISK_FACTOR
          return PATIENT_RISK_FACTOR;
        case 13: // PATIENT_NOW_SYMPTOMS
          return PATIENT_NOW_SYMPTOMS;
        case 14: // PATIENT_HISTORY
          return PATIENT_HISTORY;
        case 15: // REMARK
          return REMARK;
        case 16: // PRELIMINARY_ANALYSIS
          return PRELIMINARY_ANALYSIS;
        case 17: // PERFECTION_CHECK
          return PERFECTION_CHECK;
        case 18: // DIAGNOSIS
          return DIAGNOSIS;
        case 19: // MANAGEMENT
          return MANAGEMENT;
        case 20: // DOCTOR_ID
          return DOCTOR_ID;
        case 21: // PATIENT_ID
          return PATIENT_ID;
        case 22: // MODIFY_TIME
          return MODIFY_TIME;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Wraps findByThriftId for callers that treat an unknown id as an error. For example, 0
      // produces an IllegalArgumentException with the message "Field 0 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Matches exact wire names only, which are lower-case with underscores. "PATIENT_ID" or
      // "patientId" return null, and HashMap.get with a null name also returns null.
      return byName.get(name);
    }

    /**
     * Immutable per constant; getThriftFieldId and getFieldName return these values as stored.
     */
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
  private static final int __CASE_ID_ISSET_ID = 0;
  /**
   * Bit positions in __isset_bit_vector for the five int fields: case_id at 0, time at 1,
   * doctor_id at 2, patient_id at 3 and modify_time at 4. These are not the wire ids, so doctor_id
   * uses bit 2 although its field id is 20.
   */
  private static final int __TIME_ISSET_ID = 1;
  private static final int __DOCTOR_ID_ISSET_ID = 2;
  private static final int __PATIENT_ID_ISSET_ID = 3;
  private static final int __MODIFY_TIME_ISSET_ID = 4;
  /**
   * Holds one presence bit per int field. Construction leaves all bits clear, so a new CaseInfo
   * reports every int field as unset until a setter, the full constructor or a reader sets its
   * bit.
   */
  private BitSet __isset_bit_vector = new BitSet(5);
  /**
   * Public, read-only description of every field, with its name, requirement level and value type,
   * keyed by _Fields. Code that inspects structs generically can use it to walk the fields without
   * knowing this class.
   */
  public static final Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> metaDataMap;
  static {
    // An EnumMap keeps entries in declaration order, so iterating metaDataMap visits the fields by
    // id from 1 to 22.
    Map<_Fields, org.apache.thrift.meta_data.FieldMetaData> tmpMap = new EnumMap<_Fields, org.apache.thrift.meta_data.FieldMetaData>(_Fields.class);
    // Every field is marked DEFAULT, so the struct has no required fields. The empty validate()
    // therefore has no presence rule to enforce.
    tmpMap.put(_Fields.CASE_ID, new org.apache.thrift.meta_data.FieldMetaData("case_id", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.TIME, new org.apache.thrift.meta_data.FieldMetaData("time", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.DOCTOR_NAME, new org.apache.thrift.meta_data.FieldMetaData("doctor_name", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_NAME, new org.apache.thrift.meta_data.FieldMetaData("patient_name", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_SEX, new org.apache.thrift.meta_data.FieldMetaData("patient_sex", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_AGE, new org.apache.thrift.meta_data.FieldMetaData("patient_age", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_HEIGHT, new org.apache.thrift.meta_data.FieldMetaData("patient_height", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_WEIGHT, new org.apache.thrift.meta_data.FieldMetaData("patient_weight", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_HIGH_PRESS, new org.apache.thrift.meta_data.FieldMetaData("patient_high_press", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_LOW_PRESS, new org.apache.thrift.meta_data.FieldMetaData("patient_low_press", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_HEART_RATE, new org.apache.thrift.meta_data.FieldMetaData("patient_heart_rate", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_RISK_FACTOR, new org.apache.thrift.meta_data.FieldMetaData("patient_risk_factor", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_NOW_SYMPTOMS, new org.apache.thrift.meta_data.FieldMetaData("patient_now_symptoms", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PATIENT_HISTORY, new org.apache.thrift.meta_data.FieldMetaData("patient_history", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.REMARK, new org.apache.thrift.meta_data.FieldMetaData("remark", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PRELIMINARY_ANALYSIS, new org.apache.thrift.meta_data.FieldMetaData("preliminary_analysis", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.PERFECTION_CHECK, new org.apache.thrift.meta_data.FieldMetaData("perfection_check", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DIAGNOSIS, new org.apache.thrift.meta_data.FieldMetaData("diagnosis", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.MANAGEMENT, new org.apache.thrift.meta_data.FieldMetaData("management", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.STRING)));
    tmpMap.put(_Fields.DOCTOR_ID, new org.apache.thrift.meta_data.FieldMetaData("doctor_id", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.PATIENT_ID, new org.apache.thrift.meta_data.FieldMetaData("patient_id", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    tmpMap.put(_Fields.MODIFY_TIME, new org.apache.thrift.meta_data.FieldMetaData("modify_time", org.apache.thrift.TFieldRequirementType.DEFAULT, 
        new org.apache.thrift.meta_data.FieldValueMetaData(org.apache.thrift.protocol.TType.I32)));
    // Wrapped as unmodifiable before publication, so callers cannot add or replace entries.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers this struct's field metadata with the Thrift library under the CaseInfo class.
    // Library code that looks up struct metadata by class can then find it.
    org.apache.thrift.meta_data.FieldMetaData.addStructMetaDataMap(CaseInfo.class, metaDataMap);
  }

  /**
   * Starts every int at 0 and every string at "". Because the strings are non-null they already
   * count as set, while no isset bit is set for the ints. For example, new
   * CaseInfo().isSetDoctor_name() is true, but isSetCase_id() is false. The standard writer still
   * writes all five ints and all seventeen strings.
   */
  public CaseInfo() {
    this.case_id = 0;

    this.time = 0;

    this.doctor_name = "";

    this.patient_name = "";

    this.patient_sex = "";

    this.patient_age = "";

    this.patient_height = "";

    this.patient_weight = "";

    this.patient_high_press = "";

    this.patient_low_press = "";

    this.patient_heart_rate = "";

    this.patient_risk_factor = "";

    this.patient_now_symptoms = "";

    this.patient_history = "";

    this.remark = "";

    this.preliminary_analysis = "";

    this.perfection_check = "";

    this.diagnosis = "";

    this.management = "";

    this.doctor_id = 0;

    this.patient_id = 0;

    this.modify_time = 0;

  }

  /**
   * Assigns all 22 fields in id order. The five int fields have their isset bits turned on, so a
   * struct built here reports every int as set. Each string is taken as given, and passing null
   * leaves that string unset.
   */
  public CaseInfo(
    int case_id,
    int time,
    String doctor_name,
    String patient_name,
    String patient_sex,
    String patient_age,
    String patient_height,
    String patient_weight,
    String patient_high_press,
    String patient_low_press,
    String patient_heart_rate,
    String patient_risk_factor,
    String patient_now_symptoms,
    String patient_history,
    String remark,
    String preliminary_analysis,
    String perfection_check,
    String diagnosis,
    String management,
    int doctor_id,
    int patient_id,
    int modify_time)
  {
    // Runs the no-argument constructor first, which applies its defaults. Every assignment below
    // then overwrites one of those defaults.
    this();
    this.case_id = case_id;
    // Each int assignment is paired with its isset bit. Without the bit, the tuple writer would
    // leave the value out even though it was supplied.
    setCase_idIsSet(true);
    this.time = time;
    setTimeIsSet(true);
    // No null check is made, so a null string argument yields an unset field that the standard
    // writer omits and toString shows as "null".
    this.doctor_name = doctor_name;
    this.patient_name = patient_name;
    this.patient_sex = patient_sex;
    this.patient_age = patient_age;
    this.patient_height = patient_height;
    this.patient_weight = patient_weight;
    this.patient_high_press = patient_high_press;
    this.patient_low_press = patient_low_press;
    this.patient_heart_rate = patient_heart_rate;
    this.patient_risk_factor = patient_risk_factor;
    this.patient_now_symptoms = patient_now_symptoms;
    this.patient_history = patient_history;
    this.remark = remark;
    this.preliminary_analysis = preliminary_analysis;
    this.perfection_check = perfection_check;
    this.diagnosis = diagnosis;
    this.management = management;
    this.doctor_id = doctor_id;
    setDoctor_idIsSet(true);
    this.patient_id = patient_id;
    setPatient_idIsSet(true);
    this.modify_time = modify_time;
    setModify_timeIsSet(true);
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public CaseInfo(CaseInfo other) {
    // Copies every isset bit from other in one step: clear, then OR. For example, if other has
    // bits 0 and 3 set, this copy has exactly bits 0 and 3 set as well.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // The int values are copied whether or not their bits are set, so an unset field keeps its
    // stored number in the copy.
    this.case_id = other.case_id;
    this.time = other.time;
    // The no-argument constructor is not run here, so each string starts null. A string is copied
    // only when other holds a non-null value; otherwise it stays null, which keeps the same unset
    // state. Java strings are immutable, so sharing the reference gives an independent copy.
    if (other.isSetDoctor_name()) {
      this.doctor_name = other.doctor_name;
    }
    if (other.isSetPatient_name()) {
      this.patient_name = other.patient_name;
    }
    if (other.isSetPatient_sex()) {
      this.patient_sex = other.patient_sex;
    }
    if (other.isSetPatient_age()) {
      this.patient_age = other.patient_age;
    }
    if (other.isSetPatient_height()) {
      this.patient_height = other.patient_height;
    }
    if (other.isSetPatient_weight()) {
      this.patient_weight = other.patient_weight;
    }
    if (other.isSetPatient_high_press()) {
      this.patient_high_press = other.patient_high_press;
    }
    if (other.isSetPatient_low_press()) {
      this.patient_low_press = other.patient_low_press;
    }
    if (other.isSetPatient_heart_rate()) {
      this.patient_heart_rate = other.patient_heart_rate;
    }
    if (other.isSetPatient_risk_factor()) {
      this.patient_risk_factor = other.patient_risk_factor;
    }
    if (other.isSetPatient_now_symptoms()) {
      this.patient_now_symptoms = other.patient_now_symptoms;
    }
    if (other.isSetPatient_history()) {
      this.patient_history = other.patient_history;
    }
    if (other.isSetRemark()) {
      this.remark = other.remark;
    }
    if (other.isSetPreliminary_analysis()) {
      this.preliminary_analysis = other.preliminary_analysis;
    }
    if (other.isSetPerfection_check()) {
      this.perfection_check = other.perfection_check;
    }
    if (other.isSetDiagnosis()) {
      this.diagnosis = other.diagnosis;
    }
    if (other.isSetManagement()) {
      this.management = other.management;
    }
    this.doctor_id = other.doctor_id;
    this.patient_id = other.patient_id;
    this.modify_time = other.modify_time;
  }

  /**
   * Implements TBase.deepCopy through the copy constructor, so the result is a new object with the
   * same values and the same isset state.
   */
  public CaseInfo deepCopy() {
    return new CaseInfo(this);
  }

  /**
   * Puts all 22 values back to the defaults of the no-argument constructor: ints to 0 and strings
   * to "". Strings nulled earlier therefore count as set again afterwards.
   */
  @Override
  public void clear() {
    this.case_id = 0;

    this.time = 0;

    this.doctor_name = "";

    this.patient_name = "";

    this.patient_sex = "";

    this.patient_age = "";

    this.patient_height = "";

    this.patient_weight = "";

    this.patient_high_press = "";

    this.patient_low_press = "";

    this.patient_heart_rate = "";

    this.patient_risk_factor = "";

    this.patient_now_symptoms = "";

    this.patient_history = "";

    this.remark = "";

    this.preliminary_analysis = "";

    this.perfection_check = "";

    this.diagnosis = "";

    this.management = "";

    this.doctor_id = 0;

    this.patient_id = 0;

    this.modify_time = 0;

  }

  public int getCase_id() {
    return this.case_id;
  }

  /**
   * Stores the value, turns on the isset bit and returns this, so setters can be chained, as in
   * new CaseInfo().setCase_id(7).setTime(3).
   */
  public CaseInfo setCase_id(int case_id) {
    this.case_id = case_id;
    setCase_idIsSet(true);
    return this;
  }

  /**
   * Clears only the presence bit; the stored number stays in case_id. getCase_id still returns it,
   * and equals still compares it.
   */
  public void unsetCase_id() {
    __isset_bit_vector.clear(__CASE_ID_ISSET_ID);
  }

  /** Returns true if field case_id is set (has been assigned a value) and false otherwise */
  public boolean isSetCase_id() {
    return __isset_bit_vector.get(__CASE_ID_ISSET_ID);
  }

  /**
   * The shared primitive behind setCase_id, unsetCase_id and the readers. Passing false has the
   * same effect as unsetCase_id.
   */
  public void setCase_idIsSet(boolean value) {
    __isset_bit_vector.set(__CASE_ID_ISSET_ID, value);
  }

  public int getTime() {
    return this.time;
  }

  public CaseInfo setTime(int time) {
    this.time = time;
    setTimeIsSet(true);
    return this;
  }

  public void unsetTime() {
    __isset_bit_vector.clear(__TIME_ISSET_ID);
  }

  /** Returns true if field time is set (has been assigned a value) and false otherwise */
  public boolean isSetTime() {
    return __isset_bit_vector.get(__TIME_ISSET_ID);
  }

  public void setTimeIsSet(boolean value) {
    __isset_bit_vector.set(__TIME_ISSET_ID, value);
  }

  public String getDoctor_name() {
    return this.doctor_name;
  }

  /**
   * Strings have no isset bit, so assigning a value is all that is needed. Passing null here is
   * the same as calling unsetDoctor_name.
   */
  public CaseInfo setDoctor_name(String doctor_name) {
    this.doctor_name = doctor_name;
    return this;
  }

  public void unsetDoctor_name() {
    this.doctor_name = null;
  }

  /** Returns true if field doctor_name is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctor_name() {
    return this.doctor_name != null;
  }

  /**
   * Only false has an effect, by nulling the field. Passing true cannot mark a null string as
   * present, which is why the readers call it with true only after they have already assigned a
   * non-null string.
   */
  public void setDoctor_nameIsSet(boolean value) {
    if (!value) {
      this.doctor_name = null;
    }
  }

  public String getPatient_name() {
    return this.patient_name;
  }

  /**
   * The same pattern repeats for patient_name and for every later string field: the setter assigns
   * and returns this, unset nulls the field, isSet tests for non-null, and IsSet(false) nulls it.
   */
  public CaseInfo setPatient_name(String patient_name) {
    this.patient_name = patient_name;
    return this;
  }

  public void unsetPatient_name() {
    this.patient_name = null;
  }

  /** Returns true if field patient_name is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_name() {
    return this.patient_name != null;
  }

  public void setPatient_nameIsSet(boolean value) {
    if (!value) {
      this.patient_name = null;
    }
  }

  public String getPatient_sex() {
    return this.patient_sex;
  }

  public CaseInfo setPatient_sex(String patient_sex) {
    this.patient_sex = patient_sex;
    return this;
  }

  public void unsetPatient_sex() {
    this.patient_sex = null;
  }

  /** Returns true if field patient_sex is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_sex() {
    return this.patient_sex != null;
  }

  public void setPatient_sexIsSet(boolean value) {
    if (!value) {
      this.patient_sex = null;
    }
  }

  public String getPatient_age() {
    return this.patient_age;
  }

  public CaseInfo setPatient_age(String patient_age) {
    this.patient_age = patient_age;
    return this;
  }

  public void unsetPatient_age() {
    this.patient_age = null;
  }

  /** Returns true if field patient_age is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_age() {
    return this.patient_age != null;
  }

  public void setPatient_ageIsSet(boolean value) {
    if (!value) {
      this.patient_age = null;
    }
  }

  public String getPatient_height() {
    return this.patient_height;
  }

  public CaseInfo setPatient_height(String patient_height) {
    this.patient_height = patient_height;
    return this;
  }

  public void unsetPatient_height() {
    this.patient_height = null;
  }

  /** Returns true if field patient_height is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_height() {
    return this.patient_height != null;
  }

  public void setPatient_heightIsSet(boolean value) {
    if (!value) {
      this.patient_height = null;
    }
  }

  public String getPatient_weight() {
    return this.patient_weight;
  }

  public CaseInfo setPatient_weight(String patient_weight) {
    this.patient_weight = patient_weight;
    return this;
  }

  public void unsetPatient_weight() {
    this.patient_weight = null;
  }

  /** Returns true if field patient_weight is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_weight() {
    return this.patient_weight != null;
  }

  public void setPatient_weightIsSet(boolean value) {
    if (!value) {
      this.patient_weight = null;
    }
  }

  public String getPatient_high_press() {
    return this.patient_high_press;
  }

  public CaseInfo setPatient_high_press(String patient_high_press) {
    this.patient_high_press = patient_high_press;
    return this;
  }

  public void unsetPatient_high_press() {
    this.patient_high_press = null;
  }

  /** Returns true if field patient_high_press is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_high_press() {
    return this.patient_high_press != null;
  }

  public void setPatient_high_pressIsSet(boolean value) {
    if (!value) {
      this.patient_high_press = null;
    }
  }

  public String getPatient_low_press() {
    return this.patient_low_press;
  }

  public CaseInfo setPatient_low_press(String patient_low_press) {
    this.patient_low_press = patient_low_press;
    return this;
  }

  public void unsetPatient_low_press() {
    this.patient_low_press = null;
  }

  /** Returns true if field patient_low_press is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_low_press() {
    return this.patient_low_press != null;
  }

  public void setPatient_low_pressIsSet(boolean value) {
    if (!value) {
      this.patient_low_press = null;
    }
  }

  public String getPatient_heart_rate() {
    return this.patient_heart_rate;
  }

  public CaseInfo setPatient_heart_rate(String patient_heart_rate) {
    this.patient_heart_rate = patient_heart_rate;
    return this;
  }

  public void unsetPatient_heart_rate() {
    this.patient_heart_rate = null;
  }

  /** Returns true if field patient_heart_rate is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_heart_rate() {
    return this.patient_heart_rate != null;
  }

  public void setPatient_heart_rateIsSet(boolean value) {
    if (!value) {
      this.patient_heart_rate = null;
    }
  }

  public String getPatient_risk_factor() {
    return this.patient_risk_factor;
  }

  public CaseInfo setPatient_risk_factor(String patient_risk_factor) {
    this.patient_risk_factor = patient_risk_factor;
    return this;
  }

  public void unsetPatient_risk_factor() {
    this.patient_risk_factor = null;
  }

  /** Returns true if field patient_risk_factor is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_risk_factor() {
    return this.patient_risk_factor != null;
  }

  public void setPatient_risk_factorIsSet(boolean value) {
    if (!value) {
      this.patient_risk_factor = null;
    }
  }

  public String getPatient_now_symptoms() {
    return this.patient_now_symptoms;
  }

  public CaseInfo setPatient_now_symptoms(String patient_now_symptoms) {
    this.patient_now_symptoms = patient_now_symptoms;
    return this;
  }

  public void unsetPatient_now_symptoms() {
    this.patient_now_symptoms = null;
  }

  /** Returns true if field patient_now_symptoms is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_now_symptoms() {
    return this.patient_now_symptoms != null;
  }

  public void setPatient_now_symptomsIsSet(boolean value) {
    if (!value) {
      this.patient_now_symptoms = null;
    }
  }

  public String getPatient_history() {
    return this.patient_history;
  }

  public CaseInfo setPatient_history(String patient_history) {
    this.patient_history = patient_history;
    return this;
  }

  public void unsetPatient_history() {
    this.patient_history = null;
  }

  /** Returns true if field patient_history is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_history() {
    return this.patient_history != null;
  }

  public void setPatient_historyIsSet(boolean value) {
    if (!value) {
      this.patient_history = null;
    }
  }

  public String getRemark() {
    return this.remark;
  }

  public CaseInfo setRemark(String remark) {
    this.remark = remark;
    return this;
  }

  public void unsetRemark() {
    this.remark = null;
  }

  /** Returns true if field remark is set (has been assigned a value) and false otherwise */
  public boolean isSetRemark() {
    return this.remark != null;
  }

  public void setRemarkIsSet(boolean value) {
    if (!value) {
      this.remark = null;
    }
  }

  public String getPreliminary_analysis() {
    return this.preliminary_analysis;
  }

  public CaseInfo setPreliminary_analysis(String preliminary_analysis) {
    this.preliminary_analysis = preliminary_analysis;
    return this;
  }

  public void unsetPreliminary_analysis() {
    this.preliminary_analysis = null;
  }

  /** Returns true if field preliminary_analysis is set (has been assigned a value) and false otherwise */
  public boolean isSetPreliminary_analysis() {
    return this.preliminary_analysis != null;
  }

  public void setPreliminary_analysisIsSet(boolean value) {
    if (!value) {
      this.preliminary_analysis = null;
    }
  }

  public String getPerfection_check() {
    return this.perfection_check;
  }

  public CaseInfo setPerfection_check(String perfection_check) {
    this.perfection_check = perfection_check;
    return this;
  }

  public void unsetPerfection_check() {
    this.perfection_check = null;
  }

  /** Returns true if field perfection_check is set (has been assigned a value) and false otherwise */
  public boolean isSetPerfection_check() {
    return this.perfection_check != null;
  }

  public void setPerfection_checkIsSet(boolean value) {
    if (!value) {
      this.perfection_check = null;
    }
  }

  public String getDiagnosis() {
    return this.diagnosis;
  }

  public CaseInfo setDiagnosis(String diagnosis) {
    this.diagnosis = diagnosis;
    return this;
  }

  public void unsetDiagnosis() {
    this.diagnosis = null;
  }

  /** Returns true if field diagnosis is set (has been assigned a value) and false otherwise */
  public boolean isSetDiagnosis() {
    return this.diagnosis != null;
  }

  public void setDiagnosisIsSet(boolean value) {
    if (!value) {
      this.diagnosis = null;
    }
  }

  public String getManagement() {
    return this.management;
  }

  public CaseInfo setManagement(String management) {
    this.management = management;
    return this;
  }

  public void unsetManagement() {
    this.management = null;
  }

  /** Returns true if field management is set (has been assigned a value) and false otherwise */
  public boolean isSetManagement() {
    return this.management != null;
  }

  public void setManagementIsSet(boolean value) {
    if (!value) {
      this.management = null;
    }
  }

  public int getDoctor_id() {
    return this.doctor_id;
  }

  /**
   * doctor_id, patient_id and modify_time follow the same bit-based pattern as case_id, using
   * isset bits 2, 3 and 4.
   */
  public CaseInfo setDoctor_id(int doctor_id) {
    this.doctor_id = doctor_id;
    setDoctor_idIsSet(true);
    return this;
  }

  /**
   * Clears bit 2 only. The doctor_id value is kept and is still written by the standard scheme,
   * which writes every int field unconditionally.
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

  public int getPatient_id() {
    return this.patient_id;
  }

  public CaseInfo setPatient_id(int patient_id) {
    this.patient_id = patient_id;
    setPatient_idIsSet(true);
    return this;
  }

  public void unsetPatient_id() {
    __isset_bit_vector.clear(__PATIENT_ID_ISSET_ID);
  }

  /** Returns true if field patient_id is set (has been assigned a value) and false otherwise */
  public boolean isSetPatient_id() {
    return __isset_bit_vector.get(__PATIENT_ID_ISSET_ID);
  }

  public void setPatient_idIsSet(boolean value) {
    __isset_bit_vector.set(__PATIENT_ID_ISSET_ID, value);
  }

  public int getModify_time() {
    return this.modify_time;
  }

  public CaseInfo setModify_time(int modify_time) {
    this.modify_time = modify_time;
    setModify_timeIsSet(true);
    return this;
  }

  public void unsetModify_time() {
    __isset_bit_vector.clear(__MODIFY_TIME_ISSET_ID);
  }

  /** Returns true if field modify_time is set (has been assigned a value) and false otherwise */
  public boolean isSetModify_time() {
    return __isset_bit_vector.get(__MODIFY_TIME_ISSET_ID);
  }

  public void setModify_timeIsSet(boolean value) {
    __isset_bit_vector.set(__MODIFY_TIME_ISSET_ID, value);
  }

  /**
   * Generic setter keyed by field. A null value routes to the field's unset method. Any other
   * value is cast to Integer for the five int fields and to String for the rest, so the wrong type
   * throws ClassCastException. For example, setFieldValue(DOCTOR_ID, 5) auto-boxes 5, unboxes it
   * and sets bit 2.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case CASE_ID:
      if (value == null) {
        unsetCase_id();
      } else {
        // Unboxing happens inside the cast and call. A non-null value therefore always ends up as
        // a plain int with its isset bit on.
        setCase_id((Integer)value);
      }
      break;

    case TIME:
      if (value == null) {
        unsetTime();
      } else {
        setTime((Integer)value);
      }
      break;

    case DOCTOR_NAME:
      if (value == null) {
        unsetDoctor_name();
      } else {
        setDoctor_name((String)value);
      }
      break;

    case PATIENT_NAME:
      if (value == null) {
        unsetPatient_name();
      } else {
        setPatient_name((String)value);
      }
      break;

    case PATIENT_SEX:
      if (value == null) {
        unsetPatient_sex();
      } else {
        setPatient_sex((String)value);
      }
      break;

    case PATIENT_AGE:
      if (value == null) {
        unsetPatient_age();
      } else {
        setPatient_age((String)value);
      }
      break;

    case PATIENT_HEIGHT:
      if (value == null) {
        unsetPatient_height();
      } else {
        setPatient_height((String)value);
      }
      break;

    case PATIENT_WEIGHT:
      if (value == null) {
        unsetPatient_weight();
      } else {
        setPatient_weight((String)value);
      }
      break;

    case PATIENT_HIGH_PRESS:
      if (value == null) {
        unsetPatient_high_press();
      } else {
        setPatient_high_press((String)value);
      }
      break;

    case PATIENT_LOW_PRESS:
      if (value == null) {
        unsetPatient_low_press();
      } else {
        setPatient_low_press((String)value);
      }
      break;

    case PATIENT_HEART_RATE:
      if (value == null) {
        unsetPatient_heart_rate();
      } else {
        setPatient_heart_rate((String)value);
      }
      break;

    case PATIENT_RISK_FACTOR:
      if (value == null) {
        unsetPatient_risk_factor();
      } else {
        setPatient_risk_factor((String)value);
      }
      break;

    case PATIENT_NOW_SYMPTOMS:
      if (value == null) {
        unsetPatient_now_symptoms();
      } else {
        setPatient_now_symptoms((String)value);
      }
      break;

    case PATIENT_HISTORY:
      if (value == null) {
        unsetPatient_history();
      } else {
        setPatient_history((String)value);
      }
      break;

    case REMARK:
      if (value == null) {
        unsetRemark();
      } else {
        setRemark((String)value);
      }
      break;

    case PRELIMINARY_ANALYSIS:
      if (value == null) {
        unsetPreliminary_analysis();
      } else {
        setPreliminary_analysis((String)value);
      }
      break;

    case PERFECTION_CHECK:
      if (value == null) {
        unsetPerfection_check();
      } else {
        setPerfection_check((String)value);
      }
      break;

    case DIAGNOSIS:
      if (value == null) {
        unsetDiagnosis();
      } else {
        setDiagnosis((String)value);
      }
      break;

    case MANAGEMENT:
      if (value == null) {
        unsetManagement();
      } else {
        setManagement((String)value);
      }
      break;

    case DOCTOR_ID:
      if (value == null) {
        unsetDoctor_id();
      } else {
        setDoctor_id((Integer)value);
      }
      break;

    case PATIENT_ID:
      if (value == null) {
        unsetPatient_id();
      } else {
        setPatient_id((Integer)value);
      }
      break;

    case MODIFY_TIME:
      if (value == null) {
        unsetModify_time();
      } else {
        setModify_time((Integer)value);
      }
      break;

    }
  }

  /**
   * Generic getter keyed by field. Int fields come back boxed through Integer.valueOf, and string
   * fields come back as stored, including null when unset. Reading never changes isset state.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case CASE_ID:
      return Integer.valueOf(getCase_id());

    case TIME:
      return Integer.valueOf(getTime());

    case DOCTOR_NAME:
      return getDoctor_name();

    case PATIENT_NAME:
      return getPatient_name();

    case PATIENT_SEX:
      return getPatient_sex();

    case PATIENT_AGE:
      return getPatient_age();

    case PATIENT_HEIGHT:
      return getPatient_height();

    case PATIENT_WEIGHT:
      return getPatient_weight();

    case PATIENT_HIGH_PRESS:
      return getPatient_high_press();

    case PATIENT_LOW_PRESS:
      return getPatient_low_press();

    case PATIENT_HEART_RATE:
      return getPatient_heart_rate();

    case PATIENT_RISK_FACTOR:
      return getPatient_risk_factor();

    case PATIENT_NOW_SYMPTOMS:
      return getPatient_now_symptoms();

    case PATIENT_HISTORY:
      return getPatient_history();

    case REMARK:
      return getRemark();

    case PRELIMINARY_ANALYSIS:
      return getPreliminary_analysis();

    case PERFECTION_CHECK:
      return getPerfection_check();

    case DIAGNOSIS:
      return getDiagnosis();

    case MANAGEMENT:
      return getManagement();

    case DOCTOR_ID:
      return Integer.valueOf(getDoctor_id());

    case PATIENT_ID:
      return Integer.valueOf(getPatient_id());

    case MODIFY_TIME:
      return Integer.valueOf(getModify_time());

    }
    // Reached only if the switch matches no constant. All 22 constants return above, so this runs
    // only if a constant is added to _Fields without a case here. A null field instead throws
    // NullPointerException when the switch reads it.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null up front with IllegalArgumentException before switching, unlike getFieldValue
    // and setFieldValue.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case CASE_ID:
      return isSetCase_id();
    case TIME:
      return isSetTime();
    case DOCTOR_NAME:
      return isSetDoctor_name();
    case PATIENT_NAME:
      return isSetPatient_name();
    case PATIENT_SEX:
      return isSetPatient_sex();
    case PATIENT_AGE:
      return isSetPatient_age();
    case PATIENT_HEIGHT:
      return isSetPatient_height();
    case PATIENT_WEIGHT:
      return isSetPatient_weight();
    case PATIENT_HIGH_PRESS:
      return isSetPatient_high_press();
    case PATIENT_LOW_PRESS:
      return isSetPatient_low_press();
    case PATIENT_HEART_RATE:
      return isSetPatient_heart_rate();
    case PATIENT_RISK_FACTOR:
      return isSetPatient_risk_factor();
    case PATIENT_NOW_SYMPTOMS:
      return isSetPatient_now_symptoms();
    case PATIENT_HISTORY:
      return isSetPatient_history();
    case REMARK:
      return isSetRemark();
    case PRELIMINARY_ANALYSIS:
      return isSetPreliminary_analysis();
    case PERFECTION_CHECK:
      return isSetPerfection_check();
    case DIAGNOSIS:
      return isSetDiagnosis();
    case MANAGEMENT:
      return isSetManagement();
    case DOCTOR_ID:
      return isSetDoctor_id();
    case PATIENT_ID:
      return isSetPatient_id();
    case MODIFY_TIME:
      return isSetModify_time();
    }
    throw new IllegalStateException();
  }

  /**
   * Delegates to the typed overload for any CaseInfo, and returns false for null or any other
   * type.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof CaseInfo)
      return this.equals((CaseInfo)that);
    return false;
  }

  /**
   * Walks the fields in id order and stops at the first difference. Int fields are compared by
   * value alone, because their presence flags are hard-wired to true. For example, a struct with
   * case_id unset and one after setCase_id(0) are equal here. Two string fields match when both
   * are null or both are non-null and equal. One null and one non-null makes the structs unequal.
   */
  public boolean equals(CaseInfo that) {
    if (that == null)
      return false;

    // Both flags are constant true, so the first inner test never fails, and the comparison
    // reduces to this.case_id != that.case_id. The same holds for time, doctor_id, patient_id and
    // modify_time.
    boolean this_present_case_id = true;
    boolean that_present_case_id = true;
    if (this_present_case_id || that_present_case_id) {
      if (!(this_present_case_id && that_present_case_id))
        return false;
      if (this.case_id != that.case_id)
        return false;
    }

    boolean this_present_time = true;
    boolean that_present_time = true;
    if (this_present_time || that_present_time) {
      if (!(this_present_time && that_present_time))
        return false;
      if (this.time != that.time)
        return false;
    }

    // Presence here is non-null. The check just below returns false when only one side is null, so
    // by the time equals is called on doctor_name it is known to be non-null.
    boolean this_present_doctor_name = true && this.isSetDoctor_name();
    boolean that_present_doctor_name = true && that.isSetDoctor_name();
    if (this_present_doctor_name || that_present_doctor_name) {
      if (!(this_present_doctor_name && that_present_doctor_name))
        return false;
      if (!this.doctor_name.equals(that.doctor_name))
        return false;
    }

    boolean this_present_patient_name = true && this.isSetPatient_name();
    boolean that_present_patient_name = true && that.isSetPatient_name();
    if (this_present_patient_name || that_present_patient_name) {
      if (!(this_present_patient_name && that_present_patient_name))
        return false;
      if (!this.patient_name.equals(that.patient_name))
        return false;
    }

    boolean this_present_patient_sex = true && this.isSetPatient_sex();
    boolean that_present_patient_sex = true && that.isSetPatient_sex();
    if (this_present_patient_sex || that_present_patient_sex) {
      if (!(this_present_patient_sex && that_present_patient_sex))
        return false;
      if (!this.patient_sex.equals(that.patient_sex))
        return false;
    }

    boolean this_present_patient_age = true && this.isSetPatient_age();
    boolean that_present_patient_age = true && that.isSetPatient_age();
    if (this_present_patient_age || that_present_patient_age) {
      if (!(this_present_patient_age && that_present_patient_age))
        return false;
      if (!this.patient_age.equals(that.patient_age))
        return false;
    }

    boolean this_present_patient_height = true && this.isSetPatient_height();
    boolean that_present_patient_height = true && that.isSetPatient_height();
    if (this_present_patient_height || that_present_patient_height) {
      if (!(this_present_patient_height && that_present_patient_height))
        return false;
      if (!this.patient_height.equals(that.patient_height))
        return false;
    }

    boolean this_present_patient_weight = true && this.isSetPatient_weight();
    boolean that_present_patient_weight = true && that.isSetPatient_weight();
    if (this_present_patient_weight || that_present_patient_weight) {
      if (!(this_present_patient_weight && that_present_patient_weight))
        return false;
      if (!this.patient_weight.equals(that.patient_weight))
        return false;
    }

    boolean this_present_patient_high_press = true && this.isSetPatient_high_press();
    boolean that_present_patient_high_press = true && that.isSetPatient_high_press();
    if (this_present_patient_high_press || that_present_patient_high_press) {
      if (!(this_present_patient_high_press && that_present_patient_high_press))
        return false;
      if (!this.patient_high_press.equals(that.patient_high_press))
        return false;
    }

    boolean this_present_patient_low_press = true && this.isSetPatient_low_press();
    boolean that_present_patient_low_press = true && that.isSetPatient_low_press();
    if (this_present_patient_low_press || that_present_patient_low_press) {
      if (!(this_present_patient_low_press && that_present_patient_low_press))
        return false;
      if (!this.patient_low_press.equals(that.patient_low_press))
        return false;
    }

    boolean this_present_patient_heart_rate = true && this.isSetPatient_heart_rate();
    boolean that_present_patient_heart_rate = true && that.isSetPatient_heart_rate();
    if (this_present_patient_heart_rate || that_present_patient_heart_rate) {
      if (!(this_present_patient_heart_rate && that_present_patient_heart_rate))
        return false;
      if (!this.patient_heart_rate.equals(that.patient_heart_rate))
        return false;
    }

    boolean this_present_patient_risk_factor = true && this.isSetPatient_risk_factor();
    boolean that_present_patient_risk_factor = true && that.isSetPatient_risk_factor();
    if (this_present_patient_risk_factor || that_present_patient_risk_factor) {
      if (!(this_present_patient_risk_factor && that_present_patient_risk_factor))
        return false;
      if (!this.patient_risk_factor.equals(that.patient_risk_factor))
        return false;
    }

    boolean this_present_patient_now_symptoms = true && this.isSetPatient_now_symptoms();
    boolean that_present_patient_now_symptoms = true && that.isSetPatient_now_symptoms();
    if (this_present_patient_now_symptoms || that_present_patient_now_symptoms) {
      if (!(this_present_patient_now_symptoms && that_present_patient_now_symptoms))
        return false;
      if (!this.patient_now_symptoms.equals(that.patient_now_symptoms))
        return false;
    }

    boolean this_present_patient_history = true && this.isSetPatient_history();
    boolean that_present_patient_history = true && that.isSetPatient_history();
    if (this_present_patient_history || that_present_patient_history) {
      if (!(this_present_patient_history && that_present_patient_history))
        return false;
      if (!this.patient_history.equals(that.patient_history))
        return false;
    }

    boolean this_present_remark = true && this.isSetRemark();
    boolean that_present_remark = true && that.isSetRemark();
    if (this_present_remark || that_present_remark) {
      if (!(this_present_remark && that_present_remark))
        return false;
      if (!this.remark.equals(that.remark))
        return false;
    }

    boolean this_present_preliminary_analysis = true && this.isSetPreliminary_analysis();
    boolean that_present_preliminary_analysis = true && that.isSetPreliminary_analysis();
    if (this_present_preliminary_analysis || that_present_preliminary_analysis) {
      if (!(this_present_preliminary_analysis && that_present_preliminary_analysis))
        return false;
      if (!this.preliminary_analysis.equals(that.preliminary_analysis))
        return false;
    }

    boolean this_present_perfection_check = true && this.isSetPerfection_check();
    boolean that_present_perfection_check = true && that.isSetPerfection_check();
    if (this_present_perfection_check || that_present_perfection_check) {
      if (!(this_present_perfection_check && that_present_perfection_check))
        return false;
      if (!this.perfection_check.equals(that.perfection_check))
        return false;
    }

    boolean this_present_diagnosis = true && this.isSetDiagnosis();
    boolean that_present_diagnosis = true && that.isSetDiagnosis();
    if (this_present_diagnosis || that_present_diagnosis) {
      if (!(this_present_diagnosis && that_present_diagnosis))
        return false;
      if (!this.diagnosis.equals(that.diagnosis))
        return false;
    }

    boolean this_present_management = true && this.isSetManagement();
    boolean that_present_management = true && that.isSetManagement();
    if (this_present_management || that_present_management) {
      if (!(this_present_management && that_present_management))
        return false;
      if (!this.management.equals(that.management))
        return false;
    }

    boolean this_present_doctor_id = true;
    boolean that_present_doctor_id = true;
    if (this_present_doctor_id || that_present_doctor_id) {
      if (!(this_present_doctor_id && that_present_doctor_id))
        return false;
      if (this.doctor_id != that.doctor_id)
        return false;
    }

    boolean this_present_patient_id = true;
    boolean that_present_patient_id = true;
    if (this_present_patient_id || that_present_patient_id) {
      if (!(this_present_patient_id && that_present_patient_id))
        return false;
      if (this.patient_id != that.patient_id)
        return false;
    }

    boolean this_present_modify_time = true;
    boolean that_present_modify_time = true;
    if (this_present_modify_time || that_present_modify_time) {
      if (!(this_present_modify_time && that_present_modify_time))
        return false;
      if (this.modify_time != that.modify_time)
        return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders first by class name if the classes differ, then field by field in id order. For each
   * field, presence is compared first, with unset before set, and then the value if both sides are
   * set. The first nonzero result is returned. For example, if this has case_id unset and other
   * has it set, Boolean.FALSE.compareTo(TRUE) gives -1, and no later field is looked at.
   */
  public int compareTo(CaseInfo other) {
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Compares presence flags, where false sorts before true. A difference here ends the
    // comparison before the values are read.
    lastComparison = Boolean.valueOf(isSetCase_id()).compareTo(other.isSetCase_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // Both sides are known to be set at this point, because the flags compared equal. For example,
    // case_id 3 against 8 returns a negative number.
    if (isSetCase_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.case_id, other.case_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetTime()).compareTo(other.isSetTime());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetTime()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.time, other.time);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctor_name()).compareTo(other.isSetDoctor_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctor_name()) {
      // String values compare through TBaseHelper. Both sides are non-null here, because presence
      // was already checked for equality.
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctor_name, other.doctor_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_name()).compareTo(other.isSetPatient_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_name()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_name, other.patient_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_sex()).compareTo(other.isSetPatient_sex());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_sex()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_sex, other.patient_sex);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_age()).compareTo(other.isSetPatient_age());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_age()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_age, other.patient_age);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_height()).compareTo(other.isSetPatient_height());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_height()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_height, other.patient_height);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_weight()).compareTo(other.isSetPatient_weight());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_weight()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_weight, other.patient_weight);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_high_press()).compareTo(other.isSetPatient_high_press());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_high_press()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_high_press, other.patient_high_press);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_low_press()).compareTo(other.isSetPatient_low_press());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_low_press()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_low_press, other.patient_low_press);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_heart_rate()).compareTo(other.isSetPatient_heart_rate());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_heart_rate()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_heart_rate, other.patient_heart_rate);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_risk_factor()).compareTo(other.isSetPatient_risk_factor());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_risk_factor()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_risk_factor, other.patient_risk_factor);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_now_symptoms()).compareTo(other.isSetPatient_now_symptoms());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_now_symptoms()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_now_symptoms, other.patient_now_symptoms);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_history()).compareTo(other.isSetPatient_history());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_history()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_history, other.patient_history);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRemark()).compareTo(other.isSetRemark());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRemark()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.remark, other.remark);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPreliminary_analysis()).compareTo(other.isSetPreliminary_analysis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPreliminary_analysis()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.preliminary_analysis, other.preliminary_analysis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPerfection_check()).compareTo(other.isSetPerfection_check());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPerfection_check()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.perfection_check, other.perfection_check);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDiagnosis()).compareTo(other.isSetDiagnosis());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDiagnosis()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.diagnosis, other.diagnosis);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetManagement()).compareTo(other.isSetManagement());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetManagement()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.management, other.management);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDoctor_id()).compareTo(other.isSetDoctor_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDoctor_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.doctor_id, other.doctor_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPatient_id()).compareTo(other.isSetPatient_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPatient_id()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.patient_id, other.patient_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetModify_time()).compareTo(other.isSetModify_time());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetModify_time()) {
      lastComparison = org.apache.thrift.TBaseHelper.compareTo(this.modify_time, other.modify_time);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  /**
   * Used by the Thrift library during generic processing. It returns null for ids outside 1 to 22.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  /**
   * Chooses the scheme by the protocol's scheme class. TTupleProtocol reports TupleScheme, and
   * protocols that keep the default report StandardScheme. It then fills this object in place.
   * Fields missing from the input keep whatever values they held before the call.
   */
  public void read(org.apache.thrift.protocol.TProtocol iprot) throws org.apache.thrift.TException {
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  /**
   * Uses the same dispatch as read, so a struct is read back with the scheme that matches the
   * protocol it was written with.
   */
  public void write(org.apache.thrift.protocol.TProtocol oprot) throws org.apache.thrift.TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Prints all 22 fields in id order, whatever their isset state. Unset int fields show their
   * stored number, and null strings print as the word null. The first flag is cleared after the
   * first field, so every later field is preceded by ", ". For example, the output begins
   * "CaseInfo(case_id:0, time:0, doctor_name:".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("CaseInfo(");
    boolean first = true;

    sb.append("case_id:");
    sb.append(this.case_id);
    first = false;
    if (!first) sb.append(", ");
    sb.append("time:");
    sb.append(this.time);
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctor_name:");
    if (this.doctor_name == null) {
      sb.append("null");
    } else {
      sb.append(this.doctor_name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_name:");
    if (this.patient_name == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_sex:");
    if (this.patient_sex == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_sex);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_age:");
    if (this.patient_age == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_age);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_height:");
    if (this.patient_height == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_height);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_weight:");
    if (this.patient_weight == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_weight);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_high_press:");
    if (this.patient_high_press == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_high_press);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_low_press:");
    if (this.patient_low_press == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_low_press);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_heart_rate:");
    if (this.patient_heart_rate == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_heart_rate);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_risk_factor:");
    if (this.patient_risk_factor == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_risk_factor);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_now_symptoms:");
    if (this.patient_now_symptoms == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_now_symptoms);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_history:");
    if (this.patient_history == null) {
      sb.append("null");
    } else {
      sb.append(this.patient_history);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("remark:");
    if (this.remark == null) {
      sb.append("null");
    } else {
      sb.append(this.remark);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("preliminary_analysis:");
    if (this.preliminary_analysis == null) {
      sb.append("null");
    } else {
      sb.append(this.preliminary_analysis);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("perfection_check:");
    if (this.perfection_check == null) {
      sb.append("null");
    } else {
      sb.append(this.perfection_check);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("diagnosis:");
    if (this.diagnosis == null) {
      sb.append("null");
    } else {
      sb.append(this.diagnosis);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("management:");
    if (this.management == null) {
      sb.append("null");
    } else {
      sb.append(this.management);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("doctor_id:");
    sb.append(this.doctor_id);
    first = false;
    if (!first) sb.append(", ");
    sb.append("patient_id:");
    sb.append(this.patient_id);
    first = false;
    if (!first) sb.append(", ");
    sb.append("modify_time:");
    sb.append(this.modify_time);
    first = false;
    sb.append(")");
    return sb.toString();
  }

  /**
   * Called at the end of each standard read and at the start of each standard write. It performs
   * no checks, and every field has DEFAULT requirement.
   */
  public void validate() throws org.apache.thrift.TException {
  }

  /**
   * Java serialization writes the struct through Thrift's compact protocol over the object stream,
   * instead of through default field serialization. A TException is wrapped in IOException, so
   * callers see the usual serialization failure type.
   */
  private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
    try {
      write(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(out)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Mirrors writeObject by decoding from the object stream with the compact protocol. That
   * protocol uses the standard scheme, so the input is read as tagged fields.
   */
  private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
    try {
      // java serialization doesn't call the default constructor, so the bit vector has to be created here.
      __isset_bit_vector = new BitSet(1);
      read(new org.apache.thrift.protocol.TCompactProtocol(new org.apache.thrift.transport.TIOStreamTransport(in)));
    } catch (org.apache.thrift.TException te) {
      throw new java.io.IOException(te);
    }
  }

  /**
   * Returns a fresh CaseInfoStandardScheme for each lookup, so concurrent reads or writes do not
   * share a scheme instance.
   */
  private static class CaseInfoStandardSchemeFactory implements SchemeFactory {
    public CaseInfoStandardScheme getScheme() {
      return new CaseInfoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each value is preceded by its field header with id and type, and a STOP
   * marker ends the struct. This lets readers skip ids they do not know.
   */
  private static class CaseInfoStandardScheme extends StandardScheme<CaseInfo> {

    /**
     * Reads field headers until STOP and dispatches each one on its id. A value is stored only
     * when its wire type matches the expected type; otherwise the value is skipped. For example, a
     * field 20 that arrives as a STRING is skipped, and doctor_id keeps its prior value. Duplicate
     * ids are allowed, and the last occurrence wins.
     */
    public void read(org.apache.thrift.protocol.TProtocol iprot, CaseInfo struct) throws org.apache.thrift.TException {
      org.apache.thrift.protocol.TField schemeField;
      iprot.readStructBegin();
      while (true)
      {
        schemeField = iprot.readFieldBegin();
        // STOP is the only exit from the loop. Input that ends without a STOP marker fails inside
        // the protocol read instead.
        if (schemeField.type == org.apache.thrift.protocol.TType.STOP) { 
          break;
        }
        switch (schemeField.id) {
          case 1: // CASE_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.case_id = iprot.readI32();
              // Marks presence immediately, so a case_id read from the wire counts as set for
              // compareTo and the tuple writer.
              struct.setCase_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.time = iprot.readI32();
              struct.setTimeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // DOCTOR_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.doctor_name = iprot.readString();
              // Has no effect for strings, which count as set once non-null. The assignment just
              // above is what records presence.
              struct.setDoctor_nameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // PATIENT_NAME
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_name = iprot.readString();
              struct.setPatient_nameIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // PATIENT_SEX
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_sex = iprot.readString();
              struct.setPatient_sexIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PATIENT_AGE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_age = iprot.readString();
              struct.setPatient_ageIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // PATIENT_HEIGHT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_height = iprot.readString();
              struct.setPatient_heightIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // PATIENT_WEIGHT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_weight = iprot.readString();
              struct.setPatient_weightIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // PATIENT_HIGH_PRESS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_high_press = iprot.readString();
              struct.setPatient_high_pressIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // PATIENT_LOW_PRESS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_low_press = iprot.readString();
              struct.setPatient_low_pressIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PATIENT_HEART_RATE
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_heart_rate = iprot.readString();
              struct.setPatient_heart_rateIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // PATIENT_RISK_FACTOR
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_risk_factor = iprot.readString();
              struct.setPatient_risk_factorIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // PATIENT_NOW_SYMPTOMS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_now_symptoms = iprot.readString();
              struct.setPatient_now_symptomsIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // PATIENT_HISTORY
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.patient_history = iprot.readString();
              struct.setPatient_historyIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // REMARK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.remark = iprot.readString();
              struct.setRemarkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // PRELIMINARY_ANALYSIS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.preliminary_analysis = iprot.readString();
              struct.setPreliminary_analysisIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // PERFECTION_CHECK
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.perfection_check = iprot.readString();
              struct.setPerfection_checkIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // DIAGNOSIS
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.diagnosis = iprot.readString();
              struct.setDiagnosisIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // MANAGEMENT
            if (schemeField.type == org.apache.thrift.protocol.TType.STRING) {
              struct.management = iprot.readString();
              struct.setManagementIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // DOCTOR_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.doctor_id = iprot.readI32();
              struct.setDoctor_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // PATIENT_ID
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.patient_id = iprot.readI32();
              struct.setPatient_idIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // MODIFY_TIME
            if (schemeField.type == org.apache.thrift.protocol.TType.I32) {
              struct.modify_time = iprot.readI32();
              struct.setModify_timeIsSet(true);
            } else { 
              org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          // Ids the reader does not know are skipped by their wire type. Data written with extra
          // fields can therefore still be read, and the extra fields are dropped.
          default:
            org.apache.thrift.protocol.TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Each field header is closed before the next one is read. This pairing is required by
        // protocols that track field nesting.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Runs after the whole struct has been consumed, so a failing check would leave the fields
      // already filled in.
      struct.validate();
    }

    /**
     * Writes the five int fields every time, whatever their isset bits. Each string field is
     * written only when it is non-null. For example, a struct whose remark was nulled emits ids 1
     * through 14, then 16 through 22, with no id 15.
     */
    public void write(org.apache.thrift.protocol.TProtocol oprot, CaseInfo struct) throws org.apache.thrift.TException {
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // Ints are written without a presence check, so 0 from the constructor goes on the wire. A
      // reader then cannot tell a real 0 from an unset field.
      oprot.writeFieldBegin(CASE_ID_FIELD_DESC);
      oprot.writeI32(struct.case_id);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(TIME_FIELD_DESC);
      oprot.writeI32(struct.time);
      oprot.writeFieldEnd();
      // A null string is left out entirely rather than written as empty, so the reader keeps its
      // own default for that field.
      if (struct.doctor_name != null) {
        oprot.writeFieldBegin(DOCTOR_NAME_FIELD_DESC);
        oprot.writeString(struct.doctor_name);
        oprot.writeFieldEnd();
      }
      if (struct.patient_name != null) {
        oprot.writeFieldBegin(PATIENT_NAME_FIELD_DESC);
        oprot.writeString(struct.patient_name);
        oprot.writeFieldEnd();
      }
      if (struct.patient_sex != null) {
        oprot.writeFieldBegin(PATIENT_SEX_FIELD_DESC);
        oprot.writeString(struct.patient_sex);
        oprot.writeFieldEnd();
      }
      if (struct.patient_age != null) {
        oprot.writeFieldBegin(PATIENT_AGE_FIELD_DESC);
        oprot.writeString(struct.patient_age);
        oprot.writeFieldEnd();
      }
      if (struct.patient_height != null) {
        oprot.writeFieldBegin(PATIENT_HEIGHT_FIELD_DESC);
        oprot.writeString(struct.patient_height);
        oprot.writeFieldEnd();
      }
      if (struct.patient_weight != null) {
        oprot.writeFieldBegin(PATIENT_WEIGHT_FIELD_DESC);
        oprot.writeString(struct.patient_weight);
        oprot.writeFieldEnd();
      }
      if (struct.patient_high_press != null) {
        oprot.writeFieldBegin(PATIENT_HIGH_PRESS_FIELD_DESC);
        oprot.writeString(struct.patient_high_press);
        oprot.writeFieldEnd();
      }
      if (struct.patient_low_press != null) {
        oprot.writeFieldBegin(PATIENT_LOW_PRESS_FIELD_DESC);
        oprot.writeString(struct.patient_low_press);
        oprot.writeFieldEnd();
      }
      if (struct.patient_heart_rate != null) {
        oprot.writeFieldBegin(PATIENT_HEART_RATE_FIELD_DESC);
        oprot.writeString(struct.patient_heart_rate);
        oprot.writeFieldEnd();
      }
      if (struct.patient_risk_factor != null) {
        oprot.writeFieldBegin(PATIENT_RISK_FACTOR_FIELD_DESC);
        oprot.writeString(struct.patient_risk_factor);
        oprot.writeFieldEnd();
      }
      if (struct.patient_now_symptoms != null) {
        oprot.writeFieldBegin(PATIENT_NOW_SYMPTOMS_FIELD_DESC);
        oprot.writeString(struct.patient_now_symptoms);
        oprot.writeFieldEnd();
      }
      if (struct.patient_history != null) {
        oprot.writeFieldBegin(PATIENT_HISTORY_FIELD_DESC);
        oprot.writeString(struct.patient_history);
        oprot.writeFieldEnd();
      }
      if (struct.remark != null) {
        oprot.writeFieldBegin(REMARK_FIELD_DESC);
        oprot.writeString(struct.remark);
        oprot.writeFieldEnd();
      }
      if (struct.preliminary_analysis != null) {
        oprot.writeFieldBegin(PRELIMINARY_ANALYSIS_FIELD_DESC);
        oprot.writeString(struct.preliminary_analysis);
        oprot.writeFieldEnd();
      }
      if (struct.perfection_check != null) {
        oprot.writeFieldBegin(PERFECTION_CHECK_FIELD_DESC);
        oprot.writeString(struct.perfection_check);
        oprot.writeFieldEnd();
      }
      if (struct.diagnosis != null) {
        oprot.writeFieldBegin(DIAGNOSIS_FIELD_DESC);
        oprot.writeString(struct.diagnosis);
        oprot.writeFieldEnd();
      }
      if (struct.management != null) {
        oprot.writeFieldBegin(MANAGEMENT_FIELD_DESC);
        oprot.writeString(struct.management);
        oprot.writeFieldEnd();
      }
      oprot.writeFieldBegin(DOCTOR_ID_FIELD_DESC);
      oprot.writeI32(struct.doctor_id);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(PATIENT_ID_FIELD_DESC);
      oprot.writeI32(struct.patient_id);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MODIFY_TIME_FIELD_DESC);
      oprot.writeI32(struct.modify_time);
      oprot.writeFieldEnd();
      // The STOP marker is what ends CaseInfoStandardScheme.read's loop. Leaving it out would make
      // the reader consume bytes that belong to the next value.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Returns a fresh CaseInfoTupleScheme for each lookup, in the same way as the standard factory.
   */
  private static class CaseInfoTupleSchemeFactory implements SchemeFactory {
    public CaseInfoTupleScheme getScheme() {
      return new CaseInfoTupleScheme();
    }
  }

  /**
   * Compact positional encoding that has no field headers. A bit mask says which fields follow,
   * and the values come in a fixed order. Writer and reader must use the same field list and
   * order, because no id or type travels with the values and unknown fields cannot be skipped.
   */
  private static class CaseInfoTupleScheme extends TupleScheme<CaseInfo> {

    @Override
    public void write(org.apache.thrift.protocol.TProtocol prot, CaseInfo struct) throws org.apache.thrift.TException {
      // This scheme is looked up only for protocols that report TupleScheme, and a TTupleProtocol
      // does. The cast then gives access to writeBitSet.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Bit i stands for field id i+1. For example, with only case_id and doctor_name present,
      // bits 0 and 2 are set. Int fields use their isset bits, and strings use non-null.
      BitSet optionals = new BitSet();
      if (struct.isSetCase_id()) {
        optionals.set(0);
      }
      if (struct.isSetTime()) {
        optionals.set(1);
      }
      if (struct.isSetDoctor_name()) {
        optionals.set(2);
      }
      if (struct.isSetPatient_name()) {
        optionals.set(3);
      }
      if (struct.isSetPatient_sex()) {
        optionals.set(4);
      }
      if (struct.isSetPatient_age()) {
        optionals.set(5);
      }
      if (struct.isSetPatient_height()) {
        optionals.set(6);
      }
      if (struct.isSetPatient_weight()) {
        optionals.set(7);
      }
      if (struct.isSetPatient_high_press()) {
        optionals.set(8);
      }
      if (struct.isSetPatient_low_press()) {
        optionals.set(9);
      }
      if (struct.isSetPatient_heart_rate()) {
        optionals.set(10);
      }
      if (struct.isSetPatient_risk_factor()) {
        optionals.set(11);
      }
      if (struct.isSetPatient_now_symptoms()) {
        optionals.set(12);
      }
      if (struct.isSetPatient_history()) {
        optionals.set(13);
      }
      if (struct.isSetRemark()) {
        optionals.set(14);
      }
      if (struct.isSetPreliminary_analysis()) {
        optionals.set(15);
      }
      if (struct.isSetPerfection_check()) {
        optionals.set(16);
      }
      if (struct.isSetDiagnosis()) {
        optionals.set(17);
      }
      if (struct.isSetManagement()) {
        optionals.set(18);
      }
      if (struct.isSetDoctor_id()) {
        optionals.set(19);
      }
      if (struct.isSetPatient_id()) {
        optionals.set(20);
      }
      if (struct.isSetModify_time()) {
        optionals.set(21);
      }
      // Always writes 22 bits, one per field, so the reader's readBitSet(22) consumes exactly the
      // same number of bytes.
      oprot.writeBitSet(optionals, 22);
      // Values follow in the same order as the mask bits. Only fields flagged in the mask are
      // written, so a field left unset by a direct public assignment is not sent.
      if (struct.isSetCase_id()) {
        oprot.writeI32(struct.case_id);
      }
      if (struct.isSetTime()) {
        oprot.writeI32(struct.time);
      }
      if (struct.isSetDoctor_name()) {
        oprot.writeString(struct.doctor_name);
      }
      if (struct.isSetPatient_name()) {
        oprot.writeString(struct.patient_name);
      }
      if (struct.isSetPatient_sex()) {
        oprot.writeString(struct.patient_sex);
      }
      if (struct.isSetPatient_age()) {
        oprot.writeString(struct.patient_age);
      }
      if (struct.isSetPatient_height()) {
        oprot.writeString(struct.patient_height);
      }
      if (struct.isSetPatient_weight()) {
        oprot.writeString(struct.patient_weight);
      }
      if (struct.isSetPatient_high_press()) {
        oprot.writeString(struct.patient_high_press);
      }
      if (struct.isSetPatient_low_press()) {
        oprot.writeString(struct.patient_low_press);
      }
      if (struct.isSetPatient_heart_rate()) {
        oprot.writeString(struct.patient_heart_rate);
      }
      if (struct.isSetPatient_risk_factor()) {
        oprot.writeString(struct.patient_risk_factor);
      }
      if (struct.isSetPatient_now_symptoms()) {
        oprot.writeString(struct.patient_now_symptoms);
      }
      if (struct.isSetPatient_history()) {
        oprot.writeString(struct.patient_history);
      }
      if (struct.isSetRemark()) {
        oprot.writeString(struct.remark);
      }
      if (struct.isSetPreliminary_analysis()) {
        oprot.writeString(struct.preliminary_analysis);
      }
      if (struct.isSetPerfection_check()) {
        oprot.writeString(struct.perfection_check);
      }
      if (struct.isSetDiagnosis()) {
        oprot.writeString(struct.diagnosis);
      }
      if (struct.isSetManagement()) {
        oprot.writeString(struct.management);
      }
      // Ints are guarded by their isset bits here, unlike in the standard writer. A struct built
      // with the no-argument constructor, whose ints have no bits set, sends none of its int
      // values this way.
      if (struct.isSetDoctor_id()) {
        oprot.writeI32(struct.doctor_id);
      }
      if (struct.isSetPatient_id()) {
        oprot.writeI32(struct.patient_id);
      }
      if (struct.isSetModify_time()) {
        oprot.writeI32(struct.modify_time);
      }
    }

    @Override
    public void read(org.apache.thrift.protocol.TProtocol prot, CaseInfo struct) throws org.apache.thrift.TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width must match the writer's 22. Each set bit then tells the reader to take exactly
      // one value, in the same order as the writer wrote them.
      BitSet incoming = iprot.readBitSet(22);
      // Fields whose bits are clear are not touched, so they keep their existing values and isset
      // state in the target struct.
      if (incoming.get(0)) {
        struct.case_id = iprot.readI32();
        // Reading a flagged int value also sets its isset bit, so the struct reports the field as
        // present after decoding.
        struct.setCase_idIsSet(true);
      }
      if (incoming.get(1)) {
        struct.time = iprot.readI32();
        struct.setTimeIsSet(true);
      }
      if (incoming.get(2)) {
        // A flagged string is replaced by the value read. It can be empty but is never null here,
        // so the field counts as set.
        struct.doctor_name = iprot.readString();
        struct.setDoctor_nameIsSet(true);
      }
      if (incoming.get(3)) {
        struct.patient_name = iprot.readString();
        struct.setPatient_nameIsSet(true);
      }
      if (incoming.get(4)) {
        struct.patient_sex = iprot.readString();
        struct.setPatient_sexIsSet(true);
      }
      if (incoming.get(5)) {
        struct.patient_age = iprot.readString();
        struct.setPatient_ageIsSet(true);
      }
      if (incoming.get(6)) {
        struct.patient_height = iprot.readString();
        struct.setPatient_heightIsSet(true);
      }
      if (incoming.get(7)) {
        struct.patient_weight = iprot.readString();
        struct.setPatient_weightIsSet(true);
      }
      if (incoming.get(8)) {
        struct.patient_high_press = iprot.readString();
        struct.setPatient_high_pressIsSet(true);
      }
      if (incoming.get(9)) {
        struct.patient_low_press = iprot.readString();
        struct.setPatient_low_pressIsSet(true);
      }
      if (incoming.get(10)) {
        struct.patient_heart_rate = iprot.readString();
        struct.setPatient_heart_rateIsSet(true);
      }
      if (incoming.get(11)) {
        struct.patient_risk_factor = iprot.readString();
        struct.setPatient_risk_factorIsSet(true);
      }
      if (incoming.get(12)) {
        struct.patient_now_symptoms = iprot.readString();
        struct.setPatient_now_symptomsIsSet(true);
      }
      if (incoming.get(13)) {
        struct.patient_history = iprot.readString();
        struct.setPatient_historyIsSet(true);
      }
      if (incoming.get(14)) {
        struct.remark = iprot.readString();
        struct.setRemarkIsSet(true);
      }
      if (incoming.get(15)) {
        struct.preliminary_analysis = iprot.readString();
        struct.setPreliminary_analysisIsSet(true);
      }
      if (incoming.get(16)) {
        struct.perfection_check = iprot.readString();
        struct.setPerfection_checkIsSet(true);
      }
      if (incoming.get(17)) {
        struct.diagnosis = iprot.readString();
        struct.setDiagnosisIsSet(true);
      }
      if (incoming.get(18)) {
        struct.management = iprot.readString();
        struct.setManagementIsSet(true);
      }
      if (incoming.get(19)) {
        struct.doctor_id = iprot.readI32();
        struct.setDoctor_idIsSet(true);
      }
      if (incoming.get(20)) {
        struct.patient_id = iprot.readI32();
        struct.setPatient_idIsSet(true);
      }
      // The last bit, 21, stands for modify_time, field id 22. After this, the reader has taken
      // exactly the values that the writer sent.
      if (incoming.get(21)) {
        struct.modify_time = iprot.readI32();
        struct.setModify_timeIsSet(true);
      }
    }
  }

}
