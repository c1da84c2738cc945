/*
 * Drives BeldaviaMainActivity through the JSHandle object its page sees as "jsHandle", calling its
 * methods as the script would and reading each answer as the last "javascript:" URL the WebView
 * loaded. Every test starts from open(): permissions are granted, the local site is started with
 * AccountSiteServer and the screen is built with a broker id, a channel and a Back callback.
 * Camera, gallery and scanner steps are finished by feeding results back with receiveResult. The
 * certificate test sends the screen's request to the site server for issuing and checks the final
 * signature with Bouncy Castle.
 */
package com.beldavia.app.cfmmckh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.beldavia.app.cfmmckh.common.MyCallback;
import com.beldavia.app.cfmmckh.handle.BeldaviaCallback;
import com.beldavia.app.cfmmckh.handle.JSHandle;
import com.beldavia.common.permission.PermissionsChecker;
import com.beldavia.picture.activity.CameraActivity;
import com.beldavia.site.AccountSiteServer;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.CaptureFrame;
import com.wellebex.khylib.ca.CertHandle;

import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.util.encoders.Base64;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The account-opening screen, with the page's calls to "jsHandle" played as its script makes them. */
@RunWith(RobolectricTestRunner.class)
// a plain application: the app's own starts the quote API, whose start-up state outlives the test
@Config(application = android.app.Application.class)
public class BeldaviaMainActivityTest {

    private Context app;
    private BeldaviaMainActivity activity;
    /**
     * Found by position in the layout rather than by id, so the lookup in open() depends on the
     * view tree shape.
     */
    private WebView webView;
    /**
     * The object the screen registered under "jsHandle"; the tests call it directly in place of
     * the page's script.
     */
    private JSHandle page;

    /** Records how the screen ended (the host app's callback). */
    static class Back implements BeldaviaCallback {
        /**
         * Static so the test can read what the activity's copy of the callback was told; it keeps
         * only the latest call, and nothing here resets it between tests.
         */
        static String told;

        @Override
        public void beldaviaBack(int backCode, String backData) {
            // Stored as code, colon, data: code 0 with {"opened":true} gives 0:{"opened":true},
            // the form the back test compares.
            told = backCode + ":" + backData;
        }
    }

    @Before
    public void open() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Drops the certificate handler's static instance so a certificate saved by an earlier
        // test isn't found by this one.
        CertHandle.instance = null;
        // Granting the whole PermissionsChecker list up front keeps the screen from stopping at a
        // permission request.
        shadowOf((android.app.Application) app).grantPermissions(PermissionsChecker.PERMISSIONS);
        // The screen loads its page from this local server; the same call is made again in the
        // certificate test to reach requestCertificate.
        AccountSiteServer.start(app);
        Intent intent = new Intent(app, BeldaviaMainActivity.class)
                .putExtra("brokerId", "8000").putExtra("channel", "app").putExtra("beldaviaCallback", new Back());
        // setup() runs the lifecycle through resume, so the WebView and its JavaScript interface
        // exist when the lookups below run.
        activity = Robolectric.buildActivity(BeldaviaMainActivity.class, intent).setup().get();
        // Runs work the screen posted during start-up before the views are searched.
        idle();
        ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
        // The WebView is the first child of the first child of the content view; a change to that
        // layout breaks this cast.
        webView = (WebView) ((ViewGroup) root.getChildAt(0)).getChildAt(0);
        page = (JSHandle) shadowOf(webView).getJavascriptInterface("jsHandle");
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where the screen's answers to the
        // page are delivered.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Answers reach the page as loadUrl("javascript:..."), so after idling the last loaded URL is
     * the newest answer; earlier answers from the same idle are not seen.
     */
    private String js() {
        idle();
        return shadowOf(webView).getLastLoadedUrl();
    }

