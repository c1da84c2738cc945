package com.talsaza.femas.common.api;

import com.talsaza.femas.common.bean.FmAD;
import com.talsaza.femas.common.bean.FmHotUpdateResponse;
import com.talsaza.femas.common.bean.LinkConfig;
import com.talsaza.femas.common.bean.UploadBean;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * api
 */
public interface BusinessApi {

    /**
     * 获取全部广告
     */
    @POST("department/service/key/advertisementService/getAll")
    Call<FmAD> getAllAdvertisement();

    /**
     * 获取全部广告
     * @param modeType
     */
    @POST("{module}/service/key/advertisementService/getAll")
    Call<FmAD> getAllAdvertisement(@Path("module") String modeType);

    /**
     * 获取事件图业务
     * @param modeType
     */
    @POST("{module}/service/key/eventService/getEventPics")
    Call<FmAD> getEventPics(@Path("module") String modeType);

    /**
     * 获取热更库版本
     */
    @POST("{module}/service/key/versionManagerService/get")
    Call<FmHotUpdateResponse> getHotUpdateLibVersion(@Path("module") String modeType);

    /**
     * 获取链接配置
     */
    @GET
    Call<LinkConfig> getLinkConfig(@Url String url);

    /**
     * 上传接口
     * @param data
     */
    @POST
    Call<UploadBean.Response> upload(@Url String url, @Body RequestBody data);

    /**
     * 下载服务--url下载
     */
    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);
}
