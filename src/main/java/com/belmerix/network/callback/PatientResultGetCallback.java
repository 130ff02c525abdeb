/*
 * Downloads one patient's measurement results for one test name and time range, page by page, and
 * stores them locally. Each successful reply first requests the next page, if there is one, then
 * converts every test on the current page into a ResultEntity. The page's list is inserted in one
 * call, together with a flag saying whether this is the last page. The constructor's values are
 * kept so each follow-up request repeats the same query with only the page changed; success is
 * tagged only on the last page.
 */
package com.belmerix.network.callback;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belmerix.bionimedatabase.DatabaseController;
import com.belmerix.bionimedatabase.data.model.ResultEntity;
import com.belmerix.bionimeutils.DateFormatUtils;
import com.belmerix.network.APICode;
import com.belmerix.network.NetworkController;
import com.belmerix.network.callback.base.BaseCallback;
import com.belmerix.network.model.Patient.PatientResultGetRes;
import com.belmerix.network.type.PatientResultFromType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class PatientResultGetCallback<T extends PatientResultGetRes> extends BaseCallback<T> {

    private final String TAG = PatientResultGetCallback.class.getSimpleName();
    private String testName;
    private String clinicId;
    /**
     * serverID is both the patient identifier for follow-up requests and the patient UID written
     * into every stored result.
     */
    private String serverID;
    private String startTime;
    /**
     * The start and end times are passed unchanged to every page request.
     */
    private String endTime;

    private Context mContext;

    public PatientResultGetCallback(Context context,
                                    String cID,
                                    String sID,
                                    String testName,
                                    String stime,
                                    String etime) {
        super(context);
        mContext = context;
        clinicId = cID;
        serverID = sID;
        this.testName = testName;
        startTime = stime;
        endTime = etime;
    }

    @Override
    protected void onSuccess(Call<T> call, Response<T> response) {
        T _result = response.body();
        Intent intent = new Intent();
        if (_result != null) {
            if (_result.getResult() == APICode.SUCCESS) {

                PatientResultGetRes.DataBean _data = _result.getData();
                PatientResultGetRes.DataBean.PageableBean _pageable = _data.getPageable();
                List<PatientResultGetRes.DataBean.TestsBean> tests = _data.getTests();
                boolean isLastPage = false;
                // The next page is requested before this page is stored. For example, visitPage 2
                // with totalPage 5 asks for page "3", and visitPage 5 with totalPage 5 marks the
                // last page. If visitPage is above totalPage, neither branch runs and the
                // broadcast has no action.
                if (_pageable.getVisitPage() < _pageable.getTotalPage()) {
                    NetworkController.getInstance(mContext)
                            .provideResultRemoteDataSource()
                            .patientResultGet(clinicId, serverID, testName, String.valueOf(_pageable.getVisitPage() + 1), startTime, endTime);
                } else if (_pageable.getVisitPage() == _pageable.getTotalPage()) {
                    intent.setAction("com.belmerix.network.patient_result_get_success");
                    isLastPage = true;
                }

                // Checks the overall result count, not the size of this page's list. With a count
                // of 0 nothing is inserted, yet the last-page broadcast still goes out.
                if (_pageable.getTotalResult() > 0) {

                    List<ResultEntity> rList = new ArrayList<>();
                    for (PatientResultGetRes.DataBean.TestsBean bean : tests) {
                        ResultEntity rEntity = new ResultEntity();
                        // Each server timestamp in yyyyMMddHHmmss form is rewritten as yyyy-MM-dd
                        // HH:mm:ss before it is stored.
                        String _time = DateFormatUtils.getCustomDateFormat(bean.getTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
                        String _displayTime = DateFormatUtils.getCustomDateFormat(bean.getDisplayTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
                        String _utcTime = DateFormatUtils.getCustomDateFormat(bean.getUtcTime(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
                        String _update = DateFormatUtils.getCustomDateFormat(bean.getUpdate(), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");

                        rEntity.setPatientUID(serverID);
                        rEntity.setTestName(testName);
                        // Downloaded results are stored with status 100, the same value
                        // PatientResultUploadCallback sets after a successful upload.
                        rEntity.setUpdateStatus(100);
                        rEntity.setMeasureTime(_time);
                        rEntity.setGlucoseValue(bean.getResult());
                        rEntity.setMark(bean.getMark());
                        // The period is kept twice, as text and as the raw code.
                        rEntity.setPeriod(String.valueOf(bean.getPeriod()));
                        rEntity.setPeriodCode(bean.getPeriod());
                        rEntity.setDisplayTime(_displayTime);
                        rEntity.setDisplayResult(bean.getDisplayResult());
                        rEntity.setDisplayMark(bean.getDisplayMark());
                        rEntity.setDisplayPeriod(bean.getDisplayPeriod());
                        rEntity.setCs(bean.getCs());
                        rEntity.setTemp(bean.getTemp());
                        rEntity.setAvg(bean.getAvg());
                        rEntity.setSrc(bean.getSrc());
                        rEntity.setMeterSN(bean.getSn());
                        rEntity.setUtcTime(_utcTime);
                        rEntity.setTimeZone(bean.getTimezone());
                        rEntity.setKey(bean.getKey());
                        rEntity.setAcHi(bean.getAcHi());
                        rEntity.setAcLo(bean.getAcLo());
                        rEntity.setPcHi(bean.getPcHi());
                        rEntity.setPcLo(bean.getPcLo());
                        rEntity.setBedHi(bean.getBedHi());
                        rEntity.setBedLo(bean.getBedLo());
                        rEntity.setDisplayHi(bean.getDisplayHi());
                        rEntity.setDisplayLo(bean.getDisplayLo());
                        rEntity.setLon(bean.getLon());
                        rEntity.setLat(bean.getLat());
                        rEntity.setRuid(bean.getRuid());
                        rEntity.setErrCode(bean.getErrCode());
                        rEntity.setDeleteTag(bean.getDeleteTag());
                        rEntity.setNote(bean.getNote());
                        rEntity.setPhoto(bean.getPhoto());
                        rEntity.setComment(bean.getComment());
                        rEntity.setMedicine(bean.getMedicine());
                        rEntity.setInsulin(bean.getInsulin());
                        rEntity.setSport(bean.getSport());
                        rEntity.setCarbohydrates(bean.getCarbohydrates());
                        rEntity.setHi(bean.getHi());
                        rEntity.setLo(bean.getLo());
                        rEntity.setUpdate(_update);
                        // The source label is derived from the src code through
                        // PatientResultFromType; the raw src is stored as well.
                        rEntity.setResultFrom(PatientResultFromType.gerString(bean.getSrc()));
                        rEntity.setPeriodId(bean.getPeriodId());
                        // A hasMedicalOrder of 1 maps to true; any other number maps to false.
                        rEntity.setHasMedicalOrder(bean.getHasMedicalOrder() == 1 ? true : false);

                        rList.add(rEntity);
                    }
                    // One insert per page; isLastPage is false for every page except the final
                    // one.
                    DatabaseController.getDatabase(mContext).provideResultLocalDataSource().insertMeasureResultList(rList, isLastPage);
                }
            } else if (_result.getResult() == APICode.SYSTEMERROR) {
                intent.setAction("com.belmerix.network.patient_result_get_fail");
            }
        }
        // Sent on every path, including intermediate pages, where the Intent has no action.
        mContext.sendBroadcast(intent);
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        super.onFailure(call, t);
        // Only logs, after the base handling; this method sends no broadcast itself.
        Log.d(TAG, "onFailure errMsg => " + t.getMessage());
    }

}