    /**
     * Writes a real 640 by 480 single-colour JPEG at quality 90, making the parent folders first,
     * so the screen has an image it can decode and scale.
     */
    private static File jpeg(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366AA);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        return file;
    }

    /**
     * Idles first so the photo dialog is showing, then clicks the given button inside the latest
     * dialog.
     */
    private void choose(int button) {
        idle();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void loadsTheSiteWithBrokerAndChannel() {
        // The page URL is the site path with brokerId and channel copied from the Intent extras in
        // that order.
        assertEquals("http://127.0.0.1:39291/cfmmckh/index.html?brokerId=8000&channel=app",
                shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void cameraPhotoIsScaledAndItsPathReturned() throws Exception {
        // A photo id, two size numbers and the name of the page function to call back; the answer
        // below carries the id back.
        page.openPhotoSelect("6A", 298, 168, "picCb");
        choose(photo.library.base.R.id.take_pictures_button);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The test plays the camera: it writes the picture at the path the screen passed to
        // CameraActivity in "dirAndFile".
        File shot = jpeg(new File(camera.getStringExtra("dirAndFile")));
        // Result code 1 is the code this test feeds for a taken photo, with no data Intent.
        shadowOf(activity).receiveResult(camera, 1, null);
        // The scaled copy is named from the photo id and placed beside the shot: id 6A gives
        // 6A_scaled.jpg.
        String scaled = new File(shot.getParent(), "6A_scaled.jpg").getPath();
        // The answer is picCb(id, path of the scaled file), and the file must hold data.
        assertEquals("javascript:picCb('6A','" + scaled + "')", js());
        assertTrue(new File(scaled).length() > 0);
    }

    @Test
    public void galleryPhotoIsScaledAndANonJpgRefused() throws Exception {
        page.openPhotoSelect("11", 298, 168, "picCb");
        choose(photo.library.base.R.id.lib_pictures_button);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = jpeg(new File(app.getFilesDir(), "album/p1.jpg"));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // For a gallery pick the scaled name comes from the picked file's name instead: p1.jpg
        // gives p1_scaled.jpg in the same folder.
        assertEquals("javascript:picCb('11','" + new File(picked.getParent(), "p1_scaled.jpg").getPath() + "')", js());

        File png = new File(app.getFilesDir(), "album/p2.png");
        // An empty file with a .png name; the screen refuses it with a toast rather than answering
        // the page.
        new FileOutputStream(png).close();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        assertEquals("请选择jpg格式图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void qrCodeTextIsReturned() throws Exception {
        // Sets the text the scanner activity returns once it is built.
        CaptureFrame.show(app, "https://kh.example/q?id=7");

        // Naming the callback is what starts the scanner, so the scan Intent is read right after.
        page.setQrCallback("qrCb");
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The scanner is run on the screen's own Intent, and its result code and Intent are handed
        // back unchanged.
        Activity scanner = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        shadowOf(activity).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        assertEquals("javascript:qrCb('https://kh.example/q?id=7')", js());
    }

    @Test
    public void videoWitnessLogsInQueuesAndLeaves() {
        // Status "0" is login and carries the server details; the answer repeats the status and
        // gives a result of '0'.
        page.startVideo("{\"status\":\"0\",\"callback\":\"videoCb\",\"serverIp\":\"127.0.0.1\",\"serverPort\":\"8906\","
                + "\"agentName\":\"u1\",\"hallbuinessNum\":\"h1\",\"appId\":\"A1\",\"timeStamp\":\"1700000000\",\"signStr\":\"s\"}");
        assertEquals("javascript:videoCb('0','0')", js());
        // Status "1" queues with queueId 2; status "2" leaves. A queue request with no queueId
        // answers '-1' with a message instead of reaching the service.
        page.startVideo("{\"status\":\"1\",\"callback\":\"videoCb\",\"queueId\":\"2\"}");
        assertEquals("javascript:videoCb('1','1')", js());
        page.startVideo("{\"status\":\"2\",\"callback\":\"videoCb\"}");
        assertEquals("javascript:videoCb('2','0')", js());
        page.startVideo("{\"status\":\"1\",\"callback\":\"videoCb\"}");
        assertEquals("javascript:videoCb('-1','队列号为空')", js());
        // the video service's own message reaches the page as text
        MyCallback.getInstance(activity).errorInfo("it's busy");
        // escapeJs turns the apostrophe into \' so the message stays inside its quoted argument.
        assertEquals("javascript:videoCb('-1','it\\'s busy')", js());
    }

    @Test
    public void certificateIsRequestedSavedCheckedAndSigns() throws Exception {
        // Status "1" with a password makes a certificate request; the regex strips the call around
        // it to leave the request text.
        page.handleCertCallback("{\"status\":\"1\",\"callback\":\"certCb\",\"password\":\"pw1234\"}");
        String csr = js().replaceAll("^javascript:certCb\\('1','(.*)'\\)$", "$1");
        // The site issues a certificate for that request and answers with JSON holding its serial
        // number "sn" and the certificate.
        JSONObject issued = new JSONObject(AccountSiteServer.start(app).requestCertificate(csr));
        String sn = issued.getString("sn");
        // Status "2" saves the issued certificate under its serial number, and status "3" checks
        // it; both answer '0'.
        page.handleCertCallback(new JSONObject().put("status", "2").put("callback", "certCb").put("sn", sn)
                .put("cert", issued.getString("cert")).toString());
        assertEquals("javascript:certCb('2','0')", js());
        page.handleCertCallback("{\"status\":\"3\",\"callback\":\"certCb\",\"sn\":\"" + sn + "\"}");
        assertEquals("javascript:certCb('3','0')", js());

        // Status "4" signs the text with the saved key when the password matches; the answer is a
        // Base64 CMS signed message.
        page.handleCertCallback("{\"status\":\"4\",\"callback\":\"certCb\",\"sn\":\"" + sn + "\",\"password\":\"pw1234\",\"text\":\"agree\"}");
        CMSSignedData p7 = new CMSSignedData(Base64.decode(js().replaceAll("^javascript:certCb\\('4','(.*)'\\)$", "$1")));
        SignerInformation signer = p7.getSignerInfos().getSigners().iterator().next();
        // The signer's certificate is taken from the message itself, so the check proves the
        // message is self-consistent and that its content is the text sent.
        X509CertificateHolder cert = (X509CertificateHolder) p7.getCertificates().getMatches(signer.getSID()).iterator().next();
        assertTrue(signer.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert)));
        assertEquals("agree", new String((byte[]) p7.getSignedContent().getContent(), "UTF-8"));

        // The same request with another password answers '-1' instead of a signature.
        page.handleCertCallback("{\"status\":\"4\",\"callback\":\"certCb\",\"sn\":\"" + sn + "\",\"password\":\"wrong\",\"text\":\"agree\"}");
        assertEquals("javascript:certCb('4','-1')", js());
    }

    @Test
    public void networkStateIsReported() {
        page.checkNetworkCallback("netCb");
        // With the default shadow network state the answer is '1'; once both Wi-Fi and mobile are
        // set to disconnected it becomes '0'.
        assertEquals("javascript:netCb('1')", js());
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(cm).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, true, NetworkInfo.State.DISCONNECTED));
        }
        page.checkNetworkCallback("netCb");
        assertEquals("javascript:netCb('0')", js());
    }

    @Test
    public void secretIsSavedAndReadBack() {
        // A value saved under a key is read back with the same key; a key never saved answers '-1'
        // in its place, with '1' second in both cases.
        page.saveSecret("idNo", "110101199001011234");
        page.readSecret("idNo", "secretCb");
        assertEquals("javascript:secretCb('110101199001011234','1')", js());
        page.readSecret("none", "secretCb");
        assertEquals("javascript:secretCb('-1','1')", js());
    }

    @Test
    public void backResultReachesTheCallerAfterConfirm() {
        // Setting the back result shows an exit dialog first; only its positive button passes code
        // 0 and the data to the caller and finishes the screen.
        page.setBackResult("{\"opened\":true}");
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("0:{\"opened\":true}", Back.told);
        assertTrue(activity.isFinishing());
    }
}
