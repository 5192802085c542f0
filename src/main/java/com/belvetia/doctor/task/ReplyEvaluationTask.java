/*
 * Posts a reply to one evaluation through replyEvaluation as a background session task. The
 * evaluation id and reply text are set through setters before execute, and the returned RetStruct
 * is kept for the success callback to read through getRet().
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

public class ReplyEvaluationTask extends SessionTask{

    private int evaluationId;
    private String content;
    private RetStruct ret;

    public RetStruct getRet() {
        return ret;
    }

    public void setRet(RetStruct ret) {
        this.ret = ret;
    }

    public int getEvaluationId() {
        return evaluationId;
    }

    public void setEvaluationId(int evaluationId) {
        this.evaluationId = evaluationId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * evaluationId defaults to 0 and content to null until their setters are called, and process()
     * sends whatever they hold.
     */
    public ReplyEvaluationTask(Context context) {
        super(context);
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException, AException, SessionExpiredException, UserNotLoginException {
        // The cast works because SessionTask always supplies a BloodPressDoctorService.Client.
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // If this throws, ret keeps its earlier value and the failure goes to Callback.onFail.
        ret = bClient.replyEvaluation(session, evaluationId, content);
    }

}
