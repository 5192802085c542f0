/*
 * Holds a record of 27 numbered fields and converts it to and from any Thrift protocol. The
 * fifteen string fields count as present when they are non-null. The twelve numeric fields each
 * carry a separate presence bit in a shared BitSet, which setters turn on and unset methods turn
 * off. read and write pick a scheme by the protocol's scheme class: the standard scheme sends
 * tagged fields ended by a stop marker, and the tuple scheme sends a 27-bit presence mask followed
 * by only the present values in id order. equals, compareTo, toString and Java serialization all
 * work from these same fields and presence rules.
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

public class DoctorInfo implements TBase<DoctorInfo, DoctorInfo._Fields>, Serializable, Cloneable   {
  /**
   * Struct descriptor handed to writeStructBegin by the standard scheme, so any protocol that
   * records struct names sees this one.
   */
  private static final TStruct STRUCT_DESC = new TStruct("DoctorInfo");

  /**
   * Each descriptor pairs a wire name with a wire type and a numeric id. The standard writer sends
   * one before each value. Ids 1 to 27 must stay equal to those in _Fields, in the read switch and
   * in the tuple bit positions (bit = id - 1), or values land in the wrong member on the other
   * side.
   */
  private static final TField DOCTOR_ID_FIELD_DESC = new TField("doctor_id", TType.I32, (short)1);
  private static final TField REAL_NAME_FIELD_DESC = new TField("real_name", TType.STRING, (short)2);
  private static final TField HEAD_PORTRAIT_FIELD_DESC = new TField("head_portrait", TType.STRING, (short)3);
  private static final TField AGE_FIELD_DESC = new TField("age", TType.STRING, (short)4);
  private static final TField SEX_FIELD_DESC = new TField("sex", TType.STRING, (short)5);
  private static final TField PROVINCE_FIELD_DESC = new TField("province", TType.STRING, (short)6);
  private static final TField HOSPITAL_NAME_FIELD_DESC = new TField("hospital_name", TType.STRING, (short)7);
  private static final TField DEPARTMENT_FIELD_DESC = new TField("department", TType.STRING, (short)8);
  private static final TField DOTOR_TITLE_FIELD_DESC = new TField("dotor_title", TType.STRING, (short)9);
  private static final TField CERTIFICATE_IMG_FIELD_DESC = new TField("certificate_img", TType.STRING, (short)10);
  private static final TField PRACTICING_IMG_FIELD_DESC = new TField("practicing_img", TType.STRING, (short)11);
  private static final TField IDENTITY_IMG_FIELD_DESC = new TField("identity_img", TType.STRING, (short)12);
  private static final TField MEDICAL_BACKGROUND_FIELD_DESC = new TField("medical_background", TType.STRING, (short)13);
  private static final TField ACADEMIC_ACHIEVEMENTS_FIELD_DESC = new TField("academic_achievements", TType.STRING, (short)14);
  /**
   * Ids 15 to 21, 23, 25 and 26 are 32-bit integers. Like doctor_id and wallet_amount, each has
   * its own presence bit in __isset_bit_vector instead of using null to mean absent.
   */
  private static final TField MSG_NUM_OF_PRIVATE_PATIENTS_FIELD_DESC = new TField("msgNumOfPrivatePatients", TType.I32, (short)15);
  private static final TField MSG_NUM_OF_GENERAL_PATIENTS_FIELD_DESC = new TField("msgNumOfGeneralPatients", TType.I32, (short)16);
  private static final TField MSG_NUM_OF_REQUEST_BY_PATIENT_FIELD_DESC = new TField("msgNumOfRequestByPatient", TType.I32, (short)17);
  private static final TField MSG_NUM_OF_SYSTEM_FIELD_DESC = new TField("msgNumOfSystem", TType.I32, (short)18);
  private static final TField STATUS_FIELD_DESC = new TField("status", TType.I32, (short)19);
  private static final TField ONLINE_FIELD_DESC = new TField("online", TType.I32, (short)20);
  private static final TField RELATIONSHIP_WITH_PATIENT_FIELD_DESC = new TField("relationshipWithPatient", TType.I32, (short)21);
  private static final TField REFUSE_REASON_FIELD_DESC = new TField("refuseReason", TType.STRING, (short)22);
  private static final TField MSG_NUM_OF_EVALUATION_FIELD_DESC = new TField("msgNumOfEvaluation", TType.I32, (short)23);
  /**
   * This is the only DOUBLE field. Readers check for TType.DOUBLE and skip the value when another
   * type arrives under id 24.
   */
  private static final TField WALLET_AMOUNT_FIELD_DESC = new TField("wallet_amount", TType.DOUBLE, (short)24);
  private static final TField WEEK_ASK_NUM_FIELD_DESC = new TField("week_ask_num", TType.I32, (short)25);
  private static final TField COMMENT_NUM_FIELD_DESC = new TField("comment_num", TType.I32, (short)26);
  private static final TField INVITE_CODE_FIELD_DESC = new TField("invite_code", TType.STRING, (short)27);

  /**
   * Maps a scheme class to the factory that builds it. read and write key this map with the
   * protocol's getScheme() result, so the lookup succeeds only for the two classes registered
   * below.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    // StandardScheme serves the tagged-field protocols, and TupleScheme serves the positional
    // encoding that TTupleProtocol asks for.
    schemes.put(StandardScheme.class, new DoctorInfoStandardSchemeFactory());
    schemes.put(TupleScheme.class, new DoctorInfoTupleSchemeFactory());
  }

  /**
   * Setters and both schemes write these public fields directly. For this int and the other
   * primitive fields, presence lives in __isset_bit_vector, so assigning the field from outside
   * leaves its bit unchanged.
   */
  public int doctor_id;
  /**
   * String fields have no presence bit: null means unset, and any other value, including the empty
   * string, means set.
   */
  public String real_name;
  public String head_portrait;
  public String age;
  public String sex;
  public String province;
  public String hospital_name;
  public String department;
  public String dotor_title;
  public String certificate_img;
  public String practicing_img;
  public String identity_img;
  public String medical_background;
  public String academic_achievements;
  public int msgNumOfPrivatePatients;
  public int msgNumOfGeneralPatients;
  public int msgNumOfRequestByPatient;
  public int msgNumOfSystem;
  public int status;
  public int online;
  public int relationshipWithPatient;
  public String refuseReason;
  public int msgNumOfEvaluation;
  /**
   * Compared with == in equals and sent with writeDouble; its presence is tracked by bit 9 of
   * __isset_bit_vector.
   */
  public double wallet_amount;
  public int week_ask_num;
  public int comment_num;
  public String invite_code;

  /** The set of fields this struct contains, along with convenience methods for finding and manipulating them. */
  public enum _Fields implements TFieldIdEnum {
    /**
     * Each constant carries the wire id and the name used in the descriptors and metadata.
     * findByThriftId, byName and metaDataMap all rely on the id-to-constant pairing staying one to
     * one.
     */
    DOCTOR_ID((short)1, "doctor_id"),
    REAL_NAME((short)2, "real_name"),
    HEAD_PORTRAIT((short)3, "head_portrait"),
    AGE((short)4, "age"),
    SEX((short)5, "sex"),
    PROVINCE((short)6, "province"),
    HOSPITAL_NAME((short)7, "hospital_name"),
    DEPARTMENT((short)8, "department"),
    DOTOR_TITLE((short)9, "dotor_title"),
    CERTIFICATE_IMG((short)10, "certificate_img"),
    PRACTICING_IMG((short)11, "practicing_img"),
    IDENTITY_IMG((short)12, "identity_img"),
    MEDICAL_BACKGROUND((short)13, "medical_background"),
    ACADEMIC_ACHIEVEMENTS((short)14, "academic_achievements"),
    MSG_NUM_OF_PRIVATE_PATIENTS((short)15, "msgNumOfPrivatePatients"),
    MSG_NUM_OF_GENERAL_PATIENTS((short)16, "msgNumOfGeneralPatients"),
    MSG_NUM_OF_REQUEST_BY_PATIENT((short)17, "msgNumOfRequestByPatient"),
    MSG_NUM_OF_SYSTEM((short)18, "msgNumOfSystem"),
    STATUS((short)19, "status"),
    ONLINE((short)20, "online"),
    RELATIONSHIP_WITH_PATIENT((short)21, "relationshipWithPatient"),
    REFUSE_REASON((short)22, "refuseReason"),
    MSG_NUM_OF_EVALUATION((short)23, "msgNumOfEvaluation"),
    WALLET_AMOUNT((short)24, "wallet_amount"),
    WEEK_ASK_NUM((short)25, "week_ask_num"),
    COMMENT_NUM((short)26, "comment_num"),
    INVITE_CODE((short)27, "invite_code");

    /**
     * Name index filled once when the enum class initialises; after that it is only read.
     */
    private static final Map<String, _Fields> byName = new HashMap<String, _Fields>();

    static {
      // EnumSet.allOf yields all 27 constants in declaration order. The names are distinct, so no
      // entry overwrites another.
      for (_Fields field : EnumSet.allOf(_Fields.class)) {
        byName.put(field.getFieldName(), field);
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, or null if its not found.
     */
    public static _Fields findByThriftId(int fieldId) {
      // A switch on the numeric id rather than a lookup table. Any id outside 1 to 27, including 0
      // and negative values, falls to default and yields null, which fieldForId passes on
      // unchanged.
      switch(fieldId) {
        case 1: // DOCTOR_ID
          return DOCTOR_ID;
        case 2: // REAL_NAME
          return REAL_NAME;
        case 3: // HEAD_PORTRAIT
          return HEAD_PORTRAIT;
        case 4: // AGE
          return AGE;
        case 5: // SEX
          return SEX;
        case 6: // PROVINCE
          return PROVINCE;
        case 7: // HOSPITAL_NAME
          return HOSPITAL_NAME;
        case 8: // DEPARTMENT
          return DEPARTMENT;
        case 9: // DOTOR_TITLE
          return DOTOR_TITLE;
        case 10: // CERTIFICATE_IMG
          return CERTIFICATE_IMG;
        case 11: // PRACTICING_IMG
          return PRACTICING_IMG;
        case 12: // IDENTITY_IMG
          return IDENTITY_IMG;
        case 13: // MEDICAL_BACKGROUND
          return MEDICAL_BACKGROUND;
        case 14: // ACADEMIC_ACHIEVEMENTS
          return ACADEMIC_ACHIEVEMENTS;
        case 15: // MSG_NUM_OF_PRIVATE_PATIENTS
          return MSG_NUM_OF_PRIVATE_PATIENTS;
        case 16: // MSG_NUM_OF_GENERAL_PATIENTS
          return MSG_NUM_OF_GENERAL_PATIENTS;
        case 17: // MSG_NUM_OF_REQUEST_BY_PATIENT
          return MSG_NUM_OF_REQUEST_BY_PATIENT;
        case 18: // MSG_NUM_OF_SYSTEM
          return MSG_NUM_OF_SYSTEM;
        case 19: // STATUS
          return STATUS;
        case 20: // ONLINE
          return ONLINE;
        case 21: // RELATIONSHIP_WITH_PATIENT
          return RELATIONSHIP_WITH_PATIENT;
        case 22: // REFUSE_REASON
          return REFUSE_REASON;
        case 23: // MSG_NUM_OF_EVALUATION
          return MSG_NUM_OF_EVALUATION;
        case 24: // WALLET_AMOUNT
          return WALLET_AMOUNT;
        case 25: // WEEK_ASK_NUM
          return WEEK_ASK_NUM;
        case 26: // COMMENT_NUM
          return COMMENT_NUM;
        case 27: // INVITE_CODE
          return INVITE_CODE;
        default:
          return null;
      }
    }

    /**
     * Find the _Fields constant that matches fieldId, throwing an exception
     * if it is not found.
     */
    public static _Fields findByThriftIdOrThrow(int fieldId) {
      // Same lookup as findByThriftId, but a null result for an unknown id becomes an
      // IllegalArgumentException naming the id; for example, 28 gives "Field 28 doesn't exist!".
      _Fields fields = findByThriftId(fieldId);
      if (fields == null) throw new IllegalArgumentException("Field " + fieldId + " doesn't exist!");
      return fields;
    }

    /**
     * Find the _Fields constant that matches name, or null if its not found.
     */
    public static _Fields findByName(String name) {
      // Exact, case-sensitive match on the wire name, such as "wallet_amount". The constant name
      // "WALLET_AMOUNT" finds nothing, and a null name also yields null.
      return byName.get(name);
    }

    /**
     * Kept as a short because Thrift field ids travel as 16-bit values.
     */
    private final short _thriftId;
    private final String _fieldName;

    _Fields(short thriftId, String fieldName) {
      _thriftId = thriftId;
      _fieldName = fieldName;
    }

    /**
     * The id returned here is what the tuple bit position is derived from: id minus one, so
     * DOCTOR_ID is bit 0.
     */
    public short getThriftFieldId() {
      return _thriftId;
    }

    public String getFieldName() {
      return _fieldName;
    }
  }

  // isset id assignments
  private static final int __DOCTOR_ID_ISSET_ID = 0;
  /**
   * Bit positions run densely from 0 to 11 and cover only the twelve primitive fields; strings
   * need none. A new primitive field would take index 12.
   */
  private static final int __MSGNUMOFPRIVATEPATIENTS_ISSET_ID = 1;
  private static final int __MSGNUMOFGENERALPATIENTS_ISSET_ID = 2;
  private static final int __MSGNUMOFREQUESTBYPATIENT_ISSET_ID = 3;
  private static final int __MSGNUMOFSYSTEM_ISSET_ID = 4;
  private static final int __STATUS_ISSET_ID = 5;
  private static final int __ONLINE_ISSET_ID = 6;
  private static final int __RELATIONSHIPWITHPATIENT_ISSET_ID = 7;
  private static final int __MSGNUMOFEVALUATION_ISSET_ID = 8;
  private static final int __WALLET_AMOUNT_ISSET_ID = 9;
  private static final int __WEEK_ASK_NUM_ISSET_ID = 10;
  private static final int __COMMENT_NUM_ISSET_ID = 11;
  /**
   * One presence bit per primitive field. A fresh instance starts with every bit clear, even
   * though the constructor assigns zero values to the numbers.
   */
  private BitSet __isset_bit_vector = new BitSet(12);

  public static final Map<_Fields, FieldMetaData> metaDataMap;
  static {
    // An EnumMap keyed by _Fields keeps its entries in declaration order. Every field is given
    // DEFAULT requirement, so none is marked required or optional.
    Map<_Fields, FieldMetaData> tmpMap = new EnumMap<_Fields, FieldMetaData>(_Fields.class);
    tmpMap.put(_Fields.DOCTOR_ID, new FieldMetaData("doctor_id", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.REAL_NAME, new FieldMetaData("real_name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HEAD_PORTRAIT, new FieldMetaData("head_portrait", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.AGE, new FieldMetaData("age", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.SEX, new FieldMetaData("sex", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PROVINCE, new FieldMetaData("province", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.HOSPITAL_NAME, new FieldMetaData("hospital_name", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DEPARTMENT, new FieldMetaData("department", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.DOTOR_TITLE, new FieldMetaData("dotor_title", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.CERTIFICATE_IMG, new FieldMetaData("certificate_img", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.PRACTICING_IMG, new FieldMetaData("practicing_img", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.IDENTITY_IMG, new FieldMetaData("identity_img", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MEDICAL_BACKGROUND, new FieldMetaData("medical_background", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.ACADEMIC_ACHIEVEMENTS, new FieldMetaData("academic_achievements", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MSG_NUM_OF_PRIVATE_PATIENTS, new FieldMetaData("msgNumOfPrivatePatients", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MSG_NUM_OF_GENERAL_PATIENTS, new FieldMetaData("msgNumOfGeneralPatients", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MSG_NUM_OF_REQUEST_BY_PATIENT, new FieldMetaData("msgNumOfRequestByPatient", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.MSG_NUM_OF_SYSTEM, new FieldMetaData("msgNumOfSystem", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.STATUS, new FieldMetaData("status", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.ONLINE, new FieldMetaData("online", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.RELATIONSHIP_WITH_PATIENT, new FieldMetaData("relationshipWithPatient", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.REFUSE_REASON, new FieldMetaData("refuseReason", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    tmpMap.put(_Fields.MSG_NUM_OF_EVALUATION, new FieldMetaData("msgNumOfEvaluation", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.WALLET_AMOUNT, new FieldMetaData("wallet_amount", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.DOUBLE)));
    tmpMap.put(_Fields.WEEK_ASK_NUM, new FieldMetaData("week_ask_num", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.COMMENT_NUM, new FieldMetaData("comment_num", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.I32)));
    tmpMap.put(_Fields.INVITE_CODE, new FieldMetaData("invite_code", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    // Published read-only, so callers cannot alter the metadata. The EnumMap itself is reachable
    // only through this view.
    metaDataMap = Collections.unmodifiableMap(tmpMap);
    // Registers the map in Thrift's global metadata registry under DoctorInfo.class, where
    // FieldMetaData.getStructMetaDataMap can later look it up.
    FieldMetaData.addStructMetaDataMap(DoctorInfo.class, metaDataMap);
  }

  /**
   * Starts every string at the empty string and every number at zero. The strings therefore count
   * as set at once, but no presence bit is turned on, so all twelve numbers count as unset until a
   * setter or a reader marks them.
   */
  public DoctorInfo() {
    this.doctor_id = 0;

    this.real_name = "";

    this.head_portrait = "";

    this.age = "";

    this.sex = "";

    this.province = "";

    this.hospital_name = "";

    this.department = "";

    this.dotor_title = "";

    this.certificate_img = "";

    this.practicing_img = "";

    this.identity_img = "";

    this.medical_background = "";

    this.academic_achievements = "";

    // The numbers are zeroed while their bits stay clear, so right after construction getStatus()
    // returns 0 and isSetStatus() returns false.
    this.msgNumOfPrivatePatients = 0;

    this.msgNumOfGeneralPatients = 0;

    this.msgNumOfRequestByPatient = 0;

    this.msgNumOfSystem = 0;

    this.status = 0;

    this.online = 0;

    this.relationshipWithPatient = 0;

    this.refuseReason = "";

    this.msgNumOfEvaluation = 0;

    this.wallet_amount = 0;

    this.week_ask_num = 0;

    this.comment_num = 0;

    // After the last default, 15 strings are present and 12 numbers are absent, which is exactly
    // what the tuple writer would report for a fresh instance.
    this.invite_code = "";

  }

  /**
   * Takes all 27 values in id order. Each primitive is marked present. Each string is present
   * exactly when its argument is non-null.
   */
  public DoctorInfo(
    int doctor_id,
    String real_name,
    String head_portrait,
    String age,
    String sex,
    String province,
    String hospital_name,
    String department,
    String dotor_title,
    String certificate_img,
    String practicing_img,
    String identity_img,
    String medical_background,
    String academic_achievements,
    int msgNumOfPrivatePatients,
    int msgNumOfGeneralPatients,
    int msgNumOfRequestByPatient,
    int msgNumOfSystem,
    int status,
    int online,
    int relationshipWithPatient,
    String refuseReason,
    int msgNumOfEvaluation,
    double wallet_amount,
    int week_ask_num,
    int comment_num,
    String invite_code)
  {
    // Runs the no-arg constructor first so the BitSet and the defaults are in place before every
    // value is overwritten below.
    this();
    this.doctor_id = doctor_id;
    // The primitive setters are not used here, so each presence bit is switched on explicitly
    // right after its assignment.
    setDoctor_idIsSet(true);
    // A null argument replaces the empty-string default, which leaves this field unset and omitted
    // by both schemes.
    this.real_name = real_name;
    this.head_portrait = head_portrait;
    this.age = age;
    this.sex = sex;
    this.province = province;
    this.hospital_name = hospital_name;
    this.department = department;
    this.dotor_title = dotor_title;
    this.certificate_img = certificate_img;
    this.practicing_img = practicing_img;
    this.identity_img = identity_img;
    this.medical_background = medical_background;
    this.academic_achievements = academic_achievements;
    this.msgNumOfPrivatePatients = msgNumOfPrivatePatients;
    setMsgNumOfPrivatePatientsIsSet(true);
    this.msgNumOfGeneralPatients = msgNumOfGeneralPatients;
    setMsgNumOfGeneralPatientsIsSet(true);
    this.msgNumOfRequestByPatient = msgNumOfRequestByPatient;
    setMsgNumOfRequestByPatientIsSet(true);
    this.msgNumOfSystem = msgNumOfSystem;
    setMsgNumOfSystemIsSet(true);
    this.status = status;
    setStatusIsSet(true);
    this.online = online;
    setOnlineIsSet(true);
    this.relationshipWithPatient = relationshipWithPatient;
    setRelationshipWithPatientIsSet(true);
    this.refuseReason = refuseReason;
    this.msgNumOfEvaluation = msgNumOfEvaluation;
    setMsgNumOfEvaluationIsSet(true);
    this.wallet_amount = wallet_amount;
    setWallet_amountIsSet(true);
    this.week_ask_num = week_ask_num;
    setWeek_ask_numIsSet(true);
    this.comment_num = comment_num;
    setComment_numIsSet(true);
    this.invite_code = invite_code;
  }

  /**
   * Performs a deep copy on <i>other</i>.
   */
  public DoctorInfo(DoctorInfo other) {
    // The field initializer has already created an empty BitSet, so clear followed by or copies
    // the other object's presence bits exactly without sharing its BitSet instance.
    __isset_bit_vector.clear();
    __isset_bit_vector.or(other.__isset_bit_vector);
    // Primitives are copied whatever their bit says, because their presence already came across
    // with the BitSet.
    this.doctor_id = other.doctor_id;
    // Strings are immutable, so sharing the reference is enough for a deep copy. When the source
    // is null, the target keeps Java's null default, because this constructor does not run the
    // no-arg one.
    if (other.isSetReal_name()) {
      this.real_name = other.real_name;
    }
    if (other.isSetHead_portrait()) {
      this.head_portrait = other.head_portrait;
    }
    if (other.isSetAge()) {
      this.age = other.age;
    }
    if (other.isSetSex()) {
      this.sex = other.sex;
    }
    if (other.isSetProvince()) {
      this.province = other.province;
    }
    if (other.isSetHospital_name()) {
      this.hospital_name = other.hospital_name;
    }
    if (other.isSetDepartment()) {
      this.department = other.department;
    }
    if (other.isSetDotor_title()) {
      this.dotor_title = other.dotor_title;
    }
    if (other.isSetCertificate_img()) {
      this.certificate_img = other.certificate_img;
    }
    if (other.isSetPracticing_img()) {
      this.practicing_img = other.practicing_img;
    }
    if (other.isSetIdentity_img()) {
      this.identity_img = other.identity_img;
    }
    if (other.isSetMedical_background()) {
      this.medical_background = other.medical_background;
    }
    if (other.isSetAcademic_achievements()) {
      this.academic_achievements = other.academic_achievements;
    }
    // The next seven plain int copies need no condition; whether each counts as present was
    // settled by the BitSet copy at the top.
    this.msgNumOfPrivatePatients = other.msgNumOfPrivatePatients;
    this.msgNumOfGeneralPatients = other.msgNumOfGeneralPatients;
    this.msgNumOfRequestByPatient = other.msgNumOfRequestByPatient;
    this.msgNumOfSystem = other.msgNumOfSystem;
    this.status = other.status;
    this.online = other.online;
    this.relationshipWithPatient = other.relationshipWithPatient;
    if (other.isSetRefuseReason()) {
      this.refuseReason = other.refuseReason;
    }
    this.msgNumOfEvaluation = other.msgNumOfEvaluation;
    this.wallet_amount = other.wallet_amount;
    this.week_ask_num = other.week_ask_num;
    this.comment_num = other.comment_num;
    if (other.isSetInvite_code()) {
      this.invite_code = other.invite_code;
    }
  }

  /**
   * Returns an independent instance built by the copy constructor, so later setter calls on either
   * object do not affect the other.
   */
  public DoctorInfo deepCopy() {
    return new DoctorInfo(this);
  }

  /**
   * Resets the values to the no-arg constructor's defaults but never touches __isset_bit_vector. A
   * primitive marked present before clear still reads as present, now with value zero, and the
   * tuple writer will still send it.
   */
  @Override
  public void clear() {
    this.doctor_id = 0;

    this.real_name = "";

    this.head_portrait = "";

    this.age = "";

    this.sex = "";

    this.province = "";

    this.hospital_name = "";

    this.department = "";

    this.dotor_title = "";

    this.certificate_img = "";

    this.practicing_img = "";

    this.identity_img = "";

    this.medical_background = "";

    this.academic_achievements = "";

    this.msgNumOfPrivatePatients = 0;

    this.msgNumOfGeneralPatients = 0;

    this.msgNumOfRequestByPatient = 0;

    this.msgNumOfSystem = 0;

    this.status = 0;

    this.online = 0;

    this.relationshipWithPatient = 0;

    this.refuseReason = "";

    this.msgNumOfEvaluation = 0;

    this.wallet_amount = 0;

    this.week_ask_num = 0;

    this.comment_num = 0;

    this.invite_code = "";

  }

  public int getDoctor_id() {
    return this.doctor_id;
  }

  /**
   * Setting a primitive always turns its bit on, even for zero, so setDoctor_id(0) makes the field
   * present.
   */
  public DoctorInfo setDoctor_id(int doctor_id) {
    this.doctor_id = doctor_id;
    setDoctor_idIsSet(true);
    return this;
  }

  /**
   * Clears only the bit; the stored number stays. The standard writer still sends it, because that
   * writer ignores the bit for primitives.
   */
  public void unsetDoctor_id() {
    __isset_bit_vector.clear(__DOCTOR_ID_ISSET_ID);
  }

  /** Returns true if field doctor_id is set (has been assigned a value) and false otherwise */
  public boolean isSetDoctor_id() {
    return __isset_bit_vector.get(__DOCTOR_ID_ISSET_ID);
  }

  /**
   * Lets the readers and the full constructor mark presence after they assign the public field
   * directly.
   */
  public void setDoctor_idIsSet(boolean value) {
    __isset_bit_vector.set(__DOCTOR_ID_ISSET_ID, value);
  }

  public String getReal_name() {
    return this.real_name;
  }

  /**
   * Passing null here has the same effect as unsetReal_name.
   */
  public DoctorInfo setReal_name(String real_name) {
    this.real_name = real_name;
    return this;
  }

  public void unsetReal_name() {
    this.real_name = null;
  }

  /** Returns true if field real_name is set (has been assigned a value) and false otherwise */
  public boolean isSetReal_name() {
    // For strings, presence is just a null check, so "" counts as set.
    return this.real_name != null;
  }

  /**
   * Only false has an effect, and it nulls the value. True changes nothing, because a string field
   * cannot be present without a value.
   */
  public void setReal_nameIsSet(boolean value) {
    if (!value) {
      this.real_name = null;
    }
  }

  public String getHead_portrait() {
    return this.head_portrait;
  }

  public DoctorInfo setHead_portrait(String head_portrait) {
    this.head_portrait = head_portrait;
    return this;
  }

  public void unsetHead_portrait() {
    this.head_portrait = null;
  }

  /** Returns true if field head_portrait is set (has been assigned a value) and false otherwise */
  public boolean isSetHead_portrait() {
    return this.head_portrait != null;
  }

  public void setHead_portraitIsSet(boolean value) {
    if (!value) {
      this.head_portrait = null;
    }
  }

  public String getAge() {
    return this.age;
  }

  public DoctorInfo setAge(String age) {
    this.age = age;
    return this;
  }

  public void unsetAge() {
    this.age = null;
  }

  /** Returns true if field age is set (has been assigned a value) and false otherwise */
  public boolean isSetAge() {
    return this.age != null;
  }

  public void setAgeIsSet(boolean value) {
    if (!value) {
      this.age = null;
    }
  }

  public String getSex() {
    return this.sex;
  }

  public DoctorInfo setSex(String sex) {
    this.sex = sex;
    return this;
  }

  public void unsetSex() {
    this.sex = null;
  }

  /** Returns true if field sex is set (has been assigned a value) and false otherwise */
  public boolean isSetSex() {
    return this.sex != null;
  }

  public void setSexIsSet(boolean value) {
    if (!value) {
      this.sex = null;
    }
  }

  public String getProvince() {
    return this.province;
  }

  public DoctorInfo setProvince(String province) {
    this.province = province;
    return this;
  }

  public void unsetProvince() {
    this.province = null;
  }

  /** Returns true if field province is set (has been assigned a value) and false otherwise */
  public boolean isSetProvince() {
    return this.province != null;
  }

  public void setProvinceIsSet(boolean value) {
    if (!value) {
      this.province = null;
    }
  }

  public String getHospital_name() {
    return this.hospital_name;
  }

  public DoctorInfo setHospital_name(String hospital_name) {
    this.hospital_name = hospital_name;
    return this;
  }

  public void unsetHospital_name() {
    this.hospital_name = null;
  }

  /** Returns true if field hospital_name is set (has been assigned a value) and false otherwise */
  public boolean isSetHospital_name() {
    return this.hospital_name != null;
  }

  public void setHospital_nameIsSet(boolean value) {
    if (!value) {
      this.hospital_name = null;
    }
  }

  public String getDepartment() {
    return this.department;
  }

  public DoctorInfo setDepartment(String department) {
    this.department = department;
    return this;
  }

  public void unsetDepartment() {
    this.department = null;
  }

  /** Returns true if field department is set (has been assigned a value) and false otherwise */
  public boolean isSetDepartment() {
    return this.department != null;
  }

  public void setDepartmentIsSet(boolean value) {
    if (!value) {
      this.department = null;
    }
  }

  public String getDotor_title() {
    return this.dotor_title;
  }

  public DoctorInfo setDotor_title(String dotor_title) {
    this.dotor_title = dotor_title;
    return this;
  }

  public void unsetDotor_title() {
    this.dotor_title = null;
  }

  /** Returns true if field dotor_title is set (has been assigned a value) and false otherwise */
  public boolean isSetDotor_title() {
    return this.dotor_title != null;
  }

  public void setDotor_titleIsSet(boolean value) {
    if (!value) {
      this.dotor_title = null;
    }
  }

  public String getCertificate_img() {
    return this.certificate_img;
  }

  public DoctorInfo setCertificate_img(String certificate_img) {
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
    if (!value) {
      this.certificate_img = null;
    }
  }

  public String getPracticing_img() {
    return this.practicing_img;
  }

  public DoctorInfo setPracticing_img(String practicing_img) {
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

  public String getIdentity_img() {
    return this.identity_img;
  }

  public DoctorInfo setIdentity_img(String identity_img) {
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

  public String getMedical_background() {
    return this.medical_background;
  }

  public DoctorInfo setMedical_background(String medical_background) {
    this.medical_background = medical_background;
    return this;
  }

  public void unsetMedical_background() {
    this.medical_background = null;
  }

  /** Returns true if field medical_background is set (has been assigned a value) and false otherwise */
  public boolean isSetMedical_background() {
    return this.medical_background != null;
  }

  public void setMedical_backgroundIsSet(boolean value) {
    if (!value) {
      this.medical_background = null;
    }
  }

  public String getAcademic_achievements() {
    return this.academic_achievements;
  }

  public DoctorInfo setAcademic_achievements(String academic_achievements) {
    this.academic_achievements = academic_achievements;
    return this;
  }

  public void unsetAcademic_achievements() {
    this.academic_achievements = null;
  }

  /** Returns true if field academic_achievements is set (has been assigned a value) and false otherwise */
  public boolean isSetAcademic_achievements() {
    return this.academic_achievements != null;
  }

  public void setAcademic_achievementsIsSet(boolean value) {
    if (!value) {
      this.academic_achievements = null;
    }
  }

  /**
   * Same pattern as doctor_id, using bit 1 of __isset_bit_vector.
   */
  public int getMsgNumOfPrivatePatients() {
    return this.msgNumOfPrivatePatients;
  }

  public DoctorInfo setMsgNumOfPrivatePatients(int msgNumOfPrivatePatients) {
    this.msgNumOfPrivatePatients = msgNumOfPrivatePatients;
    setMsgNumOfPrivatePatientsIsSet(true);
    return this;
  }

  public void unsetMsgNumOfPrivatePatients() {
    __isset_bit_vector.clear(__MSGNUMOFPRIVATEPATIENTS_ISSET_ID);
  }

  /** Returns true if field msgNumOfPrivatePatients is set (has been assigned a value) and false otherwise */
  public boolean isSetMsgNumOfPrivatePatients() {
    return __isset_bit_vector.get(__MSGNUMOFPRIVATEPATIENTS_ISSET_ID);
  }

  public void setMsgNumOfPrivatePatientsIsSet(boolean value) {
    __isset_bit_vector.set(__MSGNUMOFPRIVATEPATIENTS_ISSET_ID, value);
  }

  public int getMsgNumOfGeneralPatients() {
    return this.msgNumOfGeneralPatients;
  }

  public DoctorInfo setMsgNumOfGeneralPatients(int msgNumOfGeneralPatients) {
    this.msgNumOfGeneralPatients = msgNumOfGeneralPatients;
    setMsgNumOfGeneralPatientsIsSet(true);
    return this;
  }

  public void unsetMsgNumOfGeneralPatients() {
    __isset_bit_vector.clear(__MSGNUMOFGENERALPATIENTS_ISSET_ID);
  }

  /** Returns true if field msgNumOfGeneralPatients is set (has been assigned a value) and false otherwise */
  public boolean isSetMsgNumOfGeneralPatients() {
    return __isset_bit_vector.get(__MSGNUMOFGENERALPATIENTS_ISSET_ID);
  }

  public void setMsgNumOfGeneralPatientsIsSet(boolean value) {
    __isset_bit_vector.set(__MSGNUMOFGENERALPATIENTS_ISSET_ID, value);
  }

  public int getMsgNumOfRequestByPatient() {
    return this.msgNumOfRequestByPatient;
  }

  public DoctorInfo setMsgNumOfRequestByPatient(int msgNumOfRequestByPatient) {
    this.msgNumOfRequestByPatient = msgNumOfRequestByPatient;
    setMsgNumOfRequestByPatientIsSet(true);
    return this;
  }

  public void unsetMsgNumOfRequestByPatient() {
    __isset_bit_vector.clear(__MSGNUMOFREQUESTBYPATIENT_ISSET_ID);
  }

  /** Returns true if field msgNumOfRequestByPatient is set (has been assigned a value) and false otherwise */
  public boolean isSetMsgNumOfRequestByPatient() {
    return __isset_bit_vector.get(__MSGNUMOFREQUESTBYPATIENT_ISSET_ID);
  }

  public void setMsgNumOfRequestByPatientIsSet(boolean value) {
    __isset_bit_vector.set(__MSGNUMOFREQUESTBYPATIENT_ISSET_ID, value);
  }

  public int getMsgNumOfSystem() {
    return this.msgNumOfSystem;
  }

  public DoctorInfo setMsgNumOfSystem(int msgNumOfSystem) {
    this.msgNumOfSystem = msgNumOfSystem;
    setMsgNumOfSystemIsSet(true);
    return this;
  }

  public void unsetMsgNumOfSystem() {
    __isset_bit_vector.clear(__MSGNUMOFSYSTEM_ISSET_ID);
  }

  /** Returns true if field msgNumOfSystem is set (has been assigned a value) and false otherwise */
  public boolean isSetMsgNumOfSystem() {
    return __isset_bit_vector.get(__MSGNUMOFSYSTEM_ISSET_ID);
  }

  public void setMsgNumOfSystemIsSet(boolean value) {
    __isset_bit_vector.set(__MSGNUMOFSYSTEM_ISSET_ID, value);
  }

  public int getStatus() {
    return this.status;
  }

  public DoctorInfo setStatus(int status) {
    this.status = status;
    setStatusIsSet(true);
    return this;
  }

  public void unsetStatus() {
    __isset_bit_vector.clear(__STATUS_ISSET_ID);
  }

  /** Returns true if field status is set (has been assigned a value) and false otherwise */
  public boolean isSetStatus() {
    return __isset_bit_vector.get(__STATUS_ISSET_ID);
  }

  public void setStatusIsSet(boolean value) {
    __isset_bit_vector.set(__STATUS_ISSET_ID, value);
  }

  public int getOnline() {
    return this.online;
  }

  public DoctorInfo setOnline(int online) {
    this.online = online;
    setOnlineIsSet(true);
    return this;
  }

  public void unsetOnline() {
    __isset_bit_vector.clear(__ONLINE_ISSET_ID);
  }

  /** Returns true if field online is set (has been assigned a value) and false otherwise */
  public boolean isSetOnline() {
    return __isset_bit_vector.get(__ONLINE_ISSET_ID);
  }

  public void setOnlineIsSet(boolean value) {
    __isset_bit_vector.set(__ONLINE_ISSET_ID, value);
  }

  public int getRelationshipWithPatient() {
    return this.relationshipWithPatient;
  }

  public DoctorInfo setRelationshipWithPatient(int relationshipWithPatient) {
    this.relationshipWithPatient = relationshipWithPatient;
    setRelationshipWithPatientIsSet(true);
    return this;
  }

  public void unsetRelationshipWithPatient() {
    __isset_bit_vector.clear(__RELATIONSHIPWITHPATIENT_ISSET_ID);
  }

  /** Returns true if field relationshipWithPatient is set (has been assigned a value) and false otherwise */
  public boolean isSetRelationshipWithPatient() {
    return __isset_bit_vector.get(__RELATIONSHIPWITHPATIENT_ISSET_ID);
  }

  public void setRelationshipWithPatientIsSet(boolean value) {
    __isset_bit_vector.set(__RELATIONSHIPWITHPATIENT_ISSET_ID, value);
  }

  public String getRefuseReason() {
    return this.refuseReason;
  }

  public DoctorInfo setRefuseReason(String refuseReason) {
    this.refuseReason = refuseReason;
    return this;
  }

  public void unsetRefuseReason() {
    this.refuseReason = null;
  }

  /** Returns true if field refuseReason is set (has been assigned a value) and false otherwise */
  public boolean isSetRefuseReason() {
    return this.refuseReason != null;
  }

  public void setRefuseReasonIsSet(boolean value) {
    if (!value) {
      this.refuseReason = null;
    }
  }

  public int getMsgNumOfEvaluation() {
    return this.msgNumOfEvaluation;
  }

  public DoctorInfo setMsgNumOfEvaluation(int msgNumOfEvaluation) {
    this.msgNumOfEvaluation = msgNumOfEvaluation;
    setMsgNumOfEvaluationIsSet(true);
    return this;
  }

  public void unsetMsgNumOfEvaluation() {
    __isset_bit_vector.clear(__MSGNUMOFEVALUATION_ISSET_ID);
  }

  /** Returns true if field msgNumOfEvaluation is set (has been assigned a value) and false otherwise */
  public boolean isSetMsgNumOfEvaluation() {
    return __isset_bit_vector.get(__MSGNUMOFEVALUATION_ISSET_ID);
  }

  public void setMsgNumOfEvaluationIsSet(boolean value) {
    __isset_bit_vector.set(__MSGNUMOFEVALUATION_ISSET_ID, value);
  }

  public double getWallet_amount() {
    return this.wallet_amount;
  }

  /**
   * Accepts any double, including negative values and NaN, and marks bit 9 present.
   */
  public DoctorInfo setWallet_amount(double wallet_amount) {
    this.wallet_amount = wallet_amount;
    setWallet_amountIsSet(true);
    return this;
  }

  public void unsetWallet_amount() {
    __isset_bit_vector.clear(__WALLET_AMOUNT_ISSET_ID);
  }

  /** Returns true if field wallet_amount is set (has been assigned a value) and false otherwise */
  public boolean isSetWallet_amount() {
    return __isset_bit_vector.get(__WALLET_AMOUNT_ISSET_ID);
  }

  public void setWallet_amountIsSet(boolean value) {
    __isset_bit_vector.set(__WALLET_AMOUNT_ISSET_ID, value);
  }

  public int getWeek_ask_num() {
    return this.week_ask_num;
  }

  public DoctorInfo setWeek_ask_num(int week_ask_num) {
    this.week_ask_num = week_ask_num;
    setWeek_ask_numIsSet(true);
    return this;
  }

  public void unsetWeek_ask_num() {
    __isset_bit_vector.clear(__WEEK_ASK_NUM_ISSET_ID);
  }

  /** Returns true if field week_ask_num is set (has been assigned a value) and false otherwise */
  public boolean isSetWeek_ask_num() {
    return __isset_bit_vector.get(__WEEK_ASK_NUM_ISSET_ID);
  }

  public void setWeek_ask_numIsSet(boolean value) {
    __isset_bit_vector.set(__WEEK_ASK_NUM_ISSET_ID, value);
  }

  public int getComment_num() {
    return this.comment_num;
  }

  public DoctorInfo setComment_num(int comment_num) {
    this.comment_num = comment_num;
    setComment_numIsSet(true);
    return this;
  }

  public void unsetComment_num() {
    __isset_bit_vector.clear(__COMMENT_NUM_ISSET_ID);
  }

  /** Returns true if field comment_num is set (has been assigned a value) and false otherwise */
  public boolean isSetComment_num() {
    return __isset_bit_vector.get(__COMMENT_NUM_ISSET_ID);
  }

  public void setComment_numIsSet(boolean value) {
    __isset_bit_vector.set(__COMMENT_NUM_ISSET_ID, value);
  }

  public String getInvite_code() {
    return this.invite_code;
  }

  /**
   * Returns this so calls can be chained, for example new
   * DoctorInfo().setDoctor_id(7).setInvite_code(code).
   */
  public DoctorInfo setInvite_code(String invite_code) {
    this.invite_code = invite_code;
    return this;
  }

  public void unsetInvite_code() {
    this.invite_code = null;
  }

  /** Returns true if field invite_code is set (has been assigned a value) and false otherwise */
  public boolean isSetInvite_code() {
    return this.invite_code != null;
  }

  public void setInvite_codeIsSet(boolean value) {
    if (!value) {
      this.invite_code = null;
    }
  }

  /**
   * Generic setter keyed by _Fields. A null value routes to the matching unset method. Any other
   * value is cast to the field's boxed type and passed to the typed setter, so the wrong type,
   * such as a Long for DOCTOR_ID, throws ClassCastException.
   */
  public void setFieldValue(_Fields field, Object value) {
    switch (field) {
    case DOCTOR_ID:
      if (value == null) {
        unsetDoctor_id();
      } else {
        // The Integer is unboxed here, and setDoctor_id then turns the presence bit on.
        setDoctor_id((Integer)value);
      }
      break;

    case REAL_NAME:
      if (value == null) {
        unsetReal_name();
      } else {
        setReal_name((String)value);
      }
      break;

    case HEAD_PORTRAIT:
      if (value == null) {
        unsetHead_portrait();
      } else {
        setHead_portrait((String)value);
      }
      break;

    case AGE:
      if (value == null) {
        unsetAge();
      } else {
        setAge((String)value);
      }
      break;

    case SEX:
      if (value == null) {
        unsetSex();
      } else {
        setSex((String)value);
      }
      break;

    case PROVINCE:
      if (value == null) {
        unsetProvince();
      } else {
        setProvince((String)value);
      }
      break;

    case HOSPITAL_NAME:
      if (value == null) {
        unsetHospital_name();
      } else {
        setHospital_name((String)value);
      }
      break;

    case DEPARTMENT:
      if (value == null) {
        unsetDepartment();
      } else {
        setDepartment((String)value);
      }
      break;

    case DOTOR_TITLE:
      if (value == null) {
        unsetDotor_title();
      } else {
        setDotor_title((String)value);
      }
      break;

    case CERTIFICATE_IMG:
      if (value == null) {
        unsetCertificate_img();
      } else {
        setCertificate_img((String)value);
      }
      break;

    case PRACTICING_IMG:
      if (value == null) {
        unsetPracticing_img();
      } else {
        setPracticing_img((String)value);
      }
      break;

    case IDENTITY_IMG:
      if (value == null) {
        unsetIdentity_img();
      } else {
        setIdentity_img((String)value);
      }
      break;

    case MEDICAL_BACKGROUND:
      if (value == null) {
        unsetMedical_background();
      } else {
        setMedical_background((String)value);
      }
      break;

    case ACADEMIC_ACHIEVEMENTS:
      if (value == null) {
        unsetAcademic_achievements();
      } else {
        setAcademic_achievements((String)value);
      }
      break;

    case MSG_NUM_OF_PRIVATE_PATIENTS:
      if (value == null) {
        unsetMsgNumOfPrivatePatients();
      } else {
        setMsgNumOfPrivatePatients((Integer)value);
      }
      break;

    case MSG_NUM_OF_GENERAL_PATIENTS:
      if (value == null) {
        unsetMsgNumOfGeneralPatients();
      } else {
        setMsgNumOfGeneralPatients((Integer)value);
      }
      break;

    case MSG_NUM_OF_REQUEST_BY_PATIENT:
      if (value == null) {
        unsetMsgNumOfRequestByPatient();
      } else {
        setMsgNumOfRequestByPatient((Integer)value);
      }
      break;

    case MSG_NUM_OF_SYSTEM:
      if (value == null) {
        unsetMsgNumOfSystem();
      } else {
        setMsgNumOfSystem((Integer)value);
      }
      break;

    case STATUS:
      if (value == null) {
        unsetStatus();
      } else {
        setStatus((Integer)value);
      }
      break;

    case ONLINE:
      if (value == null) {
        unsetOnline();
      } else {
        setOnline((Integer)value);
      }
      break;

    case RELATIONSHIP_WITH_PATIENT:
      if (value == null) {
        unsetRelationshipWithPatient();
      } else {
        setRelationshipWithPatient((Integer)value);
      }
      break;

    case REFUSE_REASON:
      if (value == null) {
        unsetRefuseReason();
      } else {
        setRefuseReason((String)value);
      }
      break;

    case MSG_NUM_OF_EVALUATION:
      if (value == null) {
        unsetMsgNumOfEvaluation();
      } else {
        setMsgNumOfEvaluation((Integer)value);
      }
      break;

    case WALLET_AMOUNT:
      if (value == null) {
        unsetWallet_amount();
      } else {
        // Needs exactly a Double. An Integer such as 5 fails the cast rather than widening to 5.0.
        setWallet_amount((Double)value);
      }
      break;

    case WEEK_ASK_NUM:
      if (value == null) {
        unsetWeek_ask_num();
      } else {
        setWeek_ask_num((Integer)value);
      }
      break;

    case COMMENT_NUM:
      if (value == null) {
        unsetComment_num();
      } else {
        setComment_num((Integer)value);
      }
      break;

    case INVITE_CODE:
      if (value == null) {
        unsetInvite_code();
      } else {
        setInvite_code((String)value);
      }
      break;

    }
  }

  /**
   * Returns primitives boxed and strings as stored, without checking presence. An unset number
   * comes back as whatever value it holds, often 0, and an unset string comes back as null.
   */
  public Object getFieldValue(_Fields field) {
    switch (field) {
    case DOCTOR_ID:
      return Integer.valueOf(getDoctor_id());

    case REAL_NAME:
      return getReal_name();

    case HEAD_PORTRAIT:
      return getHead_portrait();

    case AGE:
      return getAge();

    case SEX:
      return getSex();

    case PROVINCE:
      return getProvince();

    case HOSPITAL_NAME:
      return getHospital_name();

    case DEPARTMENT:
      return getDepartment();

    case DOTOR_TITLE:
      return getDotor_title();

    case CERTIFICATE_IMG:
      return getCertificate_img();

    case PRACTICING_IMG:
      return getPracticing_img();

    case IDENTITY_IMG:
      return getIdentity_img();

    case MEDICAL_BACKGROUND:
      return getMedical_background();

    case ACADEMIC_ACHIEVEMENTS:
      return getAcademic_achievements();

    case MSG_NUM_OF_PRIVATE_PATIENTS:
      return Integer.valueOf(getMsgNumOfPrivatePatients());

    case MSG_NUM_OF_GENERAL_PATIENTS:
      return Integer.valueOf(getMsgNumOfGeneralPatients());

    case MSG_NUM_OF_REQUEST_BY_PATIENT:
      return Integer.valueOf(getMsgNumOfRequestByPatient());

    case MSG_NUM_OF_SYSTEM:
      return Integer.valueOf(getMsgNumOfSystem());

    case STATUS:
      return Integer.valueOf(getStatus());

    case ONLINE:
      return Integer.valueOf(getOnline());

    case RELATIONSHIP_WITH_PATIENT:
      return Integer.valueOf(getRelationshipWithPatient());

    case REFUSE_REASON:
      return getRefuseReason();

    case MSG_NUM_OF_EVALUATION:
      return Integer.valueOf(getMsgNumOfEvaluation());

    case WALLET_AMOUNT:
      return Double.valueOf(getWallet_amount());

    case WEEK_ASK_NUM:
      return Integer.valueOf(getWeek_ask_num());

    case COMMENT_NUM:
      return Integer.valueOf(getComment_num());

    case INVITE_CODE:
      return getInvite_code();

    }
    // Reached only if the switch matched no case, and the 27 constants are all covered. A null
    // field throws NullPointerException at the switch before getting here.
    throw new IllegalStateException();
  }

  /** Returns true if field corresponding to fieldID is set (has been assigned a value) and false otherwise */
  public boolean isSet(_Fields field) {
    // Rejects null explicitly before the switch would fail on it.
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
    case DOCTOR_ID:
      return isSetDoctor_id();
    case REAL_NAME:
      return isSetReal_name();
    case HEAD_PORTRAIT:
      return isSetHead_portrait();
    case AGE:
      return isSetAge();
    case SEX:
      return isSetSex();
    case PROVINCE:
      return isSetProvince();
    case HOSPITAL_NAME:
      return isSetHospital_name();
    case DEPARTMENT:
      return isSetDepartment();
    case DOTOR_TITLE:
      return isSetDotor_title();
    case CERTIFICATE_IMG:
      return isSetCertificate_img();
    case PRACTICING_IMG:
      return isSetPracticing_img();
    case IDENTITY_IMG:
      return isSetIdentity_img();
    case MEDICAL_BACKGROUND:
      return isSetMedical_background();
    case ACADEMIC_ACHIEVEMENTS:
      return isSetAcademic_achievements();
    case MSG_NUM_OF_PRIVATE_PATIENTS:
      return isSetMsgNumOfPrivatePatients();
    case MSG_NUM_OF_GENERAL_PATIENTS:
      return isSetMsgNumOfGeneralPatients();
    case MSG_NUM_OF_REQUEST_BY_PATIENT:
      return isSetMsgNumOfRequestByPatient();
    case MSG_NUM_OF_SYSTEM:
      return isSetMsgNumOfSystem();
    case STATUS:
      return isSetStatus();
    case ONLINE:
      return isSetOnline();
    case RELATIONSHIP_WITH_PATIENT:
      return isSetRelationshipWithPatient();
    case REFUSE_REASON:
      return isSetRefuseReason();
    case MSG_NUM_OF_EVALUATION:
      return isSetMsgNumOfEvaluation();
    case WALLET_AMOUNT:
      return isSetWallet_amount();
    case WEEK_ASK_NUM:
      return isSetWeek_ask_num();
    case COMMENT_NUM:
      return isSetComment_num();
    case INVITE_CODE:
      return isSetInvite_code();
    }
    // Unreachable while every _Fields constant has a case above.
    throw new IllegalStateException();
  }

  /**
   * Hands off to the typed overload only for DoctorInfo instances; null or any other type is
   * unequal.
   */
  @Override
  public boolean equals(Object that) {
    if (that == null)
      return false;
    if (that instanceof DoctorInfo)
      return this.equals((DoctorInfo)that);
    return false;
  }

  /**
   * Walks every field in id order and returns false at the first difference. Primitive fields
   * always count as present here, so their values are compared even when their presence bits
   * differ. String fields must be both null, or both non-null and equal.
   */
  public boolean equals(DoctorInfo that) {
    if (that == null)
      return false;

    // Both flags are the constant true, so this block reduces to comparing the two ints directly.
    boolean this_present_doctor_id = true;
    boolean that_present_doctor_id = true;
    if (this_present_doctor_id || that_present_doctor_id) {
      if (!(this_present_doctor_id && that_present_doctor_id))
        return false;
      if (this.doctor_id != that.doctor_id)
        return false;
    }

    // The leading true does not change the result; presence comes from the null check alone.
    boolean this_present_real_name = true && this.isSetReal_name();
    boolean that_present_real_name = true && that.isSetReal_name();
    if (this_present_real_name || that_present_real_name) {
      if (!(this_present_real_name && that_present_real_name))
        return false;
      // Reached only when both strings are non-null, so calling equals on this side cannot hit
      // null.
      if (!this.real_name.equals(that.real_name))
        return false;
    }

    boolean this_present_head_portrait = true && this.isSetHead_portrait();
    boolean that_present_head_portrait = true && that.isSetHead_portrait();
    if (this_present_head_portrait || that_present_head_portrait) {
      if (!(this_present_head_portrait && that_present_head_portrait))
        return false;
      if (!this.head_portrait.equals(that.head_portrait))
        return false;
    }

    boolean this_present_age = true && this.isSetAge();
    boolean that_present_age = true && that.isSetAge();
    if (this_present_age || that_present_age) {
      if (!(this_present_age && that_present_age))
        return false;
      if (!this.age.equals(that.age))
        return false;
    }

    boolean this_present_sex = true && this.isSetSex();
    boolean that_present_sex = true && that.isSetSex();
    if (this_present_sex || that_present_sex) {
      if (!(this_present_sex && that_present_sex))
        return false;
      if (!this.sex.equals(that.sex))
        return false;
    }

    boolean this_present_province = true && this.isSetProvince();
    boolean that_present_province = true && that.isSetProvince();
    if (this_present_province || that_present_province) {
      if (!(this_present_province && that_present_province))
        return false;
      if (!this.province.equals(that.province))
        return false;
    }

    boolean this_present_hospital_name = true && this.isSetHospital_name();
    boolean that_present_hospital_name = true && that.isSetHospital_name();
    if (this_present_hospital_name || that_present_hospital_name) {
      if (!(this_present_hospital_name && that_present_hospital_name))
        return false;
      if (!this.hospital_name.equals(that.hospital_name))
        return false;
    }

    boolean this_present_department = true && this.isSetDepartment();
    boolean that_present_department = true && that.isSetDepartment();
    if (this_present_department || that_present_department) {
      if (!(this_present_department && that_present_department))
        return false;
      if (!this.department.equals(that.department))
        return false;
    }

    boolean this_present_dotor_title = true && this.isSetDotor_title();
    boolean that_present_dotor_title = true && that.isSetDotor_title();
    if (this_present_dotor_title || that_present_dotor_title) {
      if (!(this_present_dotor_title && that_present_dotor_title))
        return false;
      if (!this.dotor_title.equals(that.dotor_title))
        return false;
    }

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

    boolean this_present_medical_background = true && this.isSetMedical_background();
    boolean that_present_medical_background = true && that.isSetMedical_background();
    if (this_present_medical_background || that_present_medical_background) {
      if (!(this_present_medical_background && that_present_medical_background))
        return false;
      if (!this.medical_background.equals(that.medical_background))
        return false;
    }

    boolean this_present_academic_achievements = true && this.isSetAcademic_achievements();
    boolean that_present_academic_achievements = true && that.isSetAcademic_achievements();
    if (this_present_academic_achievements || that_present_academic_achievements) {
      if (!(this_present_academic_achievements && that_present_academic_achievements))
        return false;
      if (!this.academic_achievements.equals(that.academic_achievements))
        return false;
    }

    boolean this_present_msgNumOfPrivatePatients = true;
    boolean that_present_msgNumOfPrivatePatients = true;
    if (this_present_msgNumOfPrivatePatients || that_present_msgNumOfPrivatePatients) {
      if (!(this_present_msgNumOfPrivatePatients && that_present_msgNumOfPrivatePatients))
        return false;
      if (this.msgNumOfPrivatePatients != that.msgNumOfPrivatePatients)
        return false;
    }

    boolean this_present_msgNumOfGeneralPatients = true;
    boolean that_present_msgNumOfGeneralPatients = true;
    if (this_present_msgNumOfGeneralPatients || that_present_msgNumOfGeneralPatients) {
      if (!(this_present_msgNumOfGeneralPatients && that_present_msgNumOfGeneralPatients))
        return false;
      if (this.msgNumOfGeneralPatients != that.msgNumOfGeneralPatients)
        return false;
    }

    boolean this_present_msgNumOfRequestByPatient = true;
    boolean that_present_msgNumOfRequestByPatient = true;
    if (this_present_msgNumOfRequestByPatient || that_present_msgNumOfRequestByPatient) {
      if (!(this_present_msgNumOfRequestByPatient && that_present_msgNumOfRequestByPatient))
        return false;
      if (this.msgNumOfRequestByPatient != that.msgNumOfRequestByPatient)
        return false;
    }

    boolean this_present_msgNumOfSystem = true;
    boolean that_present_msgNumOfSystem = true;
    if (this_present_msgNumOfSystem || that_present_msgNumOfSystem) {
      if (!(this_present_msgNumOfSystem && that_present_msgNumOfSystem))
        return false;
      if (this.msgNumOfSystem != that.msgNumOfSystem)
        return false;
    }

    boolean this_present_status = true;
    boolean that_present_status = true;
    if (this_present_status || that_present_status) {
      if (!(this_present_status && that_present_status))
        return false;
      if (this.status != that.status)
        return false;
    }

    boolean this_present_online = true;
    boolean that_present_online = true;
    if (this_present_online || that_present_online) {
      if (!(this_present_online && that_present_online))
        return false;
      if (this.online != that.online)
        return false;
    }

    boolean this_present_relationshipWithPatient = true;
    boolean that_present_relationshipWithPatient = true;
    if (this_present_relationshipWithPatient || that_present_relationshipWithPatient) {
      if (!(this_present_relationshipWithPatient && that_present_relationshipWithPatient))
        return false;
      if (this.relationshipWithPatient != that.relationshipWithPatient)
        return false;
    }

    boolean this_present_refuseReason = true && this.isSetRefuseReason();
    boolean that_present_refuseReason = true && that.isSetRefuseReason();
    if (this_present_refuseReason || that_present_refuseReason) {
      if (!(this_present_refuseReason && that_present_refuseReason))
        return false;
      if (!this.refuseReason.equals(that.refuseReason))
        return false;
    }

    boolean this_present_msgNumOfEvaluation = true;
    boolean that_present_msgNumOfEvaluation = true;
    if (this_present_msgNumOfEvaluation || that_present_msgNumOfEvaluation) {
      if (!(this_present_msgNumOfEvaluation && that_present_msgNumOfEvaluation))
        return false;
      if (this.msgNumOfEvaluation != that.msgNumOfEvaluation)
        return false;
    }

    boolean this_present_wallet_amount = true;
    boolean that_present_wallet_amount = true;
    if (this_present_wallet_amount || that_present_wallet_amount) {
      if (!(this_present_wallet_amount && that_present_wallet_amount))
        return false;
      // Plain != on doubles: NaN never equals itself, so two objects both holding NaN here compare
      // unequal, while 0.0 and -0.0 compare equal.
      if (this.wallet_amount != that.wallet_amount)
        return false;
    }

    boolean this_present_week_ask_num = true;
    boolean that_present_week_ask_num = true;
    if (this_present_week_ask_num || that_present_week_ask_num) {
      if (!(this_present_week_ask_num && that_present_week_ask_num))
        return false;
      if (this.week_ask_num != that.week_ask_num)
        return false;
    }

    boolean this_present_comment_num = true;
    boolean that_present_comment_num = true;
    if (this_present_comment_num || that_present_comment_num) {
      if (!(this_present_comment_num && that_present_comment_num))
        return false;
      if (this.comment_num != that.comment_num)
        return false;
    }

    boolean this_present_invite_code = true && this.isSetInvite_code();
    boolean that_present_invite_code = true && that.isSetInvite_code();
    if (this_present_invite_code || that_present_invite_code) {
      if (!(this_present_invite_code && that_present_invite_code))
        return false;
      if (!this.invite_code.equals(that.invite_code))
        return false;
    }

    return true;
  }

  /**
   * Every instance gets the same constant, which keeps equal objects hashing alike as the equals
   * contract needs.
   */
  @Override
  public int hashCode() {
    return 0;
  }

  /**
   * Orders by class name first, then field by field in id order. For each field, the presence
   * flags are compared first, with unset sorting before set; only when both sides are set are the
   * values compared. The first nonzero result decides, and 0 means every flag and every set value
   * matched.
   */
  public int compareTo(DoctorInfo other) {
    // An instance of a subclass compared with a plain instance is ordered by fully qualified class
    // name before any field is examined.
    if (!getClass().equals(other.getClass())) {
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // Boolean ordering puts false before true. If this object has doctor_id set and the other does
    // not, TRUE.compareTo(FALSE) is positive, so this object sorts after the other.
    lastComparison = Boolean.valueOf(isSetDoctor_id()).compareTo(other.isSetDoctor_id());
    if (lastComparison != 0) {
      return lastComparison;
    }
    // The two flags are equal at this point, so checking this side alone shows whether both are
    // set.
    if (isSetDoctor_id()) {
      // Ints compare numerically; 3 against 10 gives a negative result.
      lastComparison = TBaseHelper.compareTo(this.doctor_id, other.doctor_id);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetReal_name()).compareTo(other.isSetReal_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetReal_name()) {
      // Strings compare lexicographically by UTF-16 code unit as String.compareTo does, so "Z"
      // sorts before "a".
      lastComparison = TBaseHelper.compareTo(this.real_name, other.real_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHead_portrait()).compareTo(other.isSetHead_portrait());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHead_portrait()) {
      lastComparison = TBaseHelper.compareTo(this.head_portrait, other.head_portrait);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAge()).compareTo(other.isSetAge());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAge()) {
      lastComparison = TBaseHelper.compareTo(this.age, other.age);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetSex()).compareTo(other.isSetSex());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSex()) {
      lastComparison = TBaseHelper.compareTo(this.sex, other.sex);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetProvince()).compareTo(other.isSetProvince());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetProvince()) {
      lastComparison = TBaseHelper.compareTo(this.province, other.province);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetHospital_name()).compareTo(other.isSetHospital_name());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetHospital_name()) {
      lastComparison = TBaseHelper.compareTo(this.hospital_name, other.hospital_name);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDepartment()).compareTo(other.isSetDepartment());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDepartment()) {
      lastComparison = TBaseHelper.compareTo(this.department, other.department);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetDotor_title()).compareTo(other.isSetDotor_title());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetDotor_title()) {
      lastComparison = TBaseHelper.compareTo(this.dotor_title, other.dotor_title);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetCertificate_img()).compareTo(other.isSetCertificate_img());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetCertificate_img()) {
      lastComparison = TBaseHelper.compareTo(this.certificate_img, other.certificate_img);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetPracticing_img()).compareTo(other.isSetPracticing_img());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetPracticing_img()) {
      lastComparison = TBaseHelper.compareTo(this.practicing_img, other.practicing_img);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetIdentity_img()).compareTo(other.isSetIdentity_img());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetIdentity_img()) {
      lastComparison = TBaseHelper.compareTo(this.identity_img, other.identity_img);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMedical_background()).compareTo(other.isSetMedical_background());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMedical_background()) {
      lastComparison = TBaseHelper.compareTo(this.medical_background, other.medical_background);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetAcademic_achievements()).compareTo(other.isSetAcademic_achievements());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetAcademic_achievements()) {
      lastComparison = TBaseHelper.compareTo(this.academic_achievements, other.academic_achievements);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Unlike equals, ordering honours the primitive presence bits. Two objects that are equal
    // under equals can still compare nonzero here when only one has this bit set.
    lastComparison = Boolean.valueOf(isSetMsgNumOfPrivatePatients()).compareTo(other.isSetMsgNumOfPrivatePatients());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMsgNumOfPrivatePatients()) {
      lastComparison = TBaseHelper.compareTo(this.msgNumOfPrivatePatients, other.msgNumOfPrivatePatients);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMsgNumOfGeneralPatients()).compareTo(other.isSetMsgNumOfGeneralPatients());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMsgNumOfGeneralPatients()) {
      lastComparison = TBaseHelper.compareTo(this.msgNumOfGeneralPatients, other.msgNumOfGeneralPatients);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMsgNumOfRequestByPatient()).compareTo(other.isSetMsgNumOfRequestByPatient());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMsgNumOfRequestByPatient()) {
      lastComparison = TBaseHelper.compareTo(this.msgNumOfRequestByPatient, other.msgNumOfRequestByPatient);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMsgNumOfSystem()).compareTo(other.isSetMsgNumOfSystem());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMsgNumOfSystem()) {
      lastComparison = TBaseHelper.compareTo(this.msgNumOfSystem, other.msgNumOfSystem);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetStatus()).compareTo(other.isSetStatus());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetStatus()) {
      lastComparison = TBaseHelper.compareTo(this.status, other.status);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetOnline()).compareTo(other.isSetOnline());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetOnline()) {
      lastComparison = TBaseHelper.compareTo(this.online, other.online);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRelationshipWithPatient()).compareTo(other.isSetRelationshipWithPatient());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRelationshipWithPatient()) {
      lastComparison = TBaseHelper.compareTo(this.relationshipWithPatient, other.relationshipWithPatient);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetRefuseReason()).compareTo(other.isSetRefuseReason());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetRefuseReason()) {
      lastComparison = TBaseHelper.compareTo(this.refuseReason, other.refuseReason);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMsgNumOfEvaluation()).compareTo(other.isSetMsgNumOfEvaluation());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMsgNumOfEvaluation()) {
      lastComparison = TBaseHelper.compareTo(this.msgNumOfEvaluation, other.msgNumOfEvaluation);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWallet_amount()).compareTo(other.isSetWallet_amount());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWallet_amount()) {
      lastComparison = TBaseHelper.compareTo(this.wallet_amount, other.wallet_amount);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetWeek_ask_num()).compareTo(other.isSetWeek_ask_num());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetWeek_ask_num()) {
      lastComparison = TBaseHelper.compareTo(this.week_ask_num, other.week_ask_num);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetComment_num()).compareTo(other.isSetComment_num());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetComment_num()) {
      lastComparison = TBaseHelper.compareTo(this.comment_num, other.comment_num);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetInvite_code()).compareTo(other.isSetInvite_code());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetInvite_code()) {
      lastComparison = TBaseHelper.compareTo(this.invite_code, other.invite_code);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    // Reached only when every presence flag matches and every set value compares equal.
    return 0;
  }

  /**
   * Uses the enum's id switch, so an unknown id returns null rather than throwing.
   */
  public _Fields fieldForId(int fieldId) {
    return _Fields.findByThriftId(fieldId);
  }

  public void read(TProtocol iprot) throws TException {
    // The protocol reports which scheme class it expects, and the matching factory builds a new
    // scheme object on every call. That scheme then fills this instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  public void write(TProtocol oprot) throws TException {
    // Mirrors read: the same lookup picks the standard or tuple writer for this protocol.
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  /**
   * Lists all 27 fields in id order as name:value pairs joined by ", ", with no presence check. A
   * fresh instance begins "DoctorInfo(doctor_id:0, real_name:, head_portrait:," because its
   * strings default to empty, while a null string prints as null.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder("DoctorInfo(");
    boolean first = true;

    sb.append("doctor_id:");
    sb.append(this.doctor_id);
    // first turns false after the opening field and never turns back, so every later field gets
    // its separator.
    first = false;
    if (!first) sb.append(", ");
    sb.append("real_name:");
    if (this.real_name == null) {
      sb.append("null");
    } else {
      sb.append(this.real_name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("head_portrait:");
    if (this.head_portrait == null) {
      sb.append("null");
    } else {
      sb.append(this.head_portrait);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("age:");
    if (this.age == null) {
      sb.append("null");
    } else {
      sb.append(this.age);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("sex:");
    if (this.sex == null) {
      sb.append("null");
    } else {
      sb.append(this.sex);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("province:");
    if (this.province == null) {
      sb.append("null");
    } else {
      sb.append(this.province);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("hospital_name:");
    if (this.hospital_name == null) {
      sb.append("null");
    } else {
      sb.append(this.hospital_name);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("department:");
    if (this.department == null) {
      sb.append("null");
    } else {
      sb.append(this.department);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("dotor_title:");
    if (this.dotor_title == null) {
      sb.append("null");
    } else {
      sb.append(this.dotor_title);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("certificate_img:");
    if (this.certificate_img == null) {
      sb.append("null");
    } else {
      sb.append(this.certificate_img);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("practicing_img:");
    if (this.practicing_img == null) {
      sb.append("null");
    } else {
      sb.append(this.practicing_img);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("identity_img:");
    if (this.identity_img == null) {
      sb.append("null");
    } else {
      sb.append(this.identity_img);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("medical_background:");
    if (this.medical_background == null) {
      sb.append("null");
    } else {
      sb.append(this.medical_background);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("academic_achievements:");
    if (this.academic_achievements == null) {
      sb.append("null");
    } else {
      sb.append(this.academic_achievements);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("msgNumOfPrivatePatients:");
    sb.append(this.msgNumOfPrivatePatients);
    first = false;
    if (!first) sb.append(", ");
    sb.append("msgNumOfGeneralPatients:");
    sb.append(this.msgNumOfGeneralPatients);
    first = false;
    if (!first) sb.append(", ");
    sb.append("msgNumOfRequestByPatient:");
    sb.append(this.msgNumOfRequestByPatient);
    first = false;
    if (!first) sb.append(", ");
    sb.append("msgNumOfSystem:");
    sb.append(this.msgNumOfSystem);
    first = false;
    if (!first) sb.append(", ");
    sb.append("status:");
    sb.append(this.status);
    first = false;
    if (!first) sb.append(", ");
    sb.append("online:");
    sb.append(this.online);
    first = false;
    if (!first) sb.append(", ");
    sb.append("relationshipWithPatient:");
    sb.append(this.relationshipWithPatient);
    first = false;
    if (!first) sb.append(", ");
    sb.append("refuseReason:");
    if (this.refuseReason == null) {
      sb.append("null");
    } else {
      sb.append(this.refuseReason);
    }
    first = false;
    if (!first) sb.append(", ");
    sb.append("msgNumOfEvaluation:");
    sb.append(this.msgNumOfEvaluation);
    first = false;
    if (!first) sb.append(", ");
    sb.append("wallet_amount:");
    sb.append(this.wallet_amount);
    first = false;
    if (!first) sb.append(", ");
    sb.append("week_ask_num:");
    sb.append(this.week_ask_num);
    first = false;
    if (!first) sb.append(", ");
    sb.append("comment_num:");
    sb.append(this.comment_num);
    first = false;
    if (!first) sb.append(", ");
    sb.append("invite_code:");
    if (this.invite_code == null) {
      sb.append("null");
    } else {
      sb.append(this.invite_code);
    }
    first = false;
    // The closing parenthesis follows the last field with no trailing separator.
    sb.append(")");
    return sb.toString();
  }

  /**
   * Contains no checks, so both schemes may call it freely and any mix of set and unset fields
   * passes.
   */
  public void validate() throws TException {
  }

  /**
   * Java serialization of this class writes the Thrift compact encoding of the struct into the
   * object stream. A TException is wrapped in an IOException to fit the serialization contract.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    try {
      // TIOStreamTransport wraps the ObjectOutputStream, so the compact bytes go straight into it.
      // TCompactProtocol reports the standard scheme, so the tagged-field writer runs here.
      write(new TCompactProtocol(new TIOStreamTransport(out)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Deserialization runs neither the field initializers nor these constructors, so the BitSet must
   * be created before reading. Strings stay null and numbers stay zero until the stream supplies
   * them.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    try {
      // The size passed is only a hint; the BitSet grows when bits up to 11 are set.
      __isset_bit_vector = new BitSet(1);
      // Must use the same protocol as writeObject, TCompactProtocol, or the bytes will not decode.
      read(new TCompactProtocol(new TIOStreamTransport(in)));
    } catch (TException te) {
      throw new IOException(te);
    }
  }

  /**
   * Builds a new standard scheme on every call; the scheme keeps no state between calls.
   */
  private static class DoctorInfoStandardSchemeFactory implements SchemeFactory {
    public DoctorInfoStandardScheme getScheme() {
      return new DoctorInfoStandardScheme();
    }
  }

  /**
   * Tagged encoding: each value is preceded by its id and type, so a reader can skip ids it does
   * not know and can accept fields in any order.
   */
  private static class DoctorInfoStandardScheme extends StandardScheme<DoctorInfo> {

    /**
     * Reads fields until the STOP marker, filling the matching member for each known id whose wire
     * type matches and skipping everything else. Fields absent from the input keep whatever value
     * the target held before, so reading into a reused instance can mix old and new data.
     */
    public void read(TProtocol iprot, DoctorInfo struct) throws TException {
      TField schemeField;
      // Opens the struct on the protocol; it must be paired with readStructEnd after the loop.
      iprot.readStructBegin();
      while (true)
      {
        // Each pass consumes one field header. The loop has no count and relies on the STOP marker
        // to end.
        schemeField = iprot.readFieldBegin();
        // STOP closes the struct and carries no id or value.
        if (schemeField.type == TType.STOP) { 
          break;
        }
        // Dispatch goes by numeric id only; a name in the header plays no part here.
        switch (schemeField.id) {
          case 1: // DOCTOR_ID
            // A value arriving with the wrong type under a known id is skipped rather than
            // misread, and the member keeps its earlier value.
            if (schemeField.type == TType.I32) {
              struct.doctor_id = iprot.readI32();
              // Marks the primitive present, since the direct assignment above does not touch the
              // bit.
              struct.setDoctor_idIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 2: // REAL_NAME
            if (schemeField.type == TType.STRING) {
              struct.real_name = iprot.readString();
              // A no-op for true on a string field; the non-null value just read is what makes it
              // present.
              struct.setReal_nameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 3: // HEAD_PORTRAIT
            if (schemeField.type == TType.STRING) {
              struct.head_portrait = iprot.readString();
              struct.setHead_portraitIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 4: // AGE
            if (schemeField.type == TType.STRING) {
              struct.age = iprot.readString();
              struct.setAgeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 5: // SEX
            if (schemeField.type == TType.STRING) {
              struct.sex = iprot.readString();
              struct.setSexIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 6: // PROVINCE
            if (schemeField.type == TType.STRING) {
              struct.province = iprot.readString();
              struct.setProvinceIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 7: // HOSPITAL_NAME
            if (schemeField.type == TType.STRING) {
              struct.hospital_name = iprot.readString();
              struct.setHospital_nameIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 8: // DEPARTMENT
            if (schemeField.type == TType.STRING) {
              struct.department = iprot.readString();
              struct.setDepartmentIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 9: // DOTOR_TITLE
            if (schemeField.type == TType.STRING) {
              struct.dotor_title = iprot.readString();
              struct.setDotor_titleIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 10: // CERTIFICATE_IMG
            if (schemeField.type == TType.STRING) {
              struct.certificate_img = iprot.readString();
              struct.setCertificate_imgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 11: // PRACTICING_IMG
            if (schemeField.type == TType.STRING) {
              struct.practicing_img = iprot.readString();
              struct.setPracticing_imgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 12: // IDENTITY_IMG
            if (schemeField.type == TType.STRING) {
              struct.identity_img = iprot.readString();
              struct.setIdentity_imgIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 13: // MEDICAL_BACKGROUND
            if (schemeField.type == TType.STRING) {
              struct.medical_background = iprot.readString();
              struct.setMedical_backgroundIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 14: // ACADEMIC_ACHIEVEMENTS
            if (schemeField.type == TType.STRING) {
              struct.academic_achievements = iprot.readString();
              struct.setAcademic_achievementsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 15: // MSG_NUM_OF_PRIVATE_PATIENTS
            if (schemeField.type == TType.I32) {
              struct.msgNumOfPrivatePatients = iprot.readI32();
              struct.setMsgNumOfPrivatePatientsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 16: // MSG_NUM_OF_GENERAL_PATIENTS
            if (schemeField.type == TType.I32) {
              struct.msgNumOfGeneralPatients = iprot.readI32();
              struct.setMsgNumOfGeneralPatientsIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 17: // MSG_NUM_OF_REQUEST_BY_PATIENT
            if (schemeField.type == TType.I32) {
              struct.msgNumOfRequestByPatient = iprot.readI32();
              struct.setMsgNumOfRequestByPatientIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 18: // MSG_NUM_OF_SYSTEM
            if (schemeField.type == TType.I32) {
              struct.msgNumOfSystem = iprot.readI32();
              struct.setMsgNumOfSystemIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 19: // STATUS
            if (schemeField.type == TType.I32) {
              struct.status = iprot.readI32();
              struct.setStatusIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 20: // ONLINE
            if (schemeField.type == TType.I32) {
              struct.online = iprot.readI32();
              struct.setOnlineIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 21: // RELATIONSHIP_WITH_PATIENT
            if (schemeField.type == TType.I32) {
              struct.relationshipWithPatient = iprot.readI32();
              struct.setRelationshipWithPatientIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 22: // REFUSE_REASON
            if (schemeField.type == TType.STRING) {
              struct.refuseReason = iprot.readString();
              struct.setRefuseReasonIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 23: // MSG_NUM_OF_EVALUATION
            if (schemeField.type == TType.I32) {
              struct.msgNumOfEvaluation = iprot.readI32();
              struct.setMsgNumOfEvaluationIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 24: // WALLET_AMOUNT
            if (schemeField.type == TType.DOUBLE) {
              // The eight-byte double is read only when the header says DOUBLE.
              struct.wallet_amount = iprot.readDouble();
              struct.setWallet_amountIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 25: // WEEK_ASK_NUM
            if (schemeField.type == TType.I32) {
              struct.week_ask_num = iprot.readI32();
              struct.setWeek_ask_numIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 26: // COMMENT_NUM
            if (schemeField.type == TType.I32) {
              struct.comment_num = iprot.readI32();
              struct.setComment_numIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          case 27: // INVITE_CODE
            if (schemeField.type == TType.STRING) {
              struct.invite_code = iprot.readString();
              struct.setInvite_codeIsSet(true);
            } else { 
              TProtocolUtil.skip(iprot, schemeField.type);
            }
            break;
          default:
            // Unknown ids are skipped whole, including any nested struct or collection they carry,
            // which lets senders with extra fields still be read.
            TProtocolUtil.skip(iprot, schemeField.type);
        }
        // Pairs with readFieldBegin for every field, skipped ones included.
        iprot.readFieldEnd();
      }
      iprot.readStructEnd();

      // Validation runs only after the whole struct has been read.
      struct.validate();
    }

    /**
     * Writes the fields in id order. Primitives are written whatever their presence bit says,
     * strings only when non-null, and a STOP marker ends the struct.
     */
    public void write(TProtocol oprot, DoctorInfo struct) throws TException {
      // Validation runs before any byte is emitted, so a failure leaves the output untouched.
      struct.validate();

      oprot.writeStructBegin(STRUCT_DESC);
      // doctor_id goes out even when unset, so the receiving side will then mark it present.
      oprot.writeFieldBegin(DOCTOR_ID_FIELD_DESC);
      oprot.writeI32(struct.doctor_id);
      oprot.writeFieldEnd();
      // A null string is omitted. An empty string is still written, as a zero-length value.
      if (struct.real_name != null) {
        oprot.writeFieldBegin(REAL_NAME_FIELD_DESC);
        oprot.writeString(struct.real_name);
        oprot.writeFieldEnd();
      }
      if (struct.head_portrait != null) {
        oprot.writeFieldBegin(HEAD_PORTRAIT_FIELD_DESC);
        oprot.writeString(struct.head_portrait);
        oprot.writeFieldEnd();
      }
      if (struct.age != null) {
        oprot.writeFieldBegin(AGE_FIELD_DESC);
        oprot.writeString(struct.age);
        oprot.writeFieldEnd();
      }
      if (struct.sex != null) {
        oprot.writeFieldBegin(SEX_FIELD_DESC);
        oprot.writeString(struct.sex);
        oprot.writeFieldEnd();
      }
      if (struct.province != null) {
        oprot.writeFieldBegin(PROVINCE_FIELD_DESC);
        oprot.writeString(struct.province);
        oprot.writeFieldEnd();
      }
      if (struct.hospital_name != null) {
        oprot.writeFieldBegin(HOSPITAL_NAME_FIELD_DESC);
        oprot.writeString(struct.hospital_name);
        oprot.writeFieldEnd();
      }
      if (struct.department != null) {
        oprot.writeFieldBegin(DEPARTMENT_FIELD_DESC);
        oprot.writeString(struct.department);
        oprot.writeFieldEnd();
      }
      if (struct.dotor_title != null) {
        oprot.writeFieldBegin(DOTOR_TITLE_FIELD_DESC);
        oprot.writeString(struct.dotor_title);
        oprot.writeFieldEnd();
      }
      if (struct.certificate_img != null) {
        oprot.writeFieldBegin(CERTIFICATE_IMG_FIELD_DESC);
        oprot.writeString(struct.certificate_img);
        oprot.writeFieldEnd();
      }
      if (struct.practicing_img != null) {
        oprot.writeFieldBegin(PRACTICING_IMG_FIELD_DESC);
        oprot.writeString(struct.practicing_img);
        oprot.writeFieldEnd();
      }
      if (struct.identity_img != null) {
        oprot.writeFieldBegin(IDENTITY_IMG_FIELD_DESC);
        oprot.writeString(struct.identity_img);
        oprot.writeFieldEnd();
      }
      if (struct.medical_background != null) {
        oprot.writeFieldBegin(MEDICAL_BACKGROUND_FIELD_DESC);
        oprot.writeString(struct.medical_background);
        oprot.writeFieldEnd();
      }
      if (struct.academic_achievements != null) {
        oprot.writeFieldBegin(ACADEMIC_ACHIEVEMENTS_FIELD_DESC);
        oprot.writeString(struct.academic_achievements);
        oprot.writeFieldEnd();
      }
      // The seven integers with ids 15 to 21 are written unconditionally, like doctor_id.
      oprot.writeFieldBegin(MSG_NUM_OF_PRIVATE_PATIENTS_FIELD_DESC);
      oprot.writeI32(struct.msgNumOfPrivatePatients);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MSG_NUM_OF_GENERAL_PATIENTS_FIELD_DESC);
      oprot.writeI32(struct.msgNumOfGeneralPatients);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MSG_NUM_OF_REQUEST_BY_PATIENT_FIELD_DESC);
      oprot.writeI32(struct.msgNumOfRequestByPatient);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(MSG_NUM_OF_SYSTEM_FIELD_DESC);
      oprot.writeI32(struct.msgNumOfSystem);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(STATUS_FIELD_DESC);
      oprot.writeI32(struct.status);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(ONLINE_FIELD_DESC);
      oprot.writeI32(struct.online);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(RELATIONSHIP_WITH_PATIENT_FIELD_DESC);
      oprot.writeI32(struct.relationshipWithPatient);
      oprot.writeFieldEnd();
      if (struct.refuseReason != null) {
        oprot.writeFieldBegin(REFUSE_REASON_FIELD_DESC);
        oprot.writeString(struct.refuseReason);
        oprot.writeFieldEnd();
      }
      // Ids 23 to 26 are also written unconditionally, with wallet_amount as an eight-byte double.
      oprot.writeFieldBegin(MSG_NUM_OF_EVALUATION_FIELD_DESC);
      oprot.writeI32(struct.msgNumOfEvaluation);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WALLET_AMOUNT_FIELD_DESC);
      oprot.writeDouble(struct.wallet_amount);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(WEEK_ASK_NUM_FIELD_DESC);
      oprot.writeI32(struct.week_ask_num);
      oprot.writeFieldEnd();
      oprot.writeFieldBegin(COMMENT_NUM_FIELD_DESC);
      oprot.writeI32(struct.comment_num);
      oprot.writeFieldEnd();
      // The last field, id 27, follows the same null rule as the other strings.
      if (struct.invite_code != null) {
        oprot.writeFieldBegin(INVITE_CODE_FIELD_DESC);
        oprot.writeString(struct.invite_code);
        oprot.writeFieldEnd();
      }
      // The stop marker ends the reader's loop; without it the reader would take the next bytes as
      // another field header.
      oprot.writeFieldStop();
      oprot.writeStructEnd();
    }

  }

  /**
   * Supplies a new tuple scheme for protocols that ask for TupleScheme.
   */
  private static class DoctorInfoTupleSchemeFactory implements SchemeFactory {
    public DoctorInfoTupleScheme getScheme() {
      return new DoctorInfoTupleScheme();
    }
  }

  /**
   * Positional encoding: no ids or types go on the wire, only a presence mask and values in a
   * fixed order. Both sides must therefore share this exact field list and order.
   */
  private static class DoctorInfoTupleScheme extends TupleScheme<DoctorInfo> {

    @Override
    public void write(TProtocol prot, DoctorInfo struct) throws TException {
      // The cast throws ClassCastException if the protocol is not a TTupleProtocol, since the
      // bit-set calls below exist only there.
      TTupleProtocol oprot = (TTupleProtocol) prot;
      // Collects one bit per field, where the bit index is the field id minus one: doctor_id is
      // bit 0, and invite_code, id 27, is bit 26.
      BitSet optionals = new BitSet();
      // Unlike the standard writer, this one sends a primitive only when its bit is set. A fresh
      // no-arg instance therefore sends its fifteen empty strings but none of its numbers.
      if (struct.isSetDoctor_id()) {
        optionals.set(0);
      }
      if (struct.isSetReal_name()) {
        optionals.set(1);
      }
      if (struct.isSetHead_portrait()) {
        optionals.set(2);
      }
      if (struct.isSetAge()) {
        optionals.set(3);
      }
      if (struct.isSetSex()) {
        optionals.set(4);
      }
      if (struct.isSetProvince()) {
        optionals.set(5);
      }
      if (struct.isSetHospital_name()) {
        optionals.set(6);
      }
      if (struct.isSetDepartment()) {
        optionals.set(7);
      }
      if (struct.isSetDotor_title()) {
        optionals.set(8);
      }
      if (struct.isSetCertificate_img()) {
        optionals.set(9);
      }
      if (struct.isSetPracticing_img()) {
        optionals.set(10);
      }
      if (struct.isSetIdentity_img()) {
        optionals.set(11);
      }
      if (struct.isSetMedical_background()) {
        optionals.set(12);
      }
      if (struct.isSetAcademic_achievements()) {
        optionals.set(13);
      }
      if (struct.isSetMsgNumOfPrivatePatients()) {
        optionals.set(14);
      }
      if (struct.isSetMsgNumOfGeneralPatients()) {
        optionals.set(15);
      }
      if (struct.isSetMsgNumOfRequestByPatient()) {
        optionals.set(16);
      }
      if (struct.isSetMsgNumOfSystem()) {
        optionals.set(17);
      }
      if (struct.isSetStatus()) {
        optionals.set(18);
      }
      if (struct.isSetOnline()) {
        optionals.set(19);
      }
      if (struct.isSetRelationshipWithPatient()) {
        optionals.set(20);
      }
      if (struct.isSetRefuseReason()) {
        optionals.set(21);
      }
      if (struct.isSetMsgNumOfEvaluation()) {
        optionals.set(22);
      }
      if (struct.isSetWallet_amount()) {
        optionals.set(23);
      }
      if (struct.isSetWeek_ask_num()) {
        optionals.set(24);
      }
      if (struct.isSetComment_num()) {
        optionals.set(25);
      }
      if (struct.isSetInvite_code()) {
        optionals.set(26);
      }
      // Writes the 27 bits as ceil(27 / 8) = 4 bytes. The reader must ask for the same width of 27
      // to stay aligned.
      oprot.writeBitSet(optionals, 27);
      // Values follow in the same order as the mask bits, with no separators. Reordering any block
      // breaks decoding on the other side.
      if (struct.isSetDoctor_id()) {
        oprot.writeI32(struct.doctor_id);
      }
      if (struct.isSetReal_name()) {
        oprot.writeString(struct.real_name);
      }
      if (struct.isSetHead_portrait()) {
        oprot.writeString(struct.head_portrait);
      }
      if (struct.isSetAge()) {
        oprot.writeString(struct.age);
      }
      if (struct.isSetSex()) {
        oprot.writeString(struct.sex);
      }
      if (struct.isSetProvince()) {
        oprot.writeString(struct.province);
      }
      if (struct.isSetHospital_name()) {
        oprot.writeString(struct.hospital_name);
      }
      if (struct.isSetDepartment()) {
        oprot.writeString(struct.department);
      }
      if (struct.isSetDotor_title()) {
        oprot.writeString(struct.dotor_title);
      }
      if (struct.isSetCertificate_img()) {
        oprot.writeString(struct.certificate_img);
      }
      if (struct.isSetPracticing_img()) {
        oprot.writeString(struct.practicing_img);
      }
      if (struct.isSetIdentity_img()) {
        oprot.writeString(struct.identity_img);
      }
      if (struct.isSetMedical_background()) {
        oprot.writeString(struct.medical_background);
      }
      if (struct.isSetAcademic_achievements()) {
        oprot.writeString(struct.academic_achievements);
      }
      if (struct.isSetMsgNumOfPrivatePatients()) {
        oprot.writeI32(struct.msgNumOfPrivatePatients);
      }
      if (struct.isSetMsgNumOfGeneralPatients()) {
        oprot.writeI32(struct.msgNumOfGeneralPatients);
      }
      if (struct.isSetMsgNumOfRequestByPatient()) {
        oprot.writeI32(struct.msgNumOfRequestByPatient);
      }
      if (struct.isSetMsgNumOfSystem()) {
        oprot.writeI32(struct.msgNumOfSystem);
      }
      if (struct.isSetStatus()) {
        oprot.writeI32(struct.status);
      }
      if (struct.isSetOnline()) {
        oprot.writeI32(struct.online);
      }
      if (struct.isSetRelationshipWithPatient()) {
        oprot.writeI32(struct.relationshipWithPatient);
      }
      if (struct.isSetRefuseReason()) {
        oprot.writeString(struct.refuseReason);
      }
      if (struct.isSetMsgNumOfEvaluation()) {
        oprot.writeI32(struct.msgNumOfEvaluation);
      }
      if (struct.isSetWallet_amount()) {
        oprot.writeDouble(struct.wallet_amount);
      }
      if (struct.isSetWeek_ask_num()) {
        oprot.writeI32(struct.week_ask_num);
      }
      if (struct.isSetComment_num()) {
        oprot.writeI32(struct.comment_num);
      }
      if (struct.isSetInvite_code()) {
        oprot.writeString(struct.invite_code);
      }
    }

    /**
     * Reads the 27-bit mask, then one value for each set bit, with the type fixed by that
     * position. Members whose bit is clear keep their previous values.
     */
    @Override
    public void read(TProtocol prot, DoctorInfo struct) throws TException {
      TTupleProtocol iprot = (TTupleProtocol) prot;
      // The width must match the writer's 27; a different width would shift every value that
      // follows.
      BitSet incoming = iprot.readBitSet(27);
      // Bit 0 set means a four-byte int follows for doctor_id, which is then marked present.
      if (incoming.get(0)) {
        struct.doctor_id = iprot.readI32();
        struct.setDoctor_idIsSet(true);
      }
      if (incoming.get(1)) {
        // A string read this way is non-null, so the field becomes present; the setter call after
        // it has no effect for true.
        struct.real_name = iprot.readString();
        struct.setReal_nameIsSet(true);
      }
      if (incoming.get(2)) {
        struct.head_portrait = iprot.readString();
        struct.setHead_portraitIsSet(true);
      }
      if (incoming.get(3)) {
        struct.age = iprot.readString();
        struct.setAgeIsSet(true);
      }
      if (incoming.get(4)) {
        struct.sex = iprot.readString();
        struct.setSexIsSet(true);
      }
      if (incoming.get(5)) {
        struct.province = iprot.readString();
        struct.setProvinceIsSet(true);
      }
      if (incoming.get(6)) {
        struct.hospital_name = iprot.readString();
        struct.setHospital_nameIsSet(true);
      }
      if (incoming.get(7)) {
        struct.department = iprot.readString();
        struct.setDepartmentIsSet(true);
      }
      if (incoming.get(8)) {
        struct.dotor_title = iprot.readString();
        struct.setDotor_titleIsSet(true);
      }
      if (incoming.get(9)) {
        struct.certificate_img = iprot.readString();
        struct.setCertificate_imgIsSet(true);
      }
      if (incoming.get(10)) {
        struct.practicing_img = iprot.readString();
        struct.setPracticing_imgIsSet(true);
      }
      if (incoming.get(11)) {
        struct.identity_img = iprot.readString();
        struct.setIdentity_imgIsSet(true);
      }
      if (incoming.get(12)) {
        struct.medical_background = iprot.readString();
        struct.setMedical_backgroundIsSet(true);
      }
      if (incoming.get(13)) {
        struct.academic_achievements = iprot.readString();
        struct.setAcademic_achievementsIsSet(true);
      }
      if (incoming.get(14)) {
        struct.msgNumOfPrivatePatients = iprot.readI32();
        struct.setMsgNumOfPrivatePatientsIsSet(true);
      }
      if (incoming.get(15)) {
        struct.msgNumOfGeneralPatients = iprot.readI32();
        struct.setMsgNumOfGeneralPatientsIsSet(true);
      }
      if (incoming.get(16)) {
        struct.msgNumOfRequestByPatient = iprot.readI32();
        struct.setMsgNumOfRequestByPatientIsSet(true);
      }
      if (incoming.get(17)) {
        struct.msgNumOfSystem = iprot.readI32();
        struct.setMsgNumOfSystemIsSet(true);
      }
      if (incoming.get(18)) {
        struct.status = iprot.readI32();
        struct.setStatusIsSet(true);
      }
      if (incoming.get(19)) {
        struct.online = iprot.readI32();
        struct.setOnlineIsSet(true);
      }
      if (incoming.get(20)) {
        struct.relationshipWithPatient = iprot.readI32();
        struct.setRelationshipWithPatientIsSet(true);
      }
      if (incoming.get(21)) {
        struct.refuseReason = iprot.readString();
        struct.setRefuseReasonIsSet(true);
      }
      if (incoming.get(22)) {
        struct.msgNumOfEvaluation = iprot.readI32();
        struct.setMsgNumOfEvaluationIsSet(true);
      }
      if (incoming.get(23)) {
        // Bit 23 selects an eight-byte double for wallet_amount. Reading it as an int would
        // misalign every later value.
        struct.wallet_amount = iprot.readDouble();
        struct.setWallet_amountIsSet(true);
      }
      if (incoming.get(24)) {
        struct.week_ask_num = iprot.readI32();
        struct.setWeek_ask_numIsSet(true);
      }
      if (incoming.get(25)) {
        struct.comment_num = iprot.readI32();
        struct.setComment_numIsSet(true);
      }
      // The last value in the tuple; the struct ends after it, with no stop marker in this
      // encoding.
      if (incoming.get(26)) {
        struct.invite_code = iprot.readString();
        struct.setInvite_codeIsSet(true);
      }
    }
  }

}
