/*
 * Fetches one page of bill records for the current session, with the page chosen through setPage
 * before the task runs. The list is stored exactly as returned and is not replaced when null.
 * Callers of getrList must therefore handle a null value.
 */
package com.belvetia.doctor.task;

import android.content.Context;

import com.belvetia.doctor.rpc.AException;
import com.belvetia.doctor.rpc.BillRecord;
import com.belvetia.doctor.rpc.BloodPressDoctorService;
import com.belvetia.doctor.rpc.DoctorService;
import com.belvetia.doctor.rpc.SessionExpiredException;
import com.belvetia.doctor.rpc.UserNotLoginException;

import java.util.List;

import org.apache.thrift.TException;

/**
 * 获得账单信息
 */
public class GetBillRecordTask extends SessionTask {

	/**
	 * Defaults to 0 and is sent to getBillRecord unchanged.
	 */
	private int page;

	private List<BillRecord> rList;

	public GetBillRecordTask(Context context) {
		super(context);
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public List<BillRecord> getrList() {
		return rList;
	}

	public void setrList(List<BillRecord> rList) {
		this.rList = rList;
	}

	@Override
	protected void process(DoctorService.Client client, String session) throws TException,
			AException, SessionExpiredException, UserNotLoginException {
		BloodPressDoctorService.Client bClient = (BloodPressDoctorService.Client) client;
		// A null reply stays null here, and any exception leaves the earlier list in place.
		rList = bClient.getBillRecord(session, page);
	}

}
