package scratch;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.solvotix.common.component.Url;
import com.solvotix.common.component.entity.UploadToken;
import com.solvotix.common.component.util.OssUploadHelper;
import com.solvotix.lovebirds.HttpWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import server.HomeApi;
import server.Server;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(application = android.app.Application.class)
public class OssScratchTest {
    @Test
    public void upload() throws Exception {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        org.robolectric.shadows.ShadowLog.stream = System.out; com.alibaba.sdk.android.oss.common.OSSLog.enableLog();
        Url.baseUrl = Server.start();
        Server server = Server.get();
        OssUploadHelper.endpoint = HomeApi.of(server).ossEndpoint();
        Server.User u = server.createUser("x", 0, null);
        boolean[] done = {false};
        HttpWrapper.login(u.id, u.loginToken).subscribe(l -> done[0] = true);
        while (!done[0]) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
        FragmentActivity act = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "a.jpg");
        try (FileOutputStream o = new FileOutputStream(f)) { o.write(new byte[]{1,2,3}); }
        String[] res = {null};
        new OssUploadHelper(act).uploadFile(12, 1, f.getPath(), new OssUploadHelper.OnImageUploadCallBack() {
            public void onSuccess(PutObjectRequest r, PutObjectResult p, UploadToken t) { res[0] = "ok " + t.getPicInfo().get(0).getPicId(); }
            public void onFailure(PutObjectRequest r, ClientException c, ServiceException s) { res[0] = "fail " + c + " " + s; if (c != null) c.printStackTrace(System.out); }
        });
        long end = System.currentTimeMillis() + 15000;
        while (res[0] == null && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20); }
        System.out.println("TOAST " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " user=" + com.solvotix.common.component.User.get().getUserId());
        System.out.println("NUMERIC localhost=" + android.net.InetAddresses.isNumericAddress("localhost") + " vm=" + android.net.InetAddresses.isNumericAddress("vm") + " runsc=" + android.net.InetAddresses.isNumericAddress("runsc"));
        System.out.println("RESULT " + res[0] + " objects=" + HomeApi.of(server).objects.keySet());
    }
}
