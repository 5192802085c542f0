/*
 * Sends one chat message through sendMessage and keeps the ChatInfo the server returns, as a
 * background session task. The message is given to the constructor or replaced by setMessage
 * before execute; after success getChatInfo() gives the reply for the UI.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.ChatInfo;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.SengMsgInfo;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import org.apache.thrift.TException;

public class SendMessageAndGetChatTask extends SessionTask {

    private SengMsgInfo message;
    private ChatInfo chatinfo;

    public SengMsgInfo getMessage() {
        return message;
    }

    /**
     * Only useful before execute, since process() reads the field on the background thread.
     */
    public void setMessage(SengMsgInfo message) {
        this.message = message;
    }

    /**
     * The message object is kept by reference, so later edits to it before the task runs are what
     * get sent.
     */
    public SendMessageAndGetChatTask(Context context, SengMsgInfo message) {
        super(context);
        this.message = message;
    }

    /**
     * Null until sendMessage returns; stays null when the task fails.
     */
    public ChatInfo getChatInfo(){
        return chatinfo;
    }

    @Override
    protected void process(DoctorService.Client client, String session) throws TException, AException, SessionExpiredException, UserNotLoginException, DuplicateUsernameException, WrongUsernameOrPasswordException, InvalidIdentifyingCodeException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // The client is cast because sendMessage belongs to BloodPressDoctorService, not the base
        // DoctorService type.
        chatinfo = bClient.sendMessage(session, message);
    }

}
