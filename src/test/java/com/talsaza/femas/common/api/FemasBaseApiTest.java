package com.talsaza.femas.common.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talsaza.femas.common.bean.FmBaseConfig;
import com.talsaza.femas.common.interfaces.IFemasInitListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import standin.BusinessServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class FemasBaseApiTest {

    private String requestMarketUrl(String businessHost, String env) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FemasBaseApi.getInstance().init(app, new FmBaseConfig.Builder().businessHost(businessHost).build());
        String[] answer = new String[1];
        IFemasInitListener listener = new IFemasInitListener() {
            @Override
            public void onMarketUrlCallBack(String marketUrl) {
                answer[0] = marketUrl;
            }
        };
        FemasBaseApi.getInstance().requestMarketUrl(env, "1.0", listener);
        for (int i = 0; i < 200 && answer[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer[0];
    }

    @Test
    public void marketUrlIsTheFirstLinkOfTheEnvironmentsConfigOrEmptyWhenUnavailable() throws Exception {
        BusinessServerStandIn server = new BusinessServerStandIn(Collections.singletonMap("jt",
                "{\"config_url\":\"c\",\"link\":[{\"ip_push\":\"127.0.0.1:7001\",\"ip_query\":\"127.0.0.1:7002\"},{\"ip_push\":\"x\"}]}"));
        try {
            JSONObject json = new JSONObject(requestMarketUrl(server.url(), "jt"));
            assertEquals("127.0.0.1:7001", json.getString("ip_push"));
            assertEquals("127.0.0.1:7002", json.getString("ip_query"));
            assertEquals("{}", requestMarketUrl(server.url(), "other"));
        } finally {
            server.stop();
        }
        assertEquals("{}", requestMarketUrl(server.url(), "jt"));
    }
}
