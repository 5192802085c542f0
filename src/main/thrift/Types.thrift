# Types whose Java classes are kept by hand in src/main/java/com/belvetia/doctor/rpc;
# BloodPressDoctor.thrift includes this file, so they are not generated again.
namespace java com.belvetia.doctor.rpc

enum Platform { IPHONE = 1, ANDROID = 2 }

enum ECode { FAIL = 0, INVALID_PARAM = 1, INTERNAL_DB_ERROR = 2, INTERNAL_SQL_ERROR = 3, INTERNAL_ERROR = 4 }

struct AcctInfo {
  1: i32 doctor_id, 2: string acct_num, 3: double total_amount, 4: double available_amount
}

struct CaseInfo {
  1: i32 case_id, 2: i32 time, 3: string doctor_name, 4: string patient_name, 5: string patient_sex,
  6: string patient_age, 7: string patient_height, 8: string patient_weight, 9: string patient_high_press,
  10: string patient_low_press, 11: string patient_heart_rate, 12: string patient_risk_factor,
  13: string patient_now_symptoms, 14: string patient_history, 15: string remark,
  16: string preliminary_analysis, 17: string perfection_check, 18: string diagnosis, 19: string management,
  20: i32 doctor_id, 21: i32 patient_id, 22: i32 modify_time
}

struct DoctorInfo {
  1: i32 doctor_id, 2: string real_name, 3: string head_portrait, 4: string age, 5: string sex,
  6: string province, 7: string hospital_name, 8: string department, 9: string dotor_title,
  10: string certificate_img, 11: string practicing_img, 12: string identity_img,
  13: string medical_background, 14: string academic_achievements, 15: i32 msgNumOfPrivatePatients,
  16: i32 msgNumOfGeneralPatients, 17: i32 msgNumOfRequestByPatient, 18: i32 msgNumOfSystem,
  19: i32 status, 20: i32 online, 21: i32 relationshipWithPatient, 22: string refuseReason,
  23: i32 msgNumOfEvaluation, 24: double wallet_amount, 25: i32 week_ask_num, 26: i32 comment_num,
  27: string invite_code
}

struct ImageInfo {
  1: optional binary certificate_img, 2: optional binary practicing_img, 3: optional binary identity_img
}

struct Share {
  1: i32 share_id, 2: i32 doctor_id, 3: string title, 4: i32 share_time, 5: string share_content,
  6: list<binary> image_binary, 7: list<string> image_url
}
