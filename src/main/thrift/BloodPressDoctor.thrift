# The doctor app's RPC interface. Only this file is compiled: the types of Types.thrift are kept by
# hand in com.belvetia.doctor.rpc.
include "Types.thrift"

namespace java com.belvetia.doctor.rpc


exception AException { 1: Types.ECode code, 2: string message }
exception SessionExpiredException {}
exception UserNotLoginException {}
exception DuplicateUsernameException {}
exception WrongUsernameOrPasswordException {}
exception InvalidIdentifyingCodeException {}

struct PhoneInfo {
  1: string appName, 2: string version, 3: string channel, 4: string imei, 5: string imsi,
  6: string mac_address, 7: Types.Platform platform, 8: string deviceModel, 9: double latitude,
  10: double longitude
}

struct RetStruct { 1: i32 flag, 2: string retMsg }

struct Medicine {
  1: i32 medicine_id, 2: string name, 3: string producers, 4: string price, 5: string image_url,
  6: string link_url, 7: i32 collect_flag, 8: i32 checked
}

struct PatientInfo {
  1: i32 patienid, 2: string pet_name, 3: string head_portrait, 4: string sex, 5: string age,
  6: string height, 7: string weight, 8: i32 history, 9: i32 score
}

struct Message {
  1: i32 type, 2: i32 isDeal, 3: string content, 4: string head_portrait, 5: i32 patient_id,
  6: i32 relation_type, 7: i32 time
}

struct Prescription { 1: i32 prescription_id, 2: string name, 3: i32 checked }

struct ChatInfo {
  1: i32 belong, 2: i32 type, 3: string content, 4: string small_img, 5: string big_img, 6: i32 time, 7: i32 msg_id
}

struct BloodPressInfo {
  1: string high_press, 2: string low_press, 3: string heart_rate, 4: i32 level, 5: i32 time
}

struct AskInfo {
  1: i32 ask_id, 2: i32 patient_id, 3: string pet_name, 4: string patiend_head_url, 5: string content,
  6: i32 last_time, 7: i32 no_read_msg
}

struct BillRecord { 1: string amount, 2: i32 time, 3: string content, 4: i32 status, 5: string remark }

struct SengMsgInfo { 1: i32 type, 2: i32 patientId, 3: i32 ask_id, 4: string content, 5: binary image }

struct Update { 1: bool hasNewVersion, 2: string downloadUrl }

struct QRCode { 1: i32 type, 2: string code_url }

struct Evaluation {
  1: i32 evaluation_id, 2: i32 patient_id, 3: string content, 4: i32 time, 5: string reply
}

struct ChatListInfo { 1: i32 patient_id, 2: string pet_name, 3: string content, 4: i32 time }

struct DoctorAdviceInfo { 1: i32 advice_id, 2: i32 patient_id, 3: string content, 4: i32 time }

service BaseService {
  string getSession(1: PhoneInfo phoneInfo)
}

service DoctorService extends BaseService {
  Types.DoctorInfo login(1: string session, 2: string username, 3: string enSession)
      throws (1: AException ae, 2: SessionExpiredException se, 3: WrongUsernameOrPasswordException we)
  RetStruct regist(1: string session, 2: string username, 3: string enPassword, 4: string identifyingCode, 5: string invent)
      throws (1: AException ae, 2: SessionExpiredException se, 3: DuplicateUsernameException de, 4: InvalidIdentifyingCodeException ie)
  RetStruct logout(1: string session) throws (1: AException ae, 2: SessionExpiredException se)
  RetStruct getPasswordByPhoneNumber(1: string session, 2: string username)
      throws (1: AException ae, 2: SessionExpiredException se)
  list<Message> getMessage(1: string session, 2: i32 type, 3: i32 maxId)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
}

service BloodPressDoctorService extends DoctorService {
  RetStruct getIdentifyingCode(1: string session, 2: string phoneNumber, 3: i32 type)
      throws (1: AException ae, 2: SessionExpiredException se)
  RetStruct changePassword(1: string session, 2: string encryptSession, 3: string enPassword)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue, 4: WrongUsernameOrPasswordException we)
  RetStruct changePasswordByPhoneNumber(1: string session, 2: string enPassword, 3: string username, 4: string identifyingCode)
      throws (1: AException ae, 2: SessionExpiredException se, 3: InvalidIdentifyingCodeException ie)
  Update checkUpdate(1: string versionName, 2: string session) throws (1: AException ae, 2: SessionExpiredException se)
  RetStruct feedback(1: string session, 2: string content)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)

  list<PatientInfo> getPatientList(1: string session, 2: i32 page)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  PatientInfo getPatientInfo(1: string session, 2: i32 patientId)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct addPatient(1: string session, 2: i32 patientId, 3: i32 patientType)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct delPatient(1: string session, 2: i32 patientId)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct agreePatientRequest(1: string session, 2: i32 patientId, 3: i32 patientType)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct changeScoreOfPatient(1: string session, 2: i32 patientId, 3: i32 score)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)

  list<AskInfo> getAskDoctorList(1: string session, 2: i32 page)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<ChatInfo> getAskRecord(1: string session, 2: i32 askId, 3: i32 maxTime)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  ChatInfo sendMessage(1: string session, 2: SengMsgInfo message)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<ChatListInfo> getChatList(1: string session, 2: i32 page, 3: i32 type)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<ChatInfo> getChatRecord(1: string session, 2: i32 patientId, 3: i32 minMsgId, 4: i32 maxMsgId, 5: i32 direct)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)

  list<BloodPressInfo> requestBloodPressData(1: string session, 2: i32 patientId, 3: i32 timeBegin, 4: i32 timeEnd)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<Types.CaseInfo> getCaseListByPatientId(1: string session, 2: i32 patientId, 3: i32 time)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct uploadCase(1: string session, 2: list<Types.CaseInfo> caseList)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  DoctorAdviceInfo getAdviceById(1: string session, 2: i32 adviceId)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)

  list<Medicine> searchMedicine(1: string session, 2: string keywords, 3: i32 page)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct collectMedicine(1: string session, 2: i32 medicineId, 3: i32 type)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<Medicine> getCollectMedicine(1: string session, 2: i32 maxId)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<Prescription> getPrescription(1: string session)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct operatePrescription(1: string session, 2: string name, 3: list<i32> ids, 4: i32 type)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<Medicine> getPrescriptionMedicine(1: string session, 2: i32 prescriptionId)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct operatePrescriptionMedicine(1: string session, 2: i32 prescriptionId, 3: list<i32> medicineIds, 4: i32 type)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)

  Types.DoctorInfo uploadDoctorInfo(1: string session, 2: Types.DoctorInfo doctorInfo, 3: Types.ImageInfo imageInfo)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  string uploadHeadPortrait(1: string session, 2: binary image)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct changeStatus(1: string session, 2: i32 type)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  Types.AcctInfo getDocorAccountInfo(1: string session)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct exchange(1: string session, 2: double amount)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<BillRecord> getBillRecord(1: string session, 2: i32 page)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct bindAccountNo(1: string session, 2: string account)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<QRCode> getQRCode(1: string session)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  list<Evaluation> getEvaluation(1: string session, 2: i32 time)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
  RetStruct replyEvaluation(1: string session, 2: i32 evaluationId, 3: string content)
      throws (1: AException ae, 2: SessionExpiredException se, 3: UserNotLoginException ue)
}
