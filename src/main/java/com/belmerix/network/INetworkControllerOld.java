package com.belmerix.network;

import com.belmerix.network.model.Event;
import com.belmerix.network.model.FetchSection;
import com.belmerix.network.model.MeasureResult;
import com.belmerix.network.model.QualityResult;
import com.belmerix.network.model.ReagentInfo;
import com.belmerix.network.type.ProcType;

import java.util.List;

/**
 * Calls of the old POCT meter-station protocol, implemented by NetworkControllerOld.
 */
public interface INetworkControllerOld {
    void verifyOperator(String clinicCode, String operatorCode, String quality);

    void measureUpload(String clinicCode, List<MeasureResult> list);

    void qualityResultUpload(String clinicCode, List<QualityResult> list);

    void eventUpload(String clinicCode, Event event);

    void reagentSync(String clinicCode, String meterSN);

    void procListSync(String clinicCode, ProcType procType, String[] strings);

    void patientSync(String clinicCode, String meterSN, String from);

    void cancelReasonList(String clinicCode, String meterSN);

    void reagentSetting(String clinicCode, String reagentCode, ReagentInfo reagentInfo);

    void patientClean(String clinicCode, String meterSN);

    void reagentClean(String accessToken, String type);

    void dispatchClean(String t, String type);

    void fetchConf(String clinicCode, String meterSN, FetchSection section);

    void fetchTimeConf(String clinicCode, String meterSN);
}
