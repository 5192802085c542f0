// Stands in for the app's server side of BloodPressDoctorService: every call the app makes, done
// on an in-memory state seeded from stubs/seed.json (what the patients' side would have made).
// SMS is a stand-in too: identifying codes and new passwords are printed and kept.
package stubserver;

import com.belvetia.doctor.rpc.*;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.protocol.TType;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * All state lives in these maps and is lost when the process ends. Every call except getSession
 * needs a session it handed out, and most also need a doctor logged in on that session (see
 * doc()).
 */
public class Handler implements BloodPressDoctorService.Iface {

    /** one doctor's account and what belongs to it */
    static class Doc {
        String phone, md5;
        DoctorInfo info;
        AcctInfo acct;
        /**
         * Insertion order is the order getPatientList pages through.
         */
        Set<Integer> patients = new LinkedHashSet<>();
        /**
         * Scores are kept per doctor here and laid onto a copy of the shared PatientInfo.
         */
        Map<Integer, Integer> scores = new HashMap<>();
        List<Message> messages = new ArrayList<>();
        List<Ask> asks = new ArrayList<>();
        /**
         * Sorted ascending, so getCollectMedicine's maxId works as a cursor.
         */
        Set<Integer> collected = new TreeSet<>();
        /**
         * Creation order, as getPrescription returns them. Every key here needs a matching entry
         * in prescMeds, because the medicine calls look it up there.
         */
        Map<Integer, Prescription> prescriptions = new LinkedHashMap<>();
        Map<Integer, Set<Integer>> prescMeds = new HashMap<>();
        List<BillRecord> bills = new ArrayList<>();
        List<Evaluation> evaluations = new ArrayList<>();
        List<String> feedback = new ArrayList<>();
    }

    /** a patient's inquiry to a doctor with its records */
    static class Ask {
        int id, patientId;
        /**
         * Kept in send order. An ask must hold at least one record, because last() reads the final
         * one for the lists and the home counts.
         */
        List<ChatInfo> records = new ArrayList<>();
    }

    private static final int PAGE = 10;
    private final String base;
    /**
     * Seed times below zero count back from this moment (see fill).
     */
    private final int start = now();
    private final Random random = new Random();
    /**
     * One counter serves every new id and file-name number. Seeded ids should stay below 1000 so
     * that new ids don't meet them.
     */
    private int next = 1000;

    /**
     * Keyed by the name that keep() puts after base + "/files/" in the url it returns.
     */
    final Map<String, byte[]> files = new HashMap<>();
    /**
     * Each phone has one pending code: a new request replaces it, and checkCode drops it once it
     * is used. passwords only keeps what the SMS would have carried.
     */
    final Map<String, String> codes = new HashMap<>(), passwords = new HashMap<>();
    /**
     * A session from getSession outlives logout. logins ties a session to a doctor only between
     * login and logout.
     */
    private final Map<String, PhoneInfo> sessions = new HashMap<>();
    private final Map<String, Doc> logins = new HashMap<>();
    private final Map<String, Doc> doctors = new HashMap<>();
    private final Map<Integer, PatientInfo> patients = new HashMap<>();
    private final Map<Integer, List<BloodPressInfo>> readings = new HashMap<>();
    private final Map<Integer, Medicine> medicines = new LinkedHashMap<>();
    private final List<CaseInfo> cases = new ArrayList<>();
    private final Map<Integer, DoctorAdviceInfo> advice = new HashMap<>();
    private final List<QRCode> qrcodes = new ArrayList<>();
    private final String newestVersion, downloadUrl;

