// Local replacement of the app's beauty endpoints: the sticker list (/faceBeauty/getStickerList) and the sticker files it links to.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stickers are added with {@link #addSticker}; their picture and bundle are served from the core's
 * /files/, and the list gives each bundle's MD5, which the app names the downloaded file by.
 */
public class BeautyApi {

    private static final Map<Server, BeautyApi> APIS = new ConcurrentHashMap<>();

    private final Server server;
    /** Every sticker, oldest first. */
    public final List<Sticker> stickers = new CopyOnWriteArrayList<>();

    public static class Sticker {
        public int stickerId;
        /** Where the app shows it (the call's beauty board asks for 3). */
        public int scene;
        public String stickerName;
        public String stickerPicUrl;
        public String stickerUrl;
        public String md5;
    }

    private BeautyApi(Server server) {
        this.server = server;
    }

    public static void register(Server server) {
        BeautyApi api = new BeautyApi(server);
        APIS.put(server, api);
        server.post("/faceBeauty/getStickerList", api::stickerList);
    }

    /** The beauty store of the server {@link Server#start()} runs. */
    public static BeautyApi get() {
        return APIS.get(Server.get());
    }

    /** Adds a sticker: its picture and bundle go to /files/, the list links to them. */
    public synchronized Sticker addSticker(int scene, String name, byte[] picture, byte[] bundle) {
        Sticker s = new Sticker();
        s.stickerId = stickers.size() + 1;
        s.scene = scene;
        s.stickerName = name;
        String pic = "sticker_" + s.stickerId + ".png";
        String file = "sticker_" + s.stickerId + ".bundle";
        server.files.put(pic, picture);
        server.files.put(file, bundle);
        s.stickerPicUrl = server.baseUrl() + "/files/" + pic;
        s.stickerUrl = server.baseUrl() + "/files/" + file;
        s.md5 = AccountApi.md5(bundle);
        stickers.add(s);
        return s;
    }

    /** One page (pageNo from 1) of the stickers of a scene. */
    private Object stickerList(Server.Req req) {
        req.user();
        int scene = req.intParam("scene");
        int pageSize = req.intParam("pageSize", 15);
        int from = (Math.max(req.intParam("pageNo", 1), 1) - 1) * pageSize;
        List<Sticker> inScene = new ArrayList<>();
        for (Sticker s : stickers) {
            if (s.scene == scene) {
                inScene.add(s);
            }
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < inScene.size() && i < from + pageSize; i++) {
            Sticker s = inScene.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("stickerId", s.stickerId);
            m.put("stickerName", s.stickerName);
            m.put("stickerPicUrl", s.stickerPicUrl);
            m.put("stickerUrl", s.stickerUrl);
            m.put("md5", s.md5);
            page.add(m);
        }
        return page;
    }
}
