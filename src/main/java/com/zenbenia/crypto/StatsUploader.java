/*
 * Buffers analytics events in a local greenDAO table and sends them in batches. saveRecord turns
 * an incoming event plus device info into an EventReport row, then uploadIfFull starts an upload
 * once there are 50 or more rows and none is in flight. upload reads up to 50 rows through
 * queryPendingRecords, which returns their payloads under "data" and their keys under "id", wraps
 * the payloads in a request envelope and posts it asynchronously with OkHttp. When any response
 * arrives exactly those keys are deleted; on failure the rows stay for a later upload. The
 * volatile uploading flag is set before posting and cleared in both callbacks.
 */
package com.zenbenia.crypto;

import android.content.Context;
import android.database.Cursor;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenbenia.data.api.EsBaseApi;
import com.zenbenia.data.util.EsLog;
import com.zenbenia.database.DatabaseManager;
import com.zenbenia.database.entity.EventReport;
import com.zenbenia.database.gen.UserInfoDataDao;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.greendao.AbstractDao;

public class StatsUploader {

    private static StatsUploader instance;

    private final String tag = this.getClass().getSimpleName();

    /**
     * True from just before a post until its callback runs; read by uploadIfFull to avoid starting
     * a second batch.
     */
    private volatile boolean uploading;

    private StatsUploader() {
    }

    public static StatsUploader getInstance() {
        if (instance == null) {
            instance = new StatsUploader();
        }
        return instance;
    }

    /**
     * Expects "Event" with "Number" and "Data" (any type, stored through toString), plus
     * "EpoleStarNo" and "Target"; a missing "Target" is stored as 0, and any exception is printed
     * and leaves nothing stored.
     */
    public void saveRecord(JSONObject jsonObject) {
        Context context = EsBaseApi.getInstance().getContext();
        if (context == null) {
            return;
        }
        try {
            Map<String, Object> infos = ReportUtils.collectDeviceInfo(context);
            JSONObject base = new JSONObject(infos);
            JSONObject event = jsonObject.getJSONObject("Event");
            EventReport report = new EventReport();
            report.setNumber(event.getString("Number"));
            report.setData(event.get("Data").toString());
            report.setEpoleStarNo(jsonObject.getString("EpoleStarNo"));
            report.setAppVersion(base.getString("AppVersion"));
            report.setPackageNo(base.getString("PackageNo"));
            report.setTime(base.getString("Time"));
            report.setSystem(base.getString("System"));
            report.setDevice(base.getString("Device"));
            report.setDeviceVersion(base.getString("DeviceVersion"));
            report.setTarget(jsonObject.getIntValue("Target"));
            long id = DatabaseManager.getInstance().getDaoSession().getUserInfoDataDao().insert(report);
            EsLog.d(tag, "insert id : " + id);
            uploadIfFull(); // 达到50条就上传
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every row whose Number and Data both match; the two where calls are combined with
     * AND.
     */
    public void removeRecords(String num, String data) {
        AbstractDao<EventReport, Long> dao = DatabaseManager.getInstance().getDaoSession().getUserInfoDataDao();
        List<EventReport> records = dao.queryBuilder()
                .where(UserInfoDataDao.Properties.Number.eq(num))
                .where(UserInfoDataDao.Properties.Data.eq(data))
                .list();
        if (records.size() > 0) {
            for (EventReport report : records) {
                if (report == null) {
                    continue;
                }
                dao.delete(report);
            }
        }
    }

    /**
     * Produces {"JsonReqHead":{Action, AuthCode, Table, UserNo},
     * "JsonReqData":{"ProtocolId":16384, "Data":[rows]}}.
     */
    private JSONObject buildRequest(JSONArray data) {
        JSONObject jsonObject = new JSONObject();
        JSONObject head = new JSONObject();
        JSONObject body = new JSONObject();
        // 请求头
        head.put("Action", "A");
        head.put("AuthCode", "");
        head.put("Table", "User_Stats");
        head.put("UserNo", "");
        // 请求主体
        body.put("ProtocolId", (4 << 12) + 0);
        body.put("Data", data);
        // 拼接总请求
        jsonObject.put("JsonReqHead", head);
        jsonObject.put("JsonReqData", body);
        return jsonObject;
    }

    /**
     * The request is queued on OkHttp's own threads, so the callbacks run off the caller's thread;
     * the payload is logged pretty-printed after queuing.
     */
    private void post2(String data, Callback callback) {
        OkHttpClient client = new OkHttpClient();
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), data);
        Request request = new Request.Builder()
                .url("https://stats.example/flask/terminal/info/")
                .post(body)
                .build();
        Call call = client.newCall(request);
        call.enqueue(callback);
        EsLog.i(tag, ReportUtils.formatJson(data));
    }

