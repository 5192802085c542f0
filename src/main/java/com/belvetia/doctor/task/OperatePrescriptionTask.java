/*
 * Wraps one operatePrescription call as a background task: the constructor fixes the name, id list
 * and type, SessionTask opens the connection and supplies the session, and process() sends them
 * and keeps the returned RetStruct for getRet() once the callback fires.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.RetStruct;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import java.util.List;

import org.apache.thrift.TException;

public class OperatePrescriptionTask extends SessionTask{
    private List<Integer> ids;
    private RetStruct ret;
    private String name;
    private int type;
    /**
     * The list is held by reference, not copied, so changing it before the task runs changes what
     * is sent.
     */
    public OperatePrescriptionTask(Context context, String name, List<Integer> ids, int type) {
        super(context);
        this.name = name;
        this.ids = ids;
        this.type = type;
    }

    public RetStruct getRet() {
        return ret;
    }

    public int getType() {
        return type;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException, AException, SessionExpiredException, UserNotLoginException, DuplicateUsernameException, WrongUsernameOrPasswordException, InvalidIdentifyingCodeException {
        // The cast holds because SessionTask.doInBackground always builds a
        // BloodPressDoctorService.Client.
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // Stays null when the call throws; SessionTask then reports failure instead.
        ret = bClient.operatePrescription(session, name, ids, type);
    }


}
