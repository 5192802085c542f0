/*
 * Sends a new score for one patient through changeScoreOfPatient as a background session task.
 * Callers set the patient id and score before execute; process() reads them on the worker thread
 * and stores the server's RetStruct for getRet().
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import org.apache.thrift.TException;

public class PatientScoreTask extends SessionTask {

    private int patientId;
    private int score;
    private RetStruct ret;

    /**
     * Both fields start at 0, so setPatientId and setScore must be called before execute or 0 is
     * sent.
     */
    public PatientScoreTask(Context context) {
        super(context);
    }

    public int getPatientId() {
        return patientId;
    }

    public void setPatientId(int patientId) {
        this.patientId = patientId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public RetStruct getRet() {
        return ret;
    }

    public void setRet(RetStruct ret) {
        this.ret = ret;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException, AException, SessionExpiredException, UserNotLoginException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // ret is written on the background thread and is meant to be read from the callback, after
        // onPostExecute.
        ret = bClient.changeScoreOfPatient(session, patientId, score);
    }

}
