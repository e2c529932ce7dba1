package com.solvotix;

import com.solvotix.common.component.Url;
import com.solvotix.common.component.util.OssUploadHelper;

import server.HomeApi;
import server.Server;

/**
 * Starts the local server once and points the app's addresses at it. Call it from a test class's
 * {@code @BeforeClass}, which Robolectric runs before it creates the Application (whose onCreate
 * already sends requests).
 */
public final class TestServer {
    private TestServer() {
    }

    public static Server start() {
        String base = Server.start();
        Url.baseUrl = base;
        Url.imUrl = base + Url.IM_GATE_API;
        Url.UPDATE_VIDEOCHAT_LOG = base + "/appsea/uploadVideoLog";
        OssUploadHelper.endpoint = HomeApi.of(Server.get()).ossEndpoint();
        return Server.get();
    }
}