    /**
     * The seed must have "version" and "files"; the other lists may be missing. Each doctor needs
     * "patients" and "collected", and each prescription needs "medicines", because ints() requires
     * its key.
     */
    Handler(String base, JSONObject seed) throws JSONException {
        this.base = base;
        newestVersion = seed.getJSONObject("version").getString("name");
        downloadUrl = base + seed.getJSONObject("version").getString("url");
        JSONObject f = seed.getJSONObject("files");
        for (Iterator<String> it = f.keys(); it.hasNext(); ) {
            String name = it.next();
            files.put(name, Base64.getDecoder().decode(f.getString(name)));
        }
        for (JSONObject o : each(seed, "qrcodes")) qrcodes.add(fill(new QRCode(), o));
        for (JSONObject o : each(seed, "patients")) {
            PatientInfo p = fill(new PatientInfo(), o);
            patients.put(p.patienid, p);
            List<BloodPressInfo> l = new ArrayList<>();
            for (JSONObject r : each(o, "readings")) l.add(fill(new BloodPressInfo(), r));
            readings.put(p.patienid, l);
        }
        for (JSONObject o : each(seed, "medicines")) {
            Medicine m = fill(new Medicine(), o);
            medicines.put(m.medicine_id, m);
        }
        for (JSONObject o : each(seed, "cases")) cases.add(fill(new CaseInfo(), o));
        for (JSONObject o : each(seed, "advice")) {
            DoctorAdviceInfo a = fill(new DoctorAdviceInfo(), o);
            advice.put(a.advice_id, a);
        }
        for (JSONObject o : each(seed, "doctors")) {
            Doc d = new Doc();
            d.phone = o.getString("phone");
            d.md5 = o.getString("password_md5");
            d.info = fill(new DoctorInfo(), o.getJSONObject("info"));
            d.acct = fill(new AcctInfo(), o.getJSONObject("account"));
            d.patients.addAll(ints(o, "patients"));
            for (JSONObject m : each(o, "messages")) d.messages.add(fill(new Message(), m));
            for (JSONObject a : each(o, "asks")) {
                Ask ask = new Ask();
                ask.id = a.getInt("ask_id");
                ask.patientId = a.getInt("patient_id");
                // Ids are given here, after fill, so any seeded msg_id is replaced. The ids rise
                // in record order, which is the order getChatRecord sorts by.
                for (JSONObject r : each(a, "records")) ask.records.add(fill(new ChatInfo(), r).setMsg_id(next++));
                d.asks.add(ask);
            }
            d.collected.addAll(ints(o, "collected"));
            for (JSONObject p : each(o, "prescriptions")) {
                Prescription pr = fill(new Prescription(), p);
                d.prescriptions.put(pr.prescription_id, pr);
                d.prescMeds.put(pr.prescription_id, new LinkedHashSet<>(ints(p, "medicines")));
            }
            for (JSONObject b : each(o, "bills")) d.bills.add(fill(new BillRecord(), b));
            for (JSONObject e : each(o, "evaluations")) d.evaluations.add(fill(new Evaluation(), e));
            doctors.put(d.phone, d);
        }
    }

    // ---- account ----

    @Override
    public String getSession(PhoneInfo phoneInfo) {
        String session = UUID.randomUUID().toString();
        sessions.put(session, phoneInfo);
        return session;
    }

