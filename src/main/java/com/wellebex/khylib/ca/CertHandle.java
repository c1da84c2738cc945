/*
 * Wraps certificate operations keyed by serial number behind a lazily created singleton that keeps
 * the first context it is given. setPassword stores the password in the static
 * CertificateHandle.PASSWORD and returns a generated CSR; saveCert later reads that static, so
 * setPassword must run earlier in the same process. Password lookups go through CertFileUtil, and
 * blank inputs return "-2" except in setPassword, which returns an empty string.
 */
package com.wellebex.khylib.ca;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.wellebex.khylib.utils.StringUitl;
import com.wellebex.khylib.utils.WriteLogFile;

public class CertHandle {

    public static CertHandle instance;
    public static Context appContext;

    /**
     * Only the first call sets appContext; later calls with another context keep the original one.
     */
    public static CertHandle getCertInstance(Context context) {
        if (instance == null) {
            instance = new CertHandle();
            appContext = context;
        }

        return instance;
    }

    public String setPassword(String password) {
        // On API 23 to 28 a denied WRITE_EXTERNAL_STORAGE check (-1 is PERMISSION_DENIED) shows a
        // toast and returns an empty string instead of a CSR.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == -1){
            //开启提示
            Toast.makeText(appContext, "存储权限需授权", Toast.LENGTH_LONG).show();
            return "";
        }
        // A blank password also returns empty, so callers cannot tell it apart from the permission
        // case.
        if (StringUitl.isBlank(password))
            return "";

        CertificateHandle.PASSWORD = password;

        // 生成证书请求文件
        String req_csr = CertificateHandle.CreateRequestCsr(appContext, "OU=Customers01,CN=csdcca,C=CN", password);

        WriteLogFile.witeLog(">>>>>用户执行设置密码操作>>>>>>");
        return req_csr;
    }

    public String checkSn(String sn, int l) {
        if (StringUitl.isBlank(sn))
            return "-2";
        // 判断证书密码是否存在
        WriteLogFile.witeLog(">>>>> 检测手机端本地SN sn= " + sn +">>>>>>");
        String res = CertFileUtil.readSnPassFile(appContext, sn);
        // 读取成功时内容为密码，日志中只记录状态
        WriteLogFile.witeLog(">>>>> 检测手机端本地SN 结果 res= " + (res.length() > 3 ? "0" : res) +">>>>>>");
        // A decoded password longer than three characters is reported as "0", while error codes
        // such as -10, -1 and -2 pass through unchanged.
        if (res.length()>3){
            res = "0";
        }
        return res;
    }


    public String saveCert(String cert_sn, String cert) {
        if (StringUitl.isBlank(cert_sn) || StringUitl.isBlank(cert)) {
            return "-2";
        }

        String pwd = CertificateHandle.PASSWORD;

        WriteLogFile.witeLog(">>>>>开始执行证书保存操作 sn= " + cert_sn + ">>>>>>");
        // The certificate string is converted by String2Certificate before saving, and the numeric
        // result becomes the returned string, with 0 logged as success.
        int ret = CertificateHandle.SaveCertificateToCertKeystore(appContext, null,
                CertificateHandle.String2Certificate(cert), pwd, cert_sn);
        WriteLogFile.witeLog(ret == 0 ? ">>>>>证书保存操作完成 >>>>>>" : ">>>>>证书保存失败 >>>>>>");
        return ""+ret;
    }

    public String readPassword(String sn) {
        if (StringUitl.isBlank(sn))
            return "-2";

        // Unlike checkSn, this returns the decoded password itself on success.
        return CertFileUtil.readSnPassFile(appContext, sn);
    }

    public String sign(String sn, String p7_message) {
        if (StringUitl.isBlank(sn) || StringUitl.isBlank(p7_message)) {
            return "-2";
        }

        WriteLogFile.witeLog(">>>>> 用私钥签名操作 sn= " + sn + ">>>>>>");
        // Line feeds, tabs and carriage returns are stripped so the signature comes back as one
        // unbroken string.
        String p7 = CertificateHandle.Signature(appContext, sn, p7_message).replaceAll("\n", "");
        p7 = p7.replaceAll("\t", "");
        p7 = p7.replaceAll("\r", "");
        return p7;
    }

}