    /**
     * Each element must be a {"id": n} object as built by queryPendingRecords; all keys are
     * removed in one transaction.
     */
    private void deleteUploaded(JSONArray ids) {
        // 删除已上传数据
        List<Long> ids2 = new ArrayList<>();
        for (Object o : ids) {
            ids2.add(((JSONObject) o).getLong("id"));
        }
        DatabaseManager.getInstance().getDaoSession().getUserInfoDataDao().deleteByKeyInTx(ids2);
    }

    /**
     * Walks a cursor over all rows and stops at the smaller of the row count and count, for
     * example 50 of 73 rows or all 12 of 12; an empty table gives empty "data" and "id" arrays.
     */
    public JSONObject queryPendingRecords(int count) {
        JSONObject obj = new JSONObject();
        JSONArray data = new JSONArray();
        JSONArray ids = new JSONArray();
        Cursor cursor = DatabaseManager.getInstance().getDaoSession().getUserInfoDataDao().queryBuilder().buildCursor().query();
        if (cursor.moveToFirst()) {
            count = Math.min(cursor.getCount(), count);
            for (int i = 0; i < count; i++) {
                int id = cursor.getInt(cursor.getColumnIndex(UserInfoDataDao.Properties.Id.columnName));
                String number = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.Number.columnName));
                String mData = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.Data.columnName));
                String accountNo = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.EpoleStarNo.columnName));
                String appVersion = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.AppVersion.columnName));
                String packageNo = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.PackageNo.columnName));
                String time = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.Time.columnName));
                String system = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.System.columnName));
                String device = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.Device.columnName));
                String deviceVersion = cursor.getString(cursor.getColumnIndex(UserInfoDataDao.Properties.DeviceVersion.columnName));
                int target = cursor.getInt(cursor.getColumnIndex(UserInfoDataDao.Properties.Target.columnName));
                JSONObject mJsonData = new JSONObject();
                JSONObject mJsonId = new JSONObject();
                JSONObject mJsonBase = new JSONObject();
                JSONObject mJsonInfo = new JSONObject();
                JSONObject mJsonEvent = new JSONObject();
                // Index i of "id" holds the key of the row at index i of "data", which lets upload
                // delete exactly what it sent.
                mJsonId.put("id", id);
                // data base
                mJsonBase.put("AppVersion", appVersion);
                mJsonBase.put("PackageNo", packageNo);
                mJsonBase.put("Time", time);
                mJsonBase.put("System", system);
                mJsonBase.put("Device", device);
                mJsonBase.put("DeviceVersion", deviceVersion);
                // Target moves into Base, while Number and Data go under Info.Event, so the stored
                // Data goes out as a string.
                mJsonBase.put("Target", target);
                // data info -> event
                mJsonEvent.put("Number", number);
                mJsonEvent.put("Data", mData);
                // data info
                mJsonInfo.put("EpoleStarNo", accountNo);
                mJsonInfo.put("Event", mJsonEvent);
                // data content = base + info
                mJsonData.put("Base", mJsonBase);
                mJsonData.put("Info", mJsonInfo);
                data.add(mJsonData);
                ids.add(mJsonId);
                cursor.moveToNext();
            }
        }
        // close cursor
        cursor.close();
        obj.put("data", data);
        obj.put("id", ids);
        return obj;
    }

    // 达到阈值自动上传.
    void uploadIfFull() {
        // Counts all stored rows, including ones already being sent in a running upload.
        long count = DatabaseManager.getInstance().getDaoSession().getUserInfoDataDao().queryBuilder().count();
        if (count >= 50L && !uploading) {
            upload();
        }
    }

    // 主动上传待发记录.
    public void upload() {
        // Works with fewer than 50 rows too; data is captured by the callback, so rows saved while
        // the request is in flight are not deleted with this batch.
        JSONObject data = queryPendingRecords(50);
        String jsonString = buildRequest(data.getJSONArray("data")).toJSONString();
        uploading = true;
        post2(jsonString, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                uploading = false;
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Deletion runs for any response, whatever its status code, and the finally clears
                // the flag even if deleting throws.
                try {
                    deleteUploaded(data.getJSONArray("id"));
                } finally {
                    uploading = false;
                }
            }
        });
    }
}