    @Override
    public RetStruct getIdentifyingCode(String session, String phoneNumber, int type) throws TException {
        sess(session);
        // Six digits, zero-padded: 4213 gives "004213". The type argument is not used.
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phoneNumber, code);
        System.out.println("[SMS] " + phoneNumber + " 验证码 " + code);
        return new RetStruct(1, "验证码已发送");
    }

    @Override
    public RetStruct regist(String session, String username, String enPassword, String identifyingCode, String invent) throws TException {
        sess(session);
        // Checked before the code, so a taken name leaves the code usable.
        if (doctors.containsKey(username)) throw new DuplicateUsernameException();
        checkCode(username, identifyingCode);
        Doc d = new Doc();
        d.phone = username;
        // Stores the decrypted password value, keyed with username + session. Login and
        // changePassword later key their proof with exactly this value.
        d.md5 = decrypt(enPassword, username + session);
        int id = next++;
        // The invite code comes from the new id: 1000 gives "D1000".
        d.info = new DoctorInfo().setDoctor_id(id).setReal_name("").setHead_portrait("").setInvite_code("D" + id);
        d.acct = new AcctInfo().setDoctor_id(id).setAcct_num("");
        doctors.put(username, d);
        return new RetStruct(1, "注册成功");
    }

    @Override
    public DoctorInfo login(String session, String username, String enSession) throws TException {
        sess(session);
        Doc d = doctors.get(username);
        // The client proves its password by encrypting the session under username + stored md5.
        // The login holds only if that decrypts back to this session.
        if (d == null || !session.equals(decrypt(enSession, username + d.md5))) throw new WrongUsernameOrPasswordException();
        logins.put(session, d);
        return info(d);
    }

    @Override
    public RetStruct logout(String session) throws TException {
        sess(session);
        logins.remove(session);
        return new RetStruct(1, "已退出登录");
    }

    @Override
    public RetStruct getPasswordByPhoneNumber(String session, String username) throws TException {
        sess(session);
        Doc d = doctors.get(username);
        if (d == null) return new RetStruct(0, "该手机号尚未注册");
        String password = String.format("%06d", random.nextInt(1000000));
        // Lowercase hex MD5 of the new six digits. The client has to hash the same way for its
        // next login to match.
        d.md5 = DigestUtils.md5Hex(password);
        passwords.put(username, password);
        System.out.println("[SMS] " + username + " 新密码 " + password);
        return new RetStruct(1, "新密码已发送到您的手机");
    }

    @Override
    public RetStruct changePassword(String session, String encryptSession, String enPassword) throws TException {
        Doc d = doc(session);
        // The same proof as login, made with the old password.
        if (!session.equals(decrypt(encryptSession, d.phone + d.md5))) throw new WrongUsernameOrPasswordException();
        d.md5 = decrypt(enPassword, d.phone + session);
        return new RetStruct(1, "密码修改成功");
    }

    @Override
    public RetStruct changePasswordByPhoneNumber(String session, String enPassword, String username, String identifyingCode) throws TException {
        sess(session);
        checkCode(username, identifyingCode);
        Doc d = doctors.get(username);
        if (d == null) throw new AException(ECode.INVALID_PARAM, "该手机号尚未注册");
        d.md5 = decrypt(enPassword, username + session);
        return new RetStruct(1, "密码已重置");
    }

    @Override
    public Update checkUpdate(String versionName, String session) throws TException {
        sess(session);
        // Parts are compared one by one as numbers, with missing or non-numeric parts counting as
        // 0. So "1.10" is newer than "1.9", "1.2" equals "1.2.0", and a null name reads as "null",
        // that is 0.
        String[] newest = newestVersion.split("\\."), given = String.valueOf(versionName).split("\\.");
        int cmp = 0;
        for (int i = 0; cmp == 0 && i < Math.max(newest.length, given.length); i++)
            cmp = Integer.compare(part(newest, i), part(given, i));
        // Only a strictly newer version carries the download url.
        return new Update(cmp > 0, cmp > 0 ? downloadUrl : "");
    }

    @Override
    public RetStruct feedback(String session, String content) throws TException {
        doc(session).feedback.add(content);
        System.out.println("[feedback] " + content);
        return new RetStruct(1, "感谢您的反馈");
    }

    // ---- patients and messages ----

    @Override
    public List<PatientInfo> getPatientList(String session, int page) throws TException {
        Doc d = doc(session);
        List<PatientInfo> l = new ArrayList<>();
        // Each listed id must be a seeded patient, or the whole call throws.
        for (int id : d.patients) l.add(patient(d, id));
        return page(l, page);
    }

    @Override
    public PatientInfo getPatientInfo(String session, int patientId) throws TException {
        return patient(doc(session), patientId);
    }

    @Override
    public RetStruct addPatient(String session, int patientId, int patientType) throws TException {
        Doc d = doc(session);
        // Throws for an unknown id before anything is added. patientType is not used.
        patient(d, patientId);
        return d.patients.add(patientId) ? new RetStruct(1, "添加成功") : new RetStruct(0, "该病人已在您的列表中");
    }

    @Override
    public RetStruct delPatient(String session, int patientId) throws TException {
        return doc(session).patients.remove(patientId) ? new RetStruct(1, "删除成功") : new RetStruct(0, "该病人不在您的列表中");
    }

    @Override
    public RetStruct agreePatientRequest(String session, int patientId, int patientType) throws TException {
        Doc d = doc(session);
        for (Message m : d.messages) {
            // Only the first open request from this patient is marked as dealt.
            if (m.type == 2 && m.patient_id == patientId && m.isDeal == 0) {
                m.setIsDeal(1);
                d.patients.add(patientId);
                // The requesting patient must be in patients for this name lookup.
                return new RetStruct(1, patients.get(patientId).pet_name + "已成为您的病人");
            }
        }
        return new RetStruct(0, "没有这位病人的申请");
    }

    @Override
    public RetStruct changeScoreOfPatient(String session, int patientId, int score) throws TException {
        Doc d = doc(session);
        patient(d, patientId);
        d.scores.put(patientId, score);
        return new RetStruct(1, "评分成功");
    }

    /** type 1 system messages, 2 patients' requests, 3 the whole message box; the screens send maxId 0: all of them */
    @Override
    public List<Message> getMessage(String session, int type, int maxId) throws TException {
        List<Message> l = new ArrayList<>();
        for (Message m : doc(session).messages) if (type == 3 || m.type == type) l.add(m);
        // Newest first. maxId is not read.
        l.sort((a, b) -> b.time - a.time);
        return l;
    }

    // ---- inquiries and chats ----

    @Override
    public List<AskInfo> getAskDoctorList(String session, int page) throws TException {
        List<AskInfo> l = new ArrayList<>();
        for (Ask a : doc(session).asks) {
            PatientInfo p = patients.get(a.patientId);
            ChatInfo last = last(a);
            // Unread is the run of belong-1 records at the end: belongs 1,0,1,1 give 2. A doctor's
            // record (belong 0, see sendMessage) ends the run.
            int unread = 0;
            while (unread < a.records.size() && a.records.get(a.records.size() - 1 - unread).belong == 1) unread++;
            // The asking patient must be seeded, because p is read without a check.
            l.add(new AskInfo(a.id, a.patientId, p.pet_name, p.head_portrait, text(last), last.time, unread));
        }
        l.sort((a, b) -> b.last_time - a.last_time);
        return page(l, page);
    }

    @Override
    public List<ChatInfo> getAskRecord(String session, int askId, int maxTime) throws TException {
        List<ChatInfo> l = new ArrayList<>();
        // Strictly after maxTime. This is why sendMessage never reuses the last record's time.
        for (ChatInfo c : ask(doc(session), askId).records) if (c.time > maxTime) l.add(c);
        return l;
    }

    @Override
    public ChatInfo sendMessage(String session, SengMsgInfo message) throws TException {
        Ask a = ask(doc(session), message.ask_id);
        // records of an ask are fetched "after a time": two in one second get distinct times
        int time = a.records.isEmpty() ? now() : Math.max(now(), a.records.get(a.records.size() - 1).time + 1);
        ChatInfo c = new ChatInfo().setBelong(0).setType(message.type).setTime(time).setMsg_id(next++);
        if (message.type == 2) {
            // The msg id makes the file name unique. The same url serves as both the small and the
            // big image.
            String url = keep("chat" + c.msg_id + ".jpg", message.getImage());
            c.setSmall_img(url).setBig_img(url);
        } else {
            c.setContent(message.content);
        }
        a.records.add(c);
        return c;
    }

    /** one row per patient with the doctor's latest record; GetChatListTask always sends type 4 (all) */
    @Override
    public List<ChatListInfo> getChatList(String session, int page, int type) throws TException {
        Map<Integer, ChatListInfo> byPatient = new HashMap<>();
        for (Ask a : doc(session).asks) {
            ChatInfo c = last(a);
            ChatListInfo o = byPatient.get(a.patientId);
            // Only a strictly newer record replaces the row, so on equal times the ask met first
            // keeps it.
            if (o == null || o.time < c.time)
                byPatient.put(a.patientId, new ChatListInfo(a.patientId, patients.get(a.patientId).pet_name, text(c), c.time));
        }
        List<ChatListInfo> l = new ArrayList<>(byPatient.values());
        l.sort((a, b) -> b.time - a.time);
        return page(l, page);
    }

    /** direct 1: the records after maxMsgId; otherwise the records before minMsgId (0: the newest) */
    @Override
    public List<ChatInfo> getChatRecord(String session, int patientId, int minMsgId, int maxMsgId, int direct) throws TException {
        List<ChatInfo> l = new ArrayList<>();
        for (Ask a : doc(session).asks)
            if (a.patientId == patientId)
                for (ChatInfo c : a.records)
                    if (direct == 1 ? c.msg_id > maxMsgId : minMsgId == 0 || c.msg_id < minMsgId) l.add(c);
        l.sort((a, b) -> a.msg_id - b.msg_id);
        // With direct 1, returns the oldest PAGE records after maxMsgId; otherwise the newest PAGE
        // before minMsgId. With ids 1 to 25 and minMsgId 0, that is 16 to 25, in ascending order.
        return direct == 1 ? l.subList(0, Math.min(PAGE, l.size())) : l.subList(Math.max(0, l.size() - PAGE), l.size());
    }

    // ---- health data ----

    @Override
    public List<BloodPressInfo> requestBloodPressData(String session, int patientId, int timeBegin, int timeEnd) throws TException {
        doc(session);
        List<BloodPressInfo> l = new ArrayList<>();
        // Both bounds are inclusive. An unknown patient gives an empty list, not an error.
        for (BloodPressInfo b : readings.getOrDefault(patientId, Collections.emptyList())) if (b.time >= timeBegin && b.time <= timeEnd) l.add(b);
        l.sort((a, b) -> a.time - b.time);
        return l;
    }

    /** the patient's cases changed after time (0: all), newest first */
    @Override
    public List<CaseInfo> getCaseListByPatientId(String session, int patientId, int time) throws TException {
        doc(session);
        List<CaseInfo> l = new ArrayList<>();
        // Only cases changed strictly after time are returned.
        for (CaseInfo c : cases) if (c.patient_id == patientId && c.modify_time > time) l.add(c);
        l.sort((a, b) -> b.modify_time - a.modify_time);
        return l;
    }

    @Override
    public RetStruct uploadCase(String session, List<CaseInfo> caseList) throws TException {
        Doc d = doc(session);
        for (CaseInfo c : caseList) {
            // case_id 0 means a new case. Any other id replaces the stored case with that id, or
            // adds it if there is none.
            if (c.case_id == 0) c.setCase_id(next++);
            if (c.time == 0) c.setTime(now());
            // Stamped now, so a client asking for changes after its last fetch gets this upload.
            c.setDoctor_id(d.info.doctor_id).setDoctor_name(d.info.real_name).setModify_time(now());
            // Removing first moves a replaced case to the end of the list.
            cases.removeIf(o -> o.case_id == c.case_id);
            cases.add(c);
        }
        return new RetStruct(1, "病历已上传");
    }

    @Override
    public DoctorAdviceInfo getAdviceById(String session, int adviceId) throws TException {
        doc(session);
        DoctorAdviceInfo a = advice.get(adviceId);
        if (a == null) throw new AException(ECode.INVALID_PARAM, "没有这条咨询");
        return a;
    }

    // ---- medicines and prescriptions ----

    @Override
    public List<Medicine> searchMedicine(String session, String keywords, int page) throws TException {
        Doc d = doc(session);
        // An empty or null keyword matches every medicine, since contains("") is true. Every
        // medicine needs name and producers.
        String k = keywords == null ? "" : keywords.trim();
        List<Medicine> l = new ArrayList<>();
        for (Medicine m : medicines.values()) if (m.name.contains(k) || m.producers.contains(k)) l.add(medicine(d, m.medicine_id));
        return page(l, page);
    }

    /** type 1 collects the medicine, any other type removes it from the collection */
    @Override
    public RetStruct collectMedicine(String session, int medicineId, int type) throws TException {
        Doc d = doc(session);
        // Throws for an unknown id, removal included.
        medicine(d, medicineId);
        if (type == 1) {
            d.collected.add(medicineId);
            return new RetStruct(1, "收藏成功");
        }
        d.collected.remove(medicineId);
        return new RetStruct(1, "已取消收藏");
    }

    /** the collected medicines with an id above maxId (0: all) */
    @Override
    public List<Medicine> getCollectMedicine(String session, int maxId) throws TException {
        Doc d = doc(session);
        List<Medicine> l = new ArrayList<>();
        for (int id : d.collected) if (id > maxId) l.add(medicine(d, id));
        return l;
    }

    @Override
    public List<Prescription> getPrescription(String session) throws TException {
        return new ArrayList<>(doc(session).prescriptions.values());
    }

    /** type 1 makes a prescription named name, type 2 deletes the prescriptions ids */
    @Override
    public RetStruct operatePrescription(String session, String name, List<Integer> ids, int type) throws TException {
        Doc d = doc(session);
        if (type == 1) {
            int id = next++;
            // The new prescription starts with no medicines. ids is not used here.
            d.prescriptions.put(id, new Prescription(id, name, 0));
            d.prescMeds.put(id, new LinkedHashSet<>());
            return new RetStruct(1, "处方已新建");
        } else if (type == 2) {
            for (int id : ids) {
                // Unknown ids are passed over.
                d.prescriptions.remove(id);
                d.prescMeds.remove(id);
            }
            return new RetStruct(1, "处方已删除");
        }
        return new RetStruct(0, "未知的操作");
    }

    @Override
    public List<Medicine> getPrescriptionMedicine(String session, int prescriptionId) throws TException {
        Doc d = doc(session);
        List<Medicine> l = new ArrayList<>();
        for (int id : prescMeds(d, prescriptionId)) l.add(medicine(d, id));
        return l;
    }

    /** type 1 adds the medicines to the prescription, type 2 removes them */
    @Override
    public RetStruct operatePrescriptionMedicine(String session, int prescriptionId, List<Integer> medicineIds, int type) throws TException {
        Doc d = doc(session);
        Set<Integer> s = prescMeds(d, prescriptionId);
        if (type == 1) {
            // Each id is checked through medicine(). On an unknown one it throws, and the ids
            // before it stay added.
            for (int id : medicineIds) s.add(medicine(d, id).medicine_id);
            return new RetStruct(1, "药品已加入处方");
        } else if (type == 2) {
            // Ids that are not in the prescription are ignored.
            s.removeAll(medicineIds);
            return new RetStruct(1, "药品已从处方中删除");
        }
        return new RetStruct(0, "未知的操作");
    }

    // ---- profile and money ----

    /** keeps the texts the doctor filled in and the pictures, served back as urls */
    @Override
    public DoctorInfo uploadDoctorInfo(String session, DoctorInfo doctorInfo, ImageInfo imageInfo) throws TException {
        Doc d = doc(session);
        // a save carries what DoctorInfoActivity.submit() fills in; portrait, pictures, title stay
        d.info.setProvince(doctorInfo.province).setAge(doctorInfo.age).setReal_name(doctorInfo.real_name)
                .setAcademic_achievements(doctorInfo.academic_achievements).setHospital_name(doctorInfo.hospital_name)
                .setMedical_background(doctorInfo.medical_background).setDepartment(doctorInfo.department)
                .setSex(doctorInfo.sex);
        // A fresh number on every save, so new pictures get new names and earlier urls keep their
        // bytes.
        String name = "doctor" + d.info.doctor_id + "_" + next++;
        if (imageInfo != null && imageInfo.isSetCertificate_img()) d.info.setCertificate_img(keep(name + "_certificate.jpg", imageInfo.getCertificate_img()));
        if (imageInfo != null && imageInfo.isSetPracticing_img()) d.info.setPracticing_img(keep(name + "_practicing.jpg", imageInfo.getPracticing_img()));
        if (imageInfo != null && imageInfo.isSetIdentity_img()) d.info.setIdentity_img(keep(name + "_identity.jpg", imageInfo.getIdentity_img()));
        return info(d);
    }

    @Override
    public String uploadHeadPortrait(String session, ByteBuffer image) throws TException {
        Doc d = doc(session);
        d.info.setHead_portrait(keep("head" + d.info.doctor_id + "_" + next++ + ".jpg", TBaseHelper.byteBufferToByteArray(image)));
        return d.info.head_portrait;
    }

    /** type 1 online, 0 offline */
    @Override
    public RetStruct changeStatus(String session, int type) throws TException {
        doc(session).info.setOnline(type);
        return new RetStruct(1, type == 1 ? "您已上线" : "您已下线");
    }

    @Override
    public AcctInfo getDocorAccountInfo(String session) throws TException {
        return doc(session).acct;
    }

    @Override
    public RetStruct exchange(String session, double amount) throws TException {
        Doc d = doc(session);
        // Zero, negative and above-balance amounts are refused, and the balance is left as it was.
        if (amount <= 0 || amount > d.acct.available_amount) return new RetStruct(0, "可提现金额不足");
        d.acct.setAvailable_amount(d.acct.available_amount - amount);
        // The amount is kept as Java prints the double: 50 gives "50.0".
        d.bills.add(new BillRecord(String.valueOf(amount), now(), "提现", 1, "处理中"));
        return new RetStruct(1, "提现申请已提交");
    }

    @Override
    public List<BillRecord> getBillRecord(String session, int page) throws TException {
        List<BillRecord> l = new ArrayList<>(doc(session).bills);
        l.sort((a, b) -> b.time - a.time);
        return page(l, page);
    }

    @Override
    public RetStruct bindAccountNo(String session, String account) throws TException {
        doc(session).acct.setAcct_num(account);
        return new RetStruct(1, "绑定成功");
    }

    @Override
    public List<QRCode> getQRCode(String session) throws TException {
        doc(session);
        // Returns the shared list itself, not a copy.
        return qrcodes;
    }

    /** the evaluations made after time (0: all), newest first */
    @Override
    public List<Evaluation> getEvaluation(String session, int time) throws TException {
        List<Evaluation> l = new ArrayList<>();
        for (Evaluation e : doc(session).evaluations) if (e.time > time) l.add(e);
        l.sort((a, b) -> b.time - a.time);
        return l;
    }

    @Override
    public RetStruct replyEvaluation(String session, int evaluationId, String content) throws TException {
        for (Evaluation e : doc(session).evaluations) {
            if (e.evaluation_id == evaluationId) {
                e.setReply(content);
                return new RetStruct(1, "回复成功");
            }
        }
        return new RetStruct(0, "没有这条评价");
    }

    // ---- helpers ----

    private PhoneInfo sess(String session) throws SessionExpiredException {
        PhoneInfo p = sessions.get(session);
        if (p == null) throw new SessionExpiredException();
        return p;
    }

    private Doc doc(String session) throws TException {
        sess(session);
        Doc d = logins.get(session);
        if (d == null) throw new UserNotLoginException();
        return d;
    }

    private void checkCode(String phone, String code) throws InvalidIdentifyingCodeException {
        if (code == null || !code.equals(codes.get(phone))) throw new InvalidIdentifyingCodeException();
        codes.remove(phone);
    }

    /** the DoctorInfo as it stands, with the counts the home screens show */
    private DoctorInfo info(Doc d) {
        // The counts go on a deep copy, so they are worked out afresh on each call instead of
        // adding up in the stored info.
        DoctorInfo i = d.info.deepCopy().setWallet_amount(d.acct.available_amount).setComment_num(d.evaluations.size());
        for (Message m : d.messages) {
            if (m.type == 1) i.msgNumOfSystem++;
            if (m.type == 2 && m.isDeal == 0) i.msgNumOfRequestByPatient++;
        }
        // Counts asks whose latest record falls within the last 7 * 86400 = 604800 seconds.
        for (Ask a : d.asks) if (last(a).time > now() - 7 * 86400) i.week_ask_num++;
        return i;
    }

    private PatientInfo patient(Doc d, int id) throws AException {
        PatientInfo p = patients.get(id);
        if (p == null) throw new AException(ECode.INVALID_PARAM, "没有这位病人");
        // A copy, so this doctor's score never reaches the shared PatientInfo that other doctors
        // see.
        return p.deepCopy().setScore(d.scores.getOrDefault(id, 0));
    }

    private Medicine medicine(Doc d, int id) throws AException {
        Medicine m = medicines.get(id);
        if (m == null) throw new AException(ECode.INVALID_PARAM, "没有这种药品");
        // A copy, so the collect flag stays per doctor.
        return m.deepCopy().setCollect_flag(d.collected.contains(id) ? 1 : 0);
    }

    private Set<Integer> prescMeds(Doc d, int prescriptionId) throws AException {
        Set<Integer> s = d.prescMeds.get(prescriptionId);
        if (s == null) throw new AException(ECode.INVALID_PARAM, "没有这个处方");
        return s;
    }

    private Ask ask(Doc d, int askId) throws AException {
        for (Ask a : d.asks) if (a.id == askId) return a;
        throw new AException(ECode.INVALID_PARAM, "没有这个咨询");
    }

    private static ChatInfo last(Ask a) {
        // Throws IndexOutOfBoundsException for an ask with no records.
        return a.records.get(a.records.size() - 1);
    }

    private static String text(ChatInfo c) {
        return c.type == 2 ? "[图片]" : c.content;
    }

    private String keep(String name, byte[] bytes) {
        files.put(name, bytes);
        return base + "/files/" + name;
    }

    private static <T> List<T> page(List<T> l, int page) {
        // Pages count from 1. Page 0 or below gives the first page, and a page past the end gives
        // an empty list. Page 2 of 25 items is items 10 to 19.
        int from = Math.min(l.size(), Math.max(0, (page - 1) * PAGE));
        // A copy, not a view of l.
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + PAGE)));
    }

    private static int part(String[] version, int i) {
        try {
            return Integer.parseInt(version[i]);
        } catch (RuntimeException e) {
            // An index past the end and a non-numeric part both land here and count as 0.
            return 0;
        }
    }

    private static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /** AESUtil.encryptHex undone: AES/ECB/PKCS5Padding, key = MD5 of (username + key); null if it does not decrypt */
    private static String decrypt(String hex, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The MD5 of the key string is the 16-byte AES key.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(DigestUtils.md5(key), "AES"));
            return new String(cipher.doFinal(Hex.decodeHex(hex.toCharArray())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Null or malformed hex, a wrong key and bad padding all give null.
            return null;
        }
    }

    private static List<JSONObject> each(JSONObject o, String key) throws JSONException {
        List<JSONObject> l = new ArrayList<>();
        // A missing key gives an empty list.
        JSONArray a = o.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    private static List<Integer> ints(JSONObject o, String key) throws JSONException {
        List<Integer> l = new ArrayList<>();
        // Unlike each(), a missing key throws.
        JSONArray a = o.getJSONArray(key);
        for (int i = 0; i < a.length(); i++) l.add(a.getInt(i));
        return l;
    }

    /** sets the struct's fields from the seed object: negative times count back from the start, urls starting with / get the server's address */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private <T extends TBase> T fill(T t, JSONObject o) throws JSONException {
        Map<TFieldIdEnum, FieldMetaData> meta = FieldMetaData.getStructMetaDataMap((Class) t.getClass());
        for (Map.Entry<TFieldIdEnum, FieldMetaData> e : meta.entrySet()) {
            String k = e.getKey().getFieldName();
            // Fields the seed leaves out stay unset.
            if (!o.has(k)) continue;
            Object v;
            if (e.getValue().valueMetaData.type == TType.I32) {
                int i = o.getInt(k);
                // Applies only to i32 fields whose names end in "time": -3600 gives one hour
                // before the server started.
                v = i < 0 && k.endsWith("time") ? start + i : i;
            } else if (e.getValue().valueMetaData.type == TType.DOUBLE) {
                v = o.getDouble(k);
            } else {
                // Every other field type is read as a string, so only i32, double and string
                // fields can be seeded.
                String s = o.getString(k);
                // Any string starting with / gets base in front: "/files/a.jpg" becomes base +
                // "/files/a.jpg".
                v = s.startsWith("/") ? base + s : s;
            }
            t.setFieldValue(e.getKey(), v);
        }
        return t;
    }
}
