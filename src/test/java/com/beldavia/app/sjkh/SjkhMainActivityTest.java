/*
 * Drives SjkhMainActivity through the JtoJHandle object its page sees as "jtoJHandle" and reads
 * the page's answers from the WebView's loaded URLs. Many requests go through wvHasClickEnvent as
 * JSON whose "type" picks the action; the tests show 3 for video, 6 for a certificate request, 7
 * to install, 8 to sign and 9 to check. Uploads answer from another thread, so js(prefix) polls
 * until the expected call arrives instead of idling once. The site server stays in a field so
 * tests can issue certificates and read the fields of the last upload, and FileProvider's
 * per-process cache is cleared after each test.
 */
package com.beldavia.app.sjkh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.beldavia.app.sjkh.handle.JtoJHandle;
import com.beldavia.common.permission.PermissionsChecker;
import com.beldavia.site.AccountSiteServer;
import com.beldavia.video.sjkh.VideoActivity;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.CaptureFrame;
import com.wellebex.khylib.ca.CertHandle;

import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/** The old account-opening screen, with the page's calls to "jtoJHandle" played as its script makes them. */
@RunWith(RobolectricTestRunner.class)
// a plain application: the app's own starts the quote API, whose start-up state outlives the test
@Config(application = android.app.Application.class)
public class SjkhMainActivityTest {

