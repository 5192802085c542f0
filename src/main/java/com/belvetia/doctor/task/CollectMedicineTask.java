/*
 * Sends a medicine id and an action type with the session to collectMedicine, and keeps the
 * server's RetStruct reply. The id and type are fixed by the constructor, and neither has a
 * setter. Acting on another medicine or with another type therefore needs a new task instance.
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

import org.apache.thrift.TException;

/**
 * 按类型处理药品的Task
 */
public class CollectMedicineTask extends SessionTask {

    /**
     * Together with type, the medicine id is sent unchanged to the server. Neither value is
     * validated on the client side.
     */
    private int medicine_id;
    private int type;

    private String pos;

    private RetStruct ret;

    public CollectMedicineTask(Context context, int aMedicine_id, int aType) {
        super(context);
        medicine_id = aMedicine_id;
        type = aType;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public RetStruct getRet() {
        return ret;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException,
            AException, SessionExpiredException, UserNotLoginException,
            DuplicateUsernameException, WrongUsernameOrPasswordException,
            InvalidIdentifyingCodeException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
        // ret has no setter, so this assignment is the only way it gets a value; it stays null if
        // the call throws.
        ret = bClient.collectMedicine(session, medicine_id, type);

    }

}
