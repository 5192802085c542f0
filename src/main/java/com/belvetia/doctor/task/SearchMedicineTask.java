/*
 * Fetches one page of medicines matching a keyword string through searchMedicine as a background
 * session task. Keywords and page are fixed at construction; the result list is stored by
 * process() and read through getMList() from the success callback.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.DuplicateUsernameException;
import com.belvetia.doctor.rpc.InvalidIdentifyingCodeException;
import com.belvetia.doctor.rpc.Medicine;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;
import com.belvetia.doctor.rpc.WrongUsernameOrPasswordException;

import java.util.List;

import org.apache.thrift.TException;

public class SearchMedicineTask extends SessionTask{

    private List<Medicine> mList;
    private String mKeywords;
    private int mPage;

    /**
     * The page number is passed to the server as given; SessionTask's per-page count is not sent
     * by this task.
     */
    public SearchMedicineTask(Context context, String keywords, int page) {
        super(context);
        mKeywords = keywords;
        mPage = page;
    }



    /**
     * Null until process() succeeds; a failed run leaves it null.
     */
    public List<Medicine> getMList() {
        return mList;
    }
    @Override
    protected void process(DoctorService.Client client, String session) throws TException, AException, SessionExpiredException, UserNotLoginException, DuplicateUsernameException, WrongUsernameOrPasswordException, InvalidIdentifyingCodeException {
        BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client)client;
        // The cast relies on SessionTask creating a BloodPressDoctorService.Client for every task.
        mList = bClient.searchMedicine(session, mKeywords, mPage);
    }

}