    private Application app;
    private SjkhMainActivity activity;
    private WebView webView;
    private JtoJHandle page;
    /**
     * Kept so tests can issue certificates and inspect lastUpload, the form fields of the newest
     * photo upload.
     */
    private AccountSiteServer site;

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Drops the certificate handler's static instance so a certificate saved by an earlier
        // test isn't found by this one.
        CertHandle.instance = null;
        shadowOf(app).grantPermissions(PermissionsChecker.PERMISSIONS);
        // Set before the screen starts, so the screen sees mounted storage from its first launch.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        site = AccountSiteServer.start(app);
        // The broker id, mobile number and channel reappear in the page URL and in the
        // getRegistMobileNo answer.
        activity = start(new Intent(app, SjkhMainActivity.class).putExtra("brokerId", "8000")
                .putExtra("mobileNo", "13800000000").putExtra("channel", "app")).get();
        // Read from the private field "webView" by reflection; renaming that field breaks every
        // test.
        webView = ReflectionHelpers.getField(activity, "webView");
        page = (JtoJHandle) shadowOf(webView).getJavascriptInterface("jtoJHandle");
    }

    /** FileProvider keeps its roots per authority for the process; each test has new storage folders. */
    @After
    public void forgetFileProviderRoots() {
        // sCache is a private static map inside FileProvider, reached by name through reflection.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    private static ActivityController<SjkhMainActivity> start(Intent intent) {
        // Runs the lifecycle through resume and returns the controller, so a caller can check
        // isFinishing on the result.
        return Robolectric.buildActivity(SjkhMainActivity.class, intent).setup();
    }

    /** The page function last called, once one starting with prefix arrives (uploads answer from a thread). */
    private String js(String prefix) throws InterruptedException {
        // Up to 200 rounds of idling and a 50 ms sleep, about 10 seconds; the last URL is returned
        // even on timeout, so the failing assertion shows what did arrive.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String url = shadowOf(webView).getLastLoadedUrl();
            // Matching a longer prefix waits past earlier answers:
            // js("APP_video.videoCallBack('2'") skips the queue answer still showing from before.
            if (url.startsWith("javascript:" + prefix)) {
                return url;
            }
            Thread.sleep(50);
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void event(JSONObject params) {
        // The JSON is sent as a string, as the page's script would pass it.
        page.wvHasClickEnvent(params.toString());
    }

    @Test
    public void loadsTheSiteAndShowsItWhenLoaded() throws Exception {
        // Fixed query parameters come first, then brokerId, mobile from the "mobileNo" extra, and
        // channel.
        assertEquals("http://127.0.0.1:39291/indexnew?checkBrokerIdFlag=false&registerWay=5&sdkVersion=20200301"
                + "&brokerId=8000&mobile=13800000000&channel=app", shadowOf(webView).getLastLoadedUrl());
        // Fires the page-loaded event by hand, then moves the clock 3 seconds so work the screen
        // delays after loading has run.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(webView, ((android.view.ViewGroup) webView.getParent()).getChildAt(0));
        page.getRegistMobileNo();
        // The answer is '0', then the mobile number and channel from the extras.
        assertEquals("javascript:getRegistMobileNoCallback('0','13800000000','app')", js("getRegist"));
    }

    @Test
    public void withoutBrokerIdTheScreenCloses() {
        // Without a broker id the screen finishes during setup.
        assertTrue(start(new Intent(app, SjkhMainActivity.class)).get().isFinishing());
    }

    @Test
    public void cameraPhotoIsCompressedAndUploaded() throws Exception {
        // Picture type "0" with an extra text; the upload answer names the side "front" for this
        // type.
        page.takePictures("0", "front-side");
        shadowOf(Looper.getMainLooper()).idle();
        // Item 0 of the source dialog is the camera, item 1 the gallery.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The screen asks a camera app to write into the Uri in EXTRA_OUTPUT, so the test writes a
        // 1600 by 1200 JPEG there itself.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF808040);
        OutputStream out = app.getContentResolver().openOutputStream(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        // The answer is picUploadCallBack(side, server JSON), with code 0 and the same side in
        // attr.
        String answer = js("picUploadCallBack");
        assertTrue(answer, answer.startsWith("javascript:picUploadCallBack('front','{\"code\":0,\"attr\":\"front\""));
        // The second takePictures argument reaches the server as the form field "extra".
        assertEquals("front-side", site.lastUpload.get("extra"));
        // the identity photos stay in the app's own files, out of other apps' reach
        assertTrue(new File(app.getFilesDir(), "temp_image/temp0.jpg").length() > 0);
        assertTrue(new File(app.getFilesDir(), "upload_image/temp0.jpg").length() > 0);
    }

    @Test
    public void galleryPhotoIsUploadedAndANonJpgRefused() throws Exception {
        // The three-argument form puts a record id first; type "4" answers as 'bank', and "r7"
        // reaches the server as "recordId".
        page.takePictures("r7", "4", "bank-card");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // a picked picture whose file can't be found is left, and the screen stays
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        File png = new File(app.getFilesDir(), "card.png");
        new FileOutputStream(png).close();
        // An empty file with a .png name is refused with a toast before any upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals("仅支持jpg格式的图片上传和识别，请重新选择", ShadowToast.getTextOfLatestToast());

        File jpg = new File(app.getFilesDir(), "card.jpg");
        FileOutputStream out = new FileOutputStream(jpg);
        Bitmap.createBitmap(800, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // An 800 by 500 JPEG from the gallery is uploaded like a camera photo.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        assertTrue(js("picUploadCallBack").startsWith("javascript:picUploadCallBack('bank','{\"code\":0"));
        assertEquals("r7", site.lastUpload.get("recordId"));
    }

    @Test
    public void qrCodeTextGoesToTheLoginFunction() throws Exception {
        CaptureFrame.show(app, "login:42");
        page.QRCodeScanner();
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        // The scanner's result code and Intent are handed back unchanged.
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // The scanned text goes to QRCodeLogin, with a trailing semicolon in the URL.
        assertEquals("javascript:QRCodeLogin('login:42');", js("QRCodeLogin"));
        CaptureFrame.show(app, "it's");
        page.QRCodeScanner();
        scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // An apostrophe in scanned text is escaped as \'; the longer prefix skips the first
        // QRCodeLogin answer still loaded.
        assertEquals("javascript:QRCodeLogin('it\\'s');", js("QRCodeLogin('it"));
    }

    @Test
    public void videoWitnessLogsInQueuesAndLeaves() throws Exception {
        // Type "3" with the server and room details starts VideoActivity with a plain start, not
        // for a result.
        event(new JSONObject().put("type", "3").put("userId", "11").put("empNo", "22").put("videoServer", "127.0.0.1")
                .put("videoPort", "8906").put("roomId", "5").put("pwd", "room"));
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video screen reports through VideoCallback to the current SjkhMainActivity, here as
        // APP_video.videoCallBack('1','1').
        ActivityController<VideoActivity> witness = Robolectric.buildActivity(VideoActivity.class, video).setup();
        assertEquals("javascript:APP_video.videoCallBack('1','1')", js("APP_video"));
        // Finishing the video screen reports status '2' with an empty message.
        witness.get().finish();
        assertEquals("javascript:APP_video.videoCallBack('2','')", js("APP_video.videoCallBack('2'"));
    }

    @Test
    public void certificateIsRequestedSavedCheckedAndSigns() throws Exception {
        // Type "6" with a password answers setPassCallBack with an unquoted 0 and the request
        // text, which the regex extracts.
        event(new JSONObject().put("type", "6").put("pass", "pw1234"));
        String csr = js("APP_cert.setPassCallBack").replaceAll("^javascript:APP_cert.setPassCallBack\\(0,'(.*)'\\)$", "$1");
        JSONObject issued = new JSONObject(site.requestCertificate(csr));
        String sn = issued.getString("sn");
        // Type "7" installs the issued certificate under its serial number and answers 0; type "9"
        // checks it and answers '0' quoted.
        event(new JSONObject().put("type", "7").put("sn", sn).put("cert", issued.getString("cert")));
        assertEquals("javascript:APP_cert.downInstalCertCallBack(0)", js("APP_cert.downInstal"));
        event(new JSONObject().put("type", "9").put("sn", sn));
        assertEquals("javascript:APP_cert.certSignCallBack('0')", js("APP_cert.certSignCallBack('0')"));

        // Type "8" signs the text with no password in the request; the signed message is the third
        // argument, after an empty second one.
        event(new JSONObject().put("type", "8").put("sn", sn).put("text", "agree"));
        String signed = js("APP_cert.certSignCallBack(0,").replaceAll("^javascript:APP_cert.certSignCallBack\\(0,'','(.*)'\\)$", "$1");
        CMSSignedData p7 = new CMSSignedData(Base64.decode(signed));
        SignerInformation signer = p7.getSignerInfos().getSigners().iterator().next();
        X509CertificateHolder cert = (X509CertificateHolder) p7.getCertificates().getMatches(signer.getSID()).iterator().next();
        assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert)));

        // A serial number with no saved certificate answers -2 with '-103' in place of a
        // signature.
        event(new JSONObject().put("type", "8").put("sn", "ffff").put("text", "agree"));
        assertEquals("javascript:APP_cert.certSignCallBack(-2,'','-103')", js("APP_cert.certSignCallBack(-2"));
    }

    @Test
    public void videoAsksForEachMissingPermission() throws Exception {
        // Both permissions denied, so a video request asks for them in this order instead of
        // starting the video screen.
        shadowOf(app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        event(new JSONObject().put("type", "3"));
        assertEquals(java.util.Arrays.asList(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA),
                java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // a request the system cuts short answers with empty arrays
        activity.onRequestPermissionsResult(10, new String[0], new int[0]);
        activity.onRequestPermissionsResult(11, new String[0], new int[0]);
    }

    @Test
    public void networkStateIsReported() throws Exception {
        page.getNetInfo("netCb");
        // The network answer ends with the three values checked here.
        assertTrue(js("netCb").endsWith("'CONNECTED','true','true')"));
    }

    @Test
    public void savedUserIsReadBack() throws Exception {
        // A saved user name and password are read back in the same order.
        page.saveUser("u1", "p1");
        page.getUser("userCb");
        assertEquals("javascript:userCb('u1','p1')", js("userCb"));
    }

    @Test
    public void closingAfterCompletionReportsOpened() {
        // complete() must come before closeSJKH() for the screen to finish with result code 1111.
        page.complete();
        page.closeSJKH();
        assertEquals(1111, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
