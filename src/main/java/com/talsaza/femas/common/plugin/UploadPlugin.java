package com.talsaza.femas.common.plugin;

import com.talsaza.femas.common.api.FmFundRequest;
import com.talsaza.femas.common.bean.UploadBean;
import com.talsaza.femas.common.interfaces.FmFundCallBack;
import com.talsaza.femas.common.util.FmGsonUtil;
import com.talsaza.femas.common.util.FmStringUtil;

import org.syvarel.hybridx.plugin.Plugin;
import org.syvarel.hybridx.plugin.PluginCallContext;

/**
 * Uploads the page's files ({"uploadUrl" or "url", "fileList":[{filePath,fileName,fileType}]})
 * as one multipart request; progress goes back as "0".."100", then the server's answer as JSON.
 */
public class UploadPlugin implements Plugin {

    @Override
    public void execute(PluginCallContext context, String type, String params) {
        UploadBean bean = FmGsonUtil.fromJson(params, UploadBean.class);
        // uploadUrl wins when it has text, otherwise url; a null bean gives a null url.
        String url = bean == null ? null : FmStringUtil.isNotEmpty(bean.getUploadUrl()) ? bean.getUploadUrl() : bean.getUrl();
        // Because a null bean already makes the url empty, the short-circuit keeps getFileList
        // from running on null.
        if (FmStringUtil.isNullOrEmpty(url) || bean.getFileList() == null || bean.getFileList().isEmpty()) {
            context.invokeCallback(false, "上传参数为空");
            return;
        }
        FmFundRequest.uploadFiles(context.getActivity(), url, bean.getFileList(), new FmFundCallBack.FmUploadFilesListener() {
            @Override
            public void onProgress(int progress, long contentLength, long uploadId) {
                // Progress and the final answer both go back as success, so the page tells them
                // apart by content: a bare number versus JSON text.
                context.invokeCallback(true, String.valueOf(progress));
            }

            @Override
            public void onFinished(UploadBean.Response response) {
                context.invokeCallback(true, FmGsonUtil.toJson(response));
            }

            @Override
            public void onFailure(Throwable throwable) {
                context.invokeCallback(false, "上传失败");
            }
        });
    }

    @Override
    public void destroy() {
    }
}
